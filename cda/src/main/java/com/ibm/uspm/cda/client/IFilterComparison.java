package com.ibm.uspm.cda.client;

/**
 * getComparisonOp returns an IArtifactFilter.ComparisonOperator value from 0 to 13.
 */
public interface IFilterComparison {

    /** Getting the comparison operator */
    public int getComparisonOp() throws Exception;
    /** Getting the property name */
    public String getPropertyName() throws Exception;
    /** Getting the comparison value */
    public Object getValue() throws Exception;
}
