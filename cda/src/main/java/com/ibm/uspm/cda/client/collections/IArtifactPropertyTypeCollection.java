package com.ibm.uspm.cda.client.collections;

import com.ibm.uspm.cda.client.IArtifactPropertyType;

/**
* This interface represents a collection of {@link IArtifactPropertyType} objects.
* {@link INamespaceCollection} also provides access to this collection.
*/
public interface IArtifactPropertyTypeCollection extends INamespaceCollection {
    /**
     * Index access; the inherited getObject(String) lookup by name is the advised form.
     */
    IArtifactPropertyType getPropertyType (int index) throws Exception;
}
