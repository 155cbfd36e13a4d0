/*
 * Keeps one static enabled flag, which enable and disable set and isEnabled reads. The trace,
 * level and category methods take no action, and the category lookups return null, so nothing is
 * written through this class.
 */
package com.ibm.uspm.cda.kernel.utilities;

public class CommonTrace 
{

	/**
	 * Static, so one flag is shared by all callers; it starts false until enable is called.
	 */
	private static boolean m_bEnabled = false;
	
	public static void Trace(TraceCategory category, int level, String message, String header)
	{
		
	}
	
	public static void Trace(TraceCategory category, int level, int resourceID, String header)
	{
		
	}
	
	public static void TraceV(TraceCategory category, int level, int resourceID, Object[] args, String header)
	{
		
	}
	
	public static void TraceV(TraceCategory category, int level, String formatString, Object[] args, String header)
	{
		
	}
	
	public static boolean isEnabled()
	{
		return m_bEnabled;
	}
	
	public static void enable()
	{
		m_bEnabled = true;
	}
	
	public static void disable()
	{
		m_bEnabled = false;
	}
	
	public static void setTraceLevel(String categoryName, int traceLevel)
	{
		
	}
	
	public static void enableCategory(String categoryName)
	{
		
	}
	
	public static void disableCategory(String categoryName)
	{
		
	}
	
	public static TraceCategory addCategory(String categoryName)
	{
		return null;
	}
	
	public static TraceCategory getCategory(String categoryName)
	{
		return null;
	}
	
	public static TraceCategory[] getAllCategories()
	{
		return null;
	}
	
	public static void TraceCurrentSettings()
	{
		
	}
}
