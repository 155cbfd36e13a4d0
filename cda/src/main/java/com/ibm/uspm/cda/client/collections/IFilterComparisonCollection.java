package com.ibm.uspm.cda.client.collections;

import com.ibm.uspm.cda.client.IFilterComparison;

/**
* This interface represents a collection of {@link IFilterComparison} objects.
*/
public interface IFilterComparisonCollection extends ICollection {
    /**
     * Access is by index only and there is no lookup by name; bound the index by getCount.
     */
    IFilterComparison getFilterComparison (int index) throws Exception;
}
