package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;

/**
 * Each constructor that takes an id binds to the same fixed interface id, so both literals below
 * must stay identical.
 */
public class FilterComparison extends IFilterComparisonProxy
{
	//this enables instantiation of a local object client side
	public static final String CLSID = "8EF23929-A0B4-4D0C-98EE-AC45938A7D40" ;
	
	/* THIS METHOD IS FOR JNI USE ONLY */
	public FilterComparison(long native_object) { super(native_object); }
	
	/* THIS CONSTRUCTOR ONLY TAKES AN OBJECT NEWLY ACQUIRED FROM A JINTEROPPROXY INSTANCE */
	public 	  FilterComparison(Object com_proxy_object) throws IOException {
	super(com_proxy_object, "DC04C9DF-4F67-40C5-8829-D1C12210F050") ;
	}
	
	/**
	 * Creates a new object from CLSID instead of wrapping an existing proxy or native handle.
	 */
	public FilterComparison() throws IOException {
		super(CLSID,"DC04C9DF-4F67-40C5-8829-D1C12210F050");
	}	
 
}
