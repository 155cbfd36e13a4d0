package com.ibm.uspm.cda.client.collections;

import com.ibm.uspm.cda.client.IArtifactArgument;

/**
* This interface represents the collection of arguments for a method call. {@link INamedObjectCollection} provides access to a named object collection.
*/
public interface IArtifactArgumentCollection extends INamedObjectCollection {
    /**
     * A typed accessor by index; searches by name come from findFirstIndex and findNextIndex.
     */
    IArtifactArgument getArtifactArgument (int index) throws Exception;
}
