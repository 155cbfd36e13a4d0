package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;

/**
 * The interface id appears twice below and must match in both constructors.
 */
public class HotSpot extends IHotSpotProxy
{
	//this enables instantiation of a local object client side
	public static final String CLSID = "95EA8A52-836E-46B2-BC11-E84B99257E56" ;
	
	/* THIS METHOD IS FOR JNI USE ONLY */
	public HotSpot(long native_object) { super(native_object); }
	
	/* THIS CONSTRUCTOR ONLY TAKES AN OBJECT NEWLY ACQUIRED FROM A JINTEROPPROXY INSTANCE */
	public 	  HotSpot(Object com_proxy_object) throws IOException {
	super(com_proxy_object, "FD7A9E5B-F6F9-4C2D-9541-650AD52C2ED7") ;
	}
	
	/**
	 * Creates a new object from CLSID.
	 */
	public HotSpot() throws IOException {
		super(CLSID,"FD7A9E5B-F6F9-4C2D-9541-650AD52C2ED7");
	}	
 
}
