package com.ibm.uspm.cda.kernel.utilities;

/**
 * This class provides mechanism for asserting conditions at runtime.
 * By default assertion is disabled.  Assertion can 
 * be enabled by calling the static enable()
 * method.  If assertion is disabled at runtime, all the assertion 
 * calls will be function calls only.  Therefore, the cost of 
 * assertion calls is minimal.
 */

public class Assert {
	
	/**
	 * Shared by the whole JVM, and nothing in this class turns it back off once enable() has been
	 * called.
	 */
	private static boolean m_assertEnabled = false;
	/**
	 * Counts only failed warning() calls made while assertion is enabled; fatalErr() failures do
	 * not add to it.
	 */
	private static int m_warningCount=0;
	
	/**
	 * Return indicator whether assertion is currently enabled.
	 * If assertion is disabled, all the assertion call does
	 * not have any effect
	 * @return true if assertion is enabled
	 */
	public static boolean isEnabled(){
		return m_assertEnabled;
	}
	/**
	 * Enable assertion.  
	 */	
	public static void enable(){
		m_assertEnabled = true;
	}
	/**
	 * Return number of warnings during this session
	 * @return number of warnings
	 */
	public static int getWarningCount(){
		return m_warningCount;
	}
	/**
	 * Reset the warning count to 0.
	 */	
	public static void resetWarningCount(){
		m_warningCount = 0;
	}
	/**
	 * Issue a warning and writes it to the error log.  Execution 
	 * will continue.
	 * Calling this method has no effect if assertion is currently
	 * disabled.
	 * @param b assert condition. Warning message will be logged
	 * if assert condition evaluates to false
	 * @param errorMsg clue message
	 * @param sourceClass source or class name 
	 * @return assertion condition
	 */
	public static boolean warning(boolean b, String errorMsg, Class sourceClass){
		if(m_assertEnabled){
			if(b==false){
				CDATrace.trace_KASSERT(1, errorMsg, sourceClass);
				++m_warningCount;
			}
			// When enabled the caller gets the real condition back and can branch on it; when
			// disabled every overload returns true whatever the condition.
			return b;
		}
		else
			return true;		
	}
	/**
	 * Issue a warning and writes it to the error log.  Execution will 
	 * continue.
	 * Calling this method has no effect if assertion is currently
	 * 	disabled.
	 * @param b assert condition. Warning message will be logged 
	 * 	if assert condition evaluates to false
	 * @param sourceClass source or class name
	 * @return assertion condition 
	 */
	public static boolean warning(boolean b, Class sourceClass ){
		// The delegate call is skipped when disabled, but the result is the same either way.
		if(m_assertEnabled)
			return warning(b,"",sourceClass);
		else
			return true;		
	}
	/**
	 * Write error message to the error log and throws an exception.
	 * Calling this method has no effect if assertion is currently
	 * disabled.
	 * @param b assert condition. Exception will be thrown if assert 
	 * 	condition evaluates to false
	 * @param errorMsg clue message
	 * @param sourceClass source or class name
	 * @return assertion condition
	 */
	public static boolean fatalErr(boolean b, String errorMsg, Class sourceClass)
           throws Exception
	{
		if(m_assertEnabled){
			if(b==false){
				CDATrace.trace_KASSERT(1, errorMsg, sourceClass);
				// The failure is traced before the throw, so it is logged even if the caller
				// swallows this plain Exception.
				throw new Exception("Fatal assertion failure: [" + errorMsg +
					"].  See log for details.");
			}
			return b;
		}
		else
			return true;		
	}
	/**
	 * Write error message to the error log and throws an exception.
	 * Calling this method has no effect if assertion is currently disabled.
	 * @param b assert condition. Exception will be thrown 
	 * 	if assert condition evaluates to false
	 * @param sourceClass name or source
	 * @return assertion condition
	 */
	public static boolean fatalErr(boolean b, Class sourceClass)
           throws Exception
	{
		if(m_assertEnabled)
			return fatalErr(b,"",sourceClass);
		else
			return true;		
	}
		
}
