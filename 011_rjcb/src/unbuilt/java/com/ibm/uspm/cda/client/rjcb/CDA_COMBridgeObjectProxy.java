/*
 * Loads and initializes the native CDA_COMBridge library when the class initializes, so proxies
 * built on it can work. A unidirectional bridge handle is tried first. With none, the bridge is
 * loaded through the parent and then the library file at the returned location; otherwise the
 * handle is used directly. Proxy info is set up last.
 */
package com.ibm.uspm.cda.client.rjcb;

import com.ibm.rjcb.ComObjectProxy;
import com.ibm.rjcb.RJCBTrace;

public class CDA_COMBridgeObjectProxy extends ComObjectProxy {

    public static final String BRIDGEID = "CC77CF7B-4007-4ED4-B1FD-938D0C7F2710";

    static {

        String idString = BRIDGEID;
        String buildDate = " 10/31/2006 12:10:54 PM";
        String bridgeLocation = null;
        String bridgeName = "CDA_COMBridge";

		// See if unidirectional approach is being used...
        long uniDirBridgeHandle = 0;
        // A throw here, for example when no native code is linked yet, leaves the handle at zero
        // and selects the load path.
        try {
            //
            // Check if a bridge handle is available for a unidirectional bridge
            //
            uniDirBridgeHandle = getUniDirBridgeHandle();
        } catch (Throwable t) {
            // If we can't, we'll just continue on with bidirectional setup
        }

        if (uniDirBridgeHandle == 0) {
            bridgeLocation = loadRJCBridge(bridgeName, idString, buildDate);
        } else {
            initializeUniDirBridge(uniDirBridgeHandle, bridgeName, idString, buildDate);
        }
        try {
            if (uniDirBridgeHandle == 0) {
                System.load(bridgeLocation);
            }
            initializeProxyInfo();
        } catch (Throwable throwable) {
           // Thrown from a static initializer, this makes class loading fail, so every later use
           // of the class fails as well.
           RuntimeException e = new RuntimeException("Unable to initialize the CDA_COMBridge dll: " + throwable.getMessage());
           RJCBTrace.printException(e);
           throw e;
        }
    }

    private static native long getUniDirBridgeHandle();
    private static native void initializeProxyInfo() throws java.io.IOException;

    protected CDA_COMBridgeObjectProxy(String clsid, String iid) throws java.io.IOException {
        super(clsid, iid);
    }

    public CDA_COMBridgeObjectProxy(long native_object) {
        super(native_object);
    }

    protected CDA_COMBridgeObjectProxy(Object com_proxy_object, String iid) throws java.io.IOException {
        super(com_proxy_object, iid);
    }

}
