package com.ibm.uspm.cda.adapters.protocol.rpm.rpmadapter.framework;

import com.ibm.uspm.cda.adapterinterfaces.IObjectType;

/**
 * Base of the adapter objects whose artifact type is named by their class: the artifact type
 * name is the simple name of the object's class (Repository, Project, ...).
 */
public class ClassNameObjectType implements IObjectType {

	public ClassNameObjectType() {
	}

	public String getArtifactTypeName() {
		return getClass().getSimpleName();
	}
}
