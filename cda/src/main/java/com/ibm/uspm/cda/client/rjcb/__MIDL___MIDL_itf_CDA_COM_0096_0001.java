/*
 * Three int constants, 0 to 2; casting each long literal to int leaves its value unchanged.
 */
package com.ibm.uspm.cda.client.rjcb;

/**
 * Generated from IDL enum
 */
public interface __MIDL___MIDL_itf_CDA_COM_0096_0001
{
	public static final int rsLocator_Unspecified = (int)0L;
	public static final int rsLocator_Immutable_ID = (int)1L;
	public static final int rsLocator_Display_Name = (int)2L;
}
