/*
 * Manual driver that opens one adapter JAR and reads XML streams from each adapter table found in
 * it, with a second routine that lists a JAR's class entries and loads one class through
 * JarInfoClassLoader.
 */
package com.ibm.uspm.cda.utilities.jarloader;

import java.io.File;
import java.io.InputStream;
import java.util.Iterator;

public class TestApp {
    public static void main(String[] args) throws Exception {

	testXMLLoader();
    }

    public static void testXMLLoader() throws Exception {
	String kJARNAME = "C:\\ViewStorage\\sample_view\\rse.src\\Java\\dist\\UML2Adapter.jar";
	JarXMLFileTable xmlFileTable = new JarXMLFileTable(new File(kJARNAME));

	// Hashtable values come back in no fixed order; each table is one adapter directory or
	// top-level XML file under the emfprotocol prefix.
	Iterator iterator = xmlFileTable.getAdapterXMLFileTableIterator();
	while (iterator.hasNext()) {
	    AdapterXMLFileTable adapterTable = (AdapterXMLFileTable)iterator.next();
	    InputStream inputStream;
	    inputStream = adapterTable.getAdapterConfigurationXMLInputStream();
	    inputStream = adapterTable.getArtifactTypeMapXMLInputStream();
	    inputStream = adapterTable.getArtifactTypeConfigurationXMLInputStream("Package");
	    inputStream = adapterTable.getArtifactTypeCustomizationXMLInputStream("Model");
	}
    }

    public static void testClassLoader() throws Exception {
	String kJARNAME = "C:\\ViewStorage\\sample_view\\rse.src\\Java\\dist\\UML2Adapter.jar";
	SuffixZipEntryFilter classFilter = new SuffixZipEntryFilter(".class");
	JarInfo jinfo = new JarInfo(kJARNAME, classFilter);
	System.out.println(jinfo);
	JarInfoClassLoader jcl = new JarInfoClassLoader(kJARNAME);
	// The system loader is asked first; the JAR's bytes are read only if it fails.
	Class c = jcl.loadClass("com.ibm.uspm.cda.adapter.uml2.UMLModel");
	// Class.forName resolves through TestApp's own loader, not jcl.
	c = Class.forName("com.ibm.uspm.cda.adapter.uml2.UMLModel");
	System.out.println(c);
    }
}
