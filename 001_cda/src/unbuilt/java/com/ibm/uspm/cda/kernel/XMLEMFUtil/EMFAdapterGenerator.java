package com.ibm.uspm.cda.kernel.XMLEMFUtil;

import com.ibm.uspm.cda.kernel.adapterprotocol.AdapterDirectory;

import java.io.File;
import java.io.FileFilter;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.uml2.UML2Package;

/**
 * Creates or updates the XML configuration of an adapter from EMF packages: an adapter file, an
 * artifact map file and one artifact type file per EClass.
 */
public class EMFAdapterGenerator
{
	//////////////////////////////////////////////////////////////////
	// Data
	//////////////////////////////////////////////////////////////////

	private boolean m_okayToGenerate;

	private DocumentBuilder m_documentBuilder;

	//////////////////////////////////////////////////////////////////
	// Constructor
	//////////////////////////////////////////////////////////////////

	public EMFAdapterGenerator() throws ParserConfigurationException
	{
		// Initialize XML factories and documents.
		//
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// A parser that lacks one of these features throws ParserConfigurationException here. It
		// is logged and rethrown, so construction fails rather than running with external entities
		// or DTD loading enabled.
		try
		{
			// Configuration files never need external entities or DTDs
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			m_documentBuilder = factory.newDocumentBuilder();
		}
		catch (ParserConfigurationException ex) {
			System.out.println("Error creating document builder: " + ex.getMessage());
			throw ex;

		}
	}


	/**
	 * Entry point: generates the "RSA" adapter from the Ecore and UML2 packages.
	 */
	public static void main(String[] args)
	{
		EMFAdapterGenerator uml2Reader;

		// Instantiate the generator.  If that fails, then we
		// are pretty much hosed
		try
		{
			uml2Reader = new EMFAdapterGenerator();
		}
		catch (ParserConfigurationException ex)
		{
			System.out.println("Aboring generation");
			
			return;
		}

		// Generate the adapter
		List emfPackageList = getEmfPackageList();
		uml2Reader.previewAndGenerateAdapter("RSA", emfPackageList);
	}
	
	/**
	 * Packages are processed in list order. Each call returns a new list.
	 */
	public static List getEmfPackageList()
	{
		// These are the EMF packages to generate.
		//
		EcorePackage ecorePackage = EcorePackage.eINSTANCE;
		UML2Package umlPackage = UML2Package.eINSTANCE;

		// These are the packages to generate artifact types for.
		List emfPackageList = new Vector();
		emfPackageList.add(ecorePackage);
		emfPackageList.add(umlPackage);

		return emfPackageList;
	}

	//////////////////////////////////////////////////////////////////
	// Private methods
	//////////////////////////////////////////////////////////////////

	private void ensureDirectoryExists(String directoryName)
	{
		// The result of mkdirs is ignored; if it fails, the error shows up only when a file in the
		// directory is opened or saved.
		File directory = new File(directoryName + "/");

		if (!directory.exists())
		{
			directory.mkdirs();
		}
	}

	//////////////////////////////////////////////////////////////////
	// Helper methods
	//////////////////////////////////////////////////////////////////

	public void previewAndGenerateAdapter(String adapterName, List emfPackageList)
	{
		// Must be reset before the preview. handleSaveConfigurationFile clears it for any modified
		// file that isn't writable, and a single such file cancels the whole save pass.
		m_okayToGenerate = true;

		previewAdapterGeneration(adapterName, emfPackageList);
		
		if (m_okayToGenerate)
		{
			// "Save" the files
			String adapterXMLDirectory = AdapterDirectory.getAdapterXMLDirectory();

			System.out.println("");
			System.out.println("Generating XML configuration files for " + adapterName + " adapter.");
			System.out.println("Files will be generated in " + adapterXMLDirectory);
			
			// Create a list to keep track of the file names generated (so I can tell
			// which files in the directory aren't needed).
			Vector generatedFileNames = new Vector();

			// Perform adapter generation
			generateAdapter(true, adapterName, emfPackageList, generatedFileNames);

			System.out.println("Generation complete.");
		}
		else
		{
			System.out.println("");
			System.out.println("Some files could not be modified.  Please review the list and check out the appropriate file set.");
		}
	}

	/**
	 * Dry run: generateAdapter with saveChanges false builds every document in memory and reports
	 * which files would change. It also collects the names of the files that would be produced.
	 */
	public void previewAdapterGeneration(String adapterName, List emfPackageList)
	{
		String adapterXMLDirectory = AdapterDirectory.getAdapterXMLDirectory();

		System.out.println("");
		System.out.println("Previewing generating of XML configuration files for " + adapterName + " adapter.");
		System.out.println("Files will be generated in " + adapterXMLDirectory);
		System.out.println("Tip:  Set -DCDA_DIRECTORY={the path to your adapter configureation files}");
		System.out.println("      Example: -DCDA_DIRECTORY=...\\rse.src\\Java\\src\\uml2adapter\\com\\ibm\\uspm\\cda");
		System.out.println("The following files will be changed:");

		// Create a list to keep track of the file names generated (so I can tell
		// which files in the directory aren't needed).
		Vector generatedFileNames = new Vector();

		// Perform adapter generation - fill the list of generatedFileNames
		//
		generateAdapter(false, adapterName, emfPackageList, generatedFileNames);

		// Compare list of changed files with the actual files in the directory
		// to determine if a file needs to be deleted.
		//
		listExtraFiles(adapterName, generatedFileNames);

		System.out.println("end of preview");
	}


	// Compare list of changed files with the actual files in the directory
	// to determine if a file needs to be deleted.
	//
	private void listExtraFiles(String adapterName, Vector generatedFileNames)
	{
		// Create a list of the existing files.  These will be all of the .xml
		// files in the artifact type directory.
		String directoryName = ArtifactTypeConfigurationFile.getDirectoryName(adapterName);
		File xmlSourceDirectory = new File(directoryName + "/");

		FileFilter xmlFilter = new FileFilter()
		{
			public boolean accept(File file)
			{
				return file.getName().toUpperCase().endsWith(".XML");
			}
		};
		File[] jarFiles = xmlSourceDirectory.listFiles(xmlFilter);

		// The directory couldn't be listed		
		if (jarFiles==null)
			return;

		// Create a hash table with all of the files in the generated file names
		Hashtable generatedFileTable = new Hashtable();
		// Keys are lower-cased bare file names, so directory and case are ignored; ".../Class.xml"
		// matches "class.XML". Only the artifact type directory is scanned, and extra files are
		// reported, never deleted.
		for (int i = 0; i < generatedFileNames.size(); i++)
		{
			String fileName = (String)generatedFileNames.get(i);
			File file = new File(fileName);
			fileName = file.getName();
			generatedFileTable.put(fileName.toLowerCase(), "Dummy value");
		}

		// Scan through the XML directory for all XML files
		for (int i = 0; i < jarFiles.length; i++)
		{
			// Only be concerned with .XML files that are NOT in
			// the generatedFileTable
			if (!generatedFileTable.containsKey(jarFiles[i].getName().toLowerCase()))
			{
				System.out.println("[" + jarFiles[i].getName() + "] is not used and should be deleted!");
			}
		}
	}

	/**
	 * The adapter and map files are processed first because the map supplies the
	 * EMF-to-artifact-type names that the artifact file names depend on. If either fails to open
	 * or process, nothing is written in this pass.
	 */
	private void generateAdapter(boolean saveChanges, String adapterName, List emfPackageList, Vector generatedFileNames)
	{
		AdapterDirectory.getAdapterXMLDirectory();
		
		String adapterFileName = AdapterConfigurationFile.getFileName(adapterName);
		String artifactMapFileName;

		// Ensure the directories exist
		ensureDirectoryExists(AdapterConfigurationFile.getDirectoryName());
		ensureDirectoryExists(ArtifactMapFile.getDirectoryName(adapterName));
		ensureDirectoryExists(ArtifactTypeConfigurationFile.getDirectoryName(adapterName));

		Map emfTocdaClassNameMap;

		// Open the configuration adapter file
		AdapterConfigurationFileWriter adapterConfiguration = new AdapterConfigurationFileWriter(saveChanges);
		ArtifactMapFileWriter mapFile = new ArtifactMapFileWriter(saveChanges);
		
		try
		{
			adapterConfiguration.openForWriting(m_documentBuilder, new File(adapterFileName));
			
			adapterConfiguration.processAdapter(1, adapterName, emfPackageList);
			
			// Open map file and process it - this gets the EMF name to CDA name map.

			artifactMapFileName = ArtifactMapFile.getMapFileName(adapterName);
		
			mapFile.openForWriting(m_documentBuilder, new File(artifactMapFileName));

			emfTocdaClassNameMap = mapFile.processMap(1, adapterName, emfPackageList); 
			
		}
		catch(Exception Ex)
		{
			// An error happened, print it and return
			System.out.println("Error opening adapter configuration file: " + Ex.getMessage());
			m_okayToGenerate = false;
			return;
		}

		// Check the adapterFile and configurationFile for changes and to see
		// if we can write to them.
		handleSaveConfigurationFile(adapterConfiguration, saveChanges, adapterFileName);
		// Both files are saved or checked before any artifact type file is generated.
		handleSaveConfigurationFile(mapFile, saveChanges, artifactMapFileName);

		// Go through the EMF packages and generate artifact types for them
		generateArtifacts(saveChanges, adapterName, emfPackageList, emfTocdaClassNameMap, generatedFileNames);
	}

	/**
	 * Returns nothing; the total counts only files actually saved and is printed only when saving.
	 */
	public void generateArtifacts(boolean saveChanges, String adapterName, List emfPackageList, Map emfTocdaClassNameMap, Vector generatedFileNames)
	{
		Iterator it = emfPackageList.iterator();

		int totalArtifactsSaved = 0;

		// Go through the EMF packages and generate artifact types for them
		while (it.hasNext())
		{
			EPackage currentPackage;
			currentPackage = (EPackage)(it.next());

			totalArtifactsSaved += generateEMFPackage(adapterName, currentPackage, saveChanges, emfTocdaClassNameMap, generatedFileNames);
		}

		if (saveChanges)
		{
			System.out.println("Finished artifact generation. " + totalArtifactsSaved + " artifact types saved.");
		}
	}

	protected int generateEMFPackage(String adapterName, EPackage ePackage, boolean saveChanges, Map emfTocdaClassNameMap, Vector generatedFileNames)
	{
		EList 	   eContents = ePackage.eContents();
		EClassifier currentClassifier;

		Iterator iter = eContents.iterator();

		int totalClassesGenerated = 0;
		int totalFilesSaved = 0;

		if (saveChanges)
		{
			System.out.println("   Generating EMF package " + ePackage.getName() + ". ");
		}

		// Go through all of the classes in the EMF package.
		while (iter.hasNext())
		{
			Object content = iter.next();

			// Only handle the EClasses for now
			if (!(content instanceof EClass))
			{
				continue;
			}
			currentClassifier = (EClassifier)content;

			// Actually generate the artifact type
			if (generateArtifactTypeForClass(adapterName, (EClass)currentClassifier, saveChanges, emfTocdaClassNameMap, generatedFileNames))
				totalFilesSaved++;

			totalClassesGenerated++;
		}

		if (saveChanges)
		{
			// Only the EClasses handled are counted.
			System.out.println("   Finished generating EMF package " + ePackage.getName() + ". " + totalClassesGenerated + " classes, " + totalFilesSaved + " saved.");
		}

		return totalFilesSaved;
	}

	// Returns: true if the file was saved, false if it wasn't
	public boolean generateArtifactTypeForClass(String adapterName, EClass eClass, boolean saveChanges, Map emfTocdaClassNameMap, Vector generatedFileNames)
	{
		try
		{
			AdapterDirectory.getAdapterXMLDirectory();
			
			// Get the name of the artifact type.  Check for a name change
			String artifactTypeName = (String) emfTocdaClassNameMap.get(eClass.getName());
			// Classes missing from the map keep their EMF name as the artifact type name.
			if (artifactTypeName == null)
				artifactTypeName = eClass.getName();
			
			// Create the file
			ArtifactTypeConfigurationFileWriter configuration = new ArtifactTypeConfigurationFileWriter(saveChanges);
			String fileName = ArtifactTypeConfigurationFileWriter.getFileName(adapterName, artifactTypeName);
			// Recorded before opening, so even if processing this class throws, its existing file
			// is not listed as unused.
			generatedFileNames.add(fileName);
			configuration.openForWriting(m_documentBuilder, new File(fileName));
			
			// Process the EMF class
			configuration.processEMFClass(2, artifactTypeName, eClass, emfTocdaClassNameMap);
			
			return handleSaveConfigurationFile(configuration, saveChanges, fileName);
		}
		catch(Exception e)
		{
			System.out.println("UML2Reader.createArtifactTypeDOM() " + e);
			return false;
		}
	}

	/**
	 * Returns true only when a modified, writable file was passed to saveAs. Unmodified files are
	 * never rewritten. A modified but non-writable file clears m_okayToGenerate in both the
	 * preview and the save pass.
	 */
	private boolean handleSaveConfigurationFile(ConfigurationFile configFile, boolean saveChanges, String fileName)
	{
		// Handle writing to the file
		if (configFile.isModified())
		{
			// The file has changed, check that it's writable
			if (configFile.isFileWritable(fileName))
			{
				// The file is read/write
				if (saveChanges)
				{
					System.out.println("   " + fileName + " saved.");
					configFile.saveAs(fileName);
					return true;
				}
				else
				{
					System.out.println("   " + fileName + " will be modified.");
				}
			}
			else
			{
				System.out.println("   " + fileName + " needs to be checked out.");
				m_okayToGenerate = false;
			}
		}
		return false;
	}

}
