package com.ibm.uspm.cda.kernel.adapterprotocol.jni;

import com.ibm.uspm.cda.kernel.Session;
import com.ibm.uspm.cda.kernel.adapterprotocol.IAdapterRegistrationSource;

/**
 * Performs Adapter Registration with the Session.
 * 
 */
public class JniAdapterRegistrationSource implements IAdapterRegistrationSource
    {
    private Session m_session;

    /**
     * Registers Adapter(s) with the Session.
     * 
     * @throws Exception
     */
    public void registerAdapters(Session session) throws Exception
        {
        // addAdapter builds adapters against m_session, so the session is stored before native
        // registration starts.
        m_session = session;

        try
            {
            // Only a missing native method is caught here. Exceptions from the native call still
            // reach the caller.
            nativeRegisterAdapters();
            }
        catch (UnsatisfiedLinkError e)
            {
            // A missing native registration method means no adapters are registered
            // here, so the error is ignored.
            }
        }

    /**
     * Always returns true. The new JniAdapter is not held by this object.
     */
    public boolean addAdapter(String adapterName, String version, long objectReference) throws Exception
        {
        new JniAdapter(m_session, adapterName, version, objectReference);

        return true;
        }

    private native void nativeRegisterAdapters() throws Exception;
    }
