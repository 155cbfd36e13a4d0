package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;

/**
 * Both constructors that take an id pass one fixed interface id, so keep the two literals
 * identical.
 */
public class HotSpotPointCollection extends IHotSpotPointCollectionProxy
{
	//this enables instantiation of a local object client side
	public static final String CLSID = "30448175-AD0D-4E0A-BAF5-D01D4AB09EF0" ;
	
	/* THIS METHOD IS FOR JNI USE ONLY */
	public HotSpotPointCollection(long native_object) { super(native_object); }
	
	/* THIS CONSTRUCTOR ONLY TAKES AN OBJECT NEWLY ACQUIRED FROM A JINTEROPPROXY INSTANCE */
	public 	  HotSpotPointCollection(Object com_proxy_object) throws IOException {
	super(com_proxy_object, "33BE24F7-9EA3-4D7D-9C60-A43D19CDFA1D") ;
	}
	
	/**
	 * Creates a new collection object from CLSID.
	 */
	public HotSpotPointCollection() throws IOException {
		super(CLSID,"33BE24F7-9EA3-4D7D-9C60-A43D19CDFA1D");
	}	
 
}
