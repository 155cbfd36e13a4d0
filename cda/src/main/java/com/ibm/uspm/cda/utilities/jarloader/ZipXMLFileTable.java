/*
 * Indexes the XML files of a zip that lie under com/ibm/uspm/cda/adapters/protocol/<protocol>/
 * into one AdapterXMLFileTable per adapter directory. The constructor opens the zip and scans it
 * once. Each .xml entry is sorted by its path below that prefix and stored in the matching adapter
 * table's fields. The opened ZipFile stays open and is shared by every adapter table, so their
 * streams can be read later.
 */
package com.ibm.uspm.cda.utilities.jarloader;

import com.ibm.uspm.cda.utilities.StringUtilities;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipXMLFileTable {
	
	private static final String kXML_Ext = ".xml"; //$NON-NLS-1$
	private ZipFile fZipFile;
	private Hashtable fAdapterXMLFileTable;
	
	private static final String prefixPath = "com/ibm/uspm/cda/adapters/protocol/"; //$NON-NLS-1$ 
	private String m_protocolName;
	
	public ZipXMLFileTable(File jarFile, String protocolName) throws IOException {
		super();
		
		m_protocolName = protocolName;
		fZipFile = new ZipFile(jarFile);
		fAdapterXMLFileTable = new Hashtable();
		
		// build the table
		init();
	}

	private void init()
	{
		Enumeration e = fZipFile.entries();
		while (e.hasMoreElements())
		{
			ZipEntry ze = (ZipEntry) e.nextElement();
			if (ze != null)
			{
				if (ze.getName().endsWith(kXML_Ext))
				{
					processZipEntry(ze);
				}
			}
		}
	}

	private AdapterXMLFileTable getAdapterEntry(String adapterPathName){
		
		AdapterXMLFileTable adapterEntry = (AdapterXMLFileTable) fAdapterXMLFileTable.get(adapterPathName);

		if(adapterEntry == null){
			adapterEntry = new AdapterXMLFileTable(adapterPathName, fZipFile);
			fAdapterXMLFileTable.put(adapterPathName, adapterEntry);
		}
		
		return adapterEntry;
	}
	
	/**
	 * Keys are lower-cased because they come from lower-cased entry names, so the argument is
	 * lower-cased to match.
	 */
	public AdapterXMLFileTable getAdapterXMLFileTable(String adapterPathName) throws IOException{
		
		return (AdapterXMLFileTable) fAdapterXMLFileTable.get(adapterPathName.toLowerCase());
	}
	
	public Iterator getAdapterXMLFileTableIterator(){
		
		return fAdapterXMLFileTable.values().iterator();
	}
	
	private void processZipEntry(ZipEntry ze){
		
		String fileName = ze.getName().toLowerCase();
		// With protocol "EMFProtocol" the prefix becomes
		// "com/ibm/uspm/cda/adapters/protocol/emfprotocol/". The entry name was lower-cased too,
		// so the match ignores case.
		String fullPrefixPath = prefixPath + m_protocolName.toLowerCase() +"/"; //$NON-NLS-1$
		
		// The file must be under the prefix path to be valid
		if(fileName.startsWith(fullPrefixPath)){

			// Remove the prefix path
			String relativeFileName = fileName.substring(fullPrefixPath.length());
			
			// For "uml2/customizations/model.xml" the separator is at index 4. This gives adapter
			// "uml2" and the rest "customizations/model.xml", which is stored under the key
			// "model". Other files in the adapter directory go to the configuration table, keyed
			// by their path without extension.
			int separatorIndex = relativeFileName.indexOf('/');
			
			if(separatorIndex != -1){
				String adapterPathName = relativeFileName.substring(0, separatorIndex);

				AdapterXMLFileTable adapterEntry = getAdapterEntry(adapterPathName);
				String adapterRelativeFileName = relativeFileName.substring(separatorIndex+1);

				if(adapterRelativeFileName.startsWith("customizations/")){ //$NON-NLS-1$
					String customizationFileName = adapterRelativeFileName.substring("customizations/".length());  //$NON-NLS-1$
					String strippedName = StringUtilities.stripFileExtension(customizationFileName);
					adapterEntry.fXMLCustomizationFileTable.put(strippedName, ze);
				}
				else if(adapterRelativeFileName.startsWith("artifacttypemap/")){ //$NON-NLS-1$
					String mapFileName = adapterRelativeFileName.substring("artifacttypemap/".length()); //$NON-NLS-1$
					StringUtilities.stripFileExtension(mapFileName);
					adapterEntry.fArtifactMapFileEntry = ze;
				}
				else{
					String strippedName = StringUtilities.stripFileExtension(adapterRelativeFileName);
					adapterEntry.fXMLConfigrationFileTable.put(strippedName, ze);
				}
			}
			else{
				// A file directly under the prefix, such as "uml2.xml", is the adapter's own
				// configuration file and names the adapter "uml2".
				if(StringUtilities.fileNameEndsWithExtension(relativeFileName, "xml")){ //$NON-NLS-1$
					String adapterPathName = StringUtilities.stripFileExtension(relativeFileName);
					
					AdapterXMLFileTable adapterEntry = getAdapterEntry(adapterPathName);
					adapterEntry.fAdapterConfigurationFileEntry = ze;
				}
			}
		}
	}
}
