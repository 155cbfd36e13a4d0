package com.ibm.uspm.cda.utilities;

/**
 * Methods to help process strings.
 */
public class StringUtilities{

	/**
	 * Remove punctiation from string
	 * 
	 * @param punctuatedString  punctuated input string
	 * @return  unpunctuated string
	 */
	public static String unpunctuate(String punctuatedString){
	
		// Only space, slash, dot, comma and backslash are dropped; every other character, other
		// punctuation included, is kept. Example: "a.b, c/d" gives "abcd".
		StringBuffer buffer = new StringBuffer(punctuatedString.length());

		for (int i = 0; i < punctuatedString.length(); i++) {
			
			char currentChar = punctuatedString.charAt(i);
			
			if(isValidUnpunctuateChar(currentChar))
				buffer.append(currentChar);
		}
		
		return buffer.toString ();
	}

	/**
	 * Determines if a character fits the criteria to 
	 * call unpunctuate
	 * 
	 * @param character
	 * @return true if character fits criteria
	 */
	private static boolean isValidUnpunctuateChar(char character){

		switch (character) {
			
			case ' ':
			case '/':
			case '.':
			case ',':  
			case '\\':  
				return false;
		}
		
		return true;
	}

	/**
	 * Takes string and capitalizes it
	 * 
	 * @param input is the string that we want capitalized
	 * @return capitalized string
	 */  
	public static String capitalize(String input){
	
		char[] chars = input.toCharArray();
		
		// The input must hold at least one character, or this throws
		// ArrayIndexOutOfBoundsException. Only the first character changes: "fooBar" gives
		// "FooBar".
		chars[0] = Character.toUpperCase(chars[ 0 ]);
		
	    return new String(chars);
	}

	/**
	 * Takes input string in the style of a Database name and turns it 
	 * into a string in the style of a ArtForce diplay name.
	 * Example: Takes "FOO_BAZ" and returns "FooBaz"
	 * 
	 * @param dbSchemaName  input string
	 * 
	 * @return formatted string
	 */
	public static String DatabaseName2DiplayName(String dbSchemaName){
	  
		boolean bNextCharUpper = true;
		
		// Both copies are read at the index of the original, so this relies on case conversion
		// keeping the length. Example: "_A__b" gives "AB".
		String lcaseDatabaseString = dbSchemaName.toLowerCase();
		String ucaseDatabaseString = dbSchemaName.toUpperCase();
		StringBuffer buffer = new StringBuffer();

		// Underscores are dropped; the character following one (and the first
		// character) is upper case, all others are lower case.
		
		for (int i = 0; i < dbSchemaName.length(); i++) {

			if (dbSchemaName.charAt(i) == '_')
				bNextCharUpper = true;
			else {
				if(bNextCharUpper)
					buffer.append(ucaseDatabaseString.charAt(i));
				else
					buffer.append(lcaseDatabaseString.charAt(i));
				
				bNextCharUpper = false;
			}
		}

		return buffer.toString();
	}

	/**
	 * Determines if a file name ends with a specific file extension
	 * 
	 * @param inputFileMan  input string (file name)
	 * @param fileExtension  file extension (example: "xml")
	 * @return boolean indicating if filename ends with file extension
	 */
	public static boolean fileNameEndsWithExtension(String inputFileMan, String fileExtension){
		
		String fileManName = inputFileMan.toLowerCase();
	
		// The dot is added here, so the extension is passed without it; case is ignored. "Foo.XML"
		// with "xml" is true, "fooxml" is false.
		return fileManName.endsWith ("." + fileExtension.toLowerCase());
	}	
	
	//Takes a file name as input and returns the same file name with the same name and no extension
	/**
	 * Removes the (.) and file extension from a file name
	 * 
	 * @param inputFileName  file name
	 * @return file name without extension or "."
	 */
	public static String stripFileExtension(String inputFileName){
		
		// The last dot wins: "a.tar.gz" gives "a.tar", and ".xml" gives an empty string.
		int index = inputFileName.lastIndexOf('.');
		
		if (index == -1)
			return inputFileName;
		else
			return inputFileName.substring(0,index);
	}

	// Adds a relative path to another path
	public static String addPath(String rootPath, String additionalPath){
		
		int rootPathEnd = rootPath.length();
		int additionalSubPathStart = 0;
		
		// Strip extra end "/"
		if (rootPath.endsWith("/") || rootPath.endsWith("\\")){
			rootPathEnd--;
		}
		
		// Strip starting "/"
		if (additionalPath.startsWith("/") || additionalPath.startsWith("\\")){
			additionalSubPathStart++;
		}
		
		// At most one separator is removed on each side, and the join is always a forward slash:
		// "c:\dir\" and "\sub" give "c:\dir/sub".
		return rootPath.substring(0, rootPathEnd) + "/" + additionalPath.substring(additionalSubPathStart);
	}	
}
