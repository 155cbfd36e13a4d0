package com.ibm.uspm.cda.kernel.locator.providers;

import com.ibm.uspm.cda.kernel.Artifact;
import com.ibm.uspm.cda.kernel.ArtifactArgument;
import com.ibm.uspm.cda.kernel.ArtifactArgumentType;
import com.ibm.uspm.cda.kernel.ArtifactLocatorType_Relative;
import com.ibm.uspm.cda.kernel.ArtifactPropertyType;
import com.ibm.uspm.cda.kernel.ArtifactType;
import com.ibm.uspm.cda.kernel.RelationshipType;
import com.ibm.uspm.cda.kernel.adapterprotocol.IRelativeLocatorProvider;
import com.ibm.uspm.cda.kernel.collections.ArtifactArgumentCollection;
import com.ibm.uspm.cda.kernel.collections.ArtifactCollection;

import java.util.Iterator;

/**
 * Sometimes we need to find artifacts that are related over a calculated relationship,
 * not a stored relationship.
 * 
 * <p>For these calculated relationships we can locate artifacts by comparing the 
 * appropriate properties of the artifacts in question.
 *
 * @see IRelativeLocatorProvider
 */
public class CalculatedRelationshipRelativeLocatorProvider
	implements IRelativeLocatorProvider {

	/**
	 * The type whose relationship is used; it is set once at construction and never changed.
	 */
	ArtifactType m_relativeType;
	RelationshipType m_relationship;
	
	/**
	 * Initialize this relative locator with information about what relationship
	 * to use to find the target artifact. The only information we need
	 * in this case is the name of the relationship on the relative type.
	 * 
	 * @throws Exception the specified relationship is NOT a valid relationship 
	 */
	public CalculatedRelationshipRelativeLocatorProvider(ArtifactType relativeType, String relationshipName)
	    throws Exception {
	    	
	    m_relativeType = relativeType;
	    
	    // The relationship is resolved once here and reused by every resolve call. An unknown name
	    // makes construction fail rather than a later lookup.
	    m_relationship = m_relativeType.findRelationshipType(relationshipName);
	    if (m_relationship == null) {
	        throw new Exception(m_relativeType.getName() + "." + relationshipName + " is not a valid relationship.");
	    }
	}
	
	/**
	 * Returns true only when each argument's value equals the artifact's value for that argument's
	 * property. An empty argument collection matches every artifact. Throws if an argument has no
	 * property type.
	 */
	private boolean argumentsMatchArtifact(ArtifactArgumentCollection targetArguments, Artifact targetArtifact) throws Exception {
		Iterator argumentIterator = targetArguments.getProviderIterator();
        while (argumentIterator.hasNext()) {
            ArtifactArgument currentArgument = (ArtifactArgument)argumentIterator.next();
            ArtifactArgumentType currentArgumentType = currentArgument.getArgumentType();
            ArtifactPropertyType currentPropertyType = currentArgumentType.getPropertyType();
            if (currentPropertyType == null) {
				throw new Exception( currentArgument.getName() + " is not a valid property name for the " + targetArtifact.getTypeName() + " artifact type.");
            }
            // The argument value is the receiver of equals. A null argument value raises
            // NullPointerException, while a null property value simply counts as a mismatch.
            if (!currentArgument.getValue().equals(targetArtifact.getPropertyValue(currentPropertyType))) {
            	return false;
            }
        }
        return true;
	}
	
	/**
	 * Returns the artifact that is related to the calling artifact (context artifact)
	 * over the relationship and is of the specified type.
	 *
	 * @param locatorType The ArtifactLocatorType_Relative type which is requesting the
	 * artifact
	 * @param contextArtifact The artifact for this relationship
	 * @param localArguments Arguments to be used in determing whether the target of this 
	 * relationship is acceptable.
	 * @return the first artifact from the specified type related to the context artifact
	 * that matches the specified arguments. If no artifact matches the arguments return
	 * null.
	 */
	public Artifact resolveRelativeLocator(ArtifactLocatorType_Relative locatorType, Artifact contextArtifact, ArtifactArgumentCollection localArguments)
	    throws Exception {
	
	    ArtifactType targetArtifactType = locatorType.locateKArtifactType();
	    
	    // Fetches every related artifact without narrowing, since both extra arguments are null.
	    // Type and argument filtering happen in the loop below.
	    ArtifactCollection relatedArtifacts = contextArtifact.getKRelatedArtifacts(m_relationship, null, null);
	
		Iterator artifactIterator = relatedArtifacts.getProviderIterator();
		while (artifactIterator.hasNext()) {
			Artifact currentArtifact = (Artifact)artifactIterator.next();
			// Null entries in the collection are skipped instead of failing.
			if (currentArtifact != null) {
			    // The type is checked first, so arguments are only compared against artifacts of
			    // the requested type. The first match wins, so the collection's order decides
			    // which artifact comes back.
			    if ((currentArtifact.getType().isSameType(targetArtifactType))
			            && (argumentsMatchArtifact(localArguments, currentArtifact))) {
				    return currentArtifact;
			    }
			}
		}
	    return null;
	}
	
}
