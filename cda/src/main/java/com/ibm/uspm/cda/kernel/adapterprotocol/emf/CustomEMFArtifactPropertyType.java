/*
 * Reads one property of an EMF artifact by reflection. The lookup finds a method named "get"
 * followed by the property name, taking a single EObject, declared on the artifact type's
 * customization class. getEMFPropertyValue calls that method on the customization instance the
 * artifact holds for this type, passing the artifact's EObject. The Method is resolved once per
 * instance and cached. The EObject Class is loaded once and kept in a static field shared by all
 * instances of this class.
 */
package com.ibm.uspm.cda.kernel.adapterprotocol.emf;

import com.ibm.uspm.cda.kernel.ArtifactType;

import java.lang.reflect.Method;

public class CustomEMFArtifactPropertyType
  extends EMFProtocolPropertyType
{
  //--------------------------------------------------------------------------
  //
  // Constructors/Initializers/Finalizers
  //
  //--------------------------------------------------------------------------
        
  /**
  * <b>Description:</b>  Constructs a new CustomEMFArtifactPropertyType instance.
  *	<p>
  *
  * @exception Exception Thrown upon error.          
  */     
 public CustomEMFArtifactPropertyType(ArtifactType artifactType, 
                                    String propertyName,
                                    String keyName,
                                    int dataTypeId,
                                    int semanticDataType,
                                    long maxSize,
                                    boolean bDynamic,
                                    boolean bUserVisible) throws Exception
  {
    // All arguments go unchanged to the superclass; this class keeps no state of its own until the
    // handler method is first resolved.
    super(artifactType,
          propertyName,
          keyName,
          dataTypeId,
          semanticDataType,
          maxSize,
          bDynamic,
          bUserVisible);
  }
   
  //--------------------------------------------------------------------------
  //
  // Operations
  //
  //-------------------------------------------------------------------------- 

  public Object getEMFPropertyValue(EMFArtifact artifact)
  {
    // Stays null when any step below throws, so a failed lookup or call looks the same to the
    // caller as a handler that returned null.
    Object returnValue = null;
    try
    {
      EMFArtifactType artifactType = (EMFArtifactType) getArtifactType();
      // The handler runs on the customization instance tied to this artifact type, not on the
      // EObject itself.
      Object adapterObject = artifact.getCustomizationInstance(artifactType);
      Method locatorMethod = getCustomPropertyHandlerMethod();
 	  // One-element argument array matching the single EObject parameter used in the method
 	  // lookup.
 	  Object[] objects = new Object[] {artifact.m_eObject};

      // An exception thrown inside the handler arrives wrapped in an InvocationTargetException and
      // is printed by the catch below.
      returnValue = locatorMethod.invoke(adapterObject, objects);
    }
    catch(Exception ex)
    {
      System.out.println("EMFArtifact.getPropertyValue() " + ex);
      ex.printStackTrace();
    }
    return returnValue;
  }

  public Method getCustomPropertyHandlerMethod() throws Exception
  {
    // The lookup runs only on the first call; later calls reuse the cached Method.
    if( m_customPropertyHandlerMethod == null )
    {
      EMFArtifactType artifactType = (EMFArtifactType) getArtifactType();
      String propertyName = getName();
      // For a property named "Documentation" this builds "getDocumentation", so the class must
      // declare getDocumentation(EObject).
      String methodName = "get" + propertyName;

      Class[] classes = new Class[1];
      // loadClass turns ClassNotFoundException into NoClassDefFoundError, an Error rather than an
      // Exception, so it escapes the catch in getEMFPropertyValue.
      classes[0] = eObjectClass != null ? eObjectClass : (eObjectClass = loadClass("org.eclipse.emf.ecore.EObject"));

      Class customizationClass = artifactType.getCustomizationClass();
      // getDeclaredMethod sees only methods declared on the customization class itself, not
      // inherited ones, and the parameter type must be exactly EObject.
      m_customPropertyHandlerMethod = customizationClass.getDeclaredMethod(methodName, classes);
      
      if( m_customPropertyHandlerMethod == null )
      {
        throw new Exception("Can't find " + customizationClass.getName() + "." + methodName + " method.");
      }
    }
    return m_customPropertyHandlerMethod;
  }

  //--------------------------------------------------------------------------
  //
  // Member Data
  //
  //--------------------------------------------------------------------------
   
   private Method m_customPropertyHandlerMethod;
   
  //--------------------------------------------------------------------------
  //
  // Static Helper Utilities
  //
  //--------------------------------------------------------------------------
  
  static Class loadClass(String className) 
  {
    try 
	{
      // The one-argument Class.forName resolves through the class loader that defined this class.
      return Class.forName(className);
    } 
	catch(ClassNotFoundException exc) 
	{
      // Rethrown as an Error, so callers need not declare a checked exception; the message keeps
      // the missing class name.
      throw new NoClassDefFoundError(exc.getMessage());
    }
  }

  // Cached EObject class, used as the parameter type when looking up get<property> methods.
  static Class eObjectClass;
};
