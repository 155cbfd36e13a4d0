package com.ibm.uspm.cda.adapterinterfaces.kernel;

/**
* A simplified non-persistent object returned to the CDA when communicating the relationship filter information of an {@link Artifact}
* type.
*/
public interface IRelationshipFilter {
    /**
     * These are the values of getLogicalOp, and they select whether the filter's parts combine by
     * AND or OR.
     */
    static final int LOGICAL_OP_AND				=0;
    static final int LOGICAL_OP_OR				=1;

    /**
     * In some instances the return of the Artifact filter is passed in as a
     * SQL type format. However, in cases of a third party adapter using a web reference to
     * Artifact Management they may need to store the filter as a string. This method
     * returns a string type of filter version.
     * 
     * @return The return of this method is a string of a MDL filter that is formatted into
     * a string. 
     */
    String					getFilterString		() throws Exception;
    int					getLogicalOp		() throws Exception;
    /**
     * Filters nest, and each child filter has its own logical op and comparisons, so traversal
     * must recurse.
     */
    IRelationshipFilterCollection			getArtifactFilters	() throws Exception;
    IRelationshipComparisonCollection	getFilterComparisons	() throws Exception;
}
