/*
 * Presents an EMF enumeration-valued feature of an artifact as a string property.
 * getEMFPropertyValue looks up the structural feature named by the EMF name on the artifact type's
 * EClass, reads it from the artifact's EObject and returns the enumerator's name. The feature is
 * resolved on first use and cached, so later calls reuse the feature found for the first artifact.
 */
package com.ibm.uspm.cda.kernel.adapterprotocol.emf;

import com.ibm.uspm.cda.kernel.ArtifactType;
import com.ibm.uspm.cda.kernel.utilities.CDATrace;

import org.eclipse.emf.common.util.Enumerator;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;

public class EMFEnumeratedPropertyType extends EMFProtocolPropertyType {
    private String m_emfName;
    /**
     * Filled lazily by getStructuralFeature and never reset afterwards.
     */
    private EStructuralFeature m_structuralFeature;

    public EMFEnumeratedPropertyType(ArtifactType artifactType, String propertyName, String keyName, String emfName, int dataTypeId, int semanticDataType, long maxSize, boolean bDynamic, boolean bUserVisible) throws Exception {
        super(artifactType, propertyName, keyName, dataTypeId, semanticDataType, maxSize, bDynamic, bUserVisible);
        m_emfName = emfName;
    }

    public String getEMFName() {
        return m_emfName;
    }

    @Override
    public Object getEMFPropertyValue(EMFArtifact artifact) {
        try {
            EStructuralFeature property = getStructuralFeature(artifact);
            Object value = artifact.m_eObject.eGet(property);

            // Values that are not enumerators are traced and returned as text, with null becoming
            // an empty string.
            if ((value instanceof Enumerator) == false) {
                CDATrace.Trace("EMFEnumeratedPropertyType#getEMFPropertyValue:  " + getName() + " is not an enumeration.", this.getClass());
                if (value == null) {
                    return "";
                } else {
                    return value.toString();
                }
            } else {
                Enumerator enumerator = (Enumerator) value;
                return enumerator.getName();
            }
        } catch (Exception e) {
            System.out.println("Failure during EMFArtifactPropertyType.getEMFPropertyValue() " + e);
            e.printStackTrace();
        }
        // Reached only when the feature lookup or eGet throws.
        return null;
    }

    public EStructuralFeature getStructuralFeature(EMFArtifact artifact) throws Exception {
        if (m_structuralFeature == null) {
            EMFArtifactType artifactType = (EMFArtifactType) this.getArtifactType();
            EClass eClass = artifactType.getEClass(artifact);
            // EMF returns null here when the EClass has no feature of that name, so the cache
            // stays empty and the lookup repeats on the next call.
            m_structuralFeature = eClass.getEStructuralFeature(this.getEMFName());
        }
        return m_structuralFeature;
    }
}
