package com.ibm.uspm.cda.client;

/**
 * Indexes run from 1 to getCount. getFirstItem returns the type itself rather than its index.
 * findNextIndex results are always greater than startIndex, so a loop feeding each result back in
 * moves forward and ends when 0 comes back.
 */
public interface IRelationshipTypeCollection {

    /** Get collection count */
    public int getCount() throws Exception;
    /**
     * Get an item from the collection by a given index. The index parameter
     *must be within the (1 .. Count) range.  Index 1 corresponds to the first
     *item, index 2 corresponds to the second item, etc.
     */
    public IRelationshipType getItem(int index) throws Exception;
    /**
     * Finds index of the first object within the collection,
     * which corresponds to given relationship name.
     * If no relationship in the collection matches to the  given name, 0 is returned.
     */
    public int findFirstIndex(String name) throws Exception;
    /**
     * Finds index of the next object within the collection,
     * which corresponds to given relationship name.
     * If no relationship in the collection matches to the given name, 0 is returned.
     * The startIndex parameter must be within the (1 .. Count) range,
     * otherwise an exception is thrown.
     * The index of the next item with matching name must be
     * always larger than the startIndex.
     */
    public int findNextIndex(int startIndex, String name) throws Exception;

    /** Gets the first relationship type with the given name. */
    public  IRelationshipType  getFirstItem(String relationshipName) throws Exception;
}
