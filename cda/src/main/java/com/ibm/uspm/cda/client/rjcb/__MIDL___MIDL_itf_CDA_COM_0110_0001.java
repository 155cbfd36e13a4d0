/*
 * Twelve int constants numbered 0 to 11 in declaration order, from rsNone to rsArtifact. As plain
 * ints they give no type checking, so callers can pass values outside this range.
 */
package com.ibm.uspm.cda.client.rjcb;

/**
 * Generated from IDL enum
 */
public interface __MIDL___MIDL_itf_CDA_COM_0110_0001
{
	public static final int rsNone = (int)0L;
	public static final int rsFilePath = (int)1L;
	public static final int rsDirectory = (int)2L;
	public static final int rsFileOrDirectory = (int)3L;
	public static final int rsName = (int)4L;
	public static final int rsDescription = (int)5L;
	public static final int rsUserName = (int)6L;
	public static final int rsPassword = (int)7L;
	public static final int rsDataObject = (int)8L;
	public static final int rsFileMoniker = (int)9L;
	public static final int rsURL = (int)10L;
	public static final int rsArtifact = (int)11L;
}
