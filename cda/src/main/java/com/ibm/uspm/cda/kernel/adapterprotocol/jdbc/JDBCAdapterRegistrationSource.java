/*
 * Builds JDBC adapters for the XML-driven adapter registration in the base class, and reports
 * "JDBC" as its protocol name. Each adapter is created with no instance class name and no default
 * package. It is then given a JDBCArtifactTypeRegistrationSource that reads artifact types from
 * the same adapter XML file table, under the adapter's name.
 */
package com.ibm.uspm.cda.kernel.adapterprotocol.jdbc;

import com.ibm.uspm.cda.kernel.Session;
import com.ibm.uspm.cda.kernel.adapterprotocol.XMLAdapterRegistrationSource_Base;
import com.ibm.uspm.cda.kernel.adapterprotocol.XMLAdapter_Base;
import com.ibm.uspm.cda.utilities.jarloader.AdapterXMLFileTable;

import javax.xml.parsers.DocumentBuilder;

import org.w3c.dom.Element;

/**
 * Creates JDBC Adapters.
 * ArtifactType objects will get registered by using an XMLFile with a
 * JDBCArtifactTypeRegistrationSource.
 */
public class JDBCAdapterRegistrationSource extends XMLAdapterRegistrationSource_Base 
{	
	/**
	 * @see com.ibm.uspm.cda.kernel.adapterprotocol.XMLAdapterRegistrationSource_Base#createAdapter(com.ibm.uspm.cda.kernel.Session, java.lang.String, java.lang.String, java.lang.String, org.w3c.dom.Element, com.ibm.uspm.cda.utilities.jarloader.AdapterXMLFileTable, java.lang.ClassLoader, javax.xml.parsers.DocumentBuilder)
	 */
	protected XMLAdapter_Base createAdapter( Session session, String adapterName, String version,
											  String protocolName, Element adapterElem, 
											  AdapterXMLFileTable adapterFileTable, 
											  ClassLoader customizationClassLoader,
											  DocumentBuilder docBuilder) throws Exception
	{
		// No customization with JDBC.
		String defaultCustomizationClassName = null;
		// Both nulls are passed to JDBCAdapter as its adapter instance class name and default
		// adapter package.
		String defaultResourcePath = null;
		
	   XMLAdapter_Base newAdapter = new JDBCAdapter(session, adapterName, 
	   				version, protocolName, customizationClassLoader,
	   				defaultCustomizationClassName, defaultResourcePath);
	   				
      JDBCArtifactTypeRegistrationSource artifactTypeRegistrationSource = new JDBCArtifactTypeRegistrationSource(adapterFileTable, adapterName);
      // Attaching the source here means every adapter returned by this method already carries the
      // source its artifact types are registered from.
      newAdapter.setArtifactTypeRegistrationSource(artifactTypeRegistrationSource);
	   				
	   return newAdapter;
	}


	/**
	 * @see com.ibm.uspm.cda.kernel.adapterprotocol.XMLAdapterRegistrationSource_Base#getProtocolName()
	 */
	protected String getProtocolName()
	{
		return "JDBC";
	}
	
}
