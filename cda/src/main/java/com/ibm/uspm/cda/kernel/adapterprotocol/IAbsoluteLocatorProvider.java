/*
 * Resolves an absolute locator type, with the caller's local arguments, to an Artifact without any
 * context artifact.
 */
package com.ibm.uspm.cda.kernel.adapterprotocol;

import com.ibm.uspm.cda.kernel.Artifact;
import com.ibm.uspm.cda.kernel.ArtifactLocatorType_Absolute;
import com.ibm.uspm.cda.kernel.collections.ArtifactArgumentCollection;

public interface IAbsoluteLocatorProvider 
{

	public Artifact resolveAbsoluteLocator(ArtifactLocatorType_Absolute locatorType, 
		ArtifactArgumentCollection localArguments) throws Exception;
}
