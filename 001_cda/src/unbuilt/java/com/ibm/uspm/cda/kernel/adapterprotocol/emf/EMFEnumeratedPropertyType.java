package com.ibm.uspm.cda.kernel.adapterprotocol.emf;

import com.ibm.uspm.cda.kernel.ArtifactType;
import com.ibm.uspm.cda.kernel.utilities.CDATrace;

import org.eclipse.emf.common.util.AbstractEnumerator;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * EMFEnumeratedPropertyType is an artifact property type for
 * use with the EMF adapter
 */
public class EMFEnumeratedPropertyType extends EMFProtocolPropertyType {
	private String m_emfName;
	/**
	 * Caches the feature looked up by m_emfName. It stays null, and is looked up again, while the
	 * EClass has no feature of that name.
	 */
	private EStructuralFeature m_structuralFeature;

	/**
	 * Constructor for EMFEnumeratedPropertyType
	 * @param artifactType artifact type on which this property lives
	 * @param propertyName externally visible artifact property name
	 * @param emfName EMF name of attribute on Eclass type
	 * @param dataTypeID one of the predefined data types
	 */
	public EMFEnumeratedPropertyType(
		ArtifactType artifactType,
		String propertyName,
		String keyName,
		String emfName,
		int dataTypeID,
		int dataTypeMetadata,
		long size,
		boolean bDynamic,
		boolean bUserVisible)
		throws Exception {
		super(artifactType, propertyName, keyName, dataTypeID, dataTypeMetadata, size, bDynamic, bUserVisible);

		m_emfName = emfName;
	}

	/** 
	 * Returns EMF name of the property
	 * @return EMF name of the property
	 */
	public String getEMFName() {
		return m_emfName;
	}

	/**
	 * Returns the property value for the specified EMFArtifact
	 * @param artifact EMFArtifact whose property value is to be retrieved
	 */
	public Object getEMFPropertyValue(EMFArtifact artifact) {
		try {
			EStructuralFeature property = getStructuralFeature(artifact);
			// The value is read straight from the artifact's EObject through the resolved feature.
			Object value = artifact.m_eObject.eGet(property);
			// Only EMF enumerator values are converted. The caller receives the literal's name,
			// never the enumerator object.
			if( value instanceof org.eclipse.emf.common.util.AbstractEnumerator )
			{
			  // We want to convert from Enum to String for
			  // our external API. 
			  AbstractEnumerator enumerator = (AbstractEnumerator)value;
			  return enumerator.getName();
			}
			else
			{
			  // Possibly the EMF model was updated and they
			  // type of this property originally declared as
			  // an Enumeration is not an enumeration according 
			  // to EMF...
			  CDATrace.Trace("EMFEnumeratedPropertyType#getEMFPropertyValue:  " 
			    + getName() + " is not an enumeration.", getClass());
			  // A value that is not an enumerator yields an empty string, which keeps it apart
			  // from the null returned after an exception.
			  return "";
			}
		} catch (Exception e) {
			System.out.println("Failure during EMFArtifactPropertyType.getEMFPropertyValue() " + e);
			e.printStackTrace();
		}
		// Reached only when an exception was caught above.
		return null;
	}

	/** 
	 * Returns the EStructuralFeature for this type for the specified artifact
	 * @param artifact EMFArtifact whose EStructuralFeature is to be retrieved
	 * @return EStructuralFeature for this type
	 */
	public EStructuralFeature getStructuralFeature(EMFArtifact artifact) throws Exception {
		// The feature is resolved from the EClass of the first artifact passed in. Every later
		// artifact reuses it, whatever its own EClass.
		if (m_structuralFeature == null) {
			//
			// find the associated EMFArtifactType
			//
			EMFArtifactType artifactType = (EMFArtifactType) getArtifactType();
			//
			// find the associated EClass 
			//
			EClass eClass = artifactType.getEClass(artifact);
			//
			// find the structural feature
			//
			m_structuralFeature = eClass.getEStructuralFeature(getEMFName());

		}
		return m_structuralFeature;
	}

}
