/*
 * Adapter whose artifact types come from a native adapter object identified by a long reference.
 * The constructor wraps a nonzero reference in a JniAdapterProxy and installs a
 * JniArtifactTypeRegistrationSource over it. Hibernate and finalization then forward to that
 * proxy.
 */
package com.ibm.uspm.cda.kernel.adapterprotocol.jni;

import com.ibm.uspm.cda.kernel.Adapter;
import com.ibm.uspm.cda.kernel.Session;

/**
 * Adapter backed by a native adapter object reached through JNI.
 */
public class JniAdapter extends Adapter
    {
    JniAdapterProxy m_adapterProxy;


    public JniAdapter(Session session, String displayName, String version, long objectReference) throws Exception
        {
        super(session, displayName, version);

        // A zero reference leaves the proxy null, so hibernate and finalize skip the native calls.
        if (objectReference != 0)
            {
            m_adapterProxy = JniAdapterProxy.construct(objectReference);
            JniArtifactTypeRegistrationSource artifactTypeRegistrationSource = new JniArtifactTypeRegistrationSource(m_adapterProxy);

            setArtifactTypeRegistrationSource(artifactTypeRegistrationSource);
            }
        }

    public JniAdapterProxy getAdapterProxy()
        {
        return m_adapterProxy;
        }

    /**
     * When the adapter is collected, the superclass finalizer runs first and then the native proxy
     * is disconnected.
     */
    protected void finalize() throws Throwable
        {
        super.finalize();

        if (m_adapterProxy != null)
            {
            m_adapterProxy.disconnect();
            }
        }

    public void hibernate() throws Exception
        {
        if (m_adapterProxy != null)
            {
            m_adapterProxy.hibernate();
            }
        }
	}
