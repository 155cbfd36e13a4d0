package com.ibm.uspm.cda.client.collections;

import com.ibm.uspm.cda.client.IArtifactFilter;

/**
* This interface represents a collection of {@link IArtifactFilter} objects.
* {@link ICollection} also provides access to this collection.
*/
public interface IArtifactFilterCollection extends INamedObjectCollection {
    /**
     * A typed accessor by index; searches by name come from INamedObjectCollection.
     */
    IArtifactFilter getArtifactFilter (int index) throws Exception;
}
