package com.ibm.uspm.cda.adapterinterfaces.kernel;

/**
* Used to communicate information about an {@link Artifact} relationship comparison.
* <P>
* Once an artifact type relationship comparison has been requested this will allow for
* retrieval of the specifics of the relationship comparison. Values will be of the varient type. 
*/
public interface IRelationshipComparison {
    /**
     * These are the values returned by getComparisonOp. Callers match them as plain ints, so each
     * value must stay unique and unchanged. Most of these operators compare a property against a
     * single value, so getValueCount is 1 for them.
     */
    int COMP_OP_EQ        = 0;
    int COMP_OP_NEQ       = 1;
    int COMP_OP_LT        = 2;
    int COMP_OP_LTE       = 3;
    int COMP_OP_GT        = 4;
    int COMP_OP_GTE       = 5;
    int COMP_OP_LIKE      = 6;
    int COMP_OP_NOT_LIKE  = 7;
    /**
     * BETWEEN and NOT_BETWEEN need two values, so getValueCount reports 2. Both bounds must be
     * supplied whatever the property type, e.g. 5 and 8 for Name BETWEEN 5 AND 8, even when Name
     * is a string.
     */
    int COMP_OP_BETWEEN   = 8;
    int COMP_OP_NOT_BETWEEN=9;
    /**
     * IN and NOT_IN can carry any number of values. Read all of them by bounding getValueIndex
     * with getValueCount instead of assuming one or two.
     */
    int COMP_OP_IN	        = 10;
    int COMP_OP_NOT_IN    = 11;
    /**
     * Returns the property name for this comparison. The property may be specified
     * with a relationship traversal (such as
     * HostFileSystem1.BaseInfo.Name), depending
     * on the value of IncludeRelationshipsFlag
     * used in the GetRelationshipComparisonCollection
     * method that returned this {@link IRelationshipComparison} object.
     */
    String	getPropertyName	() throws Exception;
    
    /**
     * This method returns the full property name for this comparison. The is generally only used by internal CDA code.
     */
    String	getPropertyNameWithRelationships	() throws Exception;
 
    /**
     * Returns the comparison operator for this comparison.
     */
    int	getComparisonOp				() throws Exception;  
    
    /**
     * Returns the number of values associated with the comparison. Almost
     * all comparisons are between a property name and value. However, in some
     * cases, such as BETWEEN comparison operators, multiple values will be
     * returned by the GetRelationshipComparisonCollection
     * method. This method determines how many values must be studied for this
     * {@link IRelationshipComparison} object.
     * <P>
     * The provider of the {@link IRelationshipComparison} object must provide a value for each item in the collection. For example, in
     * a BETWEEN comparison, such as Users.Accounts.BaseInfo.Name
     * BETWEEN 5 AND 8, both 5 and 8 must be returned, regardless of the actual type
     * of the property, which in this case is string.
     */
    int	getValueCount			() throws Exception;
    
    /**
     * Returns the value object of the comparison. This object must be
     * one of those supported by ProductPropertyList - i.e.,
     * string, long, int, short, char, float or double.
     * <P>
     * If this comparison operator needs more than one value (as defined by
     * the GetValueCount method) the first value will be from after a previous call to GetValue; the next value
     * set on the next call to GetValue, etc. Then, the first call to NextValue will set the first item, etc.
     * <P>
     * Once a set of calls to NextValue is executed, any one more
     * will result in an error (this should not occur, since the comparison operator count
     * is known ahead of time).
     */
    Object	getValueIndex		(int index) throws Exception;
    
    /**
     * Returns the number of relationships associated with the comparison. For example,
     * if a relationship comparison states the following: Host.FileSystems.BaseInfo.Name,
     * then the value returned by the GetRelationshipCount method would be two (since the
     * comparison involves two relationships).
     */
    int	getRelationshipCount	() throws Exception;
    
    /**
     * Returns relationship information related to the {@link IRelationshipComparison} object. Each call
     * to GetRelationshipIndex returns the next item in the list until all items are returned. If this
     * function is called more than GetRelationshipCount times or no items are returned (as specified
     * on the IncludeRelationshipsFlag in
     * GetRelationshipComparisonCollection),
     * an error occurs.
     */
    String	getRelationshipIndex	(int relationshipIndex) throws Exception;
}
