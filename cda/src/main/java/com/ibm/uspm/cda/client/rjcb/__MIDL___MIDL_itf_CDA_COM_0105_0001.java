/*
 * Two int constants, 0 and 1, named for logical AND and OR.
 */
package com.ibm.uspm.cda.client.rjcb;

/**
 * Generated from IDL enum
 */
public interface __MIDL___MIDL_itf_CDA_COM_0105_0001
{
	public static final int LOGICAL_OP_AND = (int)0L;
	public static final int LOGICAL_OP_OR = (int)1L;
}
