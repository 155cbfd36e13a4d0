/*
 * Supplies the JDBC factory steps for an XML-driven detail registration base class, turning
 * property and relationship definitions read from XML into JDBCPropertyType and
 * JDBCRelationshipType objects. None of the factories reads the XML node or element it is handed.
 * Each object it builds depends only on the name, type codes and cardinality that were already
 * extracted. Both locator provider factories return null for any locator name, so no absolute or
 * relative locator provider comes from this class.
 */
package com.ibm.uspm.cda.kernel.adapterprotocol.jdbc;

import com.ibm.uspm.cda.kernel.ArtifactPropertyType;
import com.ibm.uspm.cda.kernel.ArtifactType;
import com.ibm.uspm.cda.kernel.RelationshipType;
import com.ibm.uspm.cda.kernel.adapterprotocol.IAbsoluteLocatorProvider;
import com.ibm.uspm.cda.kernel.adapterprotocol.IRelativeLocatorProvider;
import com.ibm.uspm.cda.kernel.adapterprotocol.XMLArtifactTypeDetailRegistrationSource_Base;
import com.ibm.uspm.cda.utilities.jarloader.AdapterXMLFileTable;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Implementation of IArtifactTypeDetailRegistrationSource designed
 * to get info from XML.
 * For use by JDBC.
 */
public class JDBCArtifactTypeDetailRegistrationSource extends XMLArtifactTypeDetailRegistrationSource_Base {

    public JDBCArtifactTypeDetailRegistrationSource( String adapterName, String artifactTypeName,
	    AdapterXMLFileTable adapterXMLFileTable, String customizationClassName)
	{
		 // All state is kept in the base class; this subclass adds only the factory overrides
		 // below.
		 super(adapterName, artifactTypeName, adapterXMLFileTable, customizationClassName);
	}

    /**
	 * @see com.ibm.uspm.cda.kernel.adapterprotocol.XMLArtifactTypeDetailRegistrationSource_Base#createPropertyType(com.ibm.uspm.cda.kernel.ArtifactType, java.lang.String, int, int, org.w3c.dom.Node)
	 */
	protected ArtifactPropertyType createPropertyType(ArtifactType artifactType,
													  String name,
													  int dataType,
													  int semanticDataType, 
													  Node currentPropertyNode)throws Exception	
	{
		// Built with no key name, a max size of -1, not dynamic and always user visible. Example:
		// a property "Name" with data type d and semantic type s becomes
		// JDBCPropertyType(artifactType, "Name", null, d, s, -1, false, true).
		return new JDBCPropertyType(artifactType, name, null, dataType, semanticDataType, -1,  
									false, true);
	}

	/**
	 * @see com.ibm.uspm.cda.kernel.adapterprotocol.XMLArtifactTypeDetailRegistrationSource_Base#createCustomPropertyType(com.ibm.uspm.cda.kernel.ArtifactType, java.lang.String, int, int, boolean, org.w3c.dom.Node)
	 */
	protected ArtifactPropertyType createCustomPropertyType(ArtifactType artifactType,
	                                                        String name,
	                                                        int dataType,
	                                                        int semanticDataType,
	                                                        boolean bUserVisible, 
	                                                        Node currentPropertyNode)throws Exception
	{
	    // Custom properties are created like regular ones, except that user visibility comes from bUserVisible
	    return new JDBCPropertyType(artifactType, name, null, dataType, semanticDataType, -1,
	                                false, bUserVisible);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.uspm.cda.kernel.adapterprotocol.XMLArtifactTypeDetailRegistrationSource_Base#createRelationshipType(com.ibm.uspm.cda.kernel.ArtifactType, java.lang.String, int, int, org.w3c.dom.Element)
	 */
	protected RelationshipType createRelationshipType(ArtifactType artifactType, String roleName, int roleCardinality, 
														                        int relatedArtifactTypeID, Element currentRoleElement)throws Exception
	{
		// Category is fixed at 0 and dynamic at false, so only the role name, cardinality and
		// related type ID differ from one relationship to the next.
		return new JDBCRelationshipType(artifactType, roleName, 0, roleCardinality, relatedArtifactTypeID, false);
	}
	
	protected RelationshipType createCustomRelationshipType(ArtifactType artifactType, String roleName, int roleCardinality, 
														   int relatedArtifactTypeID, Element currentRoleElem)throws Exception
	{
		 // Custom relationships are created like regular ones
		 return new JDBCRelationshipType(artifactType, roleName, 0, roleCardinality, relatedArtifactTypeID, false);
	}

	protected IAbsoluteLocatorProvider createAbsoluteLocatorProvider(String locatorName,ArtifactType artifactType) throws Exception
	{
		return null;
	}

	protected IRelativeLocatorProvider createRelativeLocatorProvider(String locatorName,ArtifactType artifactType) throws Exception
	{
		return null;
	}

}
