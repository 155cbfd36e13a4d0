package com.ibm.uspm.cda.kernel.adapterprotocol;

import java.util.Iterator;

/**
 * A proxy providing "generic" access to an artifact living outside of the kernel.
 */
public interface IArtifactProxy
{
	// locator traversal
	public IArtifactProxy locateArtifact(String locatorIdentifier);

	// property traversal
	public Object findPropertyValue(String propertyName);
	/**
	 * The index-based getters mirror the name-based find methods. The typed variants return the
	 * value as a String, an int or a double.
	 */
	public Object getPropertyValue(int propertyIndex);
	public String findPropertyValue_String(String propertyName);
	public String getPropertyValue_String(int propertyIndex);
	public int findPropertyValue_int(String propertyName);
	public int getPropertyValue_int(int propertyIndex);
	public double findPropertyValue_double(String propertyName);
	public double getPropertyValue_double(int propertyIndex);

	// relationship traversal
	public Iterator getRelatedArtifacts(String relationshipIdentifier);
	/**
	 * Relationships can be followed by identifier or by index.
	 */
	public Iterator getRelatedArtifacts(int relationshipIndex);


} // IArtifactProxy
