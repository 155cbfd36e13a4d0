package com.ibm.uspm.cda.client.collections;

import com.ibm.uspm.cda.client.IArtifact;

/**
* This interface represents a collection of {@link IArtifact} objects.
* <P>
* Any method which returns a list of {@link IArtifact} object instances uses this interface to
* communicate properties, enumeration, and other artifact information.
* {@link INamedObjectCollection} also provides access to this collection.
*/
public interface IArtifactCollection extends INamedObjectCollection {
    /**
     * A typed accessor by index. One name can match several entries, so walk findFirstIndex and
     * then findNextIndex.
     */
    IArtifact getArtifact (int index) throws Exception;
}
