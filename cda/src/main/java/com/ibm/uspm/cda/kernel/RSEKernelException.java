package com.ibm.uspm.cda.kernel;

import com.ibm.uspm.cda.kernel.utilities.CDAException;
import com.ibm.uspm.cda.kernel.utilities.ResourceFile;

/**
 * CDA kernel exception class used by kernel classes.
 * 
 */
public class RSEKernelException extends CDAException
{
	/** Wraps an existing exception. */
    public RSEKernelException(Exception ex)    
    {
    	super(ex);
    }	
    public RSEKernelException(String resource, String msgCode, Object [] params )	
    {    	
    	super(resource, msgCode, params);
    }
    
    /**
     * Constructor that assigns only the error message.
     * @param errorMsg the error message
     */
    public RSEKernelException(String errorMsg )  { super(errorMsg); }
    
    /**
     * Same as the coded constructor with no message arguments.
     */
    public RSEKernelException(int code) 
    {
    	this(code, null);
    }
    
    /**
     * Constructor
     * @param code the specific exception
     */
    public RSEKernelException(int code, Object [] args)
    {
    	// ResourceFile maps the code to a message key in the CDAKernel resources. The code is kept
    	// for getErrorCode and the type is set to 2.
    	super("com.ibm.uspm.cda.resources.CDAKernel", ResourceFile.getResourceCodeString(code), args);
    	m_errorcode = code;
    	setType(2);
    }
    
	/**
	 * Zero for exceptions built without a code.
	 */
	public int getErrorCode() {
		return m_errorcode;
	}
	
	// member data
	int m_errorcode;

    /**
     * Test driver for RSEKernelException.
     */
    public static class Test
    {
    	/** Throw the unimplemented exception. */
    	public static void throwUnimplemented() throws CDAException
    	{
    		RSEKernelException rse = new RSEKernelException(53);
    		// Passes the Test class as the origin of the throw.
    		rse.RSEThrow(testClass == null ? testClass = loadClass("com.ibm.uspm.cda.kernel.RSEKernelException$Test") : testClass);
    	}
    }
	static Class testClass; 
    
    // java.lang.Class helper method
    static Class loadClass(String className) {
        // Turns the checked ClassNotFoundException into an error so it can be called inline.
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError (e.getMessage());
        }
    }

}
