/*
 * Concrete relationship type whose CLSID holds its class ID. The no-argument constructor passes
 * that class ID with the interface ID; the other constructors wrap an existing handle or bridge
 * object.
 */
package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;

public class RelationshipType
	extends com.ibm.uspm.cda.client.rjcb.IRelationshipTypeProxy
{
	public static final String CLSID="ABB6218C-21CF-4329-9168-30367E42BAB0";
	public RelationshipType(long native_object)
	{
		super(native_object);
	}
	public RelationshipType(Object com_proxy_object)
		throws IOException
	{
		super(com_proxy_object, "06880001-EB3D-4D83-B730-55F6681EFABA");
	}
	public RelationshipType()
		throws IOException
	{
		super("ABB6218C-21CF-4329-9168-30367E42BAB0", "06880001-EB3D-4D83-B730-55F6681EFABA");
	}
}
