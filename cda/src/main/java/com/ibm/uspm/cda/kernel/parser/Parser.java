package com.ibm.uspm.cda.kernel.parser;

import com.ibm.uspm.cda.kernel.RSEKernelException;
import com.ibm.uspm.cda.kernel.utilities.CDAException;

/**
 * This is the generic parser over which all the others are built
 */

public abstract class Parser
{
	/**
	 * This is the current token held in memory. One token is enough to implement
	 * the LL(1) grammar we are using.
	 */
	protected RCToken m_CurrentToken;		// Token Currently processed
	/**
	 * Used only to name the preceding token in the default error message.
	 */
	private RCToken m_PreviousToken;		// Token that was processed, prior to the current one.
	
	private Scanner m_Scanner;

	/**
	 * @param scanner the scanner to use
	 */
	
	public Parser(Scanner scanner)
	{
		m_Scanner = scanner;
	}


	/**
	 * This will scan all of the tokens until the EOF is reached
	 */
	public void parse() throws Exception
	{
		// load the first token
		nextToken();

		// Each beginParsing call must consume at least one token, otherwise this loop never
		// advances.
		while (m_CurrentToken.getTokenCode() != RCToken.RCTokenCode.tokEOF)
			// parse the next statement/expression
			beginParsing();
	}


	/**
	 * This triggers the parsing of the next statement.
	 */
	public abstract void beginParsing() throws Exception;

	/**
	 * This checks to see if the current token is valid given the token code and then
	 * advances the input.
	 * @param tc the token code
	 * @param uiExceptionCode the exception code that applies in case of failure
	 * @param errorMsgArgs the values for the printf-like arguments
	 * @return the token text when successful (this is not empty for all tokens, but for some)
	 */
	public String acceptToken(int tc, int uiExceptionCode, String[] errorMsgArgs)
		throws Exception
	{
		// The text is read before nextToken replaces the current token. It is null for tokens
		// built without text, such as EOF and the comparison operators.
		String tokenText = m_CurrentToken.getText();

		if (m_CurrentToken.getTokenCode() != tc)
			throw error(uiExceptionCode, errorMsgArgs);

		nextToken();
		return tokenText;
	}

	/**
	 * This checks to see if the current token is valid given the token code and then
	 * advances the input.
	 * @param tc the token code
	 * @return the token text when successful (this is not empty for all tokens, but for some)
	 */
	public String acceptToken(int tc) throws Exception
	{
		String tokenText = m_CurrentToken.getText();

		if (m_CurrentToken.getTokenCode() != tc)
			// the exception code must be 0 to use the default
			throw error(0, null);

		nextToken();
		return tokenText;
	}

	/**
	 * This tries to decode an integer. If the token is not an integer, it throws an exception
	 * @param uiExceptionCode the exception code that applies in case of failure
	 * @param errorMsgArgs the values for the printf-like arguments
	 * @return the integer value in the current token
	 */
	public int acceptInteger(int uiExceptionCode, String[] errorMsgArgs) throws Exception
	{
		// A digit run outside the int range, e.g. "99999999999", makes Integer.parseInt throw
		// NumberFormatException.
		int iTokenValue = Integer.parseInt(acceptToken(RCToken.RCTokenCode.tokInteger, uiExceptionCode, errorMsgArgs));
		return iTokenValue;
	}

	/**
	 * This tries to decode an integer. If the token is not an integer, it throws an exception
	 * @return the integer value in the current token
	 */
	public int acceptInteger() throws Exception
	{
		// Same conversion as above. Exception code 0 selects the default error.
		int iTokenValue = Integer.parseInt(acceptToken(RCToken.RCTokenCode.tokInteger, 0, null));
		return iTokenValue;
	}


	/**
	 * This advances the scanner by one token.
	 */
	public void nextToken()
	{
		m_PreviousToken = m_CurrentToken;
		// At end of input the scanner keeps returning EOF tokens, so advancing past EOF yields EOF
		// again.
		m_CurrentToken = m_Scanner.scan();
	}


	/**
	 * This returns the current token code.
	 * @return the token code indicating what type of token it is
	 */
	public int getCurrentTokenCode()
	{
		return m_CurrentToken.getTokenCode();
	}


	/**
	 * This returns the current token text.
	 * @return the token text.
	 */
	public String getCurrentTokenText()
	{
		return m_CurrentToken.getText();
	}


	/**
	 * This tries to decode a string or an identifier. If the token is not an identifier or a string,
	 * it throws an exception with the provided code.
	 * @param uiExceptionCode the exception code that applies in case of failure
	 * @param errorMsgArgs the values for the printf-like arguments
	 * @return the string or identifier value in the current token
	 */
	public String acceptStringOrIdentifier(int uiExceptionCode, String[] errorMsgArgs)
		throws Exception
	{
		int tc = m_CurrentToken.getTokenCode(); 
		if ( (tc == RCToken.RCTokenCode.tokString) || (tc == RCToken.RCTokenCode.tokIdentifier))
		{
			// Both forms yield bare text, because the scanner already dropped the quotes of a
			// string token.
			String tokenText = m_CurrentToken.getText();
			nextToken();
			return tokenText;
		}
		else
			throw error(uiExceptionCode, errorMsgArgs);
	}

	/**
	 * This tries to decode a string or an identifier. If the token is not an identifier or a string,
	 * it throws the default exception.
	 * @return the string or identifier value in the current token
	 */
	public String acceptStringOrIdentifier()
		throws Exception
	{
		return acceptStringOrIdentifier(0, null);
	}



	/**
	 * Generate the default error
	 * @return the cda exception instance
	 */
	protected CDAException defaultError()
	{
		if (m_CurrentToken.getTokenCode() == RCToken.RCTokenCode.tokEOF)
			// premature EOF
			return new RSEKernelException(13);

		// Code 11 carries the current and the previous token text as message arguments.
		return new RSEKernelException(11, new String[] { m_CurrentToken.getText(), (m_PreviousToken == null) ? null : m_PreviousToken.getText() });

	}

	/**
	 * Generate an error
	 * @param uiExceptionCode the error code, or 0 for default
	 * @param errorMsgArgs the argument array
	 * @return the cda exception instance
	 */
	protected CDAException error(int uiExceptionCode, String errorMsgArgs[])
	{
		// 0 is reserved for the default error, so it cannot serve as a real exception code.
		if (uiExceptionCode == 0)
			return defaultError();

		return new RSEKernelException(uiExceptionCode, errorMsgArgs);
	}


}
