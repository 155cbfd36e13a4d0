package com.ibm.uspm.cda.kernel.adapterprotocol.emf;

import com.ibm.uspm.cda.kernel.ArtifactPropertyType;
import com.ibm.uspm.cda.kernel.ArtifactType;
import com.ibm.uspm.cda.kernel.RelationshipType;
import com.ibm.uspm.cda.kernel.adapterprotocol.IAbsoluteLocatorProvider;
import com.ibm.uspm.cda.kernel.adapterprotocol.IRelativeLocatorProvider;
import com.ibm.uspm.cda.kernel.adapterprotocol.XMLArtifactTypeDetailRegistrationSource_Base;
import com.ibm.uspm.cda.kernel.utilities.XMLUtilities;
import com.ibm.uspm.cda.utilities.jarloader.AdapterXMLFileTable;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * This class extends the XMLArtifactTypeDetailRegistrationSource.  It holds
 * items that we read out of the adapter XML file.
 */

public class EMFArtifactTypeDetailRegistrationSource extends XMLArtifactTypeDetailRegistrationSource_Base
{
	/**
	 * Attribute read from property and relationship XML elements. When it is missing from a
	 * property node, the EMF name is null.
	 */
	public static final String XML_EMFNAME = "EMFName";

	private String m_emfClassName;

	// data type ID used for EMF enumerations
	public static final int dt_EEnumImpl = 255;

	public EMFArtifactTypeDetailRegistrationSource(
		String adapterName,
		String artifactTypeName,
		AdapterXMLFileTable adapterXMLFileTable,
		String emfName,
		String customizationClassName)
	{
		super(adapterName, artifactTypeName, adapterXMLFileTable, customizationClassName);

		m_emfClassName = emfName;
	}

	public String getEmfClassName()
	{
		return m_emfClassName;
	}

	// Adapters extend this method
	// This implementation translates some additional EMF datatype names
	public int getDataTypeID(String dataTypeName)
	{
		// A null dataTypeName throws NullPointerException. The first matching branch wins, and
		// names not listed here are resolved by the base class.
		if (dataTypeName.compareTo("EEnumImpl") == 0)
			return dt_EEnumImpl;
		else if (dataTypeName.compareTo("EString") == 0)
			return 5;
		else if (dataTypeName.compareTo("EEnumImpl") == 0)
			return 5;
		else if (dataTypeName.compareTo("EBoolean") == 0)
			return 3;
		else if (dataTypeName.compareTo("EInt") == 0)
			return 1;
		else if (dataTypeName.compareTo("EJavaObject") == 0)
			return 0;
		else
			return super.getDataTypeID(dataTypeName);
	}

	// This produces an Artifact type specific for this fragment
	protected ArtifactPropertyType createPropertyType(
		ArtifactType artifactType,
		String name,
		int dataTypeID,
		int semanticDataType,
		Node currentPropertyNode)
		throws Exception
	{

		String emfName =
			XMLUtilities.getXMLStringValue(
				currentPropertyNode.getAttributes(),
				XML_EMFNAME,
				null);

		// The 255 marker only selects EMFEnumeratedPropertyType. The property itself is created
		// with data type id 5. A dataTypeID of 0, which includes EJavaObject, produces no property
		// type (null).
		if (dataTypeID == dt_EEnumImpl)
			return new EMFEnumeratedPropertyType(
				artifactType,
				name,
				null,
				emfName,
				5,
				semanticDataType,
				-1,
				false,
				true);
		else if (dataTypeID != 0)
			return new EMFArtifactPropertyType(
				artifactType,
				name,
				null,
				emfName,
				dataTypeID,
				semanticDataType,
				-1,
				false,
				true);
		else
			return null;
	}

	// This produces a Custom Property object which is an EMFArtifactPropertyType
	protected ArtifactPropertyType createCustomPropertyType(
		ArtifactType artifactType,
		String name,
		int dataTypeID,
		int semanticDataType,
		boolean bUserVisible,
		Node currentPropertyNode)
		throws Exception
	{
		// Custom properties get no EMF name. Unlike createPropertyType, every dataTypeID,
		// including 0 and 255, produces a property type.
		return new CustomEMFArtifactPropertyType(
			artifactType,
			name,
			null,
			dataTypeID,
			semanticDataType,
			-1,
			false,
			bUserVisible);
	}

	// Create a relationship type for this notation style
	protected RelationshipType createRelationshipType(
		ArtifactType artifactType,
		String name,
		int cardinality,
		int relatedArtifactTypeID,
		Element currentElement)
		throws Exception
	{

		String emfName = currentElement.getAttribute("EMFName");

		// create the relationship
		RelationshipType relationshipType =
			new EMFRelationshipType(
				artifactType,
				name,
				emfName,
				0,
				cardinality,
				relatedArtifactTypeID,
				false);

		return relationshipType;
	}

	// Create a custom relationship type for this notation style
	protected RelationshipType createCustomRelationshipType(
		ArtifactType artifactType,
		String name,
		int cardinality,
		int relatedArtifactTypeID,
		Element currentElement)
		throws Exception
	{

		String emfName = currentElement.getAttribute("EMFName");

		// create the relationship
		RelationshipType relationshipType =
			new CustomEMFRelationshipType(
				artifactType,
				name,
				0,
				cardinality,
				relatedArtifactTypeID,
				false,
				emfName);

		return relationshipType;
	}

	/**
	 * We want the EMF customization class to have full control over the locators.
	 */
	protected IAbsoluteLocatorProvider createAbsoluteLocatorProvider(String locatorName,ArtifactType artifactType)
	{
		// A new provider is made per locator. locatorName and artifactType are not used here; the
		// provider finds the customization method on its own.
		return new EMFCustomizationClassAbsoluteLocatorProvider();
	}

	/**
	 * We want the EMF customization class to have full control over the locators.
	 */
	protected IRelativeLocatorProvider createRelativeLocatorProvider(String locatorName,ArtifactType artifactType)
	{
		return new EMFCustomizationClassRelativeLocatorProvider();
	}
}
