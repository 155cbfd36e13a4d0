/*
 * Three int constants, 0 to 2, named for zero-to-one, zero-to-many and one.
 */
package com.ibm.uspm.cda.client.rjcb;

/**
 * Generated from IDL enum
 */
public interface __MIDL___MIDL_itf_CDA_COM_0109_0001
{
	public static final int rsZeroToOne = (int)0L;
	public static final int rsZeroToMany = (int)1L;
	public static final int rsOne = (int)2L;
}
