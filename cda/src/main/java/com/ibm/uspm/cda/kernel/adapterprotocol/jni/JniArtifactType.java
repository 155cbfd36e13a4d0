/*
 * ArtifactType for JNI-backed artifacts. createArtifact keeps one JniArtifact per adapter object
 * proxy: it returns the artifact already attached to the proxy, or builds a new one and attaches
 * it so later requests reuse it. getJniTypeContainerProxy finds the native proxy of the container
 * that owns this type, whether an adapter or an artifact.
 */
package com.ibm.uspm.cda.kernel.adapterprotocol.jni;

import com.ibm.uspm.cda.adapterinterfaces.IAdapterObject;
import com.ibm.uspm.cda.kernel.Adapter;
import com.ibm.uspm.cda.kernel.Artifact;
import com.ibm.uspm.cda.kernel.ArtifactType;
import com.ibm.uspm.cda.kernel.RSEKernelException;
import com.ibm.uspm.cda.kernel.TypeContainer;
import com.ibm.uspm.cda.kernel.collections.ArtifactArgumentCollection;
import com.ibm.uspm.cda.kernel.utilities.Assert;

public class JniArtifactType 
	extends ArtifactType 
{

	public JniArtifactType( 
		String aName,
		TypeContainer parentTypeContainer,
		JniArtifactTypeDetailRegistrationSource detailRegistrationSource ) throws Exception
	{
		super( aName, parentTypeContainer, detailRegistrationSource );
	}

	public Artifact createArtifact(
		Adapter adapter, 
		IAdapterObject adapterObject,
		TypeContainer contextTypeContainer, 
		ArtifactArgumentCollection localArguments ) throws Exception
	{
		// The checks only warn, and only when assertions are enabled; the cast below runs either
		// way and throws for a non-JNI object.
		if ( Assert.isEnabled() )
		{
			Assert.warning( contextTypeContainer != null, this.getClass() );
			Assert.warning( adapterObject instanceof JniAdapterObjectProxy, this.getClass() );
		}		
		JniAdapterObjectProxy jniAdapterObject = (JniAdapterObjectProxy)adapterObject;
		JniArtifact jniArtifact = jniAdapterObject.getJniArtifact();
		if ( jniArtifact != null )
			return jniArtifact;
		
		jniArtifact = new JniArtifact( adapter, adapterObject, this, contextTypeContainer, localArguments );
		//  Tell the AdapaterObjectProxy about the Artifact or it may be created twice...
		jniAdapterObject.attachToArtifact( jniArtifact );
		return jniArtifact;
	}
	
	//  For JNI use
	protected JniTypeContainerProxy getJniTypeContainerProxy() throws Exception
	{
		TypeContainer thisTypeContainer = this.getTypeContainer();
		// Types owned by an adapter use its adapter proxy and types owned by an artifact use its
		// adapter object proxy; any other owner throws RSEKernelException.
		if ( thisTypeContainer instanceof JniAdapter )
		{
			JniAdapter jniAdapter = (JniAdapter)thisTypeContainer;
			return jniAdapter.getAdapterProxy();
		}
		else if ( thisTypeContainer instanceof JniArtifact )
		{
			JniArtifact jniArtifact = (JniArtifact)thisTypeContainer;
			return jniArtifact.getJniAdapterObjectProxy();
		}
		else
			throw new RSEKernelException( 1 );
	}
	
}
