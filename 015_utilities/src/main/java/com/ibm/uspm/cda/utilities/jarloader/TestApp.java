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
			
			inputStream = adapterTable.getArtifactTypeMapXMLInputStream();

			// Lookups ignore case, so "Package" finds the entry stored as "package".
			inputStream = adapterTable.getArtifactTypeConfigurationXMLInputStream("Package");
			inputStream = adapterTable.getArtifactTypeCustomizationXMLInputStream("Model");	
		}
	}
	
	public static void testClassLoader() throws Exception {

		final String kJARNAME = "C:\\ViewStorage\\sample_view\\rse.src\\Java\\dist\\UML2Adapter.jar"; //$NON-NLS-1$
		
		ZipInfoClassLoader	jcl = new ZipInfoClassLoader(new File(kJARNAME));
		
		Class c = jcl.loadClass("com.ibm.uspm.cda.adapter.uml2.UMLModel");
		
		// Class.forName uses the loader that defined TestApp, not jcl, so it finds the class only
		// on that loader's class path.
		c = Class.forName("com.ibm.uspm.cda.adapter.uml2.UMLModel");
		
		System.out.println(c);
	}	
}
