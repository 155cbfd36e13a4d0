package com.ibm.uspm.cda.kernel.parser;

import com.ibm.uspm.cda.kernel.utilities.CDATrace;

/**
 * This holds the definitions of a token by the scanner and its parser.
 */

public class RCToken
{
	public interface RCTokenCode
	{
		/**
		 * MINTOKENVALUE and MAXTOKENVALUE bound the codes checked by the constructor. A new code
		 * above tokEOF needs MAXTOKENVALUE raised.
		 */
		final static int MINTOKENVALUE	= 0;

		final static int tokDot		= 0;
		final static int tokEqual	= 1;
		final static int tokLParen	= 2;
		final static int tokRParen	= 3;
		final static int tokBar		= 4;
		final static int tokQuote	= 5;
		final static int tokSingleQuote	= 6;
		final static int tokComma	= 7;
		final static int tokInteger	= 8;
		final static int tokString	= 9;
		final static int tokIdentifier = 10;
		final static int tokLess	= 11;
		final static int tokGreater	= 12;
		final static int tokNotLess		= 13;
		final static int tokNotGreater	= 14;
		final static int tokNotEqual	= 15;
		final static int tokEOF	= 16;

		final static int MAXTOKENVALUE	= 16;
	}

	private int		m_TokenCode;
	private String		m_TokenText;

	/**
	 * This creates a token instance from the given code and text in the buffer
	 */
	public RCToken(int rcTokenCode, String TokenText)
	{
		// if the recognized code is not in range, trace it and recover
		if ((rcTokenCode < RCTokenCode.MINTOKENVALUE)
			|| (rcTokenCode > RCTokenCode.MAXTOKENVALUE))
			CDATrace.Trace(
				-1,
				-1,
				"rcTokenCode " + rcTokenCode + " Out of Range",
				this.getClass());

		// An out-of-range code is only traced, and the token still keeps it.
		m_TokenCode = rcTokenCode;
		m_TokenText = TokenText;
	}
	/**
	 * This creates a token instance from the given code and text in the buffer
	 */
	public RCToken(int rcTokenCode, char tokenChar)
	{
		// Punctuation tokens keep their single character as text.
		this(rcTokenCode, new String(new char[] { tokenChar }));
	}

	/**
	 * This creates a token instance with no text, because it is not significant (like for all
	 * of the tokens but strings and identifiers).
	 */
	public RCToken(int rcTokenCode)
	{
		// getText returns null for these tokens.
		this(rcTokenCode, null);
	}

	/**
	 * This returns the token code
	 */
	public int getTokenCode()
	{
		return m_TokenCode;
	}
	/**
	 * This returns the token text.
	 */
	public String getText()
	{
		return m_TokenText;
	}
}
