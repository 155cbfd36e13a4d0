/*
 * Four int constants, 0 to 3, named all, child, descendant and peer.
 */
package com.ibm.uspm.cda.client.rjcb;

/**
 * Generated from IDL enum
 */
public interface __MIDL___MIDL_itf_CDA_COM_0109_0002
{
	public static final int rsAll = (int)0L;
	public static final int rsChild = (int)1L;
	public static final int rsDescendant = (int)2L;
	public static final int rsPeer = (int)3L;
}
