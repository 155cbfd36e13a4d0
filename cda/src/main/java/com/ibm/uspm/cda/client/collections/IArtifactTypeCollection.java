package com.ibm.uspm.cda.client.collections;

import com.ibm.uspm.cda.client.IArtifactType;

/**
* This interface represents a collection of {@link IArtifactType} objects.
* {@link INamespaceCollection} also provides access to this collection.
*/
public interface IArtifactTypeCollection extends INamespaceCollection {
    /**
     * Index access; the inherited lookup by name is the recommended form.
     */
    IArtifactType getArtifactType (int index) throws Exception;
}
