package com.ibm.uspm.cda.adapters.protocol.rpm.rpmadapter.framework;

public class AttributesValueMap {

	/**
	 * A null or empty value leaves m_Values null, so every lookup returns the empty string.
	 */
	public AttributesValueMap(String attributesPropertyValue) {
		if (attributesPropertyValue == null || attributesPropertyValue.length() == 0) {
			m_Values = null;
		} else {
			// CR and LF each count as a separate break, so a CRLF pair leaves an empty element
			// between lines.
			m_Values = attributesPropertyValue.split("\r|\n");
		}
	}

	/**
	 * Attributes property data is split into lines and read in groups:
	 * <p>
	 * +0 marker line (S, M, LS or LM)
	 * +1 Category Name
	 * +2 Classification Name
	 * +3 Attribute Name, starting after the first 96 characters
	 * +4 Attribute Value
	 * 
	 * @param CategoryName the category name to match
	 * @param ClassificationName the classification name to match
	 * @return the attribute text for the matching group, or the empty string if none matches
	 */
	public String getPropertyValue(String CategoryName, String ClassificationName) {

		if (m_Values == null) {
			return "";
		}
		
		try {
			// The first group is taken to start at index 0, and its marker line is not checked.
			int attributePropertyOffset = 0;
			while (attributePropertyOffset != -1) {
				// Fewer than four lines from the group start is treated as bad data. It is caught
				// below and the result is the empty string.
				if (attributePropertyOffset + 3 >= m_Values.length) {
					throw new Exception ("Unexpected data in m_Values");
				}
				if (
						CategoryName.equals(m_Values[attributePropertyOffset + 1]) &&
						ClassificationName.equals(m_Values[attributePropertyOffset + 2])) {
					// matched
					String attributeName = getAttributeName (attributePropertyOffset);
					String attributeValue = getAttributeValue (attributePropertyOffset);
					if (attributeName.equals (ClassificationName)) {
						// the Classification name is also the Attribute name so don't print two copies of the
						// name, just show the value.
						return attributeValue;
					} else {
						// the Classification name is not the attribute name, we should show both.
						if ("".equals (attributeValue)) {
							// the attribute value may be the empty string.
							return attributeName;
						} else {
							// the Classification name is not the attribute name, and the attribute has a value.
							return attributeName + " = " + attributeValue;
						}
					}
				}
				// A result of -1 means no further marker line exists and ends the loop.
				attributePropertyOffset = seekToNextAttribute (attributePropertyOffset);
			}
		} catch (ArrayIndexOutOfBoundsException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return "";
	}
	
	private String getAttributeName (int attributePropertyOffset) {
		// see specification above.
		if (m_Values.length <= attributePropertyOffset + 3) {
			// might run off the end of the array...
			return "";
		}
		// A line shorter than 96 characters throws here, and the catch in getPropertyValue turns
		// that into an empty result.
		return m_Values[attributePropertyOffset + 3].substring (96);
	}
	
	private String getAttributeValue (int attributePropertyOffset) {
		// see specification above.
		if (m_Values.length <= attributePropertyOffset + 4) {
			// might run off the end of the array...
			return "";
		}
		return m_Values[attributePropertyOffset + 4];
	}

	private int seekToNextAttribute (int attributePropertyOffset) {
		// scan to next class/category/class group...
		attributePropertyOffset += 5;
		if (attributePropertyOffset >= m_Values.length) {
			return -1;
		}
		
		while (true) {
			if (isIndexAtStartOfAttribute (attributePropertyOffset)) {
				return attributePropertyOffset;
			}
			
			++attributePropertyOffset;
			if (attributePropertyOffset < m_Values.length) {
				// we are fine.
			} else {
				return -1;	// we've searched the entire string with no luck.
			}
		}
	}
	private boolean isIndexAtStartOfAttribute (int attributePropertyOffset) {
		// a group starts with one of the marker lines.
		return	
				"S".equals (m_Values [attributePropertyOffset]) ||
				"M".equals (m_Values [attributePropertyOffset]) ||
				"LS".equals (m_Values [attributePropertyOffset]) ||
				"LM".equals (m_Values [attributePropertyOffset]);
	}

	String [] m_Values;

}
