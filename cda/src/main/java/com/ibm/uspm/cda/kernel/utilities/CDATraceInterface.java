/*
 * Holds the constants of the trace facility, which CDATrace reads unqualified by implementing this
 * interface. Category and format constants each pair a single-bit value with the token that
 * CDATrace matches case-insensitively when it parses a comma list. The two groups may reuse the
 * same values because they are kept in separate masks.
 */
package com.ibm.uspm.cda.kernel.utilities;

public interface CDATraceInterface
{
	//trace output methods
	public final static int OUTPUT_CONSOLE = 1;
	public final static int OUTPUT_FILE    = 2;
	
	public final static TraceCategory catLocator      = CommonTrace.addCategory("locator");
	
	//Bit locations for the different trace types
	public final static int EXCEPTION_BIT = 0x00000001;
	public final static String EXCEPTION  = "exception";
	
	public final static int MEMORY_BIT    = 0x00000002;
	public final static String MEMORY     = "memory";
	
	public final static int RESOURCE_BIT  = 0x00000004;
	public final static String RESOURCE  = "resource";
	
	public final static int XML_BIT  = 0x00000008;
	public final static String XML   = "XML";
	
	public final static int LOCATOR_BIT  = 0x00000010;
	public final static String LOCATOR   = "locator";
	
	public final static int COLLECTION_BIT  = 0x00000020;
	public final static String COLLECTION   = "collection";
	
	public final static int REFLECTION_BIT  = 0x00000040;
	public final static String REFLECTION   = "reflection";
	
	public final static int JNI_BIT  = 0x00000080;
	public final static String JNI   = "jni";
	
	/**
	 * CDATrace.enableMask has no branch for KERNEL or KASSERT, so only enableTracing turns these
	 * bits on.
	 */
	public final static int KERNEL_BIT  = 0x00000100;
	public final static String KERNEL   = "kernel";
	
	public final static int KASSERT_BIT  = 0x00000200;
	public final static String KASSERT   = "KASSERT";

	public final static String m_flagNames[] = {EXCEPTION,MEMORY,RESOURCE,XML,LOCATOR,COLLECTION,REFLECTION,JNI};
	
	//bit locations for the output format
	public final static int TIME_FMT_BIT    = 0x00000001;
	public final static String TIME_FMT     = "time";
	
	public final static int PROCESS_FMT_BIT    = 0x00000002;
	public final static String PROCESS_FMT  = "process";
	
	public final static int MARKER_FMT_BIT    = 0x00000004;
	public final static String MARKER_FMT  = "marker";
	
	public final static String[] m_formatNames = {TIME_FMT,PROCESS_FMT,MARKER_FMT};
	
	/**
	 * A message is kept when its level is at most CDATrace.m_msgLevel, and error level always
	 * passes. A numeric setting n is stored as n+2, so "3" gives 5.
	 */
	public final static int ERROR_LEVEL_NUM     = 1;
	public final static String ERROR_LEVEL       = "error";
	
	public final static int WARNING_LEVEL_NUM     = 2;
	public final static String WARNING_LEVEL       = "warning";
	
	public final static int LOG_LEVEL_1_NUM     = 3;
	public final static String LOG_LEVEL_1       = "1";
	
	public final static int LOG_LEVEL_2_NUM     = 4;
	public final static String LOG_LEVEL_2       = "2";
	
    public final static int LOG_LEVEL_3_NUM     = 5;
    public final static String LOG_LEVEL_3       = "3";
	
	/**
	 * Indexed by level minus one, so its order must match the numbers 1 to 5 above.
	 */
	public final static String[] TRACE_LEVEL_NAMES = {ERROR_LEVEL,WARNING_LEVEL,LOG_LEVEL_1,LOG_LEVEL_2,LOG_LEVEL_3};
	
}
