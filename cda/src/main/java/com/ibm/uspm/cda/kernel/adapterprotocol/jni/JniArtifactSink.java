/*
 * Gives native code the handle of an artifact's JniAdapterObjectProxy, or 0 when no artifact was
 * given.
 */
package com.ibm.uspm.cda.kernel.adapterprotocol.jni;

import com.ibm.uspm.cda.kernel.Artifact;

public class JniArtifactSink
{
	private Artifact m_artifact;
	
	//  Constructor
	public JniArtifactSink( Artifact pArtifact )
	{
		m_artifact = pArtifact;
	}

	// Get the AdapterObjectProxy
	public long getArtifactAdapter() throws Exception
	{
		if ( m_artifact == null )
			return 0;

		// The artifact must be a JniArtifact, or the cast throws.
		JniArtifact jniArtifact = (JniArtifact)m_artifact;
		if ( jniArtifact == null )
			return 0;
		JniAdapterObjectProxy adapterObjectProxy = jniArtifact.getJniAdapterObjectProxy();
		return adapterObjectProxy.ref;
	}
	
}
