/*
 * Drives generation of the XML adapter files from a list of EMF packages, in a preview pass and an
 * optional saving pass. Each pass opens the adapter configuration file and the artifact map file
 * and fills them. It then writes one artifact type file per EClass, using the name map that the
 * map file returns. In preview nothing is saved: files that would change are listed, and any that
 * cannot be written clear m_okayToGenerate, which previewAndGenerateAdapter checks before running
 * the saving pass. Every writer reads its file through the one shared DocumentBuilder.
 */
package com.ibm.uspm.cda.kernel.XMLEMFUtil;

import com.ibm.uspm.cda.kernel.adapterprotocol.AdapterConfigurationFile;
import com.ibm.uspm.cda.kernel.adapterprotocol.AdapterDirectory;
import com.ibm.uspm.cda.kernel.adapterprotocol.ArtifactMapFile;
import com.ibm.uspm.cda.kernel.adapterprotocol.ConfigurationFile;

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
import org.eclipse.uml2.uml.UMLPackage;

/**
 * Allows for generating the XML-based adapter.
 *
 */
public class EMFAdapterGenerator 
{
	/**
	 * Cleared when a file cannot be opened or is not writable; previewAndGenerateAdapter sets it
	 * before the preview and reads it afterwards.
	 */
	private boolean m_okayToGenerate;
	private DocumentBuilder m_documentBuilder;
	
	public EMFAdapterGenerator() throws ParserConfigurationException
	{
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		
		// do not resolve external entities while parsing configuration files
		try
		{
			// All three features are set in one try block, so if one is rejected the ones after it
			// are not applied and the factory keeps whatever was set before.
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		}
		catch (ParserConfigurationException ex)
		{
			// the parser does not support these features; keep its defaults
		}
		
		try 
		{
			m_documentBuilder = factory.newDocumentBuilder();
		} 
		catch (ParserConfigurationException ex) 
		{
			System.out.println("Error creating document builder: " + ex.getMessage());
			// Rethrown so callers such as main can stop before using a builder that was never
			// created.
			throw ex;
		}
	}
	
	public static void main(String[] args) 
	{
		EMFAdapterGenerator reader = null;
		
		try 
		{
			reader = new EMFAdapterGenerator();
		} 
		catch (ParserConfigurationException ex) 
		{
			System.out.println("Aboring generation");
			return;			
		}
		
		// main generates the "RSA" adapter from the Ecore and UML packages, previewing first.
		List emfPackageList = getEmfPackageList();
		reader.previewAndGenerateAdapter("RSA", emfPackageList);
	}

	public static List getEmfPackageList() 
	{
		EcorePackage ecorePackage = EcorePackage.eINSTANCE;
		UMLPackage umlPackage = UMLPackage.eINSTANCE;
	
		// The order here is the order in which packages are processed, so for EClasses sharing a
		// simple name the UML package's entry in the name map wins over Ecore's.
		List emfPackageList = new Vector();
		emfPackageList.add(ecorePackage);
		emfPackageList.add(umlPackage);
		return emfPackageList;
	}

	/**
	 * Verifies that the indicated directory exists.
	 * If not, will create the directory.
	 * @param directoryName
	 */
	private void ensureDirectoryExists(String directoryName) 
	{
		// mkdirs creates any missing parent directories as well.
		File directory = new File(directoryName + "/");
		
	    if (!directory.exists()) {
	    	directory.mkdirs();
		}
	}

	public void previewAndGenerateAdapter(String adapterName, List emfPackageList)
	{
		// Reset on each call so that a failure from an earlier run does not block this one.
		m_okayToGenerate = true;
		
		previewAdapterGeneration(adapterName, emfPackageList);

		if (m_okayToGenerate)
		{
			String adapterXMLDirectory = AdapterDirectory.getAdapterXMLDirectory();
			
			System.out.println("");
			System.out.println("Generating XML configuration files for " + adapterName + " adapter.");
			System.out.println("Files will be generated in " + 	adapterXMLDirectory);
			
			Vector generatedFileNames = new Vector();

			// The saving pass runs generateAdapter again from the start, since the preview wrote
			// nothing.
			generateAdapter(true, adapterName, emfPackageList, generatedFileNames);
		
			System.out.println("Generation complete.");
		}
		else
		{
			System.out.println("");
			System.out.println("Some files could not be modified.  Please " +
				"review the list and check out the appropriate file set.");
		}
	}
	
	/**
	 * Performs a dry run of adapter generation, without making any changes.  Lists
	 * any files that will be changed.
	 * 
	 * @param adapterName
	 * @param emfPackageList
	 */
	public void previewAdapterGeneration(String adapterName, List emfPackageList)
	{
		String adapterXMLDirectory = AdapterDirectory.getAdapterXMLDirectory();

		System.out.println("");
		System.out.println("Previewing generating of XML configuration files for " + adapterName + " adapter.");
		System.out.println("Files will be generated in " + 	adapterXMLDirectory);
		System.out.println("Tip:  Set -DCDA_DIRECTORY={the path to your adapter configureation files}");
		System.out.println("      Example: -DCDA_DIRECTORY=...\\rse.src\\Java\\src\\uml2adapter\\com\\ibm\\uspm\\cda");
		System.out.println("The following files will be changed:");
		
		Vector generatedFileNames = new Vector();
		
		// With saveChanges false, handleSaveConfigurationFile only reports files, so this pass
		// fills the DOMs without writing them.
		generateAdapter(false, adapterName, emfPackageList, generatedFileNames);

		// Files in the adapter directory that this pass did not produce are then reported.
		listExtraFiles(adapterName, generatedFileNames);
		
		System.out.println("end of preview");
	}

	/**
	 * Lists any XML files that are present in the Jar directory
	 * that will not be used.
	 * 
	 * @param adapterName
	 * @param generatedFileNames
	 */
	private void listExtraFiles(String adapterName, Vector generatedFileNames) 
	{
		String directoryName = AdapterDirectory.getAdapterDirectory(adapterName, "EMF");
    	
    	File xmlSourceDirectory = new File(directoryName);
    	
    	FileFilter xmlFilter = new FileFilter() 
    	{
    	    public boolean accept(File file) 
    	    {
    	        // The suffix test is case-insensitive, so both a.xml and b.XML are accepted.
    	        return file.getName().toUpperCase().endsWith(".XML");
    	    }
    	};
    	
    	File[] jarFiles = xmlSourceDirectory.listFiles(xmlFilter);
    	
    	// listFiles returns null when the directory does not exist or cannot be read, and in that
    	// case there is nothing to report.
    	if (jarFiles == null)
    	{
    		return;
    	}
  	    
    	// put names of the files that were generated into a hash table
    	// making the names be all in lower case, and dropping the directory information.
    	Hashtable generatedFileTable = new Hashtable();
    	
    	for (int i = 0; i < generatedFileNames.size(); i++)
    	{
    		String fileName = (String) generatedFileNames.get(i);
    		File file = new File(fileName);
    		fileName = file.getName();
    		// Keys are the bare file names in lower case, so a generated path ending in Class.xml
    		// matches a file on disk named class.XML. Only the presence of a key is used.
    		generatedFileTable.put(fileName.toLowerCase(), "Dummy value");
    	}
    	    	
    	// compare the files in the Jar directory with the generated files
    	for (int i = 0; i < jarFiles.length; i++)
    	{
    		if (!generatedFileTable.containsKey(jarFiles[i].getName().toLowerCase()))
    		{
    			System.out.println("[" + jarFiles[i].getName() + "] is not used and should be deleted!");
    		}
    	}
	}

	private void generateAdapter(boolean saveChanges, String adapterName,
			List emfPackageList, Vector generatedFileNames) 
	{
		AdapterDirectory.getAdapterXMLDirectory();
		
		String adapterFileName = AdapterConfigurationFile.getAdapterConfigFileName(adapterName, "EMF"); 
		
		// These three directories are created before any file is opened, even in preview.
		ensureDirectoryExists(AdapterDirectory.getAdapterProtocolDirectory("EMF"));
		ensureDirectoryExists(AdapterDirectory.getArtifactTypeMapDirectory(adapterName, "EMF"));		
		ensureDirectoryExists(AdapterDirectory.getAdapterDirectory(adapterName, "EMF"));		

	    AdapterConfigurationFileWriter adapterConfiguration = 
	    	new AdapterConfigurationFileWriter(saveChanges);
		ArtifactMapFileWriter mapFile = new ArtifactMapFileWriter(saveChanges);
	    
		String artifactMapFileName;
		
		Map emfTocdaClassNameMap;
		
		try
		{
			adapterConfiguration.openForWriting(m_documentBuilder, new File(adapterFileName));
	    		    
		    adapterConfiguration.processAdapter(1, adapterName, emfPackageList);

		    artifactMapFileName = ArtifactMapFile.getMapFileName(adapterName, "EMF");

		    // The map file must be processed before generateArtifacts, because the returned name
		    // map supplies the artifact type names and related types for each class file.
		    mapFile.openForWriting(m_documentBuilder, new File(artifactMapFileName));
			emfTocdaClassNameMap = mapFile.processMap(1, adapterName, emfPackageList);
		} 
		catch (Exception Ex) 
		{
			// A failure here clears m_okayToGenerate and returns before anything is saved or any
			// artifact file is produced.
			System.out.println("Error opening adapter configuration file: " + Ex.getMessage());
			m_okayToGenerate = false;
			return;
		}
		
		// now, save the files, as needed
		handleSaveConfigurationFile(adapterConfiguration, saveChanges, adapterFileName);
		handleSaveConfigurationFile(mapFile, saveChanges, artifactMapFileName);

		// now, generate and save the artifacts
		generateArtifacts(saveChanges, adapterName, emfPackageList, emfTocdaClassNameMap, generatedFileNames);
	}
	
	/** generates the XML-based artifact definitions */
	public void generateArtifacts(boolean saveChanges, String adapterName, List emfPackageList,
								  Map emfTocdaClassNameMap, Vector generatedFileNames)
	{			
		Iterator it = emfPackageList.iterator();
		
		int totalArtifactsSaved = 0;
				
		while (it.hasNext())
		{
			EPackage currentPackage = (EPackage) it.next();
			
			// The count is summed across packages; for example, 3 files saved from Ecore and 5
			// from UML give a total of 8.
			totalArtifactsSaved += generateEMFPackage(adapterName, currentPackage, 
					saveChanges, emfTocdaClassNameMap, generatedFileNames);
		}

		if (saveChanges)
		{
			System.out.println("Finished artifact generation. " + totalArtifactsSaved + " artifact types saved.");
		}
	}
	
	/** Generates an artifact type file for every EClass of the given package */
	protected int generateEMFPackage(String adapterName, EPackage ePackage,
									 boolean saveChanges, Map emfTocdaClassNameMap, Vector generatedFileNames)
	{
		// eContents gives the package's direct contained objects. Only EClass entries produce
		// files, and nested packages are not entered.
		EList eContents = ePackage.eContents();
				
		int totalClassesGenerated = 0;
		int totalFilesSaved = 0;
		
		if (saveChanges)
		{
			System.out.println("   Generating EMF package " + ePackage.getName() + ". ");
		}
		
        for (Iterator iter = eContents.iterator(); iter.hasNext();) 
        {
            Object currentClassifier = iter.next();
            
            if (currentClassifier instanceof EClass)
            {
            	if (generateArtifactTypeForClass(adapterName, (EClass) currentClassifier,
            		saveChanges, emfTocdaClassNameMap, generatedFileNames))
            	{
            		totalFilesSaved++;
            	}
            	
            	// Every EClass is counted whether or not its file was saved, so a package with 4
            	// classes where 1 file changed reports 4 classes, 1 saved, and returns 1.
            	totalClassesGenerated++;
            }               
		}
        
        if (saveChanges)
        {
        	System.out.println("   Finished generating EMF package " + ePackage.getName() + ". " + 
        			totalClassesGenerated + " classes, " + totalFilesSaved + " saved.");
        }
        
		return totalFilesSaved;
	}
	
	/**
	 * Generates files for one class.
	 * 
	 * @param eClass
	 * @return true if the file was saved successfully
	 */
	public boolean generateArtifactTypeForClass(String adapterName, EClass eClass,
											 boolean saveChanges, Map emfTocdaClassNameMap, Vector generatedFileNames)
	{
	    try
	    {
	    	AdapterDirectory.getAdapterXMLDirectory();
			
			// The type name comes from the map by simple EClass name; a class absent from the map
			// falls back to its own EMF name.
			String artifactTypeName = (String) emfTocdaClassNameMap.get(eClass.getName());
			
			if (artifactTypeName == null)
			{
				artifactTypeName = eClass.getName();
			}
			
	        ArtifactTypeConfigurationFileWriter configuration = new ArtifactTypeConfigurationFileWriter(saveChanges);

	    	String fileName = ArtifactTypeConfigurationFileWriter.getFileName(adapterName, 
	    			"EMF", artifactTypeName);
	        
	    	// The name is recorded before the file is opened, so listExtraFiles treats it as used
	    	// even if opening or processing fails.
	    	generatedFileNames.add(fileName);
	    	
	        configuration.openForWriting(m_documentBuilder, new File(fileName));
	        
	        configuration.processEMFClass(2, artifactTypeName, eClass, emfTocdaClassNameMap);
	        
	        // Returns true only when the file was actually written in the saving pass.
	        return this.handleSaveConfigurationFile(configuration, saveChanges, fileName);
	    }
	    catch (Exception e)
	    {
	    	System.out.println("UML2Reader.createArtifactTypeDOM() " + e);
	    	return false;
	    }
	}
	
	private boolean handleSaveConfigurationFile(ConfigurationFile configFile, boolean saveChanges, String fileName)
	{
		// Unmodified files are skipped silently. A modified, writable file is saved only when
		// saveChanges is true and is otherwise only reported. A modified file that is not writable
		// is reported and clears m_okayToGenerate, in either pass.
		if (configFile.isModified())
		{
			if (configFile.isFileWritable(fileName))
			{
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
