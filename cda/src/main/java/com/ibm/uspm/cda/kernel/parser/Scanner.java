package com.ibm.uspm.cda.kernel.parser;

/**
 * The purpose of this scanner is to extract whole tokens from the characters
 * returned by nextChar(). It doesn't recognize reserved words.
 *
 * Strings are delimited by double quotes "...", or start with a single quote,
 * a colon, a sharp or a backslash and end with a single quote. There is no
 * escape character. Whitespace between tokens is skipped.
 */

public abstract class Scanner
{
	public interface RCCharType
	{
		final static int ctUnknown		= 0;
		final static int ctAlpha		= 1;
		final static int ctDigit		= 2;
		final static int ctSharp		= 3;
		final static int ctDot			= 4;
		final static int ctComma		= 5;
		final static int ctEqual		= 6;
		final static int ctLParen		= 7;
		final static int ctRParen		= 8;
		final static int ctBar			= 9;
		final static int ctQuote		= 10;
		final static int ctNewLine	= 11;
		final static int ctWhitespace = 12;
		final static int ctLess		= 13;
		final static int ctGreater	= 14;
		final static int ctExclamation	= 15;
		final static int ctSingleQuote	= 16;
	}

	static final int HASHSIZE =  256;
	static final int HASHMASK =  255;
	static final int EMPTY = -1;
	static final int RS_MAXCHAR = 100000;
	static final int MAXTOK = 5000;

	/**
	 * A '\0' character in the input ends scanning just like the end of the text. A lookahead of
	 * '\0' means no character is pending.
	 */
	private final char	WEOF =	'\0';

	/**
	 * Holds the character read past the end of the last token, which is scanned first on the next
	 * call.
	 */
	protected char 	m_Lookahead = WEOF;

	/**
	 * This returns the next token, or an EOF token at the end of the input.
	 */
	public RCToken scan()
	{
		String     		ScratchBuffer     = "";
		int			ct;
		char 		wc;

		wc = ((m_Lookahead != WEOF) ? m_Lookahead : nextChar());
		m_Lookahead = WEOF;

		while(wc != WEOF){
			switch(charType(wc)){
			// '-' and '_' count as letters. So "my-type_2" is one identifier, and "-5" is an
			// identifier, not a negative integer.
			case RCCharType.ctAlpha :
				do
				{
					ScratchBuffer = ScratchBuffer + wc;
					wc = nextChar();
					ct = charType(wc);
				}
				while (ct == RCCharType.ctAlpha || ct == RCCharType.ctDigit);

				m_Lookahead = wc;
				return new RCToken(RCToken.RCTokenCode.tokIdentifier, ScratchBuffer);

			case RCCharType.ctDigit:
			do
			{
				ScratchBuffer += wc;
				wc = nextChar();
			} 
			while (charType(wc) == RCCharType.ctDigit);
			// A digit run followed by a letter becomes an identifier, e.g. "12ab". "1.2" scans as
			// integer, dot, integer.
			if (charType(wc) == RCCharType.ctAlpha)
			{
				do
				{
					ScratchBuffer = ScratchBuffer + wc;
					wc = nextChar();
					ct = charType(wc);
				}
				while (ct == RCCharType.ctAlpha || ct == RCCharType.ctDigit);
				m_Lookahead = wc;
				return new RCToken(RCToken.RCTokenCode.tokIdentifier, ScratchBuffer);
			}
			else
			{
				m_Lookahead = wc;
				return  new RCToken(RCToken.RCTokenCode.tokInteger, ScratchBuffer);
			}

			case RCCharType.ctDot:
				return  new RCToken(RCToken.RCTokenCode.tokDot, wc);
			case RCCharType.ctComma:
				return  new RCToken(RCToken.RCTokenCode.tokComma, wc);
			case RCCharType.ctEqual:
				return  new RCToken(RCToken.RCTokenCode.tokEqual, wc);
			case RCCharType.ctBar:
				return  new RCToken(RCToken.RCTokenCode.tokBar, wc);
			case RCCharType.ctLParen:
				return  new RCToken(RCToken.RCTokenCode.tokLParen, wc);
			case RCCharType.ctRParen:
				return  new RCToken(RCToken.RCTokenCode.tokRParen, wc);
			case RCCharType.ctQuote:
				// gather until double quote (NO ESCAPES : IT BREAKS INTERNATIONALIZATION)
				wc = nextChar();
				// The closing quote is consumed and dropped. An unterminated string runs to the
				// end of input and is still returned, and "" gives empty text.
				while (wc != '"' 
					&& wc != WEOF) 
				{
					ScratchBuffer += wc;
					wc = nextChar();
				}
				return  new RCToken(RCToken.RCTokenCode.tokString, ScratchBuffer);
			case RCCharType.ctSingleQuote:
				// gather until single quote (NO ESCAPES : IT BREAKS INTERNATIONALIZATION)
				wc = nextChar();
				// Strings opened by '#', a backslash, ':' or a single quote are all closed only by
				// a single quote, e.g. "#abc'" gives abc.
				while (wc != '\'' 
					&& wc != WEOF) 
				{
					ScratchBuffer += wc;
					wc = nextChar();
				}
				return  new RCToken(RCToken.RCTokenCode.tokString, ScratchBuffer);
			case RCCharType.ctExclamation:
				wc = nextChar();
				if (wc == '=')
					return  new RCToken(RCToken.RCTokenCode.tokNotEqual);
				continue;
			case RCCharType.ctLess:
				wc = nextChar();
				// "<>" and "!=" both give tokNotEqual. "<=" gives tokNotGreater and ">=" gives
				// tokNotLess.
				if (wc == '>')
					return  new RCToken(RCToken.RCTokenCode.tokNotEqual);
				else if (wc == '=')
					return  new RCToken(RCToken.RCTokenCode.tokNotGreater);
				else
				{
					m_Lookahead = wc;
					return  new RCToken(RCToken.RCTokenCode.tokLess);
				}
			case RCCharType.ctGreater:
				wc = nextChar();
				if (wc == '=')
					return  new RCToken(RCToken.RCTokenCode.tokNotLess);
				else
				{
					m_Lookahead = wc;
					return  new RCToken(RCToken.RCTokenCode.tokGreater);
				}
			}

			// Whitespace, newlines and characters with no token type are skipped without producing
			// a token.
			wc = nextChar();
		}

		return new RCToken(RCToken.RCTokenCode.tokEOF);
	}	

	/**
	 * This returns the character classification. It is used to know what type
	 * of token it is and so on.
	 */
	protected int charType(char c)
	{
		// Letters are tested first with the Unicode-aware Character methods, so non-ASCII letters
		// form identifiers.
		if (Character.isLetter(c))
			// it is an alphabetic character
			return RCCharType.ctAlpha;
		else if (Character.isDigit(c))
			// it is a digit, so it is valid for integers.
			return RCCharType.ctDigit;
		else if (c == '\n')
			// call this out for newline
			return RCCharType.ctNewLine;
		else if (Character.isWhitespace(c))
			// typically the other whitespace characters
			return RCCharType.ctWhitespace;
		else {
			switch (c) {
			case '-':		return RCCharType.ctAlpha;		// Alpha extensions
			case '_':		return RCCharType.ctAlpha;		//
			case '"':		return RCCharType.ctQuote;		// has no escape character
			case '#':		return RCCharType.ctSingleQuote;	// has no escape character
			case '\'':	return RCCharType.ctSingleQuote;	// has no escape character
			case '\\':	return RCCharType.ctSingleQuote;	// has no escape character
			case ',':		return RCCharType.ctComma;		// special control decorations
			case '.':		return RCCharType.ctDot;			// for locators
			case ':':		return RCCharType.ctSingleQuote;	// has no escape character
			case '=':		return RCCharType.ctEqual;		// name substitution, table comparison
			case '(':		return RCCharType.ctLParen;		// 
			case ')':		return RCCharType.ctRParen;		// 
			case '|':		return RCCharType.ctBar;			// separator
			case '<':		return RCCharType.ctLess;		// relative operator
			case '>':		return RCCharType.ctGreater;		// related to above operator
			case '!':		return RCCharType.ctExclamation;	// related to above operator
			}
		}
		return RCCharType.ctUnknown;			// others
	}

	/**
	 * This returns the context of the string, that is the string that was returned so 
	 * far.
	 */
	protected abstract String getContext();
	/**
	 * This returns the next character.
	 */
	protected abstract char nextChar();
}
