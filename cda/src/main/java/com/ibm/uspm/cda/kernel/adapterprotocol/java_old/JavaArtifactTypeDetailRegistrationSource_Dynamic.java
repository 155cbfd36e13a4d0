package com.ibm.uspm.cda.kernel.adapterprotocol.java_old;

import com.ibm.uspm.cda.kernel.ArtifactType;
import com.ibm.uspm.cda.kernel.adapterprotocol.IArtifactTypeDetailRegistrationSource;

/**
 * Supplies no type details: every register method adds nothing, so an ArtifactType built from this
 * source gets no graphics formats, locators, properties, relationships or ROT keys.
 */
public class JavaArtifactTypeDetailRegistrationSource_Dynamic
	implements IArtifactTypeDetailRegistrationSource 
{
	
	/**
	 * Creates a JavaArtifactTypeDetailRegistrationSource_Dynamic 
	 * ArtifactTypeDetailRegistrationSource_Dynamic for a JavaArtifactType 
	 * dynamically at runtime. 
	 */
	public JavaArtifactTypeDetailRegistrationSource_Dynamic()
	{
		// Leaves m_abstractClass at the Java default of false.
		super();
	}

	/**
	 * @param abstractClass - whether the ArtifactType is an abstract class.
	 */
	public JavaArtifactTypeDetailRegistrationSource_Dynamic(boolean abstractClass)
	{
		m_abstractClass = abstractClass;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.uspm.cda.kernel.adapterprotocol.IArtifactTypeDetailRegistrationSource#isAbstract()
	 */
	public boolean isAbstract() 
	{
		// Returns the flag set by the constructor (false for the no-argument constructor).
		return m_abstractClass;
	}

	/* (non-Javadoc)
	 * @see com.ibm.uspm.cda.kernel.adapterprotocol.IArtifactTypeDetailRegistrationSource#registerGraphicsFormatTypes(com.ibm.uspm.cda.kernel.ArtifactType)
	 */
	public void registerGraphicsFormatTypes(ArtifactType pArtifactType)
		throws Exception 
	{
	}

	/* (non-Javadoc)
	 * @see com.ibm.uspm.cda.kernel.adapterprotocol.IArtifactTypeDetailRegistrationSource#registerLocatorTypes(com.ibm.uspm.cda.kernel.ArtifactType)
	 */
	public void registerLocatorTypes(ArtifactType pArtifactType)
		throws Exception 
	{
	}

	/* (non-Javadoc)
	 * @see com.ibm.uspm.cda.kernel.adapterprotocol.IArtifactTypeDetailRegistrationSource#registerPropertyTypes(com.ibm.uspm.cda.kernel.ArtifactType)
	 */
	public void registerPropertyTypes(ArtifactType pArtifactType)
		throws Exception 
	{
	}

	/* (non-Javadoc)
	 * @see com.ibm.uspm.cda.kernel.adapterprotocol.IArtifactTypeDetailRegistrationSource#registerRelationshipTypes(com.ibm.uspm.cda.kernel.ArtifactType)
	 */
	public void registerRelationshipTypes(ArtifactType pArtifactType)
		throws Exception 
	{
	}

	/* (non-Javadoc)
	 * @see com.ibm.uspm.cda.kernel.adapterprotocol.IArtifactTypeDetailRegistrationSource#registerROTKeyTypes(com.ibm.uspm.cda.kernel.ArtifactType)
	 */
	public void registerROTKeyTypes(ArtifactType pArtifactType)
		throws Exception 
	{
	}

	/* (non-Javadoc)
	 * @see com.ibm.uspm.cda.kernel.adapterprotocol.IArtifactTypeDetailRegistrationSource#isDynamic()
	 */
	public boolean isDynamic() 
	{
		// Reports false for every instance.
		return false;
	}

	private boolean m_abstractClass;

}
