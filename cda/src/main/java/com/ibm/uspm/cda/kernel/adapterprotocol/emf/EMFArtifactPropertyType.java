/*
 * Reads one property of a wrapped EMF object by looking up the structural feature named by the
 * stored EMF name and calling eGet on the artifact's EObject. Failures during lookup or read are
 * printed and turn into a null value.
 */
package com.ibm.uspm.cda.kernel.adapterprotocol.emf;

import com.ibm.uspm.cda.kernel.ArtifactType;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;

public class EMFArtifactPropertyType extends EMFProtocolPropertyType
{

	private String m_emfName;
	private EStructuralFeature m_structuralFeature;

	public EMFArtifactPropertyType(ArtifactType artifactType, String propertyName, String keyName, String emfName, int dataTypeId, int semanticDataType, long maxSize, boolean bDynamic, boolean bUserVisible)
		throws Exception
	{
		super(artifactType, propertyName, keyName, dataTypeId, semanticDataType, maxSize, bDynamic, bUserVisible);

		m_emfName = emfName;
	}

	public String getEMFName()
	{
		return m_emfName;
	}

	/**
	 * Return the EMF property value.
	 */
	public Object getEMFPropertyValue(EMFArtifact artifact)
	{
		try
		{
			EStructuralFeature property = getStructuralFeature(artifact);

			return (artifact.m_eObject).eGet(property);
		}
		catch (Exception e)
		{
			System.out.println("Failure during EMFArtifactPropertyType.getEMFPropertyValue() " + e);
			e.printStackTrace();
			return null;
		}
	}

	public EStructuralFeature getStructuralFeature(EMFArtifact artifact)
		throws Exception
	{
		// The feature is resolved once, from the EClass of the first artifact passed in, and then
		// reused for later artifacts. If the name is not found, the cache stays null and the
		// lookup is tried again on the next call.
		if (m_structuralFeature == null)
		{
			EMFArtifactType artifactType = (EMFArtifactType)(this.getArtifactType());
			EClass eClass = artifactType.getEClass(artifact);

			m_structuralFeature = eClass.getEStructuralFeature(getEMFName());
		}
		return m_structuralFeature;
	}
}
