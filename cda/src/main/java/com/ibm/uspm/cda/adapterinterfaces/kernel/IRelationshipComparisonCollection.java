package com.ibm.uspm.cda.adapterinterfaces.kernel;

/**
* A collection of {@link IRelationshipComparison} objects.
*/
public interface IRelationshipComparisonCollection {
    int	getCount	() throws Exception;
    /**
     * Fetches one comparison by position; bound the index by getCount.
     */
    IRelationshipComparison	getRelationshipComparison (int fullPropertyNameIndex) throws Exception;
}
