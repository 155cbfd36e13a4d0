/*
 * Proxy for the native adapter object. construct reuses the proxy that constructRunning returns
 * for a reference and creates one only when it returns null, and hibernate forwards to native
 * code.
 */
package com.ibm.uspm.cda.kernel.adapterprotocol.jni;

public class JniAdapterProxy extends JniTypeContainerProxy
    {
    public JniAdapterProxy(long ref) throws Exception
        {
        super(ref);
        }

    public static JniAdapterProxy construct(long objectReference) throws Exception
        {
        JniAdapterProxy adapterProxy = (JniAdapterProxy)JniObjectProxy.constructRunning(objectReference, Class.forName("com.ibm.uspm.cda.kernel.adapterprotocol.jni.JniAdapterProxy"));

        if (adapterProxy == null)
            {
            adapterProxy = new JniAdapterProxy(objectReference);
            }

        return adapterProxy;
        }

    public void hibernate()
        {
        nativeHibernate(ref);
        }

    private native void nativeHibernate(long ref);

	}
