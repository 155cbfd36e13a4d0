/*
 * Maps semantic data type names to int codes 0 to 10 and checks whether a code lies in that set.
 */
package com.ibm.uspm.cda.kernel;

public class SemanticDataTypeValidator
{
	// Unknown names map to kNone (0)
	public static int parseTypeString( String name )
	{
		// Names are compared case-insensitively in order; "kurl" gives 10, while "kPath" or ""
		// gives 0, the same as kNone, and a null name throws NullPointerException.
		if( name.equalsIgnoreCase("kNone") )
			return 0;
		if( name.equalsIgnoreCase("kFilePath") )
			return 1;
		if( name.equalsIgnoreCase("kDirectory") )
			return 2;
		if( name.equalsIgnoreCase("kFileOrDirectory") )
			return 3;
		if( name.equalsIgnoreCase("kName") )
			return 4;
		if( name.equalsIgnoreCase("kDescription") )
			return 5;
		if( name.equalsIgnoreCase("kUserName") )
			return 6;
		if( name.equalsIgnoreCase("kPassword") )
			return 7;
		if( name.equalsIgnoreCase("kDataObject") )
			return 8;
		if( name.equalsIgnoreCase("kFileMoniker") )
			return 9;
        if( name.equalsIgnoreCase("kURL") )
            return 10;
		
		return 0;
	}

	public static boolean isValidTypeEnum( int type )
	{
		// Accepts exactly the codes 0 to 10 that parseTypeString can return; -1 or 11 give false.
		switch( type )
		{
			case 0 :
                return true;
			case 1 :
                return true;
			case 2 :
                return true;
			case 3 :
                return true;
			case 4 :
                return true;
			case 5 :
                return true;
			case 6 :
                return true;
			case 7 :
                return true;
			case 8 :
                return true;
			case 9 :
                return true;
			case 10 :
                return true;
			default:
				return false;
		}
	}
}
