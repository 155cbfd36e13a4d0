/*
 * Holds the name, trace level and on/off flag of one trace category as mutable state. Nothing here
 * checks the range of the level.
 */
package com.ibm.uspm.cda.kernel.utilities;

public class TraceCategory
{
	private String m_name;
	private int m_traceLevel;
	private boolean m_bEnabled;
	
	public TraceCategory(String name, int traceLevel, boolean bEnabled)
	{
		m_name       = name;
		m_traceLevel = traceLevel;
		m_bEnabled   = bEnabled;
	}
	
	public String getName()
	{
		return m_name;
	}
	
	public int getTraceLevel()
	{
		return m_traceLevel;
	}
	
	public void setTraceLevel(int traceLevel)
	{
		m_traceLevel = traceLevel;
	}
	
	public boolean isEnabled()
	{
		return m_bEnabled;
	}
	
	public void enable()
	{
		m_bEnabled = true;
	}
	
	public void disable()
	{
		m_bEnabled = false;
	}
}
