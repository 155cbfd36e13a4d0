/*
 * Manual check of the jar loading classes against a fixed local jar path. main runs only the XML
 * test. That test builds a ZipXMLFileTable for the "EMFProtocol" protocol, walks every adapter
 * table found, and opens and closes each kind of stream; a null stream means that entry was absent
 * and is skipped. testClassLoader, which main does not call, loads one class through
 * ZipInfoClassLoader both directly and through Class.forName.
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
		final String kJARNAME = "C:\\ViewStorage\\sample_view\\rse.src\\Java\\dist\\UML2Adapter.jar"; //$NON-NLS-1$
 
		ZipXMLFileTable xmlFileTable = new ZipXMLFileTable(new File(kJARNAME), "EMFProtocol");
		
		Iterator itor = xmlFileTable.getAdapterXMLFileTableIterator();
		while(itor.hasNext()){
			AdapterXMLFileTable adapterTable = (AdapterXMLFileTable)itor.next(); 
			
			InputStream inputStream = adapterTable.getAdapterConfigurationXMLInputStream();
			if (inputStream != null) inputStream.close();
			
			inputStream = adapterTable.getArtifactTypeMapXMLInputStream();
			if (inputStream != null) inputStream.close();

			// Mixed-case names work here because the lookups lower-case them before searching.
			inputStream = adapterTable.getArtifactTypeConfigurationXMLInputStream("Package");
			if (inputStream != null) inputStream.close();
			inputStream = adapterTable.getArtifactTypeCustomizationXMLInputStream("Model");	
			if (inputStream != null) inputStream.close();
		}
	}
	
	public static void testClassLoader() throws Exception {

		final String kJARNAME = "C:\\ViewStorage\\sample_view\\rse.src\\Java\\dist\\UML2Adapter.jar"; //$NON-NLS-1$
		
		ZipInfoClassLoader	jcl = new ZipInfoClassLoader(new File(kJARNAME));
		
		Class c = jcl.loadClass("com.ibm.uspm.cda.adapter.uml2.UMLModel");
		
		// Class.forName is given jcl, so it finds the class in the jar rather than
		// on the class path of the loader that defined TestApp.
		c = Class.forName("com.ibm.uspm.cda.adapter.uml2.UMLModel", true, jcl);
		
		System.out.println(c);
	}	
}
