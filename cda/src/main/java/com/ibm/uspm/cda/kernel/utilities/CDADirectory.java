package com.ibm.uspm.cda.kernel.utilities;

import com.ibm.uspm.cda.kernel.Session;

public class CDADirectory {
	public final static String TRACE_HEADER = "AdapterDirectory";
	private static String cdaDirectoryPropertyName = "CDA_DIRECTORY";
 
	/**
	 * This method returns the path to the root CDA directory.
	 * 
	 * This method first tries to obtain the path by calling Java's System.getProperty to load 
	 * the value from a Java system property.  If this value is null or empty then it asks the
	 * session, and after that the "cda" resource bundle.  If all of these mechanisms fail to
	 * retrieve the path, a default location is used.
	 */
	public static String getCDARootDirectory(){
		
		String cdaDirectoryPath = System.getProperty(cdaDirectoryPropertyName);
		// An empty value counts as unset, so the lookup moves on to the next source.
		if(cdaDirectoryPath == null || cdaDirectoryPath.equals("")){
			cdaDirectoryPath = Session.getCDADirectory();
		}
		if(cdaDirectoryPath== null || cdaDirectoryPath.equals("")){
			cdaDirectoryPath = CDAResource.getResourceString("cda", cdaDirectoryPropertyName, null);
		}
		if(cdaDirectoryPath == null || cdaDirectoryPath.equals("")){
			// Last resort, used only when the system property, the session and the "cda" bundle
			// all give null or empty.
			cdaDirectoryPath = "c:/Program Files/Rational/Common/CDA";
		}
		
		CDATrace.Trace(4, 3, "CDA Directory Path = " + cdaDirectoryPath, CDADirectory.class);
		return cdaDirectoryPath;
	}
	
}
