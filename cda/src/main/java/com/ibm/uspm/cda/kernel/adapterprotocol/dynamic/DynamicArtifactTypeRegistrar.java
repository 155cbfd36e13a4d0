/*
 * Wraps one existing CustomizableArtifactType so that properties can be added to it after the type
 * has been registered. Only registerProperty does work. It creates a DynamicPropertyType whose
 * value is read through the artifact's customization instance. Adding locators or relationships
 * always throws.
 */
package com.ibm.uspm.cda.kernel.adapterprotocol.dynamic;

import com.ibm.uspm.cda.adapterinterfaces.kernel.IArtifactTypeRegistrar;
import com.ibm.uspm.cda.adapterinterfaces.kernel.ILocatorRegistrar;
import com.ibm.uspm.cda.adapterinterfaces.kernel.ITypeContainer;
import com.ibm.uspm.cda.kernel.adapterprotocol.CustomizableArtifactType;
import com.ibm.uspm.cda.kernel.utilities.DataTypeUtilities;

public class DynamicArtifactTypeRegistrar implements IArtifactTypeRegistrar {
    //---------------------------
    //--- Constructors
    //---------------------------

    public DynamicArtifactTypeRegistrar( CustomizableArtifactType artifactType ){
        m_artifactType = artifactType;
    }

    //---------------------------
    //--- Attributes
    //---------------------------

    private CustomizableArtifactType m_artifactType;

    //---------------------------
    //--- IArtifactTypeRegistrar methods
    //---------------------------
    public int getArtifactTypeID() throws Exception {
        // The ID and the container come from the wrapped type, so they always agree with the type
        // being extended.
        return m_artifactType.getTypeID();
    }

    public CustomizableArtifactType getKType() {
        return m_artifactType;
    }

    public ILocatorRegistrar registerAbsoluteLocator(String locatorName,
                                                     long flags)
                    throws Exception {
        // Dynamic creation of new locators is not supported.
        throw new Exception( "DynamicArtifactTypeRegistrar#registerAbsoluteLocator method not implemented" );
    }

    public ILocatorRegistrar registerRelativeLocator(String locatorName,
                                                     int relativeArtifactTypeID,
                                                     long flags)
                    throws Exception {
        // Dynamic creation of new locators is not supported.
        throw new Exception( "DynamicArtifactTypeRegistrar#registerRelativeLocator method not implemented" );
    }

    public void registerProperty(String propertyName,
                                 String dataTypeName,
                                 int semanticDataType,
                                 Object propertyCallbackData)
            throws Exception {
        // This runs on every call, before the new property type is constructed. Whatever it sets
        // up on the type is therefore in place when the property is created.
        m_artifactType.forceStaticPropertyRegistration();

        // The name is turned into an ID by DataTypeUtilities. The -1 passed below is the maxSize
        // argument of DynamicPropertyType.
        int dataTypeId = DataTypeUtilities.getDataTypeId( dataTypeName );
        // The new object is not stored here. Its constructor receives the artifact type, and it is
        // reached only through that type.
        new DynamicPropertyType(m_artifactType, propertyName, dataTypeId, semanticDataType,
                -1, propertyCallbackData);
    }


    public void registerRelationship(String relationshipName,
                                     int cardinality,
                                     int iRelatedArtifactTypeID,
                                     Object relationshipCallbackData)
            throws Exception {
        // Dynamic creation of new relationships is not supported.
        throw new Exception( "DynamicArtifactTypeRegistrar#registerRelationship method not implemented" );
    }

    public ITypeContainer getTypeContainer() throws Exception {
        return m_artifactType.getTypeContainer();
    }


}
