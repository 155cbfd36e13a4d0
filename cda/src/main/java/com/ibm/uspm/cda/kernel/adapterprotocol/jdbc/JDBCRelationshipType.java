package com.ibm.uspm.cda.kernel.adapterprotocol.jdbc;

import com.ibm.uspm.cda.kernel.ArtifactType;
import com.ibm.uspm.cda.kernel.RelationshipType;

/**
 * The JDBC Implementation of RelationshipType
 * <p>
 * Object-Model Implementation of Relationship (formerly RSE Roles). <br>
 */ 

public class JDBCRelationshipType extends RelationshipType
{
  /**
   * Constructor.
   *
   */
	public JDBCRelationshipType(ArtifactType pParentArtifactType, String RelationshipName,
							int eCategory, int eCardinality, int iRelatedArtifactTypeID, 
							boolean bDynamic)throws Exception
	{
		// All arguments are forwarded unchanged, and this class keeps no extra state.
		super(pParentArtifactType, RelationshipName, eCategory, eCardinality,
				iRelatedArtifactTypeID, bDynamic);
	}
   
}
