package com.ibm.uspm.cda.client.collections;

import com.ibm.uspm.cda.client.IArtifactGraphicsFormatType;

/**
* This interface represents a collection of {@link IArtifactGraphicsFormatType} objects.
* {@link ICollection} also provides access to this collection.
*/
public interface IArtifactGraphicsFormatTypeCollection extends INamedObjectCollection {
    /**
     * A typed accessor by index; format types can also be searched by name through
     * INamedObjectCollection.
     */
    IArtifactGraphicsFormatType getFormatType (int index) throws Exception;
}
