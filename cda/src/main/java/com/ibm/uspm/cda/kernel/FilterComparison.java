/*
 * Holds one filter test of the form name, operator, value and checks it against artifacts.
 * parseName splits a dotted name into relationship hops and a final property. evaluateComparison
 * walks those hops with getUnaryRelatedArtifact, reads the property and hands its value to
 * evaluateValue, which branches on the operator code to compareTo, evaluateBETWEEN or evaluateIN.
 * Operator 12 tests the artifact's type instead of a property. writeComparison turns the same
 * state back into text. parseName reads the operator, so the operator must be set before the name
 * is parsed.
 */
package com.ibm.uspm.cda.kernel;

import com.ibm.uspm.cda.adapterinterfaces.kernel.IRelationshipComparison;
import com.ibm.uspm.cda.client.IArtifactType;
import com.ibm.uspm.cda.client.IFilterComparison;
import com.ibm.uspm.cda.kernel.collections.ArtifactCollection;
import com.ibm.uspm.cda.kernel.collections.ArtifactPropertyCollection;
import com.ibm.uspm.cda.kernel.utilities.Assert;
import com.ibm.uspm.cda.kernel.utilities.CDATrace;

import java.util.ArrayList;

public class FilterComparison implements IFilterComparison, IRelationshipComparison {
    /**
     * Used by parseName to look up m_PropertyType; the four-argument constructor never assigns it,
     * so no property type is looked up there.
     */
    private ArtifactType   m_ArtifactType;
    /**
     * Operator code 0 to 12 as spelled out in getComparisonOperatorString (0 is =, 8 BETWEEN, 10
     * IN, 12 IsKindOf); any other value makes writeComparison throw error 33.
     */
    private int     	   m_ComparisonOperator;
    /**
     * Relationship names taken from the dotted name, followed in order by getUnaryRelatedArtifact.
     */
    private ArrayList      m_RelationshipNames;
    private Object         m_CompiledRegularExpression;
    private boolean  	   m_bResolveRelationship = false;
    /**
     * Full dotted name as given, for example Owner.Manager.Age; writeComparison prints it
     * unchanged.
     */
    private String         m_Name;
    /**
     * Last segment of m_Name, the property read from the resolved artifact; parseName never sets
     * it for operator 12.
     */
    private String         m_PropertyName;
    private ArtifactPropertyType m_PropertyType;
    /**
     * Operand values: the two bounds for BETWEEN (index 0 lower, index 1 upper), the list for IN,
     * otherwise just m_Value.
     */
    private ArrayList      m_Values;
    private Object         m_Value;

    public FilterComparison(ArtifactType artifactType) {
	m_ComparisonOperator = 13; // not a valid operator until one is set
	m_ArtifactType = artifactType;
	m_bResolveRelationship = false;
	m_Values = new ArrayList();
	m_RelationshipNames = new ArrayList();
    }

    /**
     * The operator is assigned before parseName because parsing treats the last name segment
     * differently for operator 12.
     */
    public FilterComparison(String propertyName,
			    int comparisonOp,
			    Object value,
			    IArtifactType artifactType) throws Exception {
	m_Name = propertyName;
	m_ComparisonOperator = comparisonOp;
	m_Value = value;
	m_bResolveRelationship = false;
	m_RelationshipNames = new ArrayList();
	parseName();
	validateComparisonValue(value);
	m_Values = new ArrayList();
	m_Values.add(value);
    }

    /* IFilterComparison Interface */
    public int getComparisonOp() throws Exception {
	return m_ComparisonOperator;
    }

    /**
     * This does not run parseName again, so when moving to or from operator 12, call it before
     * setName or the name split will not match the operator.
     */
    public void setComparisonOp(int comparisonOperator) {
	m_ComparisonOperator = comparisonOperator;
    }

    public String getPropertyName() throws Exception {
	return m_PropertyName;
    }
    
    public String getPropertyNameWithRelationships() {
    	return m_Name;
    }

    public Object getValue() throws Exception {
    	return m_Value;
    }

    /**
     * For Owner.Name with operator 10 and values a and b the result is Owner.Name IN( 'a','b');
     * for Age with operator 8 and values 1 and 10 it is Age BETWEEN '1'AND'10'.
     */
    public String writeComparison() throws Exception {
			  //return the string that this comparison represents
    	String strComparisonString = m_Name;
    	strComparisonString += " ";
    	String strTemp = getComparisonOperatorString();
    	strComparisonString += strTemp;

			  //Parenthesize the value list for IN / NOT IN
	if (m_ComparisonOperator == 10 || m_ComparisonOperator == 11) {
	    strComparisonString += "(";
	}

    	strComparisonString += " ";

    	strTemp = getComparisonValueString();
    	strComparisonString += strTemp;

			  // Close the IN / NOT IN value list
	if (m_ComparisonOperator == 10
	    || m_ComparisonOperator == 11) {
	    strComparisonString += ")";
	}
	
	return strComparisonString;
    }

    public int getValueCount() {
        return m_Values.size();
    }

    public Object getValueIndex(int Index) {
        return m_Values.get(Index);
    }

    public int getRelationshipCount() {
        return m_RelationshipNames.size();
    }

    public String getRelationshipIndex(int Index) {
	return (String)m_RelationshipNames.get(Index);
    }

    /**
     * The relationship list and flag are reset before parsing again so that segments of the
     * previous name are not kept.
     */
    public void setName(String propName) throws Exception {
	m_Name = propName;
	m_RelationshipNames.clear();
	m_bResolveRelationship = false;
	parseName();
    }
    
    /**
     * Drops the cached compiled expression. For single-value operators it replaces any value list
     * with this value; BETWEEN and IN (8 to 11) keep their list, which evaluateBETWEEN and
     * evaluateIN read, and this value is only the joined text the parser builds from it.
     */
    public void setValue(Object Value, boolean bValidate)
    {
    	if (bValidate)
    	{
    		validateComparisonValue(Value);
    	}
    	
		m_Value = Value;
		
    	if (m_ComparisonOperator < 8 || m_ComparisonOperator > 11) {
    		m_Values = new ArrayList();
    		m_Values.add(m_Value);
    	}
		
		m_CompiledRegularExpression = null;
	}

    /**
     * Appends and replaces nothing; for BETWEEN the first value added is the lower bound and the
     * second the upper.
     */
    public void addValueToCollection(Object vtValue) {
	validateComparisonValue(vtValue);
	m_Values.add(vtValue);
    }

    /*
     *   Utility functions
     */
    private void validateComparisonName(String ComparisonName) {
    }
    
    private String getComparisonOperatorString() throws Exception {
	String strOp;
	
	switch (m_ComparisonOperator) {
		
	case 0:
		strOp = "=";
		break;
		
	case 1:
		strOp = "!=";
		break;
		
	case 2:
		strOp = "<";
		break;
		
	case 3:
		strOp = "<=";
		break;
		
	case 4:
		strOp = ">";
		break;
		
	case 5:
		strOp = ">=";
		break;
		
	case 6:
		strOp = "LIKE";
		break;
		
	case 7:
		strOp = "NOT";
		strOp += " ";
		strOp += "LIKE";
		break;
		
	case 8:
		strOp = "BETWEEN";
		break;
		
	case 9:
		strOp = "NOT";
		strOp += " ";
		strOp += "BETWEEN";
		break;

	case 10:
		strOp = "IN";
	    break;

	case 11:
		strOp = "NOT";
		strOp += " ";
		strOp += "IN";
		break;
	
	case 12:
		strOp = "IsKindOf";
		break;

	default:
		throw new RSEKernelException(33);
	}
	return strOp;
    }

    /**
     * A single value is quoted on its own whatever the operator. Two or more are joined with AND
     * after the first for BETWEEN or with commas between items for IN, and any other operator with
     * several values throws error 33. An empty list throws error 34.
     */
    private String getComparisonValueString() throws Exception {
	int iCount = m_Values.size();

	if (iCount==0) {
	    throw new RSEKernelException(34);
	}

	if (iCount==1){
	    return "'" + m_Values.get(0).toString() + "'";
	}
	String strWhole = "";

	for (int i=0;i<iCount;i++){
	    String strTemp = "'" + m_Values.get(i).toString()+ "'";
	    strWhole += strTemp;
	    switch (m_ComparisonOperator) {

		case 8:
		case 9:
		    if (i==0) {
			strWhole += "AND";
		    }
		    break;
		
		case 10:
		case 11:
		    if (i!=iCount-1) {
			strWhole += ",";
		    }
		    break;
		
		default:
		    throw new RSEKernelException(33);
	    }
	}
	return strWhole;
    }

    /**
     * A broken relationship chain or a missing property makes the artifact fail the filter instead
     * of raising an error. Only the first property with the matching name is tested.
     */
    protected boolean evaluateComparison(Artifact pArtifact) throws Exception {
	Artifact pkArtifactToEvaluate;

	if (m_bResolveRelationship) {
	    pkArtifactToEvaluate = getUnaryRelatedArtifact(pArtifact);
	    if (pkArtifactToEvaluate == null) {
		return false;
	    }
	}
	else {
	    pkArtifactToEvaluate = pArtifact;
	}

	if (m_ComparisonOperator == 12) {
			// Special case: "IsKindOf" comparison
	    return evaluateType((ArtifactType)(pkArtifactToEvaluate.getType()));
	}

	String strName = getPropertyName();
	ArtifactPropertyCollection pProperties = pkArtifactToEvaluate.getKProperties();
	ArtifactProperty pProperty = pProperties.getFirstItem(strName);
	if (pProperty == null) {
	    return false;
	}

	Object value = pProperty.getValue();
	return evaluateValue(value);
    }

    /**
     * Trace for Owner.Manager.Age with operator 0: Owner and then Manager go into the relationship
     * list, Age becomes m_PropertyName, and m_bResolveRelationship is set. With operator 12,
     * Owner.Manager puts both segments in the list and sets no property. A name without dots is
     * the property name, or for operator 12 a single relationship.
     */
    protected void parseName() throws Exception {
	if (m_Name==null) {
	    return;
	}
	if (m_Name.length()==0) {
	    return;
	}
	
	// With operator 12 the bare word IsKindOf leaves no relationships to follow, so the type test
	// runs on the artifact itself.
	if(m_Name.equals("IsKindOf")) {
	    m_Name="";
	    return;
	}
	
	int Pos = 0;
	int Pos1 = m_Name.indexOf(".",Pos);
	
	if (Pos1==-1) {
	    // operator 12 is the "IsKindOf" type comparison
	    if (m_ComparisonOperator != 12) { 
		m_PropertyName = m_Name;
	    } 
	    else { //only need the type to check against 
		m_RelationshipNames.add(m_Name);
		m_bResolveRelationship = true;
	    }
		
	    if (m_ComparisonOperator != 12 && m_ArtifactType != null) {
		m_PropertyType = m_ArtifactType.findPropertyType(m_PropertyName);
	    }
	    return;
	}

	String Temp = m_Name.substring(Pos1 + 1);
	String sub = m_Name.substring(0, Pos1);
	m_RelationshipNames.add(sub);
		
	do {
	    Pos1 = Temp.indexOf(".",Pos);
	    if (Pos1 == -1) {
		// We have either a property name or a relationship name
		if (m_ComparisonOperator != 12) {
		    m_PropertyName = Temp;
		} else {
		    m_RelationshipNames.add(Temp);
		}
		break;
	    }
	    else {
		//we have a relationship name
		String sub1 = Temp.substring(0, Pos1);
		m_RelationshipNames.add(sub1);
		Temp = Temp.substring(Pos1 + 1);
	    }
	} 
	while (Temp.length()!=0);
		
	m_bResolveRelationship = true;
	if (m_ComparisonOperator != 12 && m_ArtifactType != null) {
	    m_PropertyType = m_ArtifactType.findPropertyType(m_PropertyName);
	}
    }

    /**
     * Each hop looks up the relationship on the current artifact's type and moves to the first
     * related artifact, so a chain of n names takes n lookups. An unknown relationship or an empty
     * collection gives null; a relationship whose cardinality is not 0 throws error 25.
     */
    protected Artifact getUnaryRelatedArtifact(Artifact pArtifact) throws Exception {
	Artifact pArtifactTemp = pArtifact;
	int count = m_RelationshipNames.size();
	for (int i=0; i<count; i++) {
	    String strRelationshipName =
						   (String)m_RelationshipNames.get(i);
	    RelationshipType pRelType =
							pArtifactTemp.getKType()
							.findRelationshipType(strRelationshipName);
	    if (pRelType == null) {
		return null;
	    }
	    if (pRelType.getCardinality()!=0) {
		throw new RSEKernelException(25);
	    }
	    ArtifactCollection pCollection = (ArtifactCollection)pArtifactTemp.getRelatedArtifacts(pRelType, 
																									   null, null);
	    if (pCollection.getCount() <= 0) {
		return null;
	    }
	    pArtifactTemp = pCollection.getKItem(0);
		}
	return pArtifactTemp;
    }

    /** FIXME:  Not implemented. */
    protected void validateComparisonValue(Object vtValue) {
    }

    protected boolean evaluateLIKE(Object propertyValue) throws RSEKernelException {
	if (propertyValue == null) {
	    return false;
	}
	String Pattern = "^" + m_Value.toString() + "$";
			
	/** 
	 * FIXME:  Unsupported.  
	 * Regular expression matching is not available for filtering.
	 */
	throw new RSEKernelException("The LIKE operator is not supported for Filtering");
    }
    
    /**
     * Class objects filled on first use by compareTo and its trace call, then reused.
     */
    static Class integerClass;
    static Class longClass;
    static Class floatClass;
    static Class doubleClass;
    static Class shortClass;
    static Class byteClass;
    static Class filterComparisonClass;

    /**
     * Positive when the property value is greater than the filter value. The property text is
     * parsed as the filter value's numeric type, so "10" against Integer 9 compares as numbers and
     * gives a positive result. Unparsable text throws NumberFormatException. A TRUE or FALSE
     * filter value compares the property's string form read as a boolean; for other filter values
     * the property's string form is compared, which needs filterValue to be a String.
     */
    private static int compareTo(Object filterValue, Object propertyValue) throws Exception {
        Class valueType = filterValue.getClass();
        int diff = 0;
        /* Parse the propertyValue as the type of the filterValue
         * so that numbers compare numerically */ 
        if( valueType.equals(integerClass == null ? integerClass = loadClass("java.lang.Integer") : integerClass )) {
            diff = ( (Comparable) Integer.valueOf(propertyValue.toString())).compareTo(filterValue);
        } else if (valueType.equals(longClass == null ? longClass = loadClass("java.lang.Long") : longClass )) {
            diff = ( (Comparable) Long.valueOf(propertyValue.toString())).compareTo(filterValue);
        } else if (valueType.equals(floatClass == null ? floatClass = loadClass("java.lang.Float") : floatClass )) {
            diff = ( (Comparable) Float.valueOf(propertyValue.toString())).compareTo(filterValue);
        } else if (valueType.equals(doubleClass == null ? doubleClass = loadClass("java.lang.Double") : doubleClass )) {
            diff = ( (Comparable) Double.valueOf(propertyValue.toString())).compareTo(filterValue);
        } else if (valueType.equals(shortClass == null ? shortClass = loadClass("java.lang.Short") : shortClass )) {
        	      diff = ( (Comparable) Short.valueOf(propertyValue.toString())).compareTo(filterValue);
        } else if (valueType.equals(byteClass == null ? byteClass = loadClass("java.lang.Byte") : byteClass )) {
            diff = ( (Comparable) Byte.valueOf(propertyValue.toString())).compareTo(filterValue);
       } else if (filterValue instanceof Boolean) {
            diff = Boolean.valueOf(propertyValue.toString()).compareTo((Boolean) filterValue);
       } else {
            diff = ( (Comparable) propertyValue.toString()).compareTo(filterValue);
        }
        // Each comparison is traced with both operands and the resulting sign.
        CDATrace.Trace(-1, -1,
        "Compared propertyValue [" + propertyValue + "] to filterValue [" + filterValue + "] ==> " + diff,
        filterComparisonClass == null ?  filterComparisonClass = loadClass("com.ibm.uspm.cda.kernel.FilterComparison") : filterComparisonClass);

        return diff;
    }
    
    /**
     * Both bounds are excluded. With values 1 and 10, property 5 gives diff1 positive and diff2
     * negative, so the result is true. Property 1 gives diff1 of 0 and property 10 gives diff2 of
     * 0, so both are false. Two values are needed, because index 1 is read once the lower bound
     * passes.
     */
    protected boolean evaluateBETWEEN(Object propertyValue) throws Exception {
		if (Assert.isEnabled()) {
			Assert.warning(getValueCount() == 2, this.getClass());
		}
		int diff1 = compareTo(getValueIndex(0), propertyValue);
		if (diff1 <= 0) {
		    return false;
		}
		int diff2 = compareTo(getValueIndex(1), propertyValue);
		if (diff2 >= 0) {
		    return false;
		}
		return true;
	}

	/**
	 * Stops at the first value equal to the property: with Integer values 1, 2, 3 and property
	 * text 2 it returns true at index 1. An empty list gives false.
	 */
	protected boolean evaluateIN(Object propertyValue) throws Exception
	{
		int count = getValueCount();
		if (count == 0) {
			return false;
		}
		for (int i=0; i<count; i++) {
			int diff = compareTo(getValueIndex(i), propertyValue);
			if (diff == 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * m_Value holds the type name; the test passes on the type's own name or on a superclass that
	 * findSuperclassType finds by that name.
	 */
	protected boolean evaluateType(ArtifactType pType) throws Exception
	{
		String typeName = m_Value.toString();
		if (pType.getName().equals(typeName)) {
			return true;
		}
		ArtifactType superclassType = pType.findSuperclassType(typeName);
		if (superclassType != null) {
			return true;
		}
		return false;
	}
	
    /**
     * A null property value makes the test false, as a missing property does. Otherwise diff is
     * computed before the switch even for BETWEEN and IN, so m_Value and the property value must
     * both be comparable. Operators not listed here, 12 among them, give false.
     */
    protected boolean evaluateValue(Object propertyValue) throws Exception
    {
	if (propertyValue == null) {
	    return false;
	}
	int diff = compareTo(m_Value, propertyValue);
	boolean result = false;

	// diff has the sign of property minus filter value, so case 4 (>) is true when the property is
	// greater, for example property 10 against filter 9.
	switch (m_ComparisonOperator)
	{
	case 8: // BETWEEN
	    result = evaluateBETWEEN(propertyValue);
	    break;

	case 0: // =
	    result = diff == 0;
	    break;

	case 4: // >
	    result = diff > 0;
	    break;

        case 5: // >=
	    result = diff >= 0;
	    break;
									
	case 10: // IN
	    result = evaluateIN(propertyValue);
	    break;
									
	case 2: // <
	    result = diff < 0;
	    break;
	    
	case 3: // <=
	    result = diff <= 0;
	    break;
	    
	case 6: // LIKE
	    result = evaluateLIKE(propertyValue);
	    break;
	    
	case 9: // NOT BETWEEN
	    result = !evaluateBETWEEN(propertyValue);
	    break;
	    
	case 1: // !=
	    result = diff != 0;
	    break;
	    
	case 11: // NOT IN
	    result = !evaluateIN(propertyValue);
	    break;
	    
	case 7: // NOT LIKE
	    result = !evaluateLIKE(propertyValue);
	    break;
	    
	default:
	    break;
	    }
	return result;
    }
   	
    // java.lang.Class helper method
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError (e.getMessage());
        }
    }

}
