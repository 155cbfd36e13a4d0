package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;

/**
 * Both constructors that take an id use one fixed interface id, and the two literals must be kept
 * identical.
 */
public class HotSpotCollection extends IHotSpotCollectionProxy
{
	//this enables instantiation of a local object client side
	public static final String CLSID = "B08226F7-072E-405B-8E35-235217C109C0" ;
	
	/* THIS METHOD IS FOR JNI USE ONLY */
	public HotSpotCollection(long native_object) { super(native_object); }
	
	/* THIS CONSTRUCTOR ONLY TAKES AN OBJECT NEWLY ACQUIRED FROM A JINTEROPPROXY INSTANCE */
	public 	  HotSpotCollection(Object com_proxy_object) throws IOException {
	super(com_proxy_object, "6C689C4E-0C74-465A-BF17-403F80BD9BC3") ;
	}
	
	/**
	 * Creates a new object from CLSID.
	 */
	public HotSpotCollection() throws IOException {
		super(CLSID,"6C689C4E-0C74-465A-BF17-403F80BD9BC3");
	}	
 
}
