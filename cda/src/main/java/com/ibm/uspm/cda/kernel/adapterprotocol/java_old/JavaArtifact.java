package com.ibm.uspm.cda.kernel.adapterprotocol.java_old;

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
import com.ibm.uspm.cda.kernel.adapterprotocol.dynamic.AdapterProtocol_TypeRegistrar;
import com.ibm.uspm.cda.kernel.collections.ArtifactArgumentCollection;
import com.ibm.uspm.cda.kernel.collections.providers.ICollectionProvider;
import com.ibm.uspm.cda.kernel.utilities.CDATrace;

/**
 * Represents a instance of a Javaartifact.  Java artifacts are managed by adapters
 * implemented by wrapping Java artifacts with the JavaArtifact class and using the
 * hooks provided by the Artifact class to provide virtual methods to manage the
 * representation of the products.
 */
public class JavaArtifact extends Artifact
{
	IAdapterObject m_adapterObject;
	Artifact m_parentArtifact;
	/**
	 * Set by registerDynamicArtifactTypes() and reported by isActiveTypeContainer().
	 */
	boolean bIsTypeContainer;
	
	/**
	 * Constructs a JavaArtifact
	 * 
	 * @param adapter  Adapter that will manage this artifact
	 * @param adapterObject  IAdapterObject wrapping the Java artifact product object
	 * @param artifactType  ArtifactType that the artifact belongs to
	 * @param contextTypeContainer  ArtifactType hosing the artifact
	 * @param arguments  Arguments used to create the artifact
	 * @throws Exception  Any exception from construction or registerInROT()
	 */
	public JavaArtifact(Adapter adapter, IAdapterObject adapterObject, JavaArtifactType artifactType, TypeContainer contextTypeContainer, ArtifactArgumentCollection arguments) throws Exception
	{
		// The superclass constructor runs before m_adapterObject is assigned. Anything it calls on
		// this object sees a null adapter object.
		super(adapter, artifactType, contextTypeContainer, arguments);

		m_adapterObject = adapterObject;
		bIsTypeContainer = false;

		// These steps must follow the assignment of m_adapterObject, because
		// supportsDynamicTypeRegistration() inspects it.
		if (getKType().isROTRegistered()) { registerInROT(); }

		if(supportsDynamicTypeRegistration()) { declareArtifactTypes(); }
		
	}

	/**
	 * No longer supported; always throws.
	 * 
	 * @param ipType  Handle to the property type
	 * @return  Never returns normally
	 * @throws Exception  Always
	 */
	public Object getPropertyValue(IArtifactPropertyType ipType) throws Exception
	{
		throw new Exception("No longer supported");
	}

	/**
	 * Returns a collection provider for related artifacts. Not provided by this
	 * artifact; always returns null.
	 * 
	 * @param relationshipType  Relationship type representing the related artifacts
	 * @param filter  ArtifactFilter to limit collection to related artifacts of interest
	 * @param sort  Requested sorting of collection
	 * @return  Always null
	 * @throws Exception  If the relationship type is not a JavaRelationshipType
	 */
	public ICollectionProvider getRelatedArtifactProvider(RelationshipType relationshipType, ArtifactFilter filter, ArtifactSort sort) throws Exception
	{
		JavaRelationshipType javaRelationshipType = (JavaRelationshipType)relationshipType;
		return null;
	}

	/**
	 * Returns the adapter objects for related artifacts by calling the relationship method
	 * 
	 * @param relationshipType  Relationship type representing the related artifacts
	 * @param filter  ArtifactFilter to limit collection to related artifacts of interest
	 * @param sort  Requested sorting of collection
	 * @return  Data source of the related adapter objects
	 * @throws Exception  RSEKernelException wrapping any failure to call the relationship method
	 */
	public IAdapterObjectDataSource getRelatedAdapterObjects(RelationshipType relationshipType, ArtifactFilter filter, ArtifactSort sort) throws Exception
	{
		JavaRelationshipType rType = (JavaRelationshipType)relationshipType;

			try
			{
				// Resolving the method first means a lookup failure is reported through the same
				// catch blocks as a failed call.
				rType.getMethod(this);
				Object invocationTarget = null;
				return (rType.callRelationshipMethod(this));
			}
			catch (IllegalAccessException ie)
			{
				// Both failure paths produce RSEKernelException 260 with the type name,
				// relationship name, this artifact and the cause text. Only the general path
				// traces the exception first.
				throw new RSEKernelException(
						260,
						new String[] {rType.getArtifactType().getName(), rType.getName(), this.toString() + ".  " + ie.toString()}
					);
			}
			catch (Exception e)
			{
				CDATrace.TraceException(e, true, "getRelatedArtifacts", getClass());
				throw new RSEKernelException(
						260,
						new String[] {rType.getArtifactType().getName(), rType.getName(), this.toString() + ".  " + e.toString()});
			}
	}

	/**
	 * Returns the adapter instance for this artifact
	 * 
	 * @return  IAdapterInstance associated with this artifact
	 * @throws Exception  Any exception from getAdapterInstance() on the JavaAdapter accociated with the artifact
	 */
	public IAdapterInstance getAdapterInstance() throws Exception
	{
		return ((JavaAdapter)getKAdapter()).getAdapterInstance();
	}
	
	/**
	 * Return Java product object
	 * 
	 * @return  Product Java product object
	 * @throws Exception  Any exception from getProductObject() on the adapter object
	 */
	public Object getProductObject() throws Exception
	{
		return getAdapterObject().getProductObject();
	}

	/**
	 * Returns the adapter object representing the product object
	 * 
	 * @return  IAdapterObject representing the product object
	 */
	public IAdapterObject getAdapterObject() throws Exception
	{
		return m_adapterObject;
	}
	
	/**
	 * Returns a handle to the IRefreshableAdapterObject representing the product object
	 * 
	 * @return  IRefreshableAdapterObject representing the product object, or null if not refreshable
	 */
	public IRefreshableAdapterObject getRefreshableAdapterObject()
	{
		try
		{
			// The cast throws ClassCastException when the adapter object lacks the interface, and
			// that becomes null. A null adapter object also yields null.
			return (IRefreshableAdapterObject)m_adapterObject;
		}
		catch (ClassCastException castException)
		{
			return null;
		}
	}

	/**
	 * Returns a handle to the IUnloadableAdapterObject representing the product object
	 * 
	 * @return  IUnloadableAdapterObject representing the product object, or null if not unloadable
	 */
	public IUnloadableAdapterObject getUnloadableAdapterObject()
	{
		try
		{
			return (IUnloadableAdapterObject)m_adapterObject;
		}
		catch (ClassCastException castException)
		{
			return null;
		}
	}

	/**
	 * Returns a handle to the IShowableAdapterObject representing the product object
	 * 
	 * @return  IShowableAdapterObject representing the product object, or null if not showable
	 */
	public IShowableAdapterObject getShowableAdapterObject()
	{
		try
		{
			return (IShowableAdapterObject)m_adapterObject;
		}
		catch (ClassCastException castException)
		{
			return null;
		}
	}

	public boolean canRefresh() throws Exception
	{
		IRefreshableAdapterObject refreshableAdapterObject = getRefreshableAdapterObject();
		return refreshableAdapterObject != null;
	}

	public int needsRefresh() throws Exception
	{
		IRefreshableAdapterObject refreshableAdapterObject = getRefreshableAdapterObject();
		// Objects that cannot be refreshed report 0. Any other value comes from the adapter
		// object.
		if (refreshableAdapterObject == null) { return 0; }

		return refreshableAdapterObject.needsRefresh();
	}

	public void refresh() throws Exception
	{
		IRefreshableAdapterObject refreshableAdapterObject = getRefreshableAdapterObject();
		if (refreshableAdapterObject == null) { return; }

		refreshableAdapterObject.refresh();
	}

	public boolean canUnload() throws Exception
	{
		IUnloadableAdapterObject unloadableAdapterObject = getUnloadableAdapterObject();
		// Objects that cannot be unloaded report false, and unload() does nothing for them.
		if (unloadableAdapterObject == null) { return false; }

		return unloadableAdapterObject.canUnload();
	}

	public void unload() throws Exception
	{
		IUnloadableAdapterObject unloadableAdapterObject = getUnloadableAdapterObject();
		if (unloadableAdapterObject != null)
		{
			unloadableAdapterObject.unload();
		}
	}

	public boolean canShow() throws Exception
	{
		IShowableAdapterObject showableAdapterObject = getShowableAdapterObject();
		return showableAdapterObject != null;
	}

	public void show() throws Exception
	{
		IShowableAdapterObject showableAdapterObject = getShowableAdapterObject();
		if (showableAdapterObject != null)
		{
			showableAdapterObject.show();
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.uspm.cda.kernel.Artifact#renderToFileImpl(com.ibm.uspm.cda.kernel.ArtifactGraphicsFormatType, java.lang.String, java.lang.String)
	 */
	public String renderToFileImpl(ArtifactGraphicsFormatType graphicsFormat, String FileName, String Parameters) throws Exception
	{
		// The format is read before the renderable check, so a null graphicsFormat throws even for
		// objects that cannot be rendered.
		int idGraphicsFormatType	= graphicsFormat.getTypeID();
		
		// This uses an instanceof test rather than cast-and-catch. The result is null for a
		// non-renderable or null adapter object.
		IRenderableAdapterObject renderableAdapterObject = (m_adapterObject instanceof IRenderableAdapterObject) ? (IRenderableAdapterObject)m_adapterObject : null;

		// Don't bother if it's not renderable
		if (renderableAdapterObject == null) { return null; }

		return renderableAdapterObject.renderToFile(idGraphicsFormatType, FileName, Parameters);
	}

	/**
	 * Returns the parent artifact of this artifact
	 * 
	 * @return  Parent arifact of this artifact
	 * @throws Exception  Any exception from the creation of the parent artifact from its adapter object
	 */
	public Artifact getParentArtifact() throws Exception
	{
		// The parent's artifact type is looked up by the parent object's type ID in this
		// artifact's parent type container. The parent is created with null arguments.
		IAdapterObject parentObject = getAdapterObject().getParentArtifact();

		// Create Artifact around product Object
		TypeContainer typeContainer = getParentTypeContainer();
		ArtifactType artifactType = typeContainer.getKArtifactType(parentObject.getTypeID());
		return artifactType.createArtifact(m_adapter, parentObject, typeContainer, null);
	}
	
	/**
	 * Indicates whether this artifact supports dynamic registration of artifact types
	 * 
	 * @return  True if this artifact contains artifact types that are dynamic.
	 */
	public boolean supportsDynamicTypeRegistration() {
		
		// See if dynamic type registration is supported on this artifact
		try
		{
			// See if the adapter object supports IDynamicTypeSource
			IDynamicTypeSource dynamicTypeSource = (IDynamicTypeSource)m_adapterObject;
		} catch (java.lang.ClassCastException cce) {
			// A null adapter object casts without error, so this method returns true for it.
			return false;
		}

		return true;
	}

	/* (non-Javadoc)
	 * @see com.ibm.uspm.cda.kernel.Artifact#registerDynamicArtifactTypes()
	 */
	public void registerDynamicArtifactTypes() throws Exception
	{
		
		// See if dynamic type registration is supported on this artifact
		try
		{
			// The flag is set before the call, so isActiveTypeContainer() is already true while
			// registration runs. It is cleared only on ClassCastException, including one thrown
			// from inside registerDynamicTypeInformation(). Any other exception propagates with
			// the flag still true.
			bIsTypeContainer = true;
			// See if the adapter object supports IDynamicTypeSource
			System.out.println("Calling registerDynamicTypeInformation() on " + m_adapterObject);
			((IDynamicTypeSource)m_adapterObject).registerDynamicTypeInformation(
				new AdapterProtocol_TypeRegistrar(this));
		} catch (java.lang.ClassCastException cce) {
			CDATrace.TraceException(cce,true,getClass());
			bIsTypeContainer = false;
		}
	}

	protected boolean isActiveTypeContainer() {
		return bIsTypeContainer;
	}
	
}
