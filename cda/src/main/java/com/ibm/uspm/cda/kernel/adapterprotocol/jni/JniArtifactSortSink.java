/*
 * Holds an ArtifactSort reference for the JNI layer; the constructor only stores it.
 */
package com.ibm.uspm.cda.kernel.adapterprotocol.jni;

import com.ibm.uspm.cda.kernel.ArtifactSort;

public class JniArtifactSortSink
{
	private ArtifactSort m_artifactSort;
	
	//  Constructor
	public JniArtifactSortSink( ArtifactSort pArtifactSort )
	{
		m_artifactSort = pArtifactSort;
	}
}
