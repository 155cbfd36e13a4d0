package com.ibm.uspm.cda.kernel.adapterprotocol.jni;

import com.ibm.uspm.cda.kernel.TypeContainer;
import com.ibm.uspm.cda.kernel.adapterprotocol.IArtifactTypeRegistrationSource;

// The JniArtifactTypeRegistrationSource class is a simple passthru class
public class JniArtifactTypeRegistrationSource
    implements IArtifactTypeRegistrationSource
{
	// The JNI Adapter Proxy
    JniAdapterProxy m_adapterProxy;

	//  Constructor
    public JniArtifactTypeRegistrationSource( JniAdapterProxy adapterProxy )
    {
		m_adapterProxy = adapterProxy;
    }
    
    //  Register the ArtifactTypes
    public void registerArtifactTypes( TypeContainer container ) throws Exception
    {
    	// Passes through to the adapter proxy with the container to fill. Nothing is remembered
    	// here, so every call registers again.
    	m_adapterProxy.registerArtifactTypes( container );
    }
    
}
