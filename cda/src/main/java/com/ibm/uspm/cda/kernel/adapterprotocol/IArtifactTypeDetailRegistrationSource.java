/*
 * Supplies the details of one artifact type: its property, relationship, locator, graphics format
 * and ROT key types are each registered into the given ArtifactType, and it reports abstract and
 * dynamic flags.
 */
package com.ibm.uspm.cda.kernel.adapterprotocol;

import com.ibm.uspm.cda.kernel.ArtifactType;

public interface IArtifactTypeDetailRegistrationSource 
{

	public void registerPropertyTypes(ArtifactType artifactType) throws Exception;


	public void registerRelationshipTypes(ArtifactType artifactType) throws Exception;


	public void registerLocatorTypes(ArtifactType artifactType) throws Exception;


	public void registerGraphicsFormatTypes(ArtifactType artifactType) throws Exception;


	public void registerROTKeyTypes(ArtifactType artifactType) throws Exception;

	public boolean isAbstract();
	
	public boolean isDynamic();

} // IArtifactTypeDetailRegistrationSource
