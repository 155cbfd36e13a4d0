/*
 * Loads and initializes the CDA_COMBridge native library once, when the class initializes, so the
 * constructors can rely on the base proxy. An already available unidirectional bridge handle is
 * reused; otherwise the library is loaded by path before the proxy info table is filled.
 */
package com.ibm.uspm.cda.client.rjcb;

public class CDA_COMBridgeObjectProxy extends com.ibm.rjcb.ComObjectProxy {
  public static final String BRIDGEID = "CC77CF7B-4007-4ED4-B1FD-938D0C7F2710";


  
  
  private static native long getUniDirBridgeHandle();
  private static native void initializeProxyInfo() throws java.io.IOException;

  static {
    long uni_dir_bridge_handle = 0;
    String szBuildDate = " 2/4/2008 11:42:51 PM";
    String bridge_dll_abspath = null;

    // obtain the unidirectional bridge handle, if one is already available
    try {
      // Any Throwable, such as the native method not yet being linked, is ignored and leaves the
      // handle at zero, which selects the loading path.
      uni_dir_bridge_handle = getUniDirBridgeHandle();
    } catch(Throwable e) {
    }

    String szBridgeName = "CDA_COMBridge";
    if (uni_dir_bridge_handle == 0) {
      // load the bridge dll
      bridge_dll_abspath = com.ibm.rjcb.ComObjectProxy.loadRJCBridge(szBridgeName, BRIDGEID, szBuildDate);
    } else {
      // bridge is already loaded, notify rjcb proxy object
      com.ibm.rjcb.ComObjectProxy.initializeUniDirBridge(uni_dir_bridge_handle, szBridgeName, BRIDGEID, szBuildDate);
    }
    
    try {
      // finish loading the bridge
      if (uni_dir_bridge_handle == 0) {
        // The path was set by loadRJCBridge above only when the handle is zero.
        java.lang.System.load(bridge_dll_abspath);
      }
      // initialize proxy info table
      initializeProxyInfo();
    } catch (Throwable e) {
      RuntimeException re = new RuntimeException("Unable to initialize the CDA_COMBridge dll: " + e.getMessage());
      com.ibm.rjcb.RJCBTrace.printException(re);
      // Throwing here fails class initialization, so the class becomes unusable.
      throw re;
    }
  }

  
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
