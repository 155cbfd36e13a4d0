package com.ibm.uspm.cda.client;

import com.ibm.uspm.cda.client.collections.IArtifactFilterCollection;
import com.ibm.uspm.cda.client.collections.IFilterComparisonCollection;

/**
 * Comparisons and sub-filters joined by this filter's logical operator form a tree. The cost of
 * artifactApplies grows with the square of their count, so doubling the comparisons roughly
 * quadruples the work.
 */
public interface IArtifactFilter {

    /** Adds new comparison to the filter */
    public IFilterComparison addComparison(String propertyName,
                                            int comparisonOperator,
                                            Object value) throws Exception;
    /** Adds new sub filter to the filter */
    public IArtifactFilter addFilter(int logicalOperator) throws Exception;
    /**
     * If given artifact complies with this artifact filter this method returns true, otherwise it returns false.
     * Note that this method has SECOND order algorithmic complexity with respect to number of comparisons and
     * filters specified in query object because for each comparison
     * a search for corresponding property is invoked inside artifact.
     */
    public boolean artifactApplies(IArtifact artifact) throws Exception;
    /**  Deletes comparison from this filter. */
    public void deleteComparison(IFilterComparison filterComparison) throws Exception;
    /** Deletes sub filter from this filter. */
    public void deleteFilter(IArtifactFilter artifactFilter) throws Exception;
    /** Getting the type of the filter */
    public IArtifactType getArtifactType() throws Exception;
    /** Getting the filter string */
    public String getFilterString() throws Exception;
    /** Setting the filter string */
    public void setFilterString(String filterString) throws Exception;
    /** Getting the logical operator */
    public int getLogicalOp() throws Exception;
    /** Setting the logical operator */
    public void setLogicalOp(int o) throws Exception;
    /** Getting the Artifact Filter Collection */
    public IArtifactFilterCollection getFilters() throws Exception;
    /** Getting the Filter Comparison Collection */
    public IFilterComparisonCollection getComparisons() throws Exception;

    /**
     * Values for getLogicalOp, setLogicalOp and addFilter.
     */
    public interface LogicalOperator    {
        /**
         * AND is 0, so an int left at its Java default reads as AND, not as UNINIT.
         */
        public static final int  K_LOGICAL_OP_AND       = 0x0;
        /** Logical operator is logical OR*/
        public static final int  K_LOGICAL_OP_OR        = 0x1;
        /** Logical operator is not initialized.*/
        public static final int  K_LOGICAL_OP_UNINIT    = 0x2;
    }

    /**
     * Values for addComparison and getComparisonOp. LIKE, BETWEEN and IN each sit one below their
     * NOT form, for example LIKE 6 and NOT_LIKE 7.
     */
    public interface ComparisonOperator
    {
        public static final int K_COMP_OP_EQ            = 0;  //==
        public static final int K_COMP_OP_NEQ           = 1;  //!=
        public static final int K_COMP_OP_LT            = 2;  //<
        public static final int K_COMP_OP_LTE           = 3;  //<=
        public static final int K_COMP_OP_GT            = 4;  //>
        public static final int K_COMP_OP_GTE           = 5;  //>=
        public static final int K_COMP_OP_LIKE          = 6; //like
        public static final int K_COMP_OP_NOT_LIKE      = 7; //not like
        public static final int K_COMP_OP_BETWEEN       = 8; //between
        public static final int K_COMP_OP_NOT_BETWEEN   = 9; //not between
        public static final int K_COMP_OP_IN            = 10; //in
        public static final int K_COMP_OP_NOT_IN        = 11; //not in
        public static final int K_COMP_OP_IS_KIND_OF    = 12; //is kind of
        /**
         * UNINIT is one past the last real operator, so valid operators run from 0 to 12.
         */
        public static final int K_COMP_OP_UNINIT        = 13;//not initialized
    }
}
