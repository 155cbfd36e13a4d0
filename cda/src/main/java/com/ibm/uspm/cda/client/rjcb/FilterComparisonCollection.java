package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;

/**
 * Both constructors that take an id pass the same interface id literal, so keep the two in step
 * when either changes.
 */
public class FilterComparisonCollection extends IFilterComparisonCollectionProxy
{
	//this enables instantiation of a local object client side
	public static final String CLSID = "8611EE6C-F1C5-4C2B-960A-8F2F71B11F50" ;
	
	/* THIS METHOD IS FOR JNI USE ONLY */
	public FilterComparisonCollection(long native_object) { super(native_object); }
	
	/* THIS CONSTRUCTOR ONLY TAKES AN OBJECT NEWLY ACQUIRED FROM A JINTEROPPROXY INSTANCE */
	public 	  FilterComparisonCollection(Object com_proxy_object) throws IOException {
	super(com_proxy_object, "EE9D11A6-2449-4DD9-AE12-72AB663052C0") ;
	}
	
	/**
	 * Creates a new collection object from CLSID.
	 */
	public FilterComparisonCollection() throws IOException {
		super(CLSID,"EE9D11A6-2449-4DD9-AE12-72AB663052C0");
	}	
 
}
