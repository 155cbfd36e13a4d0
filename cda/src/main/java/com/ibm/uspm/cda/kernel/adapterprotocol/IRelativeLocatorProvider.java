/*
 * Resolves a relative locator type to an Artifact, starting from a context artifact and using
 * local arguments.
 */
package com.ibm.uspm.cda.kernel.adapterprotocol;

import com.ibm.uspm.cda.kernel.Artifact;
import com.ibm.uspm.cda.kernel.ArtifactLocatorType_Relative;
import com.ibm.uspm.cda.kernel.collections.ArtifactArgumentCollection;

public interface IRelativeLocatorProvider 
{

	public Artifact resolveRelativeLocator(ArtifactLocatorType_Relative locatorType, 
		Artifact contextArtifact, ArtifactArgumentCollection localArguments) throws Exception;
}
