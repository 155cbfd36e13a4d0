// Stand-in for the COM bridge runtime (plain Java, no COM): a frame that turns proxy arguments into
// native handles for the length of one call. Here it just reads the handle a proxy already holds.
package com.ibm.rjcb;

import java.io.IOException;

public class ComProxyLocalFrame {

    public ComProxyLocalFrame() {
    }

    /**
     * Handle to pass to native code for obj as interface rjcbInterface: 0 for null, the proxy's own
     * handle for a ComObjectProxy. Any other object would need COM to wrap it and fails.
     */
    public long nativeObject(Object obj, Class<?> rjcbInterface) throws IOException {
        if (obj == null) {
            return 0;
        }
        if (obj instanceof ComObjectProxy proxy) {
            return proxy.nativeObject(rjcbInterface);
        }
        throw new IOException("Cannot pass " + obj.getClass().getName()
                + " to native code: there is no COM runtime in this stand-in of the COM bridge");
    }

    /** Ends the frame; no native references were made, so there is nothing to free. */
    public void release() {
    }
}
