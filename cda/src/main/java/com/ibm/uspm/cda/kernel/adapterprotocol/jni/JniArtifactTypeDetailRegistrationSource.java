/*
 * Supplies an ArtifactType's details with a single native registration: each register method
 * funnels into doRegistration, which calls the type container proxy on the first request only.
 * setArtifactType must be called before the first register call, because the stored type is what
 * gets registered and it is null until set.
 */
package com.ibm.uspm.cda.kernel.adapterprotocol.jni;

import com.ibm.uspm.cda.kernel.ArtifactType;
import com.ibm.uspm.cda.kernel.adapterprotocol.IArtifactTypeDetailRegistrationSource;

public class JniArtifactTypeDetailRegistrationSource
	implements IArtifactTypeDetailRegistrationSource
{
	private boolean m_bAbstract;
	private boolean m_bDynamic;
	private ArtifactType m_artifactType;
	private JniTypeContainerProxy m_typeContainerProxy;
	private boolean m_bRegistered;
	
	//  Constructor
	public JniArtifactTypeDetailRegistrationSource( JniTypeContainerProxy typeContainerProxy, boolean bAbstract, boolean bDynamic )
	{
		m_bAbstract = bAbstract;
		m_bDynamic = bDynamic;
		m_typeContainerProxy = typeContainerProxy;
		m_bRegistered = false;
	}
	
	//  Getters
	public boolean isAbstract()
	{
		return m_bAbstract;
	}
	
	public boolean isDynamic()
	{
		return m_bDynamic;
	}
	
	//  Registration methods
	public void registerPropertyTypes( ArtifactType type ) throws Exception
	{
		// The type argument is not used; the stored type is registered instead.
		doRegistration();
	}
	
	public void registerRelationshipTypes( ArtifactType type ) throws Exception
	{
		doRegistration();
	}
	
	public void registerLocatorTypes( ArtifactType type ) throws Exception
	{
		doRegistration();
	}
	
	public void registerROTKeyTypes( ArtifactType type ) throws Exception
	{
		doRegistration();
	}

	public void registerGraphicsFormatTypes( ArtifactType type ) throws Exception
	{
		doRegistration();
	}
	
    //  This object registers all at once for each ArtifactType - ignore the aniyt individual methods
	private void doRegistration() throws Exception
	{
		if ( !m_bRegistered )
		{
			// The flag is set before the native call, so if that call throws, later requests do
			// not retry it.
			m_bRegistered = true;
			//  Call the JNI Adapter to register this ArtifactType
			m_typeContainerProxy.registerArtifactType( m_artifactType );
		}
	}

	public void setArtifactType( ArtifactType arfatifactType )
	{
		m_artifactType = arfatifactType;
	}
	
}
