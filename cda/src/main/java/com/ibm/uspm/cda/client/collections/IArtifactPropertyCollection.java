package com.ibm.uspm.cda.client.collections;

import com.ibm.uspm.cda.client.IArtifactProperty;

/**
* This interface represents a collection of {@link IArtifactProperty} objects.
* <P>
* Any method which returns a list
* of {@link IArtifactProperty} object instances uses this interface to communicate
* properties, enumeration, and other artifact information.
* {@link INamespaceCollection} also provides access to this collection.
*/
public interface IArtifactPropertyCollection extends INamespaceCollection {
    /**
     * Index lookup is kept for older callers. Lookup by name is the recommended form, and a
     * namespace may return one object for several names.
     */
    IArtifactProperty getProperty (int index) throws Exception;
}
