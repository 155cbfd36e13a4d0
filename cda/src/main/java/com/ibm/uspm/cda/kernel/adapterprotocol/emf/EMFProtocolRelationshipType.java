package com.ibm.uspm.cda.kernel.adapterprotocol.emf;

import com.ibm.uspm.cda.client.IArtifactFilter;
import com.ibm.uspm.cda.client.IArtifactSort;
import com.ibm.uspm.cda.kernel.ArtifactType;
import com.ibm.uspm.cda.kernel.RelationshipType;

import java.util.Iterator;

/**
  * EMFProtocolRelationshipType defines a relationship protocol object in 
  * the EMFAdapter.
  * 
  */
public abstract class EMFProtocolRelationshipType extends RelationshipType {

  /**
   * Constructor for EMFProtocolRelationshipType which creates the 
   * relationship type with the given (parent, RelationshipName, category, cardinality, related parent ID and dynamic)
   * @param pParentArtifactType the parent of this relationship type
   */
  public EMFProtocolRelationshipType(
	  ArtifactType pParentArtifactType, 
	  String RelationshipName, 
	  int eCategory, 
	  int eCardinality, 
	  int iRelatedArtifactTypeID, 
	  boolean bDynamic)
	   throws Exception {
	// All arguments pass through to RelationshipType unchanged. This class adds no state, only the
	// getEMFRelatedArtifacts contract that subclasses implement to walk the relationship from an
	// EMFArtifact.
	super( pParentArtifactType, RelationshipName, eCategory, eCardinality, iRelatedArtifactTypeID, bDynamic);
  }

  /**
	* Returns the related artifacts along this relationship
	* @param artifact the artifact whose related artifacts are to be returned
	* @param filter a filter for the returned collection
	* @param sort a sort for the returned collection
	* @return Iterator an iterator whose contents are descendents of EMFArtifact
	*/
	abstract public Iterator getEMFRelatedArtifacts(
		EMFArtifact artifact,
		IArtifactFilter filter,
		IArtifactSort sort );
  
}
