package com.ibm.uspm.cda.kernel.parser;

/**
 * This is the control string scanner that uses a string in memory to reuse the 
 * base functionality of the scanner.
 */

public class StringScanner extends Scanner
{
	private String 	m_Text;
	/**
	 * Index of the next character to return.
	 */
	private long 	m_CurrentPos;

	/**
	 * @param s the text to parse.
	 */
	public StringScanner(String s)
	{
		m_Text = s;
		m_CurrentPos = 0;
	}

	/**
	 * This returns the context of the string, that is the string that was returned so 
	 * far.
	 */
	public String getContext()
	{
		// Includes any lookahead character the scanner has already read.
		return m_Text.substring(0,(int) m_CurrentPos);
	}

	/**
	 * This returns the next character, or '\0' at the end of the text.
	 */
	public char nextChar()
	{
		// Past the end this keeps returning '\0', so repeated scans yield EOF tokens.
		if (m_CurrentPos == m_Text.length())
			return '\0';
		else
		{
			m_CurrentPos++;
			return m_Text.charAt((int)m_CurrentPos - 1);
		}
	}
}
