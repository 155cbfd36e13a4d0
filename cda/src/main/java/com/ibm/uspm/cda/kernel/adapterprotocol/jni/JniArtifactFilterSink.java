/*
 * Holds an ArtifactFilter reference for the JNI layer; the constructor only stores it.
 */
package com.ibm.uspm.cda.kernel.adapterprotocol.jni;

import com.ibm.uspm.cda.kernel.ArtifactFilter;

public class JniArtifactFilterSink
{
	private ArtifactFilter m_artifactFilter;
	
	public JniArtifactFilterSink( ArtifactFilter pArtifactFilter )
	{
		m_artifactFilter = pArtifactFilter;
	}
	
}
