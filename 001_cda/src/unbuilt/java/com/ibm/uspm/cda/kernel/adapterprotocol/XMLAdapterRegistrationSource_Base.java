package com.ibm.uspm.cda.kernel.adapterprotocol;

import com.ibm.uspm.cda.kernel.Session;
import com.ibm.uspm.cda.kernel.utilities.CDATrace;
import com.ibm.uspm.cda.kernel.utilities.XMLUtilities;
import com.ibm.uspm.cda.utilities.StringUtilities;
import com.ibm.uspm.cda.utilities.jarloader.AdapterXMLFileTable;
import com.ibm.uspm.cda.utilities.jarloader.JarInfoClassLoader;
import com.ibm.uspm.cda.utilities.jarloader.JarInfoException;
import com.ibm.uspm.cda.utilities.jarloader.JarXMLFileTable;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Loads the adapter XML files found in the jar files of the protocol 
 * directory and creates the matching adapter objects.
 * The runtime jar files listed in an adapter XML file are added to 
 * the customization class loader of that adapter.
 */
abstract public class XMLAdapterRegistrationSource_Base 
	implements IAdapterRegistrationSource {

	/**
	 * The extension used for an adapter jar file.
	 * All adapter jar file names should end in .jar
	 */
	public static final String JAR_EXTENSION=".JAR";

	public static final String TRACE_HEADER="XMLAdapterRegistrationSource_Base";

	abstract protected String getProtocolName();

	abstract protected XMLAdapter_Base createAdapter(Session session, String adapterName, 
		String version, String protocolName, Element adapterElem, 
		AdapterXMLFileTable adapterTable, ClassLoader classLoader, 
		DocumentBuilder db) throws Exception;

///===========================================================

	public void registerAdapters(Session session) throws Exception
	{
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		// External entities are switched off, so adapter XML files cannot pull in outside files or
		// URLs while being parsed.
		dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
		dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		DocumentBuilder db = dbf.newDocumentBuilder();

		String adapterProtocolDirectory = AdapterDirectory.getAdapterProtocolDirectory(getProtocolName());
		File emfDirectory = new File(adapterProtocolDirectory);

		FileFilter jarFilter = new FileFilter() {
			public boolean accept(File file) {
				// Case is ignored, so both "a.jar" and "A.JAR" match.
				return file.getName().toUpperCase().endsWith(JAR_EXTENSION);
			}
		};
		File[] jarFiles = emfDirectory.listFiles(jarFilter);
		// listFiles returns null when the path is not a readable directory. In that case no
		// adapters are registered and nothing is reported.
		if (jarFiles == null) {
			return;
		}

		// Jars are processed in the order listFiles gives them, and that order is not guaranteed
		// by the platform.
		for (int i=0;i<jarFiles.length; i++) {
			processAdapterJarFile(jarFiles[i],adapterProtocolDirectory,session,db);
		}
	}

	/**
	 * Processes every adapter XML file found in the given jar file.
	 * A failing adapter is printed and skipped.
	 */
	private void processAdapterJarFile(File jarFile, String emfAdapterXMLDirectory, 
		Session session, DocumentBuilder db) throws IOException {
			
		String protocolName = getProtocolName();
		JarXMLFileTable xmlFileTable = new JarXMLFileTable(jarFile, protocolName);

		Iterator iterator = xmlFileTable.getAdapterXMLFileTableIterator();
		while (iterator.hasNext()) {
			AdapterXMLFileTable adapterTable = (AdapterXMLFileTable) iterator.next();
			
			// Catching per adapter lets the other adapters of this jar still register. An
			// IOException while opening the jar is not caught and stops the remaining jars.
			try {
				processAdapter(session, adapterTable, jarFile, db);
			}
			catch(Exception ex) {
				ex.printStackTrace();
			}
		}
		
	}

	protected void processAdapter(
		Session session,
		AdapterXMLFileTable adapterTable,
		File jarFile, 
		DocumentBuilder db)
		throws Exception {
		AdapterConfigurationFileReader adapterConfiguration 
			= new AdapterConfigurationFileReader(false);

		InputStream adapterConfigurationInputSteam = adapterTable.getAdapterConfigurationXMLInputStream();
		adapterConfiguration.openForReading(db, adapterConfigurationInputSteam);
		
		Node rootNode = adapterConfiguration.getDocument();
		// The adapter element is the first element under "Document", and its tag name becomes the
		// adapter name.
		Element documentElem = adapterConfiguration.findElement(rootNode, "Document");
		Element adapterElem = adapterConfiguration.getFirstElement(documentElem);
		// A missing attribute reads as an empty string. A file whose protocol differs, ignoring
		// case, is skipped without error.
		String protocol = adapterElem.getAttribute("Protocol");
		
		// Just making sure that the xml file that we are processing does indeed match the current protocol object
		if (protocol.equalsIgnoreCase(this.getProtocolName())) {


			String adapterName = adapterElem.getNodeName();
			String version = adapterElem.getAttribute("Version");

			// Each adapter gets its own class loader over the jar it came from. This may be null
			// if the loader could not be created.
			JarInfoClassLoader classLoader = createCustomizationClassLoader(jarFile);

			// Create the adapter through the subclass.

			XMLAdapter_Base newAdapter = 
				createAdapter(
					session,
					adapterName,
					version,
					getProtocolName(),
					adapterElem,
					adapterTable,
					classLoader,
					db);

			// Runtime jars are added only after the adapter exists, because their paths may be
			// resolved against the adapter's directory.
			if (classLoader != null) {
				processRuntimeLibraries(newAdapter, classLoader, adapterElem);
			}
		}
		
	}

	/**
	 * Adds the jar files listed under the "runtime" element to the adapter's class loader.
	 */
	private void processRuntimeLibraries(XMLAdapter_Base newAdapter, 
		JarInfoClassLoader adapterClassLoader, Element adapterElem) throws Exception {
			
		Element runtimeElement = XMLUtilities.findFirstChildElement(adapterElem, "runtime");
		if (runtimeElement == null) {
			return;
		}
		NodeList childNodes = runtimeElement.getChildNodes();
		// Only element children count. Text and comment nodes between them are skipped.
		for(int i=0; i<childNodes.getLength(); i++) {
			Node currentNode = childNodes.item(i);

			if (currentNode.getNodeType() != Node.ELEMENT_NODE) {
				continue;
			}

			Element currentElement = (Element) currentNode;


			String libraryName = currentElement.getAttribute("name");
			File currentJarFile = getJarFile(newAdapter, libraryName);

			if (currentJarFile != null
				&& currentJarFile.exists()) {

				try {
					// A jar that fails to load is traced and skipped, and the remaining libraries
					// are still added.
					adapterClassLoader.addJarFileToClassPath(currentJarFile);
				}
				catch (JarInfoException e) {
					// Even if one load fails, we don't stop the whole process
					// but warn user in logs
					if (CDATrace.isEnabled()) {
						CDATrace.TraceException(e, true,
							newAdapter.getName() + " adapter: Failed to load jar file " + currentJarFile.getAbsolutePath(), this.getClass());
					}
				}

			}
			else {
				if (CDATrace.isEnabled()) {
					CDATrace.Trace("Warning: " + newAdapter.getName() + " adapter - Specified jar file "
									+ currentJarFile.getAbsolutePath() + " does not exist.", this);
				}
			}
		} // loop through elements within runtime element
	}

	/**
	 * Uses the library name as is when that file exists, otherwise 
	 * resolves it against the adapter directory.
	 */
	private File getJarFile(XMLAdapter_Base adapter, String libraryName) {
		// A name that already exists as given, relative to the working directory or absolute,
		// wins. Otherwise it is resolved under the adapter directory, so "lib/x.jar" is tried in
		// both places. The returned file may not exist.
		File jarFile = new File(libraryName);
		if (jarFile.exists()) {
			return jarFile;
		}

		String fullLibaryName = StringUtilities.addPath(AdapterDirectory.getAdapterDirectory(adapter), libraryName);
		jarFile = new File(fullLibaryName);
		return jarFile;
	}


	/**
	* Creates a class loader for the given jar file, parented by the session's 
	* custom class loader if there is one, otherwise by this class's loader.
	*/
	public JarInfoClassLoader createCustomizationClassLoader(File jarFile)
	{
		try {
			if (CDATrace.isEnabled()) {
				CDATrace.Trace("createCustomizationClassLoader for " + jarFile.getAbsolutePath(), this.getClass());
			}
			// The session's custom class loader, if set, becomes the parent, so customization
			// classes can see the classes it loads.
			ClassLoader customClassLoader = Session.getCustomClassLoader();
			JarInfoClassLoader customizationClassLoader;
			
			if (customClassLoader != null) {
				if (CDATrace.isEnabled()) {
					CDATrace.Trace("Session has a custom class loader.", this.getClass());
				}
				customizationClassLoader = new JarInfoClassLoader(jarFile, customClassLoader);
			} else {
				if (CDATrace.isEnabled()) {
					CDATrace.Trace("Session does not have a custom class loader.  ", this.getClass());
				}
				// by default we should use our jar's class loader
				customizationClassLoader = new JarInfoClassLoader(jarFile, this.getClass().getClassLoader());
			}
			return customizationClassLoader;
		}
		catch (JarInfoException e) {
			if (CDATrace.isEnabled()) {
				CDATrace.TraceException(e, true,
						"createCustomizationClassLoader using " + jarFile.getAbsolutePath() + " failed.", this.getClass());
			}
	
			// Failure is traced and returned as null rather than thrown.
			return null;
		}
	}

}
