/*
 * Wraps a native collection of hot-spot points as IHotSpotPointCollection by passing the inherited
 * native handle to IHotSpotPointCollectionJNI. The count and the search indices are returned as
 * received. Enumeration and item handles become null when zero, and otherwise are wrapped in
 * ComObjectProxy.NewEnum or IHotSpotPointProxy. The two searches differ only in that
 * getFindNextIndex also takes a starting index.
 */
package com.ibm.uspm.cda.client.rjcb;

import com.ibm.rjcb.ComObjectProxy;

import java.io.IOException;
import java.util.Enumeration;

public class IHotSpotPointCollectionProxy extends CDA_COMBridgeObjectProxy implements IHotSpotPointCollection {
    protected IHotSpotPointCollectionProxy(String className, String iid) throws IOException {
        super(className, iid);
    }

    public IHotSpotPointCollectionProxy(String className, String serverName, Object authInfo) throws IOException {
        super(className, "33BE24F7-9EA3-4D7D-9C60-A43D19CDFA1D");
    }

    public IHotSpotPointCollectionProxy(long native_object) {
        super(native_object);
    }

    public IHotSpotPointCollectionProxy(Object com_proxy_object) throws IOException {
        super(com_proxy_object, "33BE24F7-9EA3-4D7D-9C60-A43D19CDFA1D");
    }

    protected IHotSpotPointCollectionProxy(Object com_proxy_object, String iid) throws IOException {
        super(com_proxy_object, iid);
    }

    @Override
    public Enumeration getEnumeration() throws IOException {
        long nativePVal = IHotSpotPointCollectionJNI.getEnumeration(this.native_object);
        return nativePVal == 0 ? null : new ComObjectProxy.NewEnum(nativePVal);
    }

    @Override
    public int getCount() throws IOException {
        int pVal = IHotSpotPointCollectionJNI.getCount(this.native_object);
        return pVal;
    }

    @Override
    public IHotSpotPoint getItem(int nIndex) throws IOException {
        long nativePpVal = IHotSpotPointCollectionJNI.getItem(this.native_object, nIndex);
        // The index is not range-checked here; a zero handle from native code is returned as null
        // rather than as a proxy.
        return nativePpVal == 0 ? null : new IHotSpotPointProxy(nativePpVal);
    }

    @Override
    public int getFindFirstIndex(String desiredName) throws IOException {
        // The native index comes back unchanged, and the no-match value is whatever the native
        // side returns.
        int pIndex = IHotSpotPointCollectionJNI.getFindFirstIndex(this.native_object, desiredName);
        return pIndex;
    }

    @Override
    public int getFindNextIndex(int startIndex, String desiredName) throws IOException {
        // startIndex is passed straight through as the native call's current index.
        int pIndex = IHotSpotPointCollectionJNI.getFindNextIndex(this.native_object, startIndex, desiredName);
        return pIndex;
    }
}
