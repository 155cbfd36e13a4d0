package com.ibm.uspm.cda.client;

/** Artifact property collection */
public interface IArtifactPropertyCollection {

    /** Get collection count */
    public int getCount() throws Exception;
    /**
     * Get an item from the collection by a given index.
     * The index parameter must be within the (1 .. Count) range.
     * Index 1 corresponds to the first item, index 2 corresponds to the second item, etc.
     */
    public IArtifactProperty getItem(int index) throws Exception;
    /**
     * Finds index of the first object within the collection,
     * which corresponds to the given artifact property type name.
     * If no artifact property type in the collection matches to the given name, 0 is returned.
     */
    public int findFirstIndex(String name) throws Exception;
    /**
     * Finds index of the next object within the collection,
     * which corresponds to the given artifact property type name.
     * If no artifact property type in the collection matches to the given name, 0 is returned.
     * The startIndex parameter must be within the (1 .. Count) range, otherwise an exception is thrown.
     * The index of the next item with matching name must be always larger than the startIndex.
     * Index 1 corresponds to the first item, index 2 corresponds to the second item, etc.
     */
    public int findNextIndex(int startIndex, String name) throws Exception;
}
