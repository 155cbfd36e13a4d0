package com.ibm.uspm.cda.kernel.utilities;

import java.text.MessageFormat;

/**
 * This class hold a CDA Message.
 */

public class CDAMessage {
	/** Message Code**/
	protected String m_msgCode;
	/** Message Type**/
	protected int m_msgType;
	/** Audit**/
	public final static int AUDIT    	= 1;
	/** Warning**/
	public final static int WARNING  	= 2;
	/** Error **/
	public final static int ERROR    	= 3;
	/** Message Format**/
	protected MessageFormat m_msgFormat;
	protected String m_fullMsg;
	public CDAMessage(String code, int type)
	{
		m_msgCode  = code;
		m_msgType  = type;		
	}
	
	/**
	 * Format message using MessageFormat. If null params are passed in,
	 * the message is returned unformatted.
	 * @param msgFormat - message format to use to format the message
	 * @param params - array of parameter to use to substitute in the msgText
	 * @return string with all parameters being substituted
	 * */	 
	public static String formatMessage( String msgFormat, Object [] params)
	{
		String result = msgFormat;
		// With null params MessageFormat is skipped, so quotes and braces stay literal; an empty
		// array is still formatted, so "It''s" becomes "It's".
		if(params != null) {
			result = MessageFormat.format(msgFormat,params);
		}		 
		return result;
	}	
	
	/**
	 *  Get the requested message and format it with the parameters.
	 * @param		resource		The resource containing the message.
	 * @param		msgCode			The ID of the message
	 * @param		params			The parameters to fill the message
	 */
	public static String getMessageString(String resource, String msgCode, Object[] params)
	{
		String result = "";		
		// The code doubles as the default, so a missing key gives the code text itself, then
		// formatted with params.
		String format = CDAResource.getResourceString(resource,msgCode,msgCode);	
        result = formatMessage(format,params);		
		return result;
	}	
	
	/**
	 * The second call needs the CDAKernel bundle with key sMsgTest1 on the classpath, or it prints
	 * "sMsgTest1". The format uses only {0}, so the Integer is ignored.
	 */
	public static void main(String[] args) {
		Object [] params = {
			"String Param", // one string argument
			new Integer(5)}; // one integer argument
		
		System.out.println("Testing formatMessage");
		
		System.out.println( 
			CDAMessage.formatMessage("This is a test for string param \"{0}\"", params) );
		
		System.out.println("Testing getMessageString from resource file");
		System.out.println(
			CDAMessage.getMessageString("com.ibm.uspm.cda.resources.CDAKernel",
										"sMsgTest1",params) );
		
		
	}
}
