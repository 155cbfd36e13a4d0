// Stand-in for the COM bridge runtime (plain Java, no COM): base class of the generated Java proxies.
// It only carries the native handle it is given; anything that would need COM to create or wrap an
// object fails with a clear error, and enumerations over native collections are empty.
package com.ibm.rjcb;

import java.io.IOException;
import java.util.Enumeration;
import java.util.NoSuchElementException;

public class ComObjectProxy {

    private static final String NO_COM = "there is no COM runtime in this stand-in of the COM bridge";

    /** Handle of the native interface this proxy stands for; 0 means no object. */
    protected long native_object;

    /** Would create the COM object clsid and ask it for iid; always fails here. */
    protected ComObjectProxy(String clsid, String iid) throws IOException {
        throw new IOException("Cannot create COM object " + clsid + " (interface " + iid + "): " + NO_COM);
    }

    /** Wraps an existing native handle; the handle is only kept. */
    public ComObjectProxy(long native_object) {
        this.native_object = native_object;
    }

    /**
     * Would expose com_proxy_object to native code as interface iid. Another proxy already has a
     * handle, so its handle is taken over; any other object would need COM and fails.
     */
    protected ComObjectProxy(Object com_proxy_object, String iid) throws IOException {
        if (!(com_proxy_object instanceof ComObjectProxy proxy)) {
            String what = com_proxy_object == null ? "null" : com_proxy_object.getClass().getName();
            throw new IOException("Cannot expose " + what + " as interface " + iid + ": " + NO_COM);
        }
        this.native_object = proxy.nativeObject(null);
    }

    /**
     * Would find the bridge library for a generated bridge; there is none to load here, so this
     * throws UnsatisfiedLinkError naming the bridge.
     */
    public static String loadRJCBridge(String bridgeName, String bridgeId, String buildDate) {
        throw new UnsatisfiedLinkError("Cannot load COM bridge " + bridgeName + " {" + bridgeId + "}: " + NO_COM);
    }

    /** Would register an already loaded bridge with the runtime; nothing to do here. */
    public static void initializeUniDirBridge(long bridgeHandle, String bridgeName, String bridgeId, String buildDate) {
    }

    /** Would ask the native object for another interface; without COM none is available, so 0. */
    public long QueryInterface(String iid) throws IOException {
        return 0;
    }

    /** Handle to pass to native code for the given interface; here always this proxy's handle. */
    public long nativeObject(Class<?> rjcbInterface) {
        return native_object;
    }

    /** Drops this proxy's handle; later calls see 0. */
    public void release() throws IOException {
        native_object = 0;
    }

    /** Would release a native interface handle; there is nothing to release here. */
    public static void release(long nativeInterface) {
    }

    /** Enumeration over a native enumerator handle; without COM it yields no elements. */
    public static class NewEnum implements Enumeration<Object> {

        private final long nativeEnum;

        public NewEnum(long nativeEnum) {
            this.nativeEnum = nativeEnum;
        }

        @Override
        public boolean hasMoreElements() {
            return false;
        }

        @Override
        public Object nextElement() {
            throw new NoSuchElementException("Native enumerator " + nativeEnum + " yields nothing: " + NO_COM);
        }
    }
}
