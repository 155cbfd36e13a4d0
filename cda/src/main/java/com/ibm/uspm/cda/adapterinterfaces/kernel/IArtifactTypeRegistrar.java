/*
 * Declares what can be added to one artifact type while it is registered: locators, each returning
 * an ILocatorRegistrar for adding its arguments, plus properties and relationships, which return
 * nothing.
 */
package com.ibm.uspm.cda.adapterinterfaces.kernel;

/**
* This interface is used to register {@link Artifact} types during the 
* registration process.
*/
public interface IArtifactTypeRegistrar {
    ILocatorRegistrar registerAbsoluteLocator(String locatorName, long absoluteArtifactType) throws Exception;     
    /**
     * A relative locator also takes the int ID of a locator type, while an absolute locator takes
     * only the long artifact type.
     */
    ILocatorRegistrar registerRelativeLocator(String locatorName, int locatorTypeID, long absoluteArtifactType) throws Exception;
    void              registerProperty       (String propertyTypeName, String uid, int locatorTypeID, Object propertyDataType) throws Exception;
    void              registerRelationship   (String targetTypeName, int targetTypeID, int typeID, Object cardinality) throws Exception;
    int               getArtifactTypeID      () throws Exception;
    ITypeContainer    getTypeContainer       () throws Exception;
}
