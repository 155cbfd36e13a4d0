/*
 * Reads CDA settings from a cda.properties file in the CDA root directory, loading it lazily into
 * one shared static PropertySettingsFile the first time either getter needs it.
 */
package com.ibm.uspm.cda.kernel.utilities;

import com.ibm.uspm.cda.utilities.StringUtilities;

public class CDAProperties {
	
	private static PropertySettingsFile cdaProperites;
	
	private static final String CDA_TRACE_ENABLED_Property = "CDA_TRACE_ENABLED";
		
	private static void initialize()
	{
		if(cdaProperites == null){
			// Runs the directory lookup only when the field is still null, so later calls reuse
			// the file already loaded.
			String cdaDirectory = CDADirectory.getCDARootDirectory();
			String propertiesFileName = StringUtilities.addPath(cdaDirectory, "cda.properties");
			cdaProperites = new PropertySettingsFile(propertiesFileName);
		}
	}
	
	//CDA TRACE Properties
	public static boolean isCDATraceEnabled() {
		if(cdaProperites == null)
			initialize();
		// Passes false as the default value.
		return cdaProperites.getBooleanPropertyValue(CDA_TRACE_ENABLED_Property, false); 
	}	
	
	//RPM Web Service Access
	public static int getRPMWebServiceTimeout(){
		if(cdaProperites == null)
			initialize();
		// Passes 0 as the default value.
		int timeout = cdaProperites.getIntPropertyValue("RPM_WEB_SERVICE_TIMEOUT", 0);
		return timeout;
	}

}
