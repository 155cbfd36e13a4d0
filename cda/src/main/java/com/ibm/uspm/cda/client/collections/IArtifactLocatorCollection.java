package com.ibm.uspm.cda.client.collections;

import com.ibm.uspm.cda.client.IArtifactLocator;

/**
* This interface represents a collection of {@link IArtifactLocator} objects. It is used
* primarily for enumeration of locator types for an {@link IArtifactLocatorType} object.
* {@link ICollection} also provides access to this collection.
*/
public interface IArtifactLocatorCollection extends ICollection {
    /**
     * Access is by index only and there is no lookup by name, so iterate up to getCount.
     */
    IArtifactLocator getLocator (int index) throws Exception;
}
