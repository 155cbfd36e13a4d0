package com.ibm.uspm.cda.adapter.rational.portfoliomanager;

import com.ibm.uspm.cda.adapters.protocol.rpm.rpmadapter.framework.AttributesValueMap;
import com.ibm.uspm.cda.adapters.protocol.rpm.rpmadapter.framework.ClassNameObjectType;
import com.ibm.uspm.cda.adapters.protocol.rpm.rpmadapter.framework.DynamicAttributePropertyInfo;
import com.ibm.uspm.cda.adapters.protocol.rpm.rpmadapter.framework.RPMElementType;
import com.ibm.uspm.cda.utilities.rpmwebservice.RPMWebServiceResultSetRow;

/**
 * Represents a single row in the general scope elements pivot RPMWebServiceResultSet.
 */
public class GeneralScopeElementsPivotRow extends ClassNameObjectType implements
	com.ibm.uspm.cda.kernel.adapterprotocol.rpm.interfaces.IIndexedAdapterObject,
	com.ibm.uspm.cda.adapterinterfaces.IDynamicPropertyHandler
{
	/**
	 * Keeps the row so that dynamic properties can be read from it later. The artifact argument is
	 * not used here.
	 */
	public void initialize (com.ibm.uspm.cda.kernel.adapterprotocol.IArtifactProxy thisArtifact, RPMWebServiceResultSetRow thisRow)
	throws Exception
	{
		m_thisRow = thisRow;
	}
	
	/**
	 * Reads TYPE_ID from the row passed in, not from the stored row.
	 */
	public String getTypeName (com.ibm.uspm.cda.kernel.adapterprotocol.IArtifactProxy thisArtifact, RPMWebServiceResultSetRow thisRow)
	throws Exception
	{
		int typeID = thisRow.getFieldValue_int("TYPE_ID");
		return RPMElementType.getScopeElementTypeName(typeID);
	}
	
	//
	// IDynamicPropertyHandler implementation
	//

	/**
	 *	Retrieves the value of a dynamic property for an RPM artifact or artifact proxy.
	 * 
	 *	@param artifactTypeID an int identifying an artifact type.
	 *	@param propertyTypeID an int identifying the property in the Type that will be used to trigger retrieval
	 *		of the property.
	 *	@param propertyName the name of the property to be found.  The adapter will have previously passed the value
	 *		for this parameter to CDA via the IArtifactTypeRegistrar.registerProperty method.
	 *	@param propertyCallbackData adapter-specific data to be retrieved.  The adapter will have previously
	 *		passed the value for this parameter to CDA via the IArtifactTypeRegistrar.registerProperty method.
	 * 
	 *	@return An object which is the value of the property requested.
	 * 
	 */

	public Object getDynamicPropertyValue (int artifactTypeID, int propertyTypeID, String propertyName, Object propertyCallbackData)
	throws Exception
	{
		// Null callback data also fails this test. Only the DynamicAttributePropertyInfo objects
		// registered by Repository are accepted.
		if (propertyCallbackData instanceof DynamicAttributePropertyInfo == false) {
			throw new Exception ("Incorrect callback data");
		}
		
		// The ATTRIBUTES field is parsed once, on the first property lookup. The map is then
		// reused for every dynamic property of this row, so initialize must run before any lookup.
		if (m_attributesValueMap == null) {
			String attributesValue = m_thisRow.getFieldValue("ATTRIBUTES");
			m_attributesValueMap = new AttributesValueMap (attributesValue);
		}
		// fetch the value for the current row from the data.
		
		DynamicAttributePropertyInfo propertyInfo = (DynamicAttributePropertyInfo)propertyCallbackData;
		// When no attribute group matches, or the field was empty, this returns the empty string
		// rather than null.
		return m_attributesValueMap.getPropertyValue (propertyInfo.getCategoryName(), propertyInfo.getClassificationName());
	
	}

	/**
	 * Initialized lazily.
	 */
	private AttributesValueMap m_attributesValueMap = null;
	private RPMWebServiceResultSetRow m_thisRow;	
}
