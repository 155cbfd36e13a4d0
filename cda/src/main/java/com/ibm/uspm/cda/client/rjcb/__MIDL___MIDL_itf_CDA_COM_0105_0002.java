/*
 * Thirteen int codes numbered 0 to 12 in declaration order. Being plain ints rather than a Java
 * enum, they carry no type check, so any int fits where one is expected.
 */
package com.ibm.uspm.cda.client.rjcb;

/**
 * Generated from IDL enum
 */
public interface __MIDL___MIDL_itf_CDA_COM_0105_0002
{
	public static final int COMP_OP_EQ = (int)0L;
	public static final int COMP_OP_NEQ = (int)1L;
	public static final int COMP_OP_LT = (int)2L;
	public static final int COMP_OP_LTE = (int)3L;
	public static final int COMP_OP_GT = (int)4L;
	public static final int COMP_OP_GTE = (int)5L;
	public static final int COMP_OP_LIKE = (int)6L;
	public static final int COMP_OP_NOT_LIKE = (int)7L;
	public static final int COMP_OP_BETWEEN = (int)8L;
	public static final int COMP_OP_NOT_BETWEEN = (int)9L;
	public static final int COMP_OP_IN = (int)10L;
	public static final int COMP_OP_NOT_IN = (int)11L;
	public static final int COMP_OP_IS_KIND_OF = (int)12L;
}
