/*
 * Lets an adapter register locators, properties and relationships for one artifact type in code
 * rather than through XML. Each register call builds the kernel object directly against the stored
 * artifact type. Locator calls hand back a JavaLocatorRegistrar that wraps the new locator type.
 */
package com.ibm.uspm.cda.kernel.adapterprotocol.java;

import com.ibm.uspm.cda.adapterinterfaces.kernel.IArtifactTypeRegistrar;
import com.ibm.uspm.cda.adapterinterfaces.kernel.ILocatorRegistrar;
import com.ibm.uspm.cda.adapterinterfaces.kernel.ITypeContainer;
import com.ibm.uspm.cda.kernel.ArtifactLocatorType;
import com.ibm.uspm.cda.kernel.ArtifactLocatorType_Absolute;
import com.ibm.uspm.cda.kernel.ArtifactLocatorType_Relative;
import com.ibm.uspm.cda.kernel.ArtifactType;
import com.ibm.uspm.cda.kernel.TypeContainer;
import com.ibm.uspm.cda.kernel.utilities.DataTypeUtilities;

public class JavaArtifactTypeRegistrar implements IArtifactTypeRegistrar {
	private ArtifactType m_artifactType;

	/** Constructor */
	public JavaArtifactTypeRegistrar(ArtifactType artifactType) {
		m_artifactType = artifactType;
	}

	public int getArtifactTypeID() throws Exception {
		return m_artifactType.getTypeID();
	}

	public ArtifactType getKType() {
		return m_artifactType;
	}

	public ILocatorRegistrar registerAbsoluteLocator(String locatorName,
			long flags) throws Exception {
		int locatorID;
		ArtifactLocatorType locatorType;

		locatorType = null;

		m_artifactType.getLocatorTypes();
		// A locator ID is the current locator count plus 2, so the first locator on an empty type
		// gets 2, and one registered after three others gets 5.
		locatorID = m_artifactType.getLocatorTypes().getCount() + 2;
		locatorType = new ArtifactLocatorType_Absolute(locatorID, locatorName,
				m_artifactType, flags, null);

		return new JavaLocatorRegistrar(locatorType);
	}

	public ILocatorRegistrar registerRelativeLocator(String locatorName,
			int relativeArtifactTypeID, long flags) throws Exception {
		int locatorID;
		ArtifactLocatorType locatorType;

		locatorType = null;

		m_artifactType.getLocatorTypes();
		locatorID = m_artifactType.getLocatorTypes().getCount() + 2;

		// The relative type is looked up by ID, which requires the container to be a
		// TypeContainer.
		ArtifactType relativeArtifactType = ((TypeContainer) getTypeContainer())
				.getKArtifactType(relativeArtifactTypeID);

		locatorType = new ArtifactLocatorType_Relative(locatorID, locatorName,
				m_artifactType, relativeArtifactType, flags, null);

		return new JavaLocatorRegistrar(locatorType);
	}

	public void registerProperty(String propertyName, String dataTypeName,
			int semanticDataType, Object propertyCallbackData) throws Exception {
		int dataTypeId;

		m_artifactType.getPropertyTypes();
		dataTypeId = DataTypeUtilities.getDataTypeId(dataTypeName);

		// accessFlags is not supported
		long accessFlags = -1L;
		// Unlike the XML path, both boolean flags are true, no method name is given and the
		// adapter's callback data is passed through; accessFlags is fixed at -1.
		new JavaArtifactPropertyType(
				m_artifactType, propertyName, dataTypeId, semanticDataType,
				accessFlags, true, true, null, propertyCallbackData);
	}

	public void registerRelationship(String relationshipName, int cardinality,
			int iRelatedArtifactTypeID, Object relationshipCallbackData)
			throws Exception {

		m_artifactType.getAllRelationshipTypes();

		// Passes true and then false for the two flags, with the adapter's callback data; the
		// value after the name is fixed at 0, as in the XML path.
		new JavaRelationshipType(
				m_artifactType, relationshipName, 0, cardinality,
				iRelatedArtifactTypeID, true, false, relationshipCallbackData);

	}

	public ITypeContainer getTypeContainer() throws Exception {
		return m_artifactType.getTypeContainer();
	}
}
