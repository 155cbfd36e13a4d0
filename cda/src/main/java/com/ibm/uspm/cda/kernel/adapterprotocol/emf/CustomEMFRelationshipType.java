/*
 * Finds the related artifacts of an EMF artifact for one relationship by reflection. The
 * relationship name is turned into a method name "get" + name, which is looked up with one EObject
 * parameter on the owning artifact type's customization class. getEMFRelatedArtifacts invokes that
 * method on the artifact's customization instance, passing the artifact's EObject. It casts the
 * result to an Iterator and returns null on any failure. The resolved Method is cached per
 * instance, and the EObject Class is cached in a static field separate from the property type's
 * own copy. The emfName given at construction is stored and handed back unchanged by getEMFName.
 */
package com.ibm.uspm.cda.kernel.adapterprotocol.emf;

import com.ibm.uspm.cda.client.IArtifactFilter;
import com.ibm.uspm.cda.client.IArtifactSort;
import com.ibm.uspm.cda.kernel.ArtifactType;

import java.lang.reflect.Method;
import java.util.Iterator;

public class CustomEMFRelationshipType extends EMFProtocolRelationshipType
{
  //--------------------------------------------------------------------------
  //
  // Constructors/Initializers/Finalizers
  //
  //--------------------------------------------------------------------------
        
  /**
  * <b>Description:</b>  Constructs a new CustomEMFRelationshipType instance.
  *	<p>
  *
  * @exception Exception Thrown upon error.          
  */     
   public CustomEMFRelationshipType(ArtifactType pParentArtifactType, 
                                  String RelationshipName, 
								  int eCategory, 
								  int eCardinality, 
								  int iRelatedArtifactTypeID,
								  boolean bDynamic,
			                      String emfName) throws Exception
   {
     // The relationship data goes to the superclass; only emfName is kept here.
     super(pParentArtifactType, RelationshipName,
             eCategory, eCardinality, iRelatedArtifactTypeID,
             bDynamic);
     // This replaces the "" field default; a null argument is stored as given.
     this.emfName = emfName;
   }
   
  //--------------------------------------------------------------------------
  //
  // Operations
  //
  //-------------------------------------------------------------------------- 

   public String getEMFName()
   {
     return emfName;
   }
   
   public Iterator getEMFRelatedArtifacts(EMFArtifact artifact,
                                       IArtifactFilter filter,
                                       IArtifactSort sort)
   {
     // Null is returned whenever lookup, invocation or the cast below fails.
     Iterator returnValue = null;
     try
     {
       EMFArtifactType containingArtifactType = (EMFArtifactType) getArtifactType();
       // The customization instance is fetched for the owning artifact type, the same type whose
       // customization class supplies the handler method.
       Object adapterObject = artifact.getCustomizationInstance(containingArtifactType);
	   Object[] objects = new Object[] {artifact.m_eObject};
       Method locatorMethod = getCustomRelationshipHandlerMethod();
       // The handler must return an Iterator; any other result type raises ClassCastException,
       // which is caught below and leaves the result null.
       returnValue = (Iterator) locatorMethod.invoke(adapterObject, objects);
     }
     catch(Exception ex)
     {
       System.out.println("CustomEMFRelationshipType.getEMFRelatedArtifacts() " + ex);
       ex.printStackTrace();
     }
     return returnValue;
   }
   
  public Method getCustomRelationshipHandlerMethod() throws Exception
  {
    // Resolved on first use only; later calls return the cached Method.
    if( m_customRelationshipHandlerMethod == null )
    {
      EMFArtifactType artifactType = (EMFArtifactType) getArtifactType();
      // A relationship named "Children" needs a declared method getChildren(EObject) on the
      // customization class.
      String methodName = "get" + getName();

      Class[] classes = new Class[1];
      // The EObject Class is loaded once per class and shared; a missing class surfaces as
      // NoClassDefFoundError, not as a caught Exception.
      classes[0] = eObjectClass != null ? eObjectClass : (eObjectClass = loadClass("org.eclipse.emf.ecore.EObject"));

      Class customizationClass = artifactType.getCustomizationClass();
      // Only methods declared directly on the customization class match, with a parameter of
      // exactly EObject.
      m_customRelationshipHandlerMethod = customizationClass.getDeclaredMethod(methodName, classes);
    }
    return m_customRelationshipHandlerMethod;
  }

  //--------------------------------------------------------------------------
  //
  // Member Data
  //
  //--------------------------------------------------------------------------

     private String emfName = "";
     private Method m_customRelationshipHandlerMethod;

  //--------------------------------------------------------------------------
  //
  // Static Helper Utilities
  //
  //--------------------------------------------------------------------------
  
  static Class loadClass(String className) 
  {
    try 
	{
      // Resolves through the defining class loader of this class.
      return Class.forName(className);
    } 
	catch(ClassNotFoundException exc) 
	{
      // Converted to an unchecked Error so loadClass declares no checked exception.
      throw new NoClassDefFoundError(exc.getMessage());
    }
  }

  // Cached EObject class, used as the parameter type when looking up get<relationship> methods.
  static Class eObjectClass;

} // end CustomEMFRelationshipType
