/*
 * Presents a native collection of filter comparisons as IFilterComparisonCollection by passing the
 * inherited native handle to IFilterComparisonCollectionJNI. The count is returned as received.
 * Enumeration and item calls return a handle that becomes null when zero, or is otherwise wrapped
 * in ComObjectProxy.NewEnum or IFilterComparisonProxy.
 */
package com.ibm.uspm.cda.client.rjcb;

import com.ibm.rjcb.ComObjectProxy;

import java.io.IOException;
import java.util.Enumeration;

public class IFilterComparisonCollectionProxy extends CDA_COMBridgeObjectProxy implements IFilterComparisonCollection {
    protected IFilterComparisonCollectionProxy(String className, String iid) throws IOException {
        super(className, iid);
    }

    public IFilterComparisonCollectionProxy(String className, String serverName, Object authInfo) throws IOException {
        super(className, "EE9D11A6-2449-4DD9-AE12-72AB663052C0");
    }

    public IFilterComparisonCollectionProxy(long native_object) {
        super(native_object);
    }

    public IFilterComparisonCollectionProxy(Object com_proxy_object) throws IOException {
        super(com_proxy_object, "EE9D11A6-2449-4DD9-AE12-72AB663052C0");
    }

    protected IFilterComparisonCollectionProxy(Object com_proxy_object, String iid) throws IOException {
        super(com_proxy_object, iid);
    }

    @Override
    public Enumeration getEnumeration() throws IOException {
        long nativePVal = IFilterComparisonCollectionJNI.getEnumeration(this.native_object);
        return nativePVal == 0 ? null : new ComObjectProxy.NewEnum(nativePVal);
    }

    @Override
    public int getCount() throws IOException {
        int pVal = IFilterComparisonCollectionJNI.getCount(this.native_object);
        return pVal;
    }

    @Override
    public IFilterComparison getItem(int nIndex) throws IOException {
        // The index goes to the native side without any check here, so range handling is left to
        // native code; a zero handle comes back as null.
        long nativePpVal = IFilterComparisonCollectionJNI.getItem(this.native_object, nIndex);
        return nativePpVal == 0 ? null : new IFilterComparisonProxy(nativePpVal);
    }
}
