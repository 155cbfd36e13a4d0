package com.ibm.uspm.cda.kernel.adapterprotocol.jni;

import com.ibm.uspm.cda.kernel.Artifact;
import com.ibm.uspm.cda.kernel.ArtifactLocatorType_Relative;
import com.ibm.uspm.cda.kernel.adapterprotocol.IRelativeLocatorProvider;
import com.ibm.uspm.cda.kernel.collections.ArtifactArgumentCollection;

public class JniRelativeLocatorProvider implements IRelativeLocatorProvider
{
    /**
     * Both casts throw ClassCastException unless the locator's artifact type and the context
     * artifact are the JNI kinds. The number and types of arguments are not checked here.
     */
    public Artifact resolveRelativeLocator (ArtifactLocatorType_Relative locatorType, Artifact contextArtifact, ArtifactArgumentCollection localArguments)
            throws Exception
    {
    	JniArtifactType artifactType = 
			(JniArtifactType) locatorType.locateArtifactType();
    	
    	// Make sure this interface is only being use with Artifacts that 
    	// implement the JniArtifact interface.
    	JniArtifact jniArtifact = (JniArtifact) contextArtifact;      	    		
    	            
        // Currently, the user must assume (or query)
        // that the locator has the correct number and types of arguments.
        return jniArtifact.resolveRelativeLocator(locatorType, localArguments);            
    }
}
