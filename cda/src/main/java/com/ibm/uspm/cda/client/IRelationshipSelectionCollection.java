package com.ibm.uspm.cda.client;

/**
 * Holds the result of getNestedSelections. Indexes run from 1 to getCount.
 */
public interface IRelationshipSelectionCollection {

    /** Get collection count */
    public int getCount() throws Exception;
    /**
     * Get an item from the collection by a given index.
     * The index parameter must be within the (1 .. Count) range.
     * Index 1 corresponds to the first item, index 2 corresponds to the second item, etc.
     */
    public IRelationshipSelection getItem(int index) throws Exception;
}
