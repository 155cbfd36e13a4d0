package com.ibm.uspm.cda.kernel.adapterprotocol.emf;

import com.ibm.uspm.cda.client.IArtifactPropertyType;
import com.ibm.uspm.cda.kernel.Adapter;
import com.ibm.uspm.cda.kernel.Artifact;
import com.ibm.uspm.cda.kernel.ArtifactFilter;
import com.ibm.uspm.cda.kernel.ArtifactGraphicsFormatType;
import com.ibm.uspm.cda.kernel.ArtifactSort;
import com.ibm.uspm.cda.kernel.ArtifactType;
import com.ibm.uspm.cda.kernel.RelationshipType;
import com.ibm.uspm.cda.kernel.TypeContainer;
import com.ibm.uspm.cda.kernel.adapterprotocol.CustomizableArtifact;
import com.ibm.uspm.cda.kernel.collections.ArtifactArgumentCollection;
import com.ibm.uspm.cda.kernel.collections.providers.ICollectionProvider;

import java.lang.reflect.Method;

import org.eclipse.emf.ecore.EObject;

/**
 * <b>Description:</b> EMFArtifact is the base-class for all concrete artifacts
 *  realized using the proxy customization classes.
 */
public class EMFArtifact extends CustomizableArtifact
{
  //--------------------------------------------------------------------------
  //
  // Constructors/Initializers/Finalizers
  //
  //--------------------------------------------------------------------------
  
  /**
   * Constructs the artifact and, if its type is ROT registered, registers it
   * with the hosting <tt>EMFAdapter</tt>.
   * <p>
   * 
   * @param adapter the Adapter hosting the artifact.
   * @param eObj the host <tt>EObject</tt>.
   * @param artifactType the type of this artifact.
   * @param contextTypeContainer the context type container.
   * @param arguments the argument list.
   * @exception Exception if initialization error occurs.
   */
	public EMFArtifact(Adapter adapter,
						EObject eObj,
						ArtifactType artifactType,
						TypeContainer contextTypeContainer,
						ArtifactArgumentCollection arguments) throws Exception
    {
      super(adapter, artifactType,	contextTypeContainer, arguments);
      // Assigned before registration because registerRunningEMFArtifact reads getEObject(); a null
      // eObj leaves the artifact unregistered.
      this.m_eObject = eObj;
      
      // The adapter must be an EMFAdapter. finalize uses the same isROTRegistered test, so
      // registration and revocation stay paired.
      if (artifactType.isROTRegistered())
      {
        EMFAdapter emfAdapter = (EMFAdapter) adapter;
        emfAdapter.registerRunningEMFArtifact(this);
      }
    } // end EMFArtifact()

  //--------------------------------------------------------------------------
  //
  // Overrides
  //
  //--------------------------------------------------------------------------
  
  public void finalize()
  {    
    EMFArtifactType artifactType = (EMFArtifactType) getKType();
   	if( artifactType.isROTRegistered() )
   	{
      EMFAdapter emfAdapter = getEMFAdapter();
      emfAdapter.revokeRunningEMFArtifact(this);
   	}
	// Exceptions from the superclass finalizer are printed, not propagated.
	try{super.finalize();} catch (Exception e) {e.printStackTrace();}
  } // end finalize()
	
   public Object getPropertyValue(IArtifactPropertyType pType) throws Exception
   {
      // pType must be an EMFProtocolPropertyType; any other type raises ClassCastException.
      EMFProtocolPropertyType emfPropertyType = (EMFProtocolPropertyType) pType;
      return emfPropertyType.getEMFPropertyValue(this);
   } // end getPropertyValue()

	public ICollectionProvider getRelatedArtifactProvider(RelationshipType relationshipType,
										ArtifactFilter filter,
										ArtifactSort sort) throws Exception
	{
		// relationshipType must be an EMFProtocolRelationshipType; each call builds a new
		// provider.
		EMFProtocolRelationshipType emfProtocolRelationshipType = (EMFProtocolRelationshipType) relationshipType;
        return new EMFArtifactCollectionProvider(this, emfProtocolRelationshipType, filter, sort);
	} // end getRelatedArtifactProvider()
  
	/**
	 * Renders the artifact by calling the customization class's generate&lt;format&gt;Image method
	 * and returns the resulting format description.
	 */
	public String renderToFileImpl(ArtifactGraphicsFormatType ftype, String filePath, String Parameters) throws Exception
	{
	 // Generate the customization method to call.  
	  String formatName = ftype.getName();
	  // For example, format "PNG" calls generatePNGImage(EObject, ImageInfo) on the customization
	  // instance.
	  String methodName = "generate" + formatName + "Image";

	  EMFArtifactType implementingArtifactType = (EMFArtifactType) ftype.getArtifactType();
	  // Uses the customization instance of the type that declares the format, which can differ
	  // from this artifact's own type.
	  Object customizationClass = getCustomizationInstance(implementingArtifactType);
	  if (customizationClass == null) 
      {
		throw new Exception("EMFArtifact#renderToFileImpl: null customization class.");
      }
	  Class adapterClass = customizationClass.getClass();
	  ImageInfoImpl imageInfo = new ImageInfoImpl(filePath);	  
	  // Parameter types must match the declaration exactly: the ImageInfo type, not ImageInfoImpl.
	  Class[] classes = new Class[] {
	  eObjectClass != null ? eObjectClass : (eObjectClass = loadClass("org.eclipse.emf.ecore.EObject")),
	  imageInfoClass != null ? imageInfoClass : (imageInfoClass = loadClass("com.ibm.uspm.cda.kernel.adapterprotocol.emf.adapterframework.ImageInfo"))};

	  Object[] objects = new Object[] {m_eObject, imageInfo};     
	
	  // A missing method throws NoSuchMethodException. Exceptions thrown by the handler arrive
	  // wrapped in InvocationTargetException.
	  Method locatorMethod = adapterClass.getDeclaredMethod(methodName, classes);
	  locatorMethod.invoke(customizationClass, objects);
	  
	  // Values set by the handler on imageInfo are read back here. With width 200, height 100 and
	  // 96 units per inch for PNG, the result is Format(Type='PNG' Width='200' Height='100'
	  // UnitsPerInch='96').
	  return "Format(Type='" + ftype.getName() + "'"  + 
					 " Width='" + imageInfo.m_width + "'" + 
					 " Height='" + imageInfo.m_height + "'" +
					 " UnitsPerInch='" + imageInfo.m_unitsPerInch + "'" + ")";
	} // end renderToFileImpl()	
	
   public Artifact getParentArtifact()  throws Exception
   {
	  if (m_eObject != null)
	  {
      	// eContainer() is null for a root object, so root artifacts have no parent.
      	EObject parentObject = m_eObject.eContainer();
		if (parentObject==null)
			return null;
      	return createArtifactFromEObject(parentObject);
	  }
	   return null;
   } // end getParentArtifact()

	  public boolean supportsDynamicTypeRegistration()
	  {
		return false;
	  }
	  
	  public Artifact createArtifactFromEObject(EObject eObject)
	  {
	    if (eObject == null)
	      return null;
	    
	    try 
	    {
	      TypeContainer thisTypeContainer = getKContextTypeContainer();
	  	  
	      EMFAdapter emfAdapter = (EMFAdapter) m_adapter;
				  
		  // No arguments are passed. A failure is printed and null returned, so callers cannot
		  // tell it from a missing parent.
		  return emfAdapter.createArtifactFromObject(eObject, thisTypeContainer, null);
	    }
	    catch (Exception e)
	    {
		  e.printStackTrace();
	    }
	  
	  
	    return null;
	  }
	  public Object getProductObject() throws Exception
	  {
		if (m_eObject != null)
		  return (Object) m_eObject;
		
		return null;
	  }

   //--------------------------------------------------------------------------
   //
   // Lifecycle operations
   // 
   //-------------------------------------------------------------------------- 
  public boolean canRefresh() throws Exception 
  {
	  // EMF artifacts support no refresh, unload or show; the matching operations do nothing.
	  return false;
  } // end canRefresh()
  
  public void refresh() throws Exception 
  {  
  }  // end refresh()
  
  public int needsRefresh() throws Exception 
  {  
	  return 0;
  }  // end needsRefresh()
   
  public boolean canUnload() throws Exception 
  {
	return false;
  }  // end canUnload()
  
  public void unload() throws Exception 
  {  
  } // end unload() 
  
  public boolean canShow() throws Exception 
  {
	return false;                       
  } // end canShow()
  
  public void show() throws Exception 
  {  
  }  // end show()
  
  
  //--------------------------------------------------------------------------
  //
  // Utility Accessors
  //
  //--------------------------------------------------------------------------
  
  /**
	* <b>Description:</b> Returns the host <tt>EMFAdapter</tt>.
	*	<p>
	*/      
   public EMFAdapter getEMFAdapter()
   {
	 return (EMFAdapter) m_adapter;
   } // end getEMFAdapter()

  public EObject getEObject()
  {
	return this.m_eObject;
  } // end getEObject()
  
   //--------------------------------------------------------------------------
  //
  // Member Data
  //
  //--------------------------------------------------------------------------
   protected EObject m_eObject;  

  
  //--------------------------------------------------------------------------
  //
  // Static Helper Utilities
  //
  //--------------------------------------------------------------------------
  
  static Class loadClass(String className) 
  {
    try 
	{
      return Class.forName(className);
    } 
	catch(ClassNotFoundException exc) 
	{
      throw new NoClassDefFoundError(exc.getMessage());
    }
  }

  // Cached parameter types used to look up generate<format>Image methods.
  static Class eObjectClass;
  static Class imageInfoClass;
	
}  // end EMFArtifact.java
