package com.ibm.uspm.cda.kernel.adapterprotocol.emf;

import com.ibm.uspm.cda.kernel.ArtifactPropertyType;
import com.ibm.uspm.cda.kernel.ArtifactType;

/**
 * Base class for the artifact property types of the EMF interface protocol.
 */
public abstract class EMFProtocolPropertyType extends ArtifactPropertyType {

	/**
	 * Constructor
	 * @param emfArtifactType the EMFArtifactType for this property
	 * @param propertyName the name of this property type
	 * @param keyName the key name of this property type
	 * @param dataType the property data type
	 * @param dataTypeMetadata the semantic data type of the property
	 * @param size the maximum size of the property
	 */
	public EMFProtocolPropertyType(
		ArtifactType emfArtifactType,
		String propertyName,
		String keyName,
		int dataType,
		int dataTypeMetadata,
		long size,
		boolean bDynamic,
		boolean bUserVisible)
		throws Exception {

		// All arguments pass through unchanged. This class adds no state, only the
		// getEMFPropertyValue contract that subclasses fill in.
		super(emfArtifactType, propertyName, keyName, dataType, dataTypeMetadata, size, bDynamic, bUserVisible);

	}
	
	/**
	  * Returns the property value for the specified EMFArtifact
	  * @param artifact EMFArtifact whose property value is to be retrieved
	  */
	 public abstract Object getEMFPropertyValue(EMFArtifact artifact);
}
