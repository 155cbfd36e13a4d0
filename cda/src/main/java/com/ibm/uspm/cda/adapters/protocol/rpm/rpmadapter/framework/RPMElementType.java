package com.ibm.uspm.cda.adapters.protocol.rpm.rpmadapter.framework;

/**
 * The scope element types of a project, by the TYPE_ID that the pivot stored procedures return.
 * Each type is one bit of the type mask that the pivot is asked for (511 asks for all nine).
 */
public class RPMElementType {

	private static final String[] SCOPE_ELEMENT_TYPE_NAMES = {
		"Requirement",		// 1
		"Change Request",	// 2
		"Defect",			// 4
		"Issue",			// 8
		"Risk",				// 16
		"Assumption",		// 32
		"Constraint",		// 64
		"Action Item",		// 128
		"Dependency"		// 256
	};

	/**
	 * @return the name of the scope element type, or "Unknown" for an id that is not one of the
	 * type bits
	 */
	public static String getScopeElementTypeName(int typeID) {
		for (int i = 0; i < SCOPE_ELEMENT_TYPE_NAMES.length; i++) {
			if (typeID == (1 << i)) {
				return SCOPE_ELEMENT_TYPE_NAMES[i];
			}
		}
		return "Unknown";
	}
}
