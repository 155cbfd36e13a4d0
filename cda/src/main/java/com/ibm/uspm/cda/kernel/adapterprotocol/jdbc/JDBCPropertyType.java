package com.ibm.uspm.cda.kernel.adapterprotocol.jdbc;

import com.ibm.uspm.cda.kernel.ArtifactPropertyType;
import com.ibm.uspm.cda.kernel.ArtifactType;

/**
 * The JDBC property type; adds no details to the generic property type.
 * 
 */
public class JDBCPropertyType extends ArtifactPropertyType {

	/**
	 * Constructor.
	 **/
	public JDBCPropertyType(ArtifactType pArtifactTypeBase, String pName,
							 String pKeyName, int pDataType, int pSemanticType,
							 long pMaxSize, boolean pIsDynamic, boolean pUserVisible)throws Exception
   {
     // All arguments are forwarded unchanged, and this class keeps no extra state.
     super(pArtifactTypeBase, pName, pKeyName, pDataType, pSemanticType,
             pMaxSize, pIsDynamic, pUserVisible);
   }

}
