package com.ibm.uspm.cda.kernel.adapterprotocol;

import com.ibm.uspm.cda.kernel.Session;
import com.ibm.uspm.cda.kernel.utilities.CDATrace;
import com.ibm.uspm.cda.kernel.utilities.XMLUtilities;
import com.ibm.uspm.cda.utilities.StringUtilities;
import com.ibm.uspm.cda.utilities.jarloader.AdapterXMLFileTable;
import com.ibm.uspm.cda.utilities.jarloader.ZipInfoClassLoader;
import com.ibm.uspm.cda.utilities.jarloader.ZipXMLFileTable;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public abstract class XMLAdapterRegistrationSource_Base
	implements IAdapterRegistrationSource
{
	public static final String JAR_EXTENSION = ".JAR";
    public static final String TRACE_HEADER = "XMLAdapterRegistrationSource_Base";

	protected abstract String getProtocolName(); 
	protected abstract XMLAdapter_Base createAdapter(Session session, String adapterName, String version, String protocolName, Element adapterElem, AdapterXMLFileTable adapterTable, ClassLoader classLoader, DocumentBuilder db) throws Exception;
  
	/*
	 * Registers the adapters described by the adapter configuration
	 *   xml files in the JAR files of the protocol directory.
	 * @param session
	 * @throws Exception
	 */
	public void registerAdapters(Session session) throws Exception
	{
		//	Create a document builder
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		//	Do not resolve external entities
		try
		{
			// Turn off external general and parameter entities so configuration XML cannot pull in
			// outside content; a parser that rejects either feature throws, and is then used with
			// its defaults.
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		}
		catch(ParserConfigurationException e)
		{
			//	Parser does not support these features
		}
		DocumentBuilder db       = dbf.newDocumentBuilder();

		//	Search the JAR directory
		String adapterProtocolDirectory = AdapterDirectory.getAdapterProtocolDirectory(getProtocolName());
		File emfDirectory = new File(adapterProtocolDirectory);
		FileFilter jarFilter = new FileFilter()
		{
			public boolean accept(File file)
			{
				// Upper-casing the name first makes the match case-insensitive, so "a.jar" and
				// "a.Jar" are both accepted.
				return file.getName().toUpperCase().endsWith(JAR_EXTENSION);
			}
		};
		File[] jarFiles = emfDirectory.listFiles(jarFilter);
		// listFiles returns null when the directory is missing or unreadable; registration then
		// ends quietly with no adapters.
		if(jarFiles==null)
		{
			return;
		}
		//	Process all the JAR files
		for(int i=0; i<jarFiles.length; i++)
		{
			File jarFile = jarFiles[i];
			// An IOException from opening a JAR is not caught here, so it stops registerAdapters
			// and any later JARs are skipped.
			processAdapterJarFile(jarFile,adapterProtocolDirectory,session,db);
		}
	}

	private void processAdapterJarFile(File jarFile, String emfAdapterXMLDirectory, Session session, DocumentBuilder db) throws IOException
	{
		String protocolName = getProtocolName();

		ZipXMLFileTable xmlFileTable = new ZipXMLFileTable(jarFile,protocolName);
		Iterator iterator = xmlFileTable.getAdapterXMLFileTableIterator();
		while(iterator.hasNext())
		{
			AdapterXMLFileTable adapterTable = (AdapterXMLFileTable)iterator.next();
			// A failing adapter is printed and skipped, so the other adapters in the same JAR
			// still register.
			try
			{
				processAdapter(session,adapterTable,jarFile,db);
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
		}

	}
	
	/*
	 * @param session the CDA session
	 * @param adapterTable part of the adapter Elem to get the xml information
	 * @param jarFile file/Jar file that the adapterConfiguration.xml is coming from
	 * @param db The Document Builder
	 * @throws Exception
	 */
	protected void processAdapter(Session session, AdapterXMLFileTable adapterTable, File jarFile, DocumentBuilder db) throws Exception
	{
		AdapterConfigurationFileReader adapterConfiguration = new AdapterConfigurationFileReader(false);
		InputStream adapterConfigurationInputSteam = adapterTable.getAdapterConfigurationXMLInputStream();
		
		adapterConfiguration.openForReading(db,adapterConfigurationInputSteam);

		Node rootNode = adapterConfiguration.getDocument();
		Element documentElem = adapterConfiguration.findElement(rootNode,"Document");
		Element adapterElem = adapterConfiguration.getFirstElement(documentElem);
		String protocol = adapterElem.getAttribute("Protocol");
		// Only adapters whose Protocol attribute matches this source's protocol, ignoring case,
		// are created. A missing attribute reads as "" and never matches.
		if(protocol.equalsIgnoreCase(getProtocolName()))
		{
			// The adapter name is the element's tag name, not an attribute.
			String adapterName = adapterElem.getNodeName();
			String version = adapterElem.getAttribute("Version");

			//Create a class loader to load the adapter 
			ZipInfoClassLoader classLoader = createCustomizationClassLoader(jarFile); 
			
			//instantiate the adapter.  
			XMLAdapter_Base newAdapter = createAdapter(session,adapterName,version,getProtocolName(),adapterElem,adapterTable,classLoader,db);
			// Runtime libraries go into the same loader the adapter was created with, after the
			// adapter exists.
			processRuntimeLibraries(newAdapter,classLoader,adapterElem);
		}
	}

	/**
	 * The adapter element can contain a <runtime> element whose child elements have a "name" attribute
	 * that specifies the name of a jar file related to the adapter runtime.  If the jar file isn't found
	 * as named, then it is searched for relative to the adapter directory.  Each jar file that exists is
	 * added to the adapter's classloader, which dynamically loads the necessary classes from it.
	 */
	private void processRuntimeLibraries(XMLAdapter_Base newAdapter,	ZipInfoClassLoader adapterClassLoader, Element adapterElem) throws Exception
	{
		Element runtimeElement = XMLUtilities.findFirstChildElement(adapterElem,"runtime");
		if(runtimeElement!=null)
		{
			NodeList childNodes = runtimeElement.getChildNodes();
			for(int i=0; i<childNodes.getLength(); i++)
			{
				Node currentNode = childNodes.item(i);
				if(currentNode.getNodeType()==Node.ELEMENT_NODE)
				{
					Element currentElement = (Element)currentNode;
					// A child without a "name" attribute yields "".
					String libraryName = currentElement.getAttribute("name");

					File currentJarFile = getJarFile(newAdapter,libraryName);
					// Missing files and load failures are only traced, so one bad library does not
					// block the rest.
					if(currentJarFile!=null && currentJarFile.exists())
					{
						try
						{
							adapterClassLoader.addZipFileToClassPath(currentJarFile);
						}
						catch(Exception e)
						{
							if(CDATrace.isEnabled())
							{
								CDATrace.TraceException(e,true,newAdapter.getName()+" adapter: Failed to load jar file "+currentJarFile.getAbsolutePath(),getClass());
							}
						}
					}
					else
					{
						if(CDATrace.isEnabled())
						{
							CDATrace.Trace("Warning: "+newAdapter.getName()+" adapter - Specified jar file "+currentJarFile.getAbsolutePath()+" does not exist.",this);
						}
					}
				}
			}
		}
	}

	/*
	 * @param adapter the adapter for CDA system from which the jar files should be searched
	 * @param libraryName the name of the jar file
	 */
	private File getJarFile(XMLAdapter_Base adapter, String libraryName)
	{
		// The name is tried as given first, either absolute or relative to the working directory.
		// Only when that file is absent is it resolved against the adapter directory.
		File jarFile = new File(libraryName);
		if(!jarFile.exists())
		{
			String fullLibaryName = StringUtilities.addPath(AdapterDirectory.getAdapterDirectory(adapter),libraryName);
			jarFile = new File(fullLibaryName);
		}
		// The fallback file is returned even if it does not exist; callers must check exists().
		return jarFile;
	}

	/*
	 * @param jarFile the jar file for which a class loader has to be created
	 */
	public ZipInfoClassLoader createCustomizationClassLoader(File jarFile)
	{
		// Stays null if building the loader throws, and that null is returned.
		ZipInfoClassLoader customizationClassLoader = null;
		
		try
		{
			if(CDATrace.isEnabled())
			{
				CDATrace.Trace("createCustomizationClassLoader for "+jarFile.getAbsolutePath(),getClass());
			}

			ClassLoader customClassLoader = Session.getCustomClassLoader();

			// The parent is the session's custom loader when one is set, otherwise the loader of
			// this class.
			if(customClassLoader!=null)
			{
				if(CDATrace.isEnabled())
				{
					CDATrace.Trace("Session has a custom class loader.",getClass());
				}
				customizationClassLoader = new ZipInfoClassLoader(jarFile,customClassLoader);
			}
			else
			{
				if(CDATrace.isEnabled())
				{
					CDATrace.Trace("Session does not have a custom class loader.  ",getClass());
				}
				customizationClassLoader = new ZipInfoClassLoader(jarFile,this.getClass().getClassLoader());
			}
		}
		catch(Exception e)
		{
			if(CDATrace.isEnabled())
			{
				CDATrace.TraceException(e,true,"createCustomizationClassLoader using "+jarFile.getAbsolutePath()+" failed.",getClass());
			}
		}

		return customizationClassLoader;
	}
}
