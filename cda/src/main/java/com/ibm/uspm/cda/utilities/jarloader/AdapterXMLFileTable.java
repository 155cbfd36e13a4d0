/*
 * Groups the XML entries of one adapter inside a shared zip file and opens input streams on them
 * on request. ZipXMLFileTable creates each instance and fills the protected entry fields and
 * tables directly while scanning the zip, so the getters return streams only after that scan. The
 * table keys are lower-case file names without extension. The caller must close each returned
 * stream.
 */
package com.ibm.uspm.cda.utilities.jarloader;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class AdapterXMLFileTable {
	
	protected AdapterXMLFileTable(String adapterPathName, ZipFile zipFile){
		super();
		
		fAdapterPathName = adapterPathName;
		fZipFile = zipFile;
		fXMLConfigrationFileTable = new Hashtable();
		fXMLCustomizationFileTable = new Hashtable();
	}

	private ZipFile fZipFile;
	protected String fAdapterPathName;
	
	
	public InputStream getAdapterConfigurationXMLInputStream() throws IOException{
		if(fAdapterConfigurationFileEntry == null)
			return null;
		return fZipFile.getInputStream(fAdapterConfigurationFileEntry);		
	}

	public InputStream getArtifactTypeMapXMLInputStream() throws IOException{
		return fZipFile.getInputStream(fArtifactMapFileEntry);		
	}
	public InputStream getArtifactTypeConfigurationXMLInputStream(String artifactTypeName) throws IOException{
		
		// The keys come from lower-cased entry names, so "Package" finds the entry stored under
		// "package".
		ZipEntry zipEntry = (ZipEntry) fXMLConfigrationFileTable.get(artifactTypeName.toLowerCase());
		
		if(zipEntry == null)
			return null;
		else
			return fZipFile.getInputStream(zipEntry);
	}
	
	public InputStream getArtifactTypeCustomizationXMLInputStream(String artifactTypeName) throws IOException{
		
		ZipEntry zipEntry = (ZipEntry) fXMLCustomizationFileTable.get(artifactTypeName.toLowerCase());

		if(zipEntry == null)
			return null;
		else
			return fZipFile.getInputStream(zipEntry);
	}
	
	protected ZipEntry fAdapterConfigurationFileEntry = null;
	protected ZipEntry fArtifactMapFileEntry = null;
	protected Hashtable fXMLConfigrationFileTable;
	protected Hashtable fXMLCustomizationFileTable;
}
