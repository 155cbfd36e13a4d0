/*
 * Four int constants, 0 to 3, held in an interface so implementing classes can use the names
 * unqualified.
 */
package com.ibm.uspm.cda.client.rjcb;

/**
 * Generated from IDL enum
 */
public interface __MIDL___MIDL_itf_CDA_COM_0102_0001
{
	public static final int rsNoRefresh = (int)0L;
	public static final int rsNormalRefresh = (int)1L;
	public static final int rsQuickRefresh = (int)2L;
	public static final int rsReleaseAllArtifacts = (int)3L;
}
