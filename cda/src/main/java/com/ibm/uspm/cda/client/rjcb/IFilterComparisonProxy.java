/*
 * Exposes one native filter comparison through IFilterComparison. Each getter hands the inherited
 * native handle to IFilterComparisonJNI and returns the result unchanged.
 */
package com.ibm.uspm.cda.client.rjcb;

import com.ibm.rjcb.ComObjectProxy;

import java.io.IOException;

public class IFilterComparisonProxy extends CDA_COMBridgeObjectProxy implements IFilterComparison {
    protected IFilterComparisonProxy(String className, String iid) throws IOException {
        super(className, iid);
    }

    public IFilterComparisonProxy(String className, String serverName, Object authInfo) throws IOException {
        super(className, "DC04C9DF-4F67-40C5-8829-D1C12210F050");
    }

    public IFilterComparisonProxy(long native_object) {
        super(native_object);
    }

    public IFilterComparisonProxy(Object com_proxy_object) throws IOException {
        super(com_proxy_object, "DC04C9DF-4F67-40C5-8829-D1C12210F050");
    }

    protected IFilterComparisonProxy(Object com_proxy_object, String iid) throws IOException {
        super(com_proxy_object, iid);
    }

    @Override
    public String getPropertyName() throws IOException {
        String pVal = IFilterComparisonJNI.getPropertyName(this.native_object);
        return pVal;
    }

    @Override
    public int getComparisonOp() throws IOException {
        // The operator arrives as a raw int code, and nothing here maps it to named operators.
        int pVal = IFilterComparisonJNI.getComparisonOp(this.native_object);
        return pVal;
    }

    @Override
    public Object getValue() throws IOException {
        // The value is whatever Object the native layer builds, so this signature does not fix its
        // runtime type and callers must check it.
        Object pVal = IFilterComparisonJNI.getValue(this.native_object);
        return pVal;
    }
}
