/*
 * Presents a native adapter object as a kernel Artifact and forwards almost every operation to a
 * JniAdapterObjectProxy that holds the native handle. createInstance turns a raw handle into a
 * proxy, picks the ArtifactType from the type ID the native object reports, and leaves
 * construction to that type's createArtifact. The constructor records whether the native object
 * supports dynamic type registration and, if so, makes the artifact its own context. Related
 * artifacts come from a JniArtifactCollectionProvider, and the parent is rebuilt through the
 * parent type container.
 */
package com.ibm.uspm.cda.kernel.adapterprotocol.jni;

import com.ibm.uspm.cda.adapterinterfaces.IAdapterObject;
import com.ibm.uspm.cda.client.IArtifactPropertyType;
import com.ibm.uspm.cda.kernel.Adapter;
import com.ibm.uspm.cda.kernel.Artifact;
import com.ibm.uspm.cda.kernel.ArtifactFilter;
import com.ibm.uspm.cda.kernel.ArtifactGraphicsFormatType;
import com.ibm.uspm.cda.kernel.ArtifactLocatorType_Relative;
import com.ibm.uspm.cda.kernel.ArtifactPropertyType;
import com.ibm.uspm.cda.kernel.ArtifactSort;
import com.ibm.uspm.cda.kernel.ArtifactType;
import com.ibm.uspm.cda.kernel.RelationshipType;
import com.ibm.uspm.cda.kernel.TypeContainer;
import com.ibm.uspm.cda.kernel.collections.ArtifactArgumentCollection;
import com.ibm.uspm.cda.kernel.collections.providers.ICollectionProvider;

public class JniArtifact 
	extends Artifact 
{
	//  Our Adapter Object Proxy - Java can only call methods on this object
	private JniAdapterObjectProxy m_jniAdapterObject;
	/**
	 * Captured once in the constructor, so later changes on the native side are not seen by
	 * isActiveTypeContainer.
	 */
	private boolean m_bIsTypeContainer;
	
	//  Static creation method used by JNI
	public static Artifact createInstance(
		TypeContainer jniTypeContainerParent,
		ArtifactArgumentCollection locatorArguments,
		long pAdapterObject ) throws Exception
	{
		// A zero handle stands for no native object, so null is returned before any proxy is
		// created.
		if ( pAdapterObject == 0 )
			return null;

		//  Create the AdapaterObjectProxy
		JniAdapterObjectProxy adapterObjectProxy = null;
		adapterObjectProxy = new JniAdapterObjectProxy( pAdapterObject );
		if ( adapterObjectProxy == null )
			return null;
		
		//  Find the type for this Artifact
		int	 artifactTypeID = adapterObjectProxy.getTypeID();
		// The ArtifactType is chosen by the type ID the native object reports, and the adapter is
		// taken from that type rather than from the caller.
		ArtifactType artifactType = jniTypeContainerParent.getKArtifactType( artifactTypeID );
		Adapter adapter = artifactType.getAdapter();

		//  Create the Artifact
		Artifact artifact =	artifactType.createArtifact( adapter, 
														 adapterObjectProxy, 
														 jniTypeContainerParent,
														 locatorArguments );
		return artifact;
	}
	
	//  Constructor and Setup methods
	public JniArtifact(
		Adapter adapter, 
		IAdapterObject adapterObject, 
		ArtifactType type, 
		TypeContainer parentTypeContainer,
		ArtifactArgumentCollection localArguments) throws Exception
	{
		super( adapter, type, parentTypeContainer, localArguments );
		// The cast requires a JniAdapterObjectProxy, and the field must be assigned before the
		// next line because supportsDynamicTypeRegistration queries it.
		m_jniAdapterObject = (JniAdapterObjectProxy)adapterObject;
		m_bIsTypeContainer = supportsDynamicTypeRegistration();
		if ( m_bIsTypeContainer )
		{
			//  Pass this Artifact as the contextArtifact to the base class Artifact
			setContextArtifact( this );
		}
		if ( type.isROTRegistered() )
			registerInROT();
	}
	
	//  For JNI use
	protected boolean isActiveTypeContainer()
	{
		return m_bIsTypeContainer;
	}
	
	//  Supports interface Artifact
	public boolean supportsDynamicTypeRegistration()
	{
		boolean bSupportsDynamicTypeRegistration = false;
		// Any exception from the native query is swallowed and reported as false, so the
		// constructor does not fail on it.
		try
		{
			bSupportsDynamicTypeRegistration = m_jniAdapterObject.supportsDynamicTypeRegistration();
		}
		catch( Exception ex )
		{
		}
		return bSupportsDynamicTypeRegistration;
	}
	
	//  Registers the dynamic ArtifactTypes of this ArtifactType the calling TypeContainer
	public void registerDynamicArtifactTypes() throws Exception
	{
		// This artifact is passed as the TypeContainer that receives the dynamically registered
		// types.
		m_jniAdapterObject.registerArtifactTypes( this );
	}

	public Object getPropertyValue( IArtifactPropertyType thisPropertyType ) throws Exception
	{
		return ( m_jniAdapterObject.getPropertyValue( (ArtifactPropertyType)thisPropertyType ) );
	}

	public ICollectionProvider getRelatedArtifactProvider(RelationshipType relationshipType, 
		ArtifactFilter filter, ArtifactSort sort ) throws Exception
	{
		// A new provider is built on each call, and its constructor runs the native query for the
		// related objects.
		return new JniArtifactCollectionProvider( this, relationshipType, filter, sort );
	}

	public Object getProductObject() throws Exception
	{
		// JNI artifacts have no product object, so null is always returned.
		return null;
	}

	public Artifact resolveRelativeLocator( ArtifactLocatorType_Relative locatorType, 
		ArtifactArgumentCollection localArguments ) throws Exception
	{
		// The locator is resolved within the context type container held by the base class.
		return ( m_jniAdapterObject.resolveRelativeLocator( getKContextTypeContainer(), locatorType, localArguments ) );
	}

	public String renderToFileImpl(ArtifactGraphicsFormatType graphicsFormat, 
								   String FileName, 
								   String Parameters ) throws Exception
	{
		// Only the format's numeric type ID crosses to native code, and the result string comes
		// back from the native side as it is.
		int idGraphicsFormatType = graphicsFormat.getTypeID();
		return m_jniAdapterObject.renderToFile( idGraphicsFormatType, FileName, Parameters );
	}

    public boolean canRefresh() throws Exception
    {
    	return m_jniAdapterObject.canRefresh();
    }
    
   	public boolean canUnload() throws Exception
	{
    	return  m_jniAdapterObject.canUnload();
	}
	
    public int needsRefresh() throws Exception
    {
    	return m_jniAdapterObject.needsRefresh();
    }
    
    public void refresh() throws Exception
    {
    	m_jniAdapterObject.refresh();
    }
    
   	public void unload() throws Exception
	{
    	m_jniAdapterObject.unload();
	}


	//  Method to determine if this Artifact can be shown
	public boolean canShow() throws Exception
	{
		return m_jniAdapterObject.canShow();
	}
	
	public void show() throws Exception 
	{
		m_jniAdapterObject.show();
	}

	//  Navigation methods
	public Artifact getParentArtifact() throws Exception
	{
		Artifact retArtifact = null;

	    IAdapterObject parentObject = null;
		// A null parent from the native side means this artifact has none.
		parentObject = m_jniAdapterObject.getParentArtifact();
		if ( parentObject == null )
			return null;
	    		
	    // The parent's type is looked up in this artifact's parent type container, and the base
	    // class adapter is reused with no local arguments.
	    TypeContainer typeContainer = getParentTypeContainer();
	    ArtifactType artifactType = typeContainer.getKArtifactType( parentObject.getTypeID() );
		retArtifact = artifactType.createArtifact( m_adapter, parentObject, typeContainer, null );

		return retArtifact;
	}
	

	//  Local methods
	public  JniAdapterObjectProxy getJniAdapterObjectProxy() throws Exception
	{
		return m_jniAdapterObject;
	}
	
}
