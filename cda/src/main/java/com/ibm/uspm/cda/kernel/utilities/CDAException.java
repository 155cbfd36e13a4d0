package com.ibm.uspm.cda.kernel.utilities;

/**
 * 
 * Exceptions in CDA all inherit from this class.	
 */
public class CDAException extends Exception
{
	
  /**
   * These are the types of exceptions that CDA uses.
   */
  public interface Types {
	/** A generic Java Exception. */
    int EXCEPTION = 1;
    /** A standard RSE exception. */
    int RSE_EXCEPTION = 2;
    /** An RSE exception that will cause the client to end. */
    int RSE_ABORT_EXCEPTION = 3;
    /** The array of valid exception types. */
    int [] EXCEPTION_TYPES = 
      {EXCEPTION, RSE_EXCEPTION, RSE_ABORT_EXCEPTION };
  };

  /** The type of exception. */
  protected int m_exceptionType = 0;
  /** The resource bundle name. */
  protected String m_resource = null;
  /** The message code. */
  protected String m_msgCode = null;
  /** Message parameters for the message code. */
  protected Object[] m_msgParams = null;
  /** The original exception (if this is a wrapper) */
  protected Exception m_original = null;
  /** Message returned by getMessage */
  protected String m_errorMsg = "Unknown RSEException";
   
  /**
   * Constructor for <code>CDAException</code> that wraps an exception.
   * @param	exception The exception to wrap.
   */
  public CDAException(Exception exception)
  {
    // getMessage() takes its text from the wrapped exception when no message code is set.
    m_original = exception;
    m_exceptionType = Types.EXCEPTION;
  }
  
  /**
   * Constructor for <code>CDAException</code>. 
   * @param	sResource	The resource containing the code.
   * @param	sMessageCode		The message code.
   * @param	aParameters		The message parameters.
   */
  public CDAException(String sResource, String sMessageCode, Object[] aParameters)
  {
    m_resource = sResource;
    m_msgCode  = sMessageCode;
    m_msgParams = aParameters;
    m_exceptionType = Types.RSE_EXCEPTION;
  }
  
  /**
   * Similar behaviour to original exception.
   * @param	errorMsg
   */
  public CDAException(String errorMsg){
	  // The type stays 0 here, which is not one of the values in Types.
	  m_errorMsg = errorMsg;
  }

  /**
   * Set the type of exception.
   * @param	type	The integer type of exception.
   * @see 		Types
   */
  public void setType(int type) { 
	  m_exceptionType = type; 
  }
  
  /**
   * Get the type of exception.
   * @return	Integer type of exception.
   * @see 		Types
   */
  public int getType() { return m_exceptionType; }
 
  /**
   * Throw this exception and trace it.
   * @exception CDAException 
   * 			This is thrown by this method.
   */
  public void RSEThrow()
    throws CDAException
  {
	// getClass() is the runtime class of this exception, so the trace names the exception class
	// rather than the code that threw it.
	Class sourceClass = getClass();
	RSEThrow(sourceClass);
  }
   
  /**
   * Throw this exception and trace it.
   * @param sourceClass - source class name or source
   * @exception CDAException 
   * 			This is thrown by this method.
   */
  public void RSEThrow(Class sourceClass)
    throws CDAException
  {
	// Every throw through this method is traced before it is thrown.
	CDATrace.TraceException(this, true, null, sourceClass);
    throw this;
  }
  /**
   * Get the localized message for this exception.
   * @return	The localized message for this exception.
   */
  public String getMessage()
  {
	String result="";
    try
	{	    			
		// Message code and resource are given.
		if (m_msgCode != null && m_msgCode.length() != 0)
		{
			result = CDAMessage.getMessageString(m_resource,m_msgCode,m_msgParams);
		}
		else if(m_original != null)
		{
			// It's a wrapped Java Exception.
			// A null pointer exception gets a fixed message.
			if(m_original instanceof NullPointerException)
				result = "Null Pointer Exception";
			else
			{
				// A null localized message makes length() throw, and the catch below then supplies
				// the fixed fallback text.
				result = m_original.getLocalizedMessage();
				if (result.length() == 0)
					result = m_original.getMessage();
			}
		}
		else
			result = m_errorMsg;
	}
	catch(Exception ex)
    {
    	// Any failure while building the text, such as a missing bundle or a bad format, gives
    	// this fixed text, so getMessage() itself never throws.
    	result = "No error message available";
    }	
	return result;
  }
  
  /**
   * Get the localized message for this exception.
   */
  public String getLocalizedMessage()
  {
	// Returns the same text as getMessage(); localization comes from the resource lookup there.
	String result = getMessage();
	return result;
  }
  
  /**
   *  Throw an exception that contains a message.
   * @param sResource - resource to query
   * @param sMessageCode - message code
   * @param params - array of parameters
   * @param sourceClass - class name or source 
   */
  public static void ThrowMsg(String sResource, String sMessageCode, Object[] params, Class sourceClass)
    throws CDAException
  {
    // This constructor sets the type to RSE_EXCEPTION.
    CDAException RSEex = new CDAException(sResource, sMessageCode, params);
    RSEex.RSEThrow(sourceClass);	
  }
  
  /**
   * Re-Throw this exception and trace it.
   * @param ex exception to throw.
   * @param sourceClass - class name or source 
   */
  public static void ReThrow(Exception ex, Class sourceClass)
    throws CDAException
  {
    CDAException RSEex = new CDAException(ex);
	RSEex.RSEThrow(sourceClass);
  }
  
  /**
   * Throw this exception and trace it. Keep the exception type.
   * @param ex - exception to throw.
   * @param sourceClass - class name or source 
   */
  public static void ReThrow(CDAException ex, Class sourceClass)
    throws CDAException
  {
    // The wrapping constructor always sets EXCEPTION, so the original type has to be copied back
    // in the next step.
    CDAException RSEex = new CDAException(ex);
	RSEex.setType(ex.getType());
	RSEex.RSEThrow(sourceClass);
  }
  
  /**
   * Throw a simple message.
   * @param errorMsg simple message
   * @param sourceClass - class name or source 
   */
  public static void ThrowSimpleMsg(String errorMsg, Class sourceClass)
    throws CDAException
  {
    CDAException RSEex = new CDAException(errorMsg);
    RSEex.RSEThrow(sourceClass);	
  }
  
}
