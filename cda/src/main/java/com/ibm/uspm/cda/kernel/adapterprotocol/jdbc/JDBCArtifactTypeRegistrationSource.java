/*
 * Supplies the artifact type factory step for XML-driven registration in the base class: each
 * artifact type is built as a JDBCArtifactType paired with its own
 * JDBCArtifactTypeDetailRegistrationSource. The adapter name and XML file table kept by the base
 * class are handed to every detail source.
 */
package com.ibm.uspm.cda.kernel.adapterprotocol.jdbc;

import com.ibm.uspm.cda.kernel.ArtifactType;
import com.ibm.uspm.cda.kernel.TypeContainer;
import com.ibm.uspm.cda.kernel.adapterprotocol.ArtifactMapFileReader;
import com.ibm.uspm.cda.kernel.adapterprotocol.XMLArtifactTypeRegistrationSource_Base;
import com.ibm.uspm.cda.utilities.jarloader.AdapterXMLFileTable;

import org.w3c.dom.Element;

/**
 * Creates the JDBC ArtifactTypes.
 */
public class JDBCArtifactTypeRegistrationSource extends XMLArtifactTypeRegistrationSource_Base
{

/**
 * @param adapterXMLFileTable
 * @param adapterName
 */
 
 public JDBCArtifactTypeRegistrationSource(AdapterXMLFileTable adapterXMLFileTable,
	 		  															String adapterName)
{
	 // The base class keeps both values as m_adapterXMLFileTable and m_adapterName, which
	 // createArtifactType reads.
	 super(adapterXMLFileTable, adapterName);
}
	
 
  /**
  * @see XMLArtifactTypeRegistrationSource_Base#createArtifactType(java.lang.String, java.lang.String, ArtifactMapFileReader, TypeContainer, Element)
  */
  protected ArtifactType createArtifactType(String name,
                                            String customizationClassName,
                                            ArtifactMapFileReader artifactMapReader,
                                            TypeContainer typeContainer,
                                            Element artifactTypeElement)throws Exception
  {
	  // The detail source is given the adapter name, this type's name and the file table, rather
	  // than the element or map reader passed in.
	  JDBCArtifactTypeDetailRegistrationSource detailRegistrationSource = 
		  new JDBCArtifactTypeDetailRegistrationSource(m_adapterName, name, m_adapterXMLFileTable, customizationClassName);
	  JDBCArtifactType artifactType = new JDBCArtifactType(name, typeContainer, detailRegistrationSource);
	  return artifactType;
  }
  

   
}
