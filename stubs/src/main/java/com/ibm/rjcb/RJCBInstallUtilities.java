// Stand-in for the COM bridge runtime (plain Java, no COM): install-time registration of bridge
// DLLs, type libraries, Java classes and Java VMs. Here Java classes and Java VMs are kept in memory
// so that registered VMs can be listed again; DLLs and type libraries need COM and are not recorded.
package com.ibm.rjcb;

import java.util.LinkedHashMap;
import java.util.Map;

public final class RJCBInstallUtilities {

    /** A registered Java VM: its id, the path of its VM library, and its start-up options. */
    public static final class JavaVMInfo {
        public final String jvmId;
        public final String jvmLibrary;
        public final String[] jvmOptions;

        public JavaVMInfo(String jvmId, String jvmLibrary, String[] jvmOptions) {
            this.jvmId = jvmId;
            this.jvmLibrary = jvmLibrary;
            this.jvmOptions = jvmOptions == null ? new String[0] : jvmOptions.clone();
        }
    }

    private record JavaClassInfo(String progId, String classId, String className, String jvmId, String extra) {
    }

    private static final Map<String, JavaVMInfo> JAVA_VMS = new LinkedHashMap<>();
    private static final Map<String, JavaClassInfo> JAVA_CLASSES = new LinkedHashMap<>();

    private RJCBInstallUtilities() {
    }

    /** Would register a bridge DLL as a COM server; nothing to record without COM. */
    public static void registerDllServer(String dllPath) {
    }

    /** Would unregister a bridge DLL; nothing to undo without COM. */
    public static void unregisterDllServer(String dllPath) {
    }

    /** Would register a COM type library; nothing to record without COM. */
    public static void registerTypeLibrary(String tlbPath) {
    }

    /** Would unregister a COM type library; nothing to undo without COM. */
    public static void unregisterTypeLibrary(String tlbPath) {
    }

    /** Records a Java class under progId, replacing an earlier one; extra may be null. */
    public static synchronized void registerJavaClass(String progId, String classId, String className,
            String jvmId, String extra) {
        JAVA_CLASSES.put(progId, new JavaClassInfo(progId, classId, className, jvmId, extra));
    }

    /** Forgets the Java class registered under progId; unknown ids are ignored. */
    public static synchronized void unregisterJavaClass(String progId) {
        JAVA_CLASSES.remove(progId);
    }

    /** Records a Java VM under jvmId, replacing an earlier one; the options are copied. */
    public static synchronized void registerJavaVM(String jvmId, String jvmLibrary, String[] options) {
        JAVA_VMS.put(jvmId, new JavaVMInfo(jvmId, jvmLibrary, options));
    }

    /** Forgets the Java VM registered under jvmId; unknown ids are ignored. */
    public static synchronized void unregisterJavaVM(String jvmId) {
        JAVA_VMS.remove(jvmId);
    }

    /** The registered Java VMs in registration order (empty, never null); each carries its own option array. */
    public static synchronized JavaVMInfo[] getRegisteredJavaVMs() {
        return JAVA_VMS.values().stream()
                .map(vm -> new JavaVMInfo(vm.jvmId, vm.jvmLibrary, vm.jvmOptions))
                .toArray(JavaVMInfo[]::new);
    }
}
