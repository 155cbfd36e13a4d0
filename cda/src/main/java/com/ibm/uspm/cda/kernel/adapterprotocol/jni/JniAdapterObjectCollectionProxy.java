/*
 * Data source over a native collection of adapter objects. The count and each item reference come
 * from native calls on the stored reference, and each item is returned as a JniAdapterObjectProxy.
 */
package com.ibm.uspm.cda.kernel.adapterprotocol.jni;

import com.ibm.uspm.cda.adapterinterfaces.IAdapterObject;
import com.ibm.uspm.cda.adapterinterfaces.IAdapterObjectDataSource;

public class JniAdapterObjectCollectionProxy extends JniObjectProxy implements IAdapterObjectDataSource
    {


    public JniAdapterObjectCollectionProxy(long ref) throws Exception
        {
        super(ref);
        }

    public int getCount()
        {
        return nativeGetCount(ref);
        }

    public IAdapterObject getItem(int index) throws Exception
        {
        long itemRef = nativeGetItem(ref, index);

        // A zero item reference means there is no item, so null is returned.
        if (itemRef == 0)
            {
            return null;
            }

        // The proxy returned by constructRunning for this reference is used; a new proxy is built
        // only when it returns null.
        JniAdapterObjectProxy proxy = (JniAdapterObjectProxy)JniObjectProxy.constructRunning(itemRef, Class.forName("com.ibm.uspm.cda.kernel.adapterprotocol.jni.JniAdapterObjectProxy"));
        if (proxy != null)
            {
            return proxy;
            }

        return new JniAdapterObjectProxy(itemRef);
        }

    native int nativeGetCount(long ref);
    native long nativeGetItem(long ref, int index);
}
