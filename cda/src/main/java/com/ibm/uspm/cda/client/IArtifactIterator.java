package com.ibm.uspm.cda.client;

/**
 * Call hasNext before every next, instead of indexing with one-based getItem.
 */
public interface IArtifactIterator {

    /**
     * Gets a value indicating whether there is another artifact object in the
     * collection to be read.
     */
    public boolean hasNext() throws Exception;
    /**
     * Returns the next artifact object in the collection.
     */
    public IArtifact next() throws Exception;
}
