/*
 * Wraps a native hot-spot collection as IHotSpotCollection, delegating each call with the
 * inherited native handle to IHotSpotCollectionJNI. Enumeration and item handles become null when
 * zero, and otherwise are wrapped in ComObjectProxy.NewEnum or IHotSpotProxy. The name searches
 * return native indices unchanged; getFindNextIndex takes a starting index as well as the name,
 * while getFindFirstIndex takes only the name.
 */
package com.ibm.uspm.cda.client.rjcb;

import com.ibm.rjcb.ComObjectProxy;

import java.io.IOException;
import java.util.Enumeration;

public class IHotSpotCollectionProxy extends CDA_COMBridgeObjectProxy implements IHotSpotCollection {
    protected IHotSpotCollectionProxy(String className, String iid) throws IOException {
        super(className, iid);
    }

    public IHotSpotCollectionProxy(String className, String serverName, Object authInfo) throws IOException {
        super(className, "6C689C4E-0C74-465A-BF17-403F80BD9BC3");
    }

    public IHotSpotCollectionProxy(long native_object) {
        super(native_object);
    }

    public IHotSpotCollectionProxy(Object com_proxy_object) throws IOException {
        super(com_proxy_object, "6C689C4E-0C74-465A-BF17-403F80BD9BC3");
    }

    protected IHotSpotCollectionProxy(Object com_proxy_object, String iid) throws IOException {
        super(com_proxy_object, iid);
    }

    @Override
    public Enumeration getEnumeration() throws IOException {
        long nativePVal = IHotSpotCollectionJNI.getEnumeration(this.native_object);
        return nativePVal == 0 ? null : new ComObjectProxy.NewEnum(nativePVal);
    }

    @Override
    public int getCount() throws IOException {
        int pVal = IHotSpotCollectionJNI.getCount(this.native_object);
        return pVal;
    }

    @Override
    public IHotSpot getItem(int nIndex) throws IOException {
        long nativePpVal = IHotSpotCollectionJNI.getItem(this.native_object, nIndex);
        // A zero handle means no wrapper is built and null is returned, so an index the native
        // side rejects without throwing reaches the caller as null.
        return nativePpVal == 0 ? null : new IHotSpotProxy(nativePpVal);
    }

    @Override
    public int getFindFirstIndex(String desiredName) throws IOException {
        // The index is passed through unchecked, so the value that signals no match is decided by
        // the native side.
        int pIndex = IHotSpotCollectionJNI.getFindFirstIndex(this.native_object, desiredName);
        return pIndex;
    }

    @Override
    public int getFindNextIndex(int startIndex, String desiredName) throws IOException {
        // startIndex is forwarded as is and becomes the native call's current index.
        int pIndex = IHotSpotCollectionJNI.getFindNextIndex(this.native_object, startIndex, desiredName);
        return pIndex;
    }
}
