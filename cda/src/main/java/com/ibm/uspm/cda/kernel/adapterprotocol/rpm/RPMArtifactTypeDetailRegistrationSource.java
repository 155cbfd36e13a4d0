package com.ibm.uspm.cda.kernel.adapterprotocol.rpm;

import com.ibm.uspm.cda.kernel.ArtifactPropertyType;
import com.ibm.uspm.cda.kernel.ArtifactType;
import com.ibm.uspm.cda.kernel.RelationshipType;
import com.ibm.uspm.cda.kernel.adapterprotocol.IAbsoluteLocatorProvider;
import com.ibm.uspm.cda.kernel.adapterprotocol.IRelativeLocatorProvider;
import com.ibm.uspm.cda.kernel.adapterprotocol.XMLArtifactTypeDetailRegistrationSource_Base;
import com.ibm.uspm.cda.kernel.adapterprotocol.rpm.propertytypes.CalculatedPropertyType;
import com.ibm.uspm.cda.kernel.adapterprotocol.rpm.propertytypes.DataFieldPropertyType;
import com.ibm.uspm.cda.kernel.adapterprotocol.rpm.propertytypes.DateResultSetPropertyType;
import com.ibm.uspm.cda.kernel.adapterprotocol.rpm.propertytypes.GenericPropertyType;
import com.ibm.uspm.cda.kernel.adapterprotocol.rpm.propertytypes.ResultSetPropertyType;
import com.ibm.uspm.cda.kernel.adapterprotocol.rpm.propertytypes.TransformPropertyType;
import com.ibm.uspm.cda.kernel.utilities.XMLUtilities;
import com.ibm.uspm.cda.utilities.jarloader.AdapterXMLFileTable;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Class for retrieving artifact type, property type and relationship type metadata
 */
public class RPMArtifactTypeDetailRegistrationSource extends XMLArtifactTypeDetailRegistrationSource_Base {

    /**
     * <p>
     *  Constructor
     * </p>
     * @param adapterName adapter id name
     * @param artifactTypeName artifact type name
     * @param adapterXMLFileTable xml file table for the artifact type
     * @param customizationClassName artifact type customization class name, null if none
     */
    public RPMArtifactTypeDetailRegistrationSource(String adapterName, String artifactTypeName, AdapterXMLFileTable adapterXMLFileTable, String customizationClassName) {
        // Each artifact type gets its own detail source, which carries the customization class
        // name later used to find the get and convert handler methods.
        super(adapterName,artifactTypeName,adapterXMLFileTable,customizationClassName);
    }

    /**
     * Create a property type object
     * @param artifactType owning artifact type object
     * @param propertyKeyName property type key name
     * @param dataTypeID property data type
     * @param semanticDataType property semantic data type
     * @param currentPropertyNode XML property metadata
     * @throws Exception
     */
    protected ArtifactPropertyType createPropertyType(ArtifactType artifactType, 
                                                      String propertyKeyName,
                                                      int dataTypeID, 
                                                      int semanticDataType,
                                                      Node currentPropertyNode) throws Exception {
    
        // ClassType picks the property type class below. Without it the property becomes a
        // GenericPropertyType, whatever other attributes are set.
        String classType = XMLUtilities.getXMLStringValue(   currentPropertyNode.getAttributes(), "ClassType", null);
        // UserVisible defaults to true when the attribute is absent. This node value is what every
        // property type receives.
        boolean userVisible = XMLUtilities.getXMLBooleanValue(   currentPropertyNode.getAttributes(), "UserVisible", true);
        
        if(classType != null) {
            // Band, Caption and Conversion only matter for typed properties. Caption falls back to
            // the key name, so a node with neither gives a display name equal to the trimmed key.
            String band = XMLUtilities.getXMLStringValue(   currentPropertyNode.getAttributes(), "Band", null);
            String caption = XMLUtilities.getXMLStringValue(   currentPropertyNode.getAttributes(), "Caption", propertyKeyName);
            String conversionName =  XMLUtilities.getXMLStringValue(currentPropertyNode.getAttributes(), "Conversion", null);
        
            //set the name
            String propertyName;
        
            // The display name is the trimmed caption, prefixed by the trimmed band when one is
            // given: band "Cost" and caption " Actual " give "Cost - Actual". The key name itself
            // is never trimmed.
            if(band == null) {
                propertyName = caption.trim();
            }
            else {
                propertyName = band.trim() + " - " + caption.trim();
            }

        
            // Class type names are matched ignoring case, so "resultset" and "ResultSet" pick the
            // same class.
            if( classType.equalsIgnoreCase("ResultSet") ) {
                String columnName = XMLUtilities.getXMLStringValue(currentPropertyNode.getAttributes(), "ColumnName", null);
                    
                // Data type 6 gets the date variant, which turns values starting with 1899-12-30
                // into an empty string. All other data types keep the raw column text.
                if(dataTypeID == 6) {
                    return new DateResultSetPropertyType(   artifactType,
                                                            propertyName,
                                                            propertyKeyName,
                                                            columnName,
                                                            conversionName,
                                                            dataTypeID,semanticDataType,-1L,false,userVisible);
                }
                else {
                    return new ResultSetPropertyType(   artifactType,
                                                        propertyName,
                                                        propertyKeyName,
                                                        columnName,
                                                        conversionName,
                                                        dataTypeID,
                                                        semanticDataType,
                                                        -1L,
                                                        false,
                                                        userVisible);
                }
            }
            else if( classType.equalsIgnoreCase("Calculated")) {
                // Calculated properties read no column. Their value comes from a get<key> method
                // on the customization class.
                return new CalculatedPropertyType(  artifactType,
                                                    propertyName,
                                                    propertyKeyName,
                                                    conversionName,
                                                    dataTypeID,semanticDataType,-1L,false,userVisible);
            }
            else if( classType.equalsIgnoreCase("DataField")) {
                // A missing DataFieldTypeID becomes -1 and is still written into the value. The
                // semanticDataType argument is not passed on, because DataFieldPropertyType fixes
                // its own.
                String columnName = XMLUtilities.getXMLStringValue(currentPropertyNode.getAttributes(), "ColumnName", null);
                int dataFieldTypeID = XMLUtilities.getXMLIntegerValue(currentPropertyNode.getAttributes(), "DataFieldTypeID", -1);
                return new DataFieldPropertyType(   artifactType,
                                                    propertyName,
                                                    propertyKeyName,
                                                    columnName,
                                                    conversionName,
                                                    dataFieldTypeID,
                                                    dataTypeID,false,userVisible);
            }
            else if( classType.equalsIgnoreCase("PropertyTransform")) {
                //get the source property name
                String sourcePropertyName = XMLUtilities.getXMLStringValue(currentPropertyNode.getAttributes(), "SourceProperty", null);
                
                // An empty SourceProperty is rejected the same as a missing one, so a transform
                // property always names a source property.
                if(sourcePropertyName == null || sourcePropertyName.length() == 0) {
                    throw new Exception("Must specify a valid \"SourceProperty\" attribute for property " + artifactType.getName() + "." + propertyKeyName + ".");
                }
                
                //create the transform property type
                return new TransformPropertyType(   artifactType,
                                                    propertyName,
                                                    propertyKeyName,
                                                    sourcePropertyName,
                                                    conversionName,
                                                    dataTypeID,semanticDataType,-1L,false,userVisible);
            }
            else {
                // Any other ClassType value stops loading of this property with an exception
                // naming the artifact type and key.
                throw new Exception("Invalid class type " + classType + " found while processing property " + artifactType.getName() + "." + propertyKeyName + ".");
            }
        }
        else {
            // Without ClassType the key name serves as the property name. The value then comes
            // from a get<key>(Object) method on the customization class.
            return new GenericPropertyType(artifactType,propertyKeyName,dataTypeID,semanticDataType,-1L,false,userVisible);
        }
    }
    
    
    /**
     * Create a custom property type
     * @param artifactType The artifact type that owns the property
     * @param name The custom property name
     * @param dataTypeID The property data type
     * @param semanticDataType The property semantic data type
     * @param bUserVisible The user visible flag
     * @param currentPropertyNode The custom property XML metadata
     */
    protected ArtifactPropertyType createCustomPropertyType(ArtifactType artifactType, 
                                                            String name, 
                                                            int dataTypeID, 
                                                            int semanticDataType, 
                                                            boolean bUserVisible, 
                                                            Node currentPropertyNode) throws Exception {
        // bUserVisible is not forwarded. Visibility still comes from the node's UserVisible
        // attribute, defaulting to true, so custom and regular properties follow the same rules.
        return createPropertyType(artifactType, name, dataTypeID, semanticDataType, currentPropertyNode);
    }
  
    /**
     * Create a relationship type object
     * @param artifactType owning artifact type object
     * @param name relationship type name
     * @param cardinality relationship type cardinality
     * @param relatedArtifactTypeID related artifact type
     * @param currentElement XML property metadata
     * @throws Exception
     */
    protected RelationshipType createRelationshipType(ArtifactType artifactType, 
                                                      String name, 
                                                      int cardinality, 
                                                      int relatedArtifactTypeID, 
                                                      Element currentElement) throws Exception {
        // Only ClassType "Indexed", in any case, gives the indexed class. Unlike property types, a
        // missing or unrecognised value falls back to the generic class without an error.
        String classType = XMLUtilities.getXMLStringValue(   currentElement.getAttributes(), "ClassType", null);
        if(classType != null && classType.equalsIgnoreCase("Indexed")) {
            return new IndexedRelationshipType(artifactType,name,0,cardinality,relatedArtifactTypeID,false);
        }
        else {
            return new GenericRelationshipType(artifactType,name,0,cardinality,relatedArtifactTypeID,false);
        }
    }

    
   /**
     * Create a custom relationship type object
     * @param artifactType owning artifact type object
     * @param name relationship type name
     * @param cardinality relationship type cardinality
     * @param relatedArtifactTypeID related artifact type
     * @param currentElement XML property metadata
     * @throws Exception
     */
    protected RelationshipType createCustomRelationshipType(ArtifactType artifactType, 
                                                      String name, 
                                                      int cardinality, 
                                                      int relatedArtifactTypeID, 
                                                      Element currentElement) throws Exception {
        return createRelationshipType(artifactType,name,cardinality,relatedArtifactTypeID,currentElement);
    }


   /**
   * This method creates an absolute-locator provider object.
   */
   protected IAbsoluteLocatorProvider createAbsoluteLocatorProvider(String locatorName, ArtifactType artifactType) throws Exception {
       // A new provider is built on each call, and the locator name and artifact type are not
       // passed to it.
       return new GenericAbsoluteLocatorProvider();
   }


   /**
   * This method creates a relative-locator provider object.
   */
   protected IRelativeLocatorProvider createRelativeLocatorProvider(String locatorName, ArtifactType artifactType) throws Exception {
       // A new provider is built on each call, with no locator name or artifact type.
       return new GenericRelativeLocatorProvider();
   }


}
