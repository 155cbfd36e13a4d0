/*
 * Holds the category and classification name pair that Repository registers as property callback
 * data. GeneralScopeElementsPivotRow reads this pair back to find the attribute value.
 */
package com.ibm.uspm.cda.adapters.protocol.rpm.rpmadapter.framework;

public class DynamicAttributePropertyInfo {
	public DynamicAttributePropertyInfo (String CategoryName, String ClassificationName) {
		m_CategoryName = CategoryName;
		m_ClassificationName = ClassificationName;
	}
	public String getCategoryName () {
		return m_CategoryName;
	}
	public String getClassificationName () {
		return m_ClassificationName;
	}
	
	private String m_CategoryName;
	private String m_ClassificationName;
}
