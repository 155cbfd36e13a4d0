package com.ibm.uspm.cda.kernel.adapterprotocol.emf;

import com.ibm.uspm.cda.client.IArtifactFilter;
import com.ibm.uspm.cda.client.IArtifactSort;
import com.ibm.uspm.cda.kernel.ArtifactType;

import java.util.Iterator;
import java.util.Vector;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
  * EMFRelationshipType defines a relationship protocol object in 
  * the EMFAdapter
  * 
  */
public class EMFRelationshipType extends EMFProtocolRelationshipType {

  /**
   * m_emfName names the EStructuralFeature on the artifact's EClass; m_structuralFeature caches
   * the result of looking it up.
   */
  private String m_emfName;
  private EStructuralFeature m_structuralFeature;

  /**
   * Constructor for EMFRelationshipType which creates the 
   * relationship type with the given (parent, RelationshipName, emfName, category, cardinality, related parent ID and dynamic)
   * @param pParentArtifactType the parent of this relationship type
   * @param emfName the name of the EStructuralFeature
   */
  public EMFRelationshipType(
	  ArtifactType pParentArtifactType, 
	  String RelationshipName, 
	  String emfName, 
	  int eCategory, 
	  int eCardinality, 
	  int iRelatedArtifactTypeID, 
	  boolean bDynamic)
	   throws Exception {
	super( pParentArtifactType, RelationshipName, eCategory, eCardinality, iRelatedArtifactTypeID, bDynamic);
	m_emfName = emfName;
  }

  /** 
  * Returns EMF name of the relationship
  * @return EMF name of the relationship
  */
  public String getEMFName() {
	return m_emfName;
  }

  /**
	* Returns the related artifacts along this relationship
	* @param artifact the artifact whose related artifacts are to be returned
	* @param filter a filter for the returned collection
	* @param sort a sort for the returned collection
	* @return Iterator an iterator whose contents are descendents of EMFArtifact
	*/
  public Iterator getEMFRelatedArtifacts(EMFArtifact artifact, IArtifactFilter filter, IArtifactSort sort ) {
	try {
		//
		// find the associated EMFArtifactType
		//
		EMFArtifactType containingArtifactType = (EMFArtifactType) getArtifactType();

		// get the structuralFeature value associated w/  the m_eObject
		EStructuralFeature relationShip = getStructuralFeature( artifact );
		// eGet returns an EList for a multi-valued feature. For a single-valued reference it
		// returns the referenced EObject, or null when unset.
		Object relatedObjects = artifact.m_eObject.eGet(relationShip);
		// Callers receive null rather than an empty iterator when the reference is unset.
		if (relatedObjects == null)
		  return null; // this is not really an error
        
		if (relatedObjects instanceof EList) {
        	// A multi-valued feature yields an EList
			EList relatedArtifacts = (EList) relatedObjects;
			// get iterator for elements in EList
			Iterator iter = relatedArtifacts.iterator();
			return iter;
		} else if (relatedObjects instanceof EObject) {
        	// A single-valued feature yields an EObject; move it
            // into a vector and return the iterator.
			Vector relatedArtifacts = new Vector();
			// Wrapping the single object in a one-element Vector gives callers an Iterator for
			// both cardinalities.
			relatedArtifacts.add((EObject) (relatedObjects));
			Iterator iter = relatedArtifacts.iterator();
			return iter;
		} else {
          // We do not support other data-type variants.
		  return null;
        }

	} catch (Exception e) {
		System.out.println("EMFRelationshipType.getEMFRelatedArtifacts() " + e);
		e.printStackTrace();
	}

	// Reached only after a caught exception. Callers see the same null for an error, an unset
	// reference and an unsupported value type.
	return null;
  }

  /** 
	* Returns the EStructuralFeature for this type for the specified artifact
	* @param artifact EMFArtifact whose EStructuralFeature is to be retrieved
	* @return EStructuralFeature for this type
	*/
  public EStructuralFeature getStructuralFeature(EMFArtifact artifact) throws Exception {
	// The feature is resolved once, from the first artifact's EClass, and reused for all later
	// artifacts. A null lookup result is not cached and is retried on the next call.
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
