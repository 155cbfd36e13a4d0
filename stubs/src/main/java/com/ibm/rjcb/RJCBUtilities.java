// Stand-in for the COM bridge runtime (plain Java, no COM): registration of Java servers as running
// COM servers. Here the registrations are only kept in memory, keyed by server name.
package com.ibm.rjcb;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class RJCBUtilities {

    /** A registered server: its name, the class loader it was registered with, and the flag given. */
    public record RunningServer(String name, ClassLoader classLoader, boolean flag) {
    }

    private static final Map<String, RunningServer> RUNNING_SERVERS = new ConcurrentHashMap<>();

    private RJCBUtilities() {
    }

    /** Records serverName as running; a second registration under the same name replaces the first. */
    public static void registerRunningServer(String serverName, ClassLoader classLoader, boolean flag) {
        if (serverName == null) {
            throw new IllegalArgumentException("serverName is null");
        }
        RUNNING_SERVERS.put(serverName, new RunningServer(serverName, classLoader, flag));
    }

    /** Forgets serverName; unknown names are ignored. */
    public static void unregisterRunningServer(String serverName) {
        if (serverName != null) {
            RUNNING_SERVERS.remove(serverName);
        }
    }

    /** Snapshot of the running servers by name; it cannot be modified. */
    public static Map<String, RunningServer> getRunningServers() {
        return Map.copyOf(RUNNING_SERVERS);
    }
}
