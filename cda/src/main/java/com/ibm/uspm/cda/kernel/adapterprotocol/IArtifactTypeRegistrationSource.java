/*
 * Registers artifact types into the given TypeContainer.
 */
package com.ibm.uspm.cda.kernel.adapterprotocol;

import com.ibm.uspm.cda.kernel.TypeContainer;

public interface IArtifactTypeRegistrationSource 
{

	public void registerArtifactTypes(TypeContainer typeContainer) throws Exception;
}
