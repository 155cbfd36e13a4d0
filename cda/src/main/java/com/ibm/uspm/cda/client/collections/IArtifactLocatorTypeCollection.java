package com.ibm.uspm.cda.client.collections;

import com.ibm.uspm.cda.client.IArtifactLocatorType;

/**
* This interface represents a collection of {@link IArtifactLocatorType} objects.
*/
public interface IArtifactLocatorTypeCollection extends ICollection {
    /**
     * Access is by index only; bound the index by the inherited getCount.
     */
    IArtifactLocatorType getLocatorType (int index) throws Exception;
}
