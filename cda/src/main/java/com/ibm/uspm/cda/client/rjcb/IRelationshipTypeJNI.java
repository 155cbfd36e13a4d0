/*
 * Static native methods for one relationship type, each taking its long handle first. String and
 * int results go back directly. The four long results (related artifact type, filter, sort and
 * artifact type) are handles of other native objects, which the proxy treats as absent when zero.
 */
package com.ibm.uspm.cda.client.rjcb;

public class IRelationshipTypeJNI
{
	static public native String getName(
		long native_object
	) throws java.io.IOException;
	static public native int getCardinality(
		long native_object
	) throws java.io.IOException;
	static public native int getCategory(
		long native_object
	) throws java.io.IOException;
	static public native long GetRelatedArtifactType(
		long native_object
	) throws java.io.IOException;
	static public native int IsDynamicType(
		long native_object
	) throws java.io.IOException;
	static public native long CreateArtifactFilter(
		long native_object
	) throws java.io.IOException;
	static public native long CreateArtifactSort(
		long native_object
	) throws java.io.IOException;
	static public native String getKey(
		long native_object
	) throws java.io.IOException;
	static public native int getRelationshipID(
		long native_object
	) throws java.io.IOException;
	static public native long getArtifactType(
		long native_object
	) throws java.io.IOException;
}
