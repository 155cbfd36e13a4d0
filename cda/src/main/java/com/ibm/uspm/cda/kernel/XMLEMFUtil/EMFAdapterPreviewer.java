/*
 * Runs only the preview of generating the "RSA" adapter from the Ecore and UML packages, listing
 * the files that would change without saving anything.
 */
package com.ibm.uspm.cda.kernel.XMLEMFUtil;

import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

public class EMFAdapterPreviewer 
{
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
		
		List emfPackageList = EMFAdapterGenerator.getEmfPackageList();
		reader.previewAdapterGeneration("RSA", emfPackageList);
	}
}
