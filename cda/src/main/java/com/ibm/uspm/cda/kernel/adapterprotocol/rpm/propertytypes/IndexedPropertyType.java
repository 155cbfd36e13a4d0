package com.ibm.uspm.cda.kernel.adapterprotocol.rpm.propertytypes;

import com.ibm.uspm.cda.kernel.ArtifactPropertyType;
import com.ibm.uspm.cda.kernel.ArtifactType;
import com.ibm.uspm.cda.kernel.adapterprotocol.rpm.GenericArtifactType;
import com.ibm.uspm.cda.kernel.adapterprotocol.rpm.IndexedArtifact;

import java.lang.reflect.Method;

/**
 * Base for properties read from an indexed artifact, with an optional conversion step through a
 * customization class method named convert<conversionName>.
 */
public abstract class IndexedPropertyType extends ArtifactPropertyType {

    private String m_conversionName;
    private Method m_conversionHandlerMethod = null;


    /**
     * Constructor
     * @param artifactType ArtifactType that owns the property type
     * @param name name of the property type
     * @param conversionName name of optional conversion method, null if none
     * @param dataTypeId data type for the property type
     */
    public IndexedPropertyType( ArtifactType artifactType,
                                   String name,
                                   String keyName,
                                   String conversionName,
                                   int dataTypeId,
                                   int semanticDataType,
                                   long maxSize,
                                   boolean bDynamic,
                                   boolean bUserVisible) throws Exception {
    
        super(artifactType,name,keyName,dataTypeId,semanticDataType,maxSize,bDynamic,bUserVisible);
        m_conversionName = conversionName;
    }
  

    /**
     * Get the value for this property on the indexed artifact
     * @return The property value
     * @throws Exception
     */
    public abstract String getIndexedPropertyValue_impl(IndexedArtifact artifact) throws Exception;


    /**
     * Get the value for this property on the indexed artifact
     * @return The property value
     */
    public Object getIndexedPropertyValue(IndexedArtifact indexedArtifact) {
        try {
            // Conversion runs only when a conversion name was given and the raw value is not null.
            // Otherwise the raw string, possibly null, is returned.
            String strValue = getIndexedPropertyValue_impl(indexedArtifact);
            if(!supportsConversion() || strValue == null) {
                return strValue;
            }
            return convertPropertyValue(indexedArtifact,strValue);
        }
        catch(Exception e) {
        	// Parse failures and handler errors end here and give null instead of a value.
        	e.printStackTrace();
            return null;
        }
    }


    /**
     * Determines whether this property type supports conversion
     * @return true if this property type supports conversion, false otherwise
     */
    public boolean supportsConversion() {
        return (m_conversionName != null);
    }


    /**
     * Converts the specified value to the appropriate data type and format
     * @param indexedArtifact Indexed artifact this conversion applies to
     * @param value unconverted property value
     * @return converted property value
     * @throws Exception
     */
    public Object convertPropertyValue(IndexedArtifact indexedArtifact, String value) throws Exception {
      if(!supportsConversion()) {
          return value;
      }
    
      GenericArtifactType artifactType = (GenericArtifactType) getArtifactType();
      Object adapterObject = indexedArtifact.getCustomizationInstance(artifactType);
      Method locatorMethod = getConversionHandlerMethod();
      // The raw text is parsed to the data type first, so non-numeric text for an int or double
      // property throws NumberFormatException.
      Object[] parameters = { getConversionHandlerMethodArgValue(value) };
      Object convertedValue = locatorMethod.invoke(adapterObject, parameters);
      return convertedValue;
    }
  
    /**
     * Gets the appropriately formatted data type for the conversion handler method
     * @param value unconverted property value
     * @return arg object to pass to the conversion handler as <quote>value</quote>
     * @throws Exception
     */
    private Object getConversionHandlerMethodArgValue(String value) throws Exception {
        // Must stay in step with getConversionHandlerMethodArgClass, because the boxed value here
        // has to fit the parameter type chosen there. Method.invoke unboxes Integer, Double and
        // Boolean for int, double and boolean parameters.
        switch(getDataTypeId()) {
            case 1 :
               int intValue = Integer.parseInt(value);
               return new Integer(intValue);
            case 2 :
               double doubleValue= Double.parseDouble(value);
               return new Double(doubleValue);
            case 3 :
               // Only "true", ignoring case, gives true. Any other text, including an empty
               // string, gives false.
               boolean boolValue = Boolean.valueOf(value).booleanValue();
               return new Boolean(boolValue);
            case 5 :
            case 6 :
            default:
               return value;
        }
    }
   
  
    /**
     * Gets the appropriately specified data type for the conversion handler method value argument
     * @return arg object type to pass to the conversion handler as <quote>value</quote>
     * @throws Exception
     */
    private Class[] getConversionHandlerMethodArgClass() throws Exception {
        Class classArg;
        // Data type 1 maps to int, 2 to double, 3 to boolean, 5 and 6 to String, and anything else
        // to Object. For example, data type 2 with conversion "Percent" needs a
        // convertPercent(double) handler.
        switch(getDataTypeId()) {
           case 1 :
              classArg = int.class;
              break;
           case 2 :
              classArg = double.class;
              break;
           case 3 :
              classArg = boolean.class;
              break;
           case 5 :
           case 6 :
              classArg = stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"));
              break;
            default:
	            classArg = objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object"));
               break;
        }
        Class[] paramTypes = { classArg };
        return paramTypes;
    }


    /**
     * Gets the Method object for the conversion handler method
     * @return Method object for the conversion handler
     */
    public Method getConversionHandlerMethod() throws Exception {
        // Resolved once and cached. Only methods declared on the customization class itself are
        // found.
        if(m_conversionHandlerMethod == null) {
            GenericArtifactType artifactType = (GenericArtifactType)getArtifactType();

            String methodName = "convert"+m_conversionName;
            Class[] paramTypes = getConversionHandlerMethodArgClass();

            Class customizationClass = artifactType.getCustomizationClass();

            m_conversionHandlerMethod = customizationClass.getDeclaredMethod(methodName, paramTypes);
            if(m_conversionHandlerMethod == null) {
                throw new Exception("Can't find " + customizationClass.getName() + "." + methodName + " (double value) method.");
            }
        }
        return m_conversionHandlerMethod;
    }

    static Class objectClass;
    static Class stringClass;
    /**
     * Wraps ClassNotFoundException as NoClassDefFoundError so callers see an unchecked error.
     */
    static Class classForName(String name) { try {return Class.forName(name);}catch (ClassNotFoundException e) {throw new NoClassDefFoundError(e.getMessage());} }
}
