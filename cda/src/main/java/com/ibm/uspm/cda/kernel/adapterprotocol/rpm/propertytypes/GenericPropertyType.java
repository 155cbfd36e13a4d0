/*
 * Supplies a plain property value by calling a getter on the artifact type's customization class
 * and passing it the artifact's product object. getGenericPropertyValue obtains the customization
 * instance, resolves the handler once through getCustomPropertyHandlerMethod and returns its
 * result without any conversion. Unlike the indexed property types, the handler is found by the
 * property's name and takes a single Object argument.
 */
package com.ibm.uspm.cda.kernel.adapterprotocol.rpm.propertytypes;

import com.ibm.uspm.cda.kernel.ArtifactPropertyType;
import com.ibm.uspm.cda.kernel.ArtifactType;
import com.ibm.uspm.cda.kernel.adapterprotocol.rpm.GenericArtifact;
import com.ibm.uspm.cda.kernel.adapterprotocol.rpm.GenericArtifactType;

import java.lang.reflect.Method;

public class GenericPropertyType extends ArtifactPropertyType {

   /**
    * Cached after the first successful lookup.
    */
   private Method m_customPropertyHandlerMethod = null;

   /**
    * Constructor
    * @param artifactType artifact type that owns the property type
    * @param name property name
    * @param dataTypeId property data type
    */
   public GenericPropertyType(ArtifactType artifactType,                                        
                              String name,
                              int dataTypeId,
                              int semanticDataType,
                              long maxSize,
                              boolean bDynamic,
                              boolean bUserVisible) throws Exception {

      // The key argument to the base is null, so the name alone identifies this property and its
      // handler.
      super(artifactType,name,null,dataTypeId,semanticDataType,maxSize,bDynamic,bUserVisible);
   }
 

   /**
    * Get the value for this property on the generic artifact
    * @return The property value
    */
   public Object getGenericPropertyValue(GenericArtifact artifact) {
       try {
           GenericArtifactType artifactType = (GenericArtifactType)getArtifactType();
           Object adapterObject = artifact.getCustomizationInstance(artifactType);
           Method locatorMethod = getCustomPropertyHandlerMethod();
           // The handler receives only the product object wrapped by the artifact, not the
           // artifact itself.
           Object[] objects = { artifact.getProductObject() };
           return locatorMethod.invoke(adapterObject, objects);
       }
       catch(Exception e) {
           // Errors are printed and come back as null, so a missing handler looks the same to
           // callers as a handler that returns null.
           System.out.println("GenericPropertyType.getGenericPropertyValue() "+e); e.printStackTrace();
           return null;
       }
   }
  
   
   /**
    * This method returns the customization class method that supplies this property.
    */
   public Method getCustomPropertyHandlerMethod() throws Exception { 
       if(m_customPropertyHandlerMethod == null) {
           GenericArtifactType artifactType = (GenericArtifactType)getArtifactType();
           String propertyName = getName();
           // For example, property "Status" gives the handler getStatus(Object).
           String methodName = "get"+propertyName;

           Class[] classes = { objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object"))};


           Class customizationClass = artifactType.getCustomizationClass();

           // The handler's parameter must be declared exactly as Object; a method taking a
           // narrower type, or one inherited from a superclass, is not found by getDeclaredMethod.
           m_customPropertyHandlerMethod = customizationClass.getDeclaredMethod(methodName, classes);
           if(m_customPropertyHandlerMethod == null) {
               throw new Exception("Can't find " + customizationClass.getName() + "." + methodName + " method.");
           }
       }
       return m_customPropertyHandlerMethod;
   }
   static Class objectClass;
   /**
    * Wraps a ClassNotFoundException in NoClassDefFoundError, so the static objectClass cache can
    * be filled inside an expression.
    */
   static Class classForName(String name) { try {return Class.forName(name);}catch (ClassNotFoundException e) {throw new NoClassDefFoundError(e.getMessage());} }
}
