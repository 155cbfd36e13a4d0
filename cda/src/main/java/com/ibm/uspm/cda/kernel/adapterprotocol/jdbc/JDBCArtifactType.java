package com.ibm.uspm.cda.kernel.adapterprotocol.jdbc;

import com.ibm.uspm.cda.adapterinterfaces.IAdapterObject;
import com.ibm.uspm.cda.kernel.Adapter;
import com.ibm.uspm.cda.kernel.Artifact;
import com.ibm.uspm.cda.kernel.TypeContainer;
import com.ibm.uspm.cda.kernel.adapterprotocol.CustomizableArtifactType;
import com.ibm.uspm.cda.kernel.adapterprotocol.IArtifactTypeDetailRegistrationSource;
import com.ibm.uspm.cda.kernel.collections.ArtifactArgumentCollection;

/**
 * The JDBC implementation of ArtifactType.
 * 
 */
public class JDBCArtifactType extends CustomizableArtifactType {

	/**
	 * Constructor
	 * 
	 * @param name - the name of the ArtifactType
	 * @param typeContainer - the ITypeContainer for the ArtifactType
	 * @param artifactTypeDetailRegistrationSource - the factory for the rest of the 
	 * 		ArtifactType details such as properties, relationships and locators.
   */
  public JDBCArtifactType( String name, TypeContainer typeContainer,
                           IArtifactTypeDetailRegistrationSource artifactTypeDetailRegistrationSource)throws Exception 
  {
   // Properties, relationships and locators come from the detail registration source, not from
   // this class.
   super(name, typeContainer, artifactTypeDetailRegistrationSource);
  }

  /**
  * @see com.ibm.uspm.cda.kernel.adapterprotocol.CustomizableArtifactType#createArtifact(com.ibm.uspm.cda.kernel.Adapter, com.ibm.uspm.cda.adapterinterfaces.IAdapterObject, com.ibm.uspm.cda.kernel.TypeContainer, com.ibm.uspm.cda.kernel.collections.ArtifactArgumentCollection)
  */
  public Artifact createArtifact( Adapter adapter,
                                  IAdapterObject adapterObject,
                                  TypeContainer preferredTypeContainer,
                                  ArtifactArgumentCollection localArguments)throws Exception
  {
	  // Returns null for every adapter object, so this type produces no artifacts.
	  return null;  // TODO JDBC
  }

}
