/*
 * Concrete relationship-type collection with its class ID in CLSID. The no-argument constructor
 * passes that class ID and the interface ID to the proxy; the other two wrap an existing handle or
 * bridge object.
 */
package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;

public class RelationshipTypeCollection
	extends com.ibm.uspm.cda.client.rjcb.IRelationshipTypeCollectionProxy
{
	public static final String CLSID="E04EDFA1-2C99-49B0-ABAB-3CFD324DA877";
	public RelationshipTypeCollection(long native_object)
	{
		super(native_object);
	}
	public RelationshipTypeCollection(Object com_proxy_object)
		throws IOException
	{
		super(com_proxy_object, "137E3483-8C51-4A4E-8102-5ED55A49F26C");
	}
	public RelationshipTypeCollection()
		throws IOException
	{
		super("E04EDFA1-2C99-49B0-ABAB-3CFD324DA877", "137E3483-8C51-4A4E-8102-5ED55A49F26C");
	}
}
