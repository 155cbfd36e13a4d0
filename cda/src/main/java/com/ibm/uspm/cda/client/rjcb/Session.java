/*
 * Concrete session carrying its class ID in CLSID. The no-argument constructor pairs that class ID
 * with the interface ID; the others wrap a handle or bridge object.
 */
package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;

public class Session
	extends com.ibm.uspm.cda.client.rjcb.ISessionProxy
{
	public static final String CLSID="09FF0C89-09CA-4BD8-88A9-B7E0D350D7F5";
	public Session(long native_object)
	{
		super(native_object);
	}
	public Session(Object com_proxy_object)
		throws IOException
	{
		super(com_proxy_object, "CC7ECB27-16A2-4B07-8D5A-141A7D2C6AD0");
	}
	public Session()
		throws IOException
	{
		super("09FF0C89-09CA-4BD8-88A9-B7E0D350D7F5", "CC7ECB27-16A2-4B07-8D5A-141A7D2C6AD0");
	}
}
