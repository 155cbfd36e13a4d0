package com.ibm.uspm.cda.kernel.adapterprotocol.dynamic;

import com.ibm.uspm.cda.adapterinterfaces.IDynamicPropertyHandler;
import com.ibm.uspm.cda.kernel.ArtifactType;
import com.ibm.uspm.cda.kernel.adapterprotocol.rpm.GenericArtifact;
import com.ibm.uspm.cda.kernel.adapterprotocol.rpm.propertytypes.GenericPropertyType;

/**
 * Defines a property type whose value is computed on each read, not stored. The artifact's
 * customization object for the owning type must implement IDynamicPropertyHandler. The callback
 * data given at registration is kept and handed back to the handler with the class ID, property ID
 * and name on every read.
 */
public class DynamicPropertyType extends GenericPropertyType {


    //---------------------------
     //-- Constructor
     //---------------------------

     public DynamicPropertyType(ArtifactType artifactType, String propertyName, int dataTypeId, int semanticDataType, long maxSize,
                               Object propertyCallbackData) throws Exception {
         super( artifactType, propertyName, dataTypeId, semanticDataType, maxSize, true, true);
         m_propertyCallbackData = propertyCallbackData;
     }

     //---------------------------
     //-- Property Value Handler method
     //---------------------------

    public Object getGenericPropertyValue(GenericArtifact artifact){
        try{
            // Failures never reach the caller. A handler exception, a customization object of the
            // wrong type, or a null one are all printed and become a null value. A null one throws
            // NullPointerException inside the message line, and that is caught too.
            Object customizationInstance = artifact.getCustomizationInstance(getKArtifactType());
            if(customizationInstance instanceof IDynamicPropertyHandler){
                IDynamicPropertyHandler handler = (IDynamicPropertyHandler)customizationInstance;
                return handler.getDynamicPropertyValue(getClassID(), getPropertyID(), getName(), m_propertyCallbackData);
            }else{
              throw new Exception( "Customization class " +
                                      customizationInstance.getClass().getName() +
                                      " must implement interface " +
                                      "IDynamicPropertyHandler." );
            }
        }catch(Exception e){
            e.printStackTrace();
            return null;
        }
    }

    //---------------------------
    //-- Attributes
    //---------------------------

    private Object m_propertyCallbackData;

    /**
     * Returns false for every instance, whatever the customization object does.
     */
    public boolean isOverriddenProperty() {
        return false;
    }
}
