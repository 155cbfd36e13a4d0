/*
 * Computes an indexed property by calling a method on the artifact type's customization class
 * rather than reading a stored value. getIndexedPropertyValue_impl fetches the artifact's
 * customization instance and result set row, resolves the handler once through
 * getCustomPropertyHandlerMethod and invokes it. The inherited getIndexedPropertyValue then
 * applies any conversion to the returned string. The handler Method is cached per instance, while
 * the two parameter Class objects are cached in static fields shared by all instances.
 */
package com.ibm.uspm.cda.kernel.adapterprotocol.rpm.propertytypes;

import com.ibm.uspm.cda.kernel.ArtifactType;
import com.ibm.uspm.cda.kernel.adapterprotocol.rpm.GenericArtifactType;
import com.ibm.uspm.cda.kernel.adapterprotocol.rpm.IndexedArtifact;
import com.ibm.uspm.cda.utilities.rpmwebservice.RPMWebServiceResultSetRow;

import java.lang.reflect.Method;

public class CalculatedPropertyType extends IndexedPropertyType {

    /**
     * Filled on the first call of getCustomPropertyHandlerMethod and reused afterwards.
     */
    private Method m_customPropertyHandlerMethod = null;
    private String m_methodName;

    /**
     * Constructor
     * @param artifactType artifact type that owns the property type
     * @param name property name
     * @param dataTypeId property data type
     * @param conversionName optional conversion method name, null if none
     */
    public CalculatedPropertyType( ArtifactType artifactType,                                        
                                   String name,
                                   String keyName,
                                   String conversionName,
                                   int dataTypeId,
                                   int semanticDataType,
                                   long maxSize,
                                   boolean bDynamic,
                                   boolean bUserVisible) throws Exception {
    
        super(artifactType,name,keyName,conversionName,dataTypeId,semanticDataType,maxSize,bDynamic,bUserVisible);
    }
  

    /**
     * Get the value for this property on the indexed artifact
     * @return The property value
     */
    public String getIndexedPropertyValue_impl(IndexedArtifact indexedArtifact) {

        try {
            GenericArtifactType artifactType = (GenericArtifactType)getArtifactType();
            Object adapterObject = indexedArtifact.getCustomizationInstance(artifactType);
            Method locatorMethod = getCustomPropertyHandlerMethod();
            RPMWebServiceResultSetRow row = indexedArtifact.getResultSetRow();
            Object[] objects = { indexedArtifact, row };
            // Arguments go in the order of the lookup's parameter types: the indexed artifact as
            // IArtifactProxy, then its RPMWebServiceResultSetRow.
            Object value = locatorMethod.invoke(adapterObject, objects);

            // A null result stays null, and any other object becomes its string form.
            return (value == null ? null : value.toString());
        }
        catch(Exception e) {
            // Any failure, such as a missing handler or one that throws, is printed and reported
            // as a null value instead of being passed on.
            System.out.println("CalculatedPropertyType.getIndexedPropertyValue() "+e); e.printStackTrace();
            return null;
        }
    }


    /**
     * This method returns the customization class method that calculates this property.
     */
    public Method getCustomPropertyHandlerMethod() throws Exception { 
        if(m_customPropertyHandlerMethod == null) {
            GenericArtifactType artifactType = (GenericArtifactType)getArtifactType();
            String propertyName = getKey();
            // The handler name is built from the property key, not the display name: key "Cost"
            // gives getCost(IArtifactProxy, RPMWebServiceResultSetRow).
            String methodName = "get"+propertyName;

            Class[] classes = { artifactProxyClass != null ? artifactProxyClass : (artifactProxyClass = classForName("com.ibm.uspm.cda.kernel.adapterprotocol.IArtifactProxy")),
            					resultSetRowClass != null  ? resultSetRowClass  : (resultSetRowClass  = classForName("com.ibm.uspm.cda.utilities.rpmwebservice.RPMWebServiceResultSetRow"))};

            Class customizationClass = artifactType.getCustomizationClass();

            // getDeclaredMethod finds only methods declared on the customization class itself,
            // with exactly these parameter types, and never inherited ones.
            m_customPropertyHandlerMethod = customizationClass.getDeclaredMethod(methodName, classes);
            if(m_customPropertyHandlerMethod == null) {
                throw new Exception("Can't find " + customizationClass.getName() + "." + methodName + " method.");
            }
        }
        return m_customPropertyHandlerMethod;
    }
    static Class artifactProxyClass;
    static Class resultSetRowClass;
    /**
     * Wraps a ClassNotFoundException in NoClassDefFoundError, so the static caches can be filled
     * inside an expression.
     */
    static Class classForName(String name) { try {return Class.forName(name);}catch (ClassNotFoundException e) {throw new NoClassDefFoundError(e.getMessage());} }


}
