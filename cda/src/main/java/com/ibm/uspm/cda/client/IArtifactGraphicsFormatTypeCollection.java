package com.ibm.uspm.cda.client;

/**
 * Obtained from IArtifactType.getGraphicsFormats. Indexes run from 1 to getCount. A find result of
 * 0 means no format has that name, and 0 must not be passed back as a start index.
 */
public interface IArtifactGraphicsFormatTypeCollection {

    /** Get collection count */
    public int getCount() throws Exception;
    /**
     * Get an item from the collection by a given index. The index parameter
     * must be within the (1 .. Count) range.
     */
    public IArtifactGraphicsFormatType getItem(int index) throws Exception;
    /**
     * Finds index of the first object within the collection,
     * which corresponds to the given name. If no object
     * in the collection matches to the given name, 0 is returned.
     */
    public int findFirstIndex(String name) throws Exception;
    /**
     * Finds index of the next object within the collection,
     * which corresponds to the given name. If no object
     * in the collection matches to the given name, 0 is returned.
     * The startIndex parameter must be within the (1 .. Count) range,
     * otherwise an exception is thrown.
     */
    public int findNextIndex(int startIndex, String name) throws Exception;
}
