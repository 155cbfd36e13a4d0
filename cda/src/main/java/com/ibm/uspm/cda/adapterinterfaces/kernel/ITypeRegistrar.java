/*
 * Passed to registerDynamicTypeInformation; each type is declared new or extended here, and every
 * such call returns an IArtifactTypeRegistrar through which that type's locators, properties and
 * relationships are then added.
 */
package com.ibm.uspm.cda.adapterinterfaces.kernel;

import com.ibm.uspm.cda.client.IArtifactType;

/**
* This interface is used to register {@link Artifact} types during the 
* registration process.
*/
public interface ITypeRegistrar {
    /**
     * The two overloads differ only in naming the parent, either by int type ID or by type name.
     */
    IArtifactTypeRegistrar registerArtifactType(String typeName, int parentID, boolean isTopLevel,
                                Class adapterObjectClass, String description) throws Exception;
    IArtifactTypeRegistrar registerArtifactType(String typeName, String parentTypeName, boolean isTopLevel,
                                Class pAdapter, String typeDescription) throws Exception;
    ITypeContainer getTypeContainer			() throws Exception;
    IArtifactTypeRegistrar extendArtifactType	(int pExtendType) throws Exception;
    IArtifactTypeRegistrar extendArtifactType	(String pExtendType) throws Exception;
    IArtifactTypeRegistrar extendArtifactType(IArtifactType pExtendType) throws Exception;

}
