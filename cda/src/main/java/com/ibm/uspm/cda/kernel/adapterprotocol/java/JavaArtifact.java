/*
 * Wraps an adapter-supplied IAdapterObject as a kernel Artifact and routes artifact operations to
 * it. Property reads go through JavaArtifactPropertyType and relationship queries through
 * JavaRelationshipType; their failures are rethrown as RSEKernelException with code 261 or 260.
 * Optional capabilities (rendering, refresh, unload, show and dynamic type registration) are
 * detected by casting m_adapterObject to the matching interface. When the cast fails, the
 * operation does nothing or reports false. The constructor must store the adapter object before it
 * checks for dynamic type registration, because that check casts the field.
 */
package com.ibm.uspm.cda.kernel.adapterprotocol.java;

import com.ibm.uspm.cda.adapterinterfaces.IAdapterInstance;
import com.ibm.uspm.cda.adapterinterfaces.IAdapterObject;
import com.ibm.uspm.cda.adapterinterfaces.IAdapterObjectDataSource;
import com.ibm.uspm.cda.adapterinterfaces.IDynamicTypeSource;
import com.ibm.uspm.cda.adapterinterfaces.IRefreshableAdapterObject;
import com.ibm.uspm.cda.adapterinterfaces.IRenderableAdapterObject;
import com.ibm.uspm.cda.adapterinterfaces.IShowableAdapterObject;
import com.ibm.uspm.cda.adapterinterfaces.IUnloadableAdapterObject;
import com.ibm.uspm.cda.client.IArtifactPropertyType;
import com.ibm.uspm.cda.kernel.Adapter;
import com.ibm.uspm.cda.kernel.Artifact;
import com.ibm.uspm.cda.kernel.ArtifactFilter;
import com.ibm.uspm.cda.kernel.ArtifactGraphicsFormatType;
import com.ibm.uspm.cda.kernel.ArtifactSort;
import com.ibm.uspm.cda.kernel.ArtifactType;
import com.ibm.uspm.cda.kernel.RSEKernelException;
import com.ibm.uspm.cda.kernel.RelationshipType;
import com.ibm.uspm.cda.kernel.TypeContainer;
import com.ibm.uspm.cda.kernel.collections.ArtifactArgumentCollection;
import com.ibm.uspm.cda.kernel.collections.providers.ICollectionProvider;
import com.ibm.uspm.cda.kernel.utilities.CDATrace;

public class JavaArtifact extends Artifact
{
	/**
	 * The adapter-side object behind this artifact; every capability query below casts it to an
	 * optional interface rather than keeping separate references.
	 */
	IAdapterObject  m_adapterObject;
	Artifact        m_parentArtifact;
	boolean         bIsTypeContainer;
	
	public JavaArtifact(Adapter 					adapter,
						IAdapterObject 				adapterObject,
					    JavaArtifactType 			artifactType, 
					    TypeContainer 				contextTypeContainer,
					    ArtifactArgumentCollection 	arguments)
		throws Exception
	{
		super(adapter, artifactType, contextTypeContainer, arguments);
		// Must be assigned before the supportsDynamicTypeRegistration() check below, which casts
		// this field.
		m_adapterObject = adapterObject;
		bIsTypeContainer = false;
		
		// Registration happens only when the artifact type is marked ROT-registered, so artifacts
		// of other types are never registered here.
		if(getKType().isROTRegistered()) {
			registerInROT();
		}
		
		// Types are declared only for adapter objects that implement IDynamicTypeSource.
		if(supportsDynamicTypeRegistration())
		{
			declareArtifactTypes();
		}
	}

    public Object getPropertyValue(IArtifactPropertyType ipType) throws Exception
    {
		// Throws ClassCastException if the property type did not come from this Java adapter
		// protocol.
		JavaArtifactPropertyType pType = (JavaArtifactPropertyType)ipType;
		try
		{
			// callPropertyMethod answers dynamic properties from the adapter object; otherwise it
			// reflectively invokes a no-argument method on the adapter or product object, caching
			// the Method on the property type.
			return pType.callPropertyMethod(this);
		}
		catch (java.lang.IllegalAccessException ie)
		{
			// For access failures the exception text is appended to the artifact description, so
			// the message names the blocked method.
			throw new RSEKernelException(261,new String[]{pType.getArtifactType().getName(), pType.getName(), this.toString() + ".  " + ie.toString() });
		}
		catch(Exception e)
		{
			// Other failures are traced with their stack and then wrapped without the original
			// exception text.
			CDATrace.TraceException(e, true, "getPropertyValue", this.getClass()); 
			throw new RSEKernelException(261,new String[]{pType.getArtifactType().getName(),pType.getName(),this.toString()});
		}
    }


	public ICollectionProvider getRelatedArtifactProvider(RelationshipType relationshipType, ArtifactFilter filter, ArtifactSort sort) throws Exception
	{
		JavaRelationshipType javaRelationshipType = (JavaRelationshipType)relationshipType;
		return null;
	}

	
	/**
	 * Resolves related objects by reflectively invoking the relationship type's method on this
	 * artifact; unlike getPropertyValue, both catch branches append the cause's text to the error.
	 */
	public IAdapterObjectDataSource getRelatedAdapterObjects(RelationshipType relationshipType, ArtifactFilter filter, ArtifactSort sort) throws Exception
	{
		JavaRelationshipType rType = (JavaRelationshipType)relationshipType;
		try
		{
			rType.getMethod(this);
			Object target = null;
			
			return rType.callRelationshipMethod(this);

		}
		catch (java.lang.IllegalAccessException ie)
		{
			throw new RSEKernelException(260,new String[]{rType.getArtifactType().getName(),rType.getName(),this.toString() + ".  " + ie.toString() });
		}
		catch(Exception e)
		{
			CDATrace.TraceException(e, true, "getRelatedArtifacts", this.getClass()); 
			throw new RSEKernelException(260,new String[]{rType.getArtifactType().getName(), rType.getName(), this.toString() + ".  " + e.toString()});
		}
    }


	
	

	public IAdapterInstance getAdapterInstance() throws Exception
	{
		// Throws ClassCastException unless this artifact's kernel adapter is a JavaAdapter.
		return ((JavaAdapter)getKAdapter()).getAdapterInstance();
    }

    public String renderToFileImpl(ArtifactGraphicsFormatType graphicsFormat, String FileName, String Parameters) throws Exception
    {
		int idGraphicsFormatType = graphicsFormat.getTypeID();
		
		// The cast throws ClassCastException when the adapter object is not renderable; the null
		// check only covers an absent adapter object.
		IRenderableAdapterObject renderableAdapterObject = (IRenderableAdapterObject)m_adapterObject;
		if(renderableAdapterObject == null)
			return null;
		else
			return renderableAdapterObject.renderToFile(idGraphicsFormatType, FileName, Parameters);
    }

	
	public Object getProductObject() throws Exception
	{
		return getAdapterObject().getProductObject();
	}
	


	public IAdapterObject getAdapterObject() throws Exception
	{
		return m_adapterObject;
	}
	


	/**
	 * Returns null instead of throwing when the adapter object lacks the interface; canRefresh,
	 * needsRefresh and refresh all rely on that null.
	 */
	public IRefreshableAdapterObject getRefreshableAdapterObject()
	{
		try 
		{
			return (IRefreshableAdapterObject)m_adapterObject;
		}
		catch (ClassCastException classCastException) 
		{
			return null;
		}
	}
	


	public IUnloadableAdapterObject getUnloadableAdapterObject()
	{
		try 
		{
			return (IUnloadableAdapterObject)m_adapterObject;
		}
		catch (ClassCastException classCastException) 
		{
			return null;
		}
	}
	


	public IShowableAdapterObject getShowableAdapterObject()
	{
		try 
		{
			return (IShowableAdapterObject)m_adapterObject;
		}
		catch (ClassCastException classCastException) 
		{
			return null;
		}
	}
	


	public boolean canRefresh() throws Exception
	{
		IRefreshableAdapterObject refreshableAdapterObject = getRefreshableAdapterObject();
		return (refreshableAdapterObject != null);
    }
	

	/**
	 * Reports 0 for adapter objects that cannot refresh, otherwise whatever the adapter object
	 * returns.
	 */
	public int needsRefresh() throws Exception
	{
		IRefreshableAdapterObject refreshableAdapterObject = getRefreshableAdapterObject();
		if(refreshableAdapterObject == null)
			return 0;
		else
			return refreshableAdapterObject.needsRefresh();
	}
	

	public void refresh() throws Exception
	{
		IRefreshableAdapterObject refreshableAdapterObject = getRefreshableAdapterObject();
		if(refreshableAdapterObject == null)
			return;
		else
			refreshableAdapterObject.refresh();
	}
	

	/**
	 * Non-unloadable adapter objects report false, and unload() then silently does nothing.
	 */
	public boolean canUnload() throws Exception
	{
		IUnloadableAdapterObject unloadableAdapterObject = getUnloadableAdapterObject();
		if(unloadableAdapterObject == null)
			return false;
		else
			return unloadableAdapterObject.canUnload();
	}
	

	public void unload() throws Exception
	{
		IUnloadableAdapterObject unloadableAdapterObject = getUnloadableAdapterObject();
		if(unloadableAdapterObject != null)
			unloadableAdapterObject.unload();
	}
	

	public boolean canShow() throws Exception
	{
		IShowableAdapterObject showableAdapterObject = getShowableAdapterObject();
		return (showableAdapterObject != null);
	}
	

	public void show() throws Exception
	{
		IShowableAdapterObject showableAdapterObject = getShowableAdapterObject();
		if(showableAdapterObject != null)
			showableAdapterObject.show();
	}
	


	/**
	 * Builds a new artifact on each call: it asks the adapter object for its parent, finds that
	 * object's type by type ID in the parent type container, and creates the artifact with no
	 * arguments.
	 */
	public Artifact getParentArtifact() throws Exception
	{
		IAdapterObject parentObject = getAdapterObject().getParentArtifact();
		TypeContainer typeContainer = getParentTypeContainer();
		ArtifactType artifactType = typeContainer.getKArtifactType(parentObject.getTypeID());
		return artifactType.createArtifact(m_adapter, parentObject, typeContainer, null);
	}



	public boolean supportsDynamicTypeRegistration()
	{
		try
		{
			IDynamicTypeSource dynamicTypeSource = (IDynamicTypeSource)m_adapterObject;
			
			//	If we got here, we were able to successfully cast the Artifact's IAdapterObject.
			//	This means that this artifact supports dynamic registration.
			return true;
		}
		catch(ClassCastException e)
		{
			//	If we got here, we were unable to successfully cast the Artifact's IAdapterObject.
			//	This means that this artifact does NOT support dynamic registration.
			return false;
		}
	}


	
	public void declareDynamicArtifactTypes() throws Exception
	{
		try
		{
			// Set before the callback, so isActiveTypeContainer() already returns true while the
			// adapter object registers its types; exceptions other than ClassCastException
			// propagate and leave the flag true.
			bIsTypeContainer = true;
			
			System.out.println("Calling registerDynamicTypeInformation() on " + this.m_adapterObject);
			
			//	Let the adapter object register its own types with this artifact.
			((IDynamicTypeSource)m_adapterObject).registerDynamicTypeInformation(new JavaTypeRegistrar(this));
		}
		catch(ClassCastException e)
		{
			//	The adapter object does not implement IDynamicTypeSource, so this artifact
			//	is not a type container after all.
			CDATrace.TraceException(e, true, this.getClass());
			bIsTypeContainer = false;
		}
	}


	
	

	protected boolean isActiveTypeContainer()
	{
		return bIsTypeContainer;
	}
	
}
