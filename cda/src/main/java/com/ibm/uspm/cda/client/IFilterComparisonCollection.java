package com.ibm.uspm.cda.client;

/**
 * Indexes run from 1 to getCount, and there is no lookup by property name.
 */
public interface IFilterComparisonCollection {

    /** Get collection count */
    public int getCount() throws Exception;
    /**
     * Get an item from the collection by a given index. The index parameter
     * must be within the (1 .. Count) range.
     */
    public IFilterComparison getItem(int index) throws Exception;
}
