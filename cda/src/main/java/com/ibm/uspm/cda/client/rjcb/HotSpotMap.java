package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;

/**
 * The interface id literal is repeated in two constructors and must stay the same in both.
 */
public class HotSpotMap extends IHotSpotMapProxy
{
	//this enables instantiation of a local object client side
	public static final String CLSID = "DA7DE645-73FE-47D0-96B6-E3BE84F9EA6D" ;
	
	/* THIS METHOD IS FOR JNI USE ONLY */
	public HotSpotMap(long native_object) { super(native_object); }
	
	/* THIS CONSTRUCTOR ONLY TAKES AN OBJECT NEWLY ACQUIRED FROM A JINTEROPPROXY INSTANCE */
	public 	  HotSpotMap(Object com_proxy_object) throws IOException {
	super(com_proxy_object, "4AE4E8F9-69B4-4F28-B399-623390C13B49") ;
	}
	
	/**
	 * Creates a new object from CLSID, not from a proxy or handle.
	 */
	public HotSpotMap() throws IOException {
		super(CLSID,"4AE4E8F9-69B4-4F28-B399-623390C13B49");
	}	
 
}
