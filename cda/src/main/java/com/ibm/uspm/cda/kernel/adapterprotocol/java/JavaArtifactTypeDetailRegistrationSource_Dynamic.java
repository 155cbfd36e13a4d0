package com.ibm.uspm.cda.kernel.adapterprotocol.java;

import com.ibm.uspm.cda.kernel.ArtifactType;
import com.ibm.uspm.cda.kernel.adapterprotocol.IArtifactTypeDetailRegistrationSource;

/**
 * Detail source that reads no configuration: every register call leaves the artifact type
 * unchanged.
 */
public class JavaArtifactTypeDetailRegistrationSource_Dynamic
		implements IArtifactTypeDetailRegistrationSource {

	private boolean m_abstractClass;

	/**
	 * m_abstractClass stays false with this constructor.
	 */
	public JavaArtifactTypeDetailRegistrationSource_Dynamic() {
	}

	public JavaArtifactTypeDetailRegistrationSource_Dynamic(
			boolean abstractClass) {
		m_abstractClass = abstractClass;
	}

	// Definition of the graphics formats
	// The most basic of the graphics formats is defined first, then the more
	// complex
	public void registerGraphicsFormatTypes(ArtifactType artifactType)
			throws Exception {
	}

	public void registerLocatorTypes(ArtifactType artifactType)
			throws Exception {
	}

	/**
	 * *****************************************************************************
	 * ********************* Populate the Metadata for this artifact type
	 * ***********
	 * ********************************************************
	 * *****************************************************************************
	 */
	public void registerPropertyTypes(ArtifactType thisArtifactType)
			throws Exception {
	}

	/**
	 * *****************************************************************************
	 * ********************* Populate the Metadata for this artifact type
	 * ***********
	 * ********************************************************
	 * *****************************************************************************
	 */
	public void registerRelationshipTypes(ArtifactType thisArtifactType)
			throws Exception {
	}

	/**
	 * *****************************************************************************
	 * ********************* This method allows for the adapter to express the
	 * ROT KEY for this artifact type
	 * **************
	 * ***********************************************************
	 * *****************************************************************************
	 */
	public void registerROTKeyTypes(ArtifactType thisArtifactType)
			throws Exception {
	}

	/**
	 * The flag set by the constructor (false for the no-argument constructor).
	 */
	public boolean isAbstract() {
		return m_abstractClass;
	}

	public boolean isDynamic() {
		return false;
	}

}
