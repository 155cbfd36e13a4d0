/*
 * Static native entry points for a relationship-type collection. Each takes the collection's long
 * handle as its first argument, and those returning long hand back a handle for the caller to
 * wrap.
 */
package com.ibm.uspm.cda.client.rjcb;

public class IRelationshipTypeCollectionJNI
{
	static public native long getEnumeration(
		long native_object
	) throws java.io.IOException;
	static public native int getCount(
		long native_object
	) throws java.io.IOException;
	static public native long getItem(
		long native_object, int Index
	) throws java.io.IOException;
	static public native long getGetObject(
		long native_object, String Key
	) throws java.io.IOException;
	static public native int getFindFirstIndex(
		long native_object, String field_id
	) throws java.io.IOException;
	static public native int getFindNextIndex(
		long native_object, int current_index, String field_id
	) throws java.io.IOException;
}
