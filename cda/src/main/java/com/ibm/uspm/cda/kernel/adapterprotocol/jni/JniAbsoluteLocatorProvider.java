/*
 * Resolves an absolute artifact locator. It finds the artifact type that the locator names, treats
 * it as a JniArtifactType, and forwards the locator and arguments to that type's
 * JniTypeContainerProxy; the proxy's result is returned unchanged.
 */
package com.ibm.uspm.cda.kernel.adapterprotocol.jni;

import com.ibm.uspm.cda.kernel.Artifact;
import com.ibm.uspm.cda.kernel.ArtifactLocatorType_Absolute;
import com.ibm.uspm.cda.kernel.adapterprotocol.IAbsoluteLocatorProvider;
import com.ibm.uspm.cda.kernel.collections.ArtifactArgumentCollection;

/**
 * Resolves an absolute locator, leaving the task to the respective ArtifactType's TypeContainer.
 */
public class JniAbsoluteLocatorProvider implements IAbsoluteLocatorProvider
    {
    public Artifact resolveAbsoluteLocator(ArtifactLocatorType_Absolute locatorType, ArtifactArgumentCollection localArguments) throws Exception
        {
        // The cast throws ClassCastException when the located type is not a JniArtifactType.
        JniArtifactType artifactType = (JniArtifactType)locatorType.locateArtifactType();
        JniTypeContainerProxy typeContainerProxy = artifactType.getJniTypeContainerProxy();

        return typeContainerProxy.resolveAbsoluteLocator(locatorType, localArguments);
        }
    }
