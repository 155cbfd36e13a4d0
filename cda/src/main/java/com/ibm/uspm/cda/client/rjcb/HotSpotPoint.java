package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;

/**
 * The interface id literal is repeated in two constructors and must stay the same in both.
 */
public class HotSpotPoint extends IHotSpotPointProxy
{
	//this enables instantiation of a local object client side
	public static final String CLSID = "74D9C3DC-22E9-4E3D-9BA2-BCC86544C054" ;
	
	/* THIS METHOD IS FOR JNI USE ONLY */
	public HotSpotPoint(long native_object) { super(native_object); }
	
	/* THIS CONSTRUCTOR ONLY TAKES AN OBJECT NEWLY ACQUIRED FROM A JINTEROPPROXY INSTANCE */
	public 	  HotSpotPoint(Object com_proxy_object) throws IOException {
	super(com_proxy_object, "EABBAC39-8AA1-4EDC-BA90-C88CD3EB30AC") ;
	}
	
	/**
	 * Creates a new object from CLSID, not from a proxy or handle.
	 */
	public HotSpotPoint() throws IOException {
		super(CLSID,"EABBAC39-8AA1-4EDC-BA90-C88CD3EB30AC");
	}	
 
}
