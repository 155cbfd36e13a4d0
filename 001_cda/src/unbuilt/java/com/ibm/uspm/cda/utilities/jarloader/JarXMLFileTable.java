package com.ibm.uspm.cda.utilities.jarloader;

import com.ibm.uspm.cda.kernel.utilities.StringUtilities;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * This is a wrapper class that provides read access to the XML files contained in a CDA Adapter
 * JAR file.
 * <p>
 * A data structure is built from a JAR file by locating the various XML files contained in the JAR,
 * and emitting them as Hashtable entires keyed by their associated adapter and within that
 * key being appropriate xml file table (config, customization, type).  In this way, individual XML
 * files within a JAR file can be read without loading the entire JAR file
 * <p>
 * A JAR file must conform to a specific directory structure in order for the JARXMLFileTable
 * to be constructed without error.  This prefix is <CODE>com/ibm/uspm/cda/adapters/emfprotocol/</CODE>
 */
public class JarXMLFileTable  {

    private static final String kXML_SUFFIX = ".xml";

    private ZipFile fZipFile;
    /**
     * This Hashtable is keyed by the "adapterPathName", value is an adapter XML file table.
     */
    private Hashtable fAdapterXMLFileTable;

    private static final String prefixPath = "com/ibm/uspm/cda/adapters/emfprotocol/";

    /**
     * The ZipFile stays open for the life of this object and is shared with every adapter table,
     * so their entries can be read later.
     */
    public JarXMLFileTable(File jarFile) throws IOException {
	fZipFile = new ZipFile(jarFile);
	fAdapterXMLFileTable = new Hashtable();
	init();
    }

    /**
     * This method goes through the zip files / jar file, looking for files whose
     * zip entry ends with ".xml".
     * Sort them into adapter buckets, and place them into the
     * correct location within the XMLFileEntry record.
     */
    private void init() {
	ZipEntryFilter filter = new SuffixZipEntryFilter(kXML_SUFFIX);
	Enumeration e = fZipFile.entries();
	while (e.hasMoreElements()) {
	    ZipEntry ze = (ZipEntry)e.nextElement();
	    if (filter.accept(ze)) {
		processZipEntry(ze);
	    }
	}
    }

    /**
     * Locate the AdapterXMLFileTable object corresponding to the
     * <CODE>adapterPathName</CODE> given.
     * If no AdapterXMLFileTable can be found matching the <CODE>adapterPathName</CODE>
     * then a new entry is created.
     * @param adapterPathName The adapter pathName to use to look up the appropriate
     *   AdapterXMLFileTable object.
     * @return The AdapterXMLFileTable corresponding to the
     * <CODE>adapterPathName</CODE> given.
     */
    private AdapterXMLFileTable getAdapterEntry(String adapterPathName) {
	// Tables are created on first use. The top-level file and the folder of the same adapter
	// therefore share one table, whichever entry comes first.
	AdapterXMLFileTable adapterEntry =
	    (AdapterXMLFileTable)fAdapterXMLFileTable.get(adapterPathName);
	if (adapterEntry==null) {
	    adapterEntry = new AdapterXMLFileTable(adapterPathName, fZipFile);
	    fAdapterXMLFileTable.put(adapterPathName, adapterEntry);
	}

	return adapterEntry;
    }

    /**
     * Fetch the AdapterXMLFileTable corresponding to the <CODE>adapterPathName</CODE>
     * given.  Note that <CODE>adapterPathName</CODE> is converted into lowercase
     * and then compared against all Adapter namess found in teh JAR file.  If no
     * match can be found, null is returned.
     * @return The AdapterXMLFileTable object corresponding to <CODE>adapterPathName</CODE>,
     * or null if no corresponding AdapterXMLFileTable object can be found.
     * @throws IOException An IOException can theoretically be thrown by this method,
     * however for better or for worse, this can't actually happen -- since all
     * the buckets in the AdapterXMLFileTable have been pre-populated w/ ZipEntry
     * objects for every single config file that could be read.
     */
    public AdapterXMLFileTable getAdapterXMLFileTable(String adapterPathName) throws IOException {
	// Keys were lowercased when loaded, so the argument must be lowercased to match. Unknown names
	// give null.
	return (AdapterXMLFileTable)fAdapterXMLFileTable.get(adapterPathName.toLowerCase());
    }

    /**
     * Returns an iterator over all AdapterXMLFileTables housed by this object.
     * @return An iterator over all AdapterXMLFileTables housed by this object.
     */
    public Iterator getAdapterXMLFileTableIterator() {
	return fAdapterXMLFileTable.values().iterator();
    }

    /**
     * Typically, each zip entry will represent one essential piece of information... a full
     * file name w/full path relative to the package name.
     * This function looks at this zip entry, determines what kind of XML file it is,
     * and places it within the correct place within the data structure.
     */
    private void processZipEntry(ZipEntry ze) {
	// Lowercasing makes the prefix, the folder names and the table keys case-insensitive.
	String fileName = ze.getName().toLowerCase();

	if (fileName.startsWith(prefixPath)) {
	    String relativeFileName = fileName.substring(prefixPath.length());
	    // Example: "com/ibm/uspm/cda/adapters/emfprotocol/uml2/customizations/model.xml" gives
	    // relative name "uml2/customizations/model.xml", and the adapter is "uml2".
	    int separatorIndex = relativeFileName.indexOf('/');
	    if (separatorIndex != -1) {
		String adapterPathName = relativeFileName.substring(0, separatorIndex);
		AdapterXMLFileTable adapterEntry = getAdapterEntry(adapterPathName);

		String adapterRelativeFileName = relativeFileName.substring(separatorIndex + 1);
		if (adapterRelativeFileName.startsWith("customizations/")) {
		    String customizationFileName = adapterRelativeFileName.substring("customizations/".length());
		    String strippedName = StringUtilities.stripFileExtension(customizationFileName);
		    adapterEntry.fXMLCustomizationFileTable.put(strippedName, ze);
		    return;
		}
		// Each adapter keeps only one map entry. A later map file overwrites an earlier one, so
		// zip order decides which is kept.
		if (adapterRelativeFileName.startsWith("artifacttypemap/")) {
		    String mapFileName = adapterRelativeFileName.substring("artifacttypemap/".length());
		    String strippedName = StringUtilities.stripFileExtension(mapFileName);
		    adapterEntry.fArtifactMapFileEntry = ze;
		    return;
		}
		else {
		    // Every other file under the adapter folder goes here, including files in deeper
		    // folders. The key is the rest of the path after the adapter folder, passed through
		    // stripFileExtension.
		    String strippedName = StringUtilities.stripFileExtension(adapterRelativeFileName);
		    adapterEntry.fXMLConfigrationFileTable.put(strippedName, ze);
		    return;
		}
	    }
	    else {
		// A file directly under the prefix, such as "uml2.xml", becomes the configuration file of
		// adapter "uml2". Other files at this level are ignored.
		if (StringUtilities.fileNameEndsWithExtension(relativeFileName, "xml")) {
		    String adapterPathName = StringUtilities.stripFileExtension(relativeFileName);
		    AdapterXMLFileTable adapterEntry =
			getAdapterEntry(adapterPathName);
		    adapterEntry.fAdapterConfigurationFileEntry = ze;
		    return;
		}
	    }
	}
    }
}
