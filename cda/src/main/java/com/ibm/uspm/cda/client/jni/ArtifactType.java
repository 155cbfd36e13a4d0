/*
 * Wraps a native artifact-type handle as an IArtifactType, sending most queries to ArtifactTypeJNI
 * with the inherited ref. Returned handles are wrapped through the construct factory of the
 * matching wrapper class, and every factory shown gives null for handle 0. Wrapper arguments are
 * reduced to their ref, with null sent as 0. getSuperClasses builds a new client-side collection
 * from the single native superclass, and several comparison and clone queries return constants
 * without any native call.
 */
package com.ibm.uspm.cda.client.jni;

import com.ibm.uspm.cda.client.IArtifactLocator;
import com.ibm.uspm.cda.client.IArtifactLocatorType;
import com.ibm.uspm.cda.client.IArtifactType;
import com.ibm.uspm.cda.client.collections.IArtifactGraphicsFormatTypeCollection;
import com.ibm.uspm.cda.client.collections.IArtifactLocatorTypeCollection;
import com.ibm.uspm.cda.client.collections.IArtifactPropertyTypeCollection;
import com.ibm.uspm.cda.client.collections.IArtifactTypeCollection;
import com.ibm.uspm.cda.client.collections.IRelationshipTypeCollection;

public class ArtifactType extends JNIProxyObject implements IArtifactType  {

    /**
     * A handle of 0 gives null, an object found by constructRunning is reused after a cast, and
     * only otherwise is a new wrapper made.
     */
    public static ArtifactType construct( long ref ) throws Exception {
        if ( ref == 0 ) {
            return null;
        }

        ArtifactType thisObject = ( ArtifactType ) constructRunning( ref );
        if ( thisObject != null ) {
            return thisObject;
        }

        return new ArtifactType( ref );
    }
	
  /**
   * Wraps an existing native reference.
   */
  public ArtifactType( long ref ) throws Exception {
    super( ref );
  }
	
    public IArtifactLocator createLocator( int locatorType ) throws Exception {
        // The locator type goes to native code as a plain int, and the returned handle becomes an
        // ArtifactLocator, or null for 0.
        long refReturn = ArtifactTypeJNI.nativeCreateLocator( ref, locatorType );
        return ArtifactLocator.construct( refReturn );
    }

    public String getName() {
    	try{
    		// A failing native call prints its stack trace and returns null rather than throwing.
    		return ArtifactTypeJNI.nativeGetName( ref );
    	}catch( Exception e){
    		e.printStackTrace();
    		return null;
    	}
    }

    public boolean isDynamicType() throws Exception {
        return ArtifactTypeJNI.nativeIsDynamicType( ref );
    }

    public boolean supportsHotSpotMap() throws Exception {
        return ArtifactTypeJNI.nativeSupportsHotSpotMap( ref );
    }

    public boolean isAbstractType() throws Exception {
        return ArtifactTypeJNI.nativeIsAbstractType( ref );
    }

    public IArtifactPropertyTypeCollection getPropertyTypes() throws Exception {
        long refReturn = ArtifactTypeJNI.nativeGetPropertyTypes( ref );
        return ArtifactPropertyTypeCollection.construct( refReturn );
    }

    public IArtifactTypeCollection getRelatedTypes( int category ) throws Exception {
        // The category is passed through unchanged, and the returned handle becomes an
        // ArtifactTypeCollection, or null for 0.
        long refReturn = ArtifactTypeJNI.nativeGetRelatedTypes( ref, category );
        return ArtifactTypeCollection.construct( refReturn );
    }

    public IRelationshipTypeCollection getRelationshipsOfType(int category, IArtifactType pArtifactType, boolean includeUnspecifiedTypes) throws Exception {
        // pArtifactType must be this package's ArtifactType or null, or the cast throws; null
        // becomes handle 0, and the boolean is sent as 1 for true and 0 for false.
        ArtifactType jniArtifactType = ( ArtifactType ) pArtifactType;
        long refReturn = ArtifactTypeJNI.nativeGetRelationshipsOfType( ref, category, ( pArtifactType==null )?0:jniArtifactType.ref, ( includeUnspecifiedTypes )?1:0);
        return RelationshipTypeCollection.construct( refReturn );
    }

    public IArtifactType getFirstSuperClass() throws Exception {
        // Uses this class's own construct, so a native result of 0 means no superclass and gives
        // null.
        long refReturn = ArtifactTypeJNI.nativeGetSuperClass( ref );
        return construct( refReturn );
    }

    // Wraps the single native superclass, if any, in a new collection.
    public IArtifactTypeCollection getSuperClasses() throws Exception {
        IArtifactType superClass = getFirstSuperClass();
        // The no-argument constructor creates a native collection on each call, so every call
        // returns a new collection holding zero or one item.
        ArtifactTypeCollection superClasses = new ArtifactTypeCollection();
        if ( superClass != null ) {
            superClasses.add( superClass );
        }
        return superClasses;
    }

    public IArtifactTypeCollection getSubClasses() throws Exception {
        long refReturn = ArtifactTypeJNI.nativeGetSubClasses( ref );
        return ArtifactTypeCollection.construct( refReturn );
    }

    public boolean isDescendentType( String name ) throws Exception {
        return ArtifactTypeJNI.nativeIsDescendentType( ref, name );
    }

    public IArtifactGraphicsFormatTypeCollection getGraphicsFormats() throws Exception {
        long refReturn = ArtifactTypeJNI.nativeGetGraphicsFormats( ref );
        return ArtifactGraphicsFormatTypeCollection.construct( refReturn );
    }

    public String getKey() throws Exception {
        return ArtifactTypeJNI.nativeGetKey( ref );
    }

    public int getClassID() throws Exception {
    	return ArtifactTypeJNI.nativeGetClassID( ref );
    }

    public IArtifactLocatorTypeCollection getLocatorTypes() throws Exception{
        long refReturn = ArtifactTypeJNI.nativeGetLocatorTypes( ref );
        return ArtifactLocatorTypeCollection.construct( refReturn );

    }

    public IArtifactLocator createLocatorEx( IArtifactLocatorType locatorType, IArtifactLocator relativeLocator ) throws Exception{
        // Both arguments must be this package's wrappers or null, since other implementations fail
        // the casts; nulls are passed as handle 0.
        ArtifactLocatorType jniLocatorType = ( ArtifactLocatorType ) locatorType;
        ArtifactLocator jniRelativeLocator = ( ArtifactLocator ) relativeLocator;

        long refReturn = ArtifactTypeJNI.nativeCreateLocatorEx( ref,
                  ( locatorType==null )?0:jniLocatorType.ref,
                  ( relativeLocator==null )?0:jniRelativeLocator.ref);
        return ArtifactLocator.construct( refReturn );

    }

    // Not backed by a native call; always false.
    public boolean containsDynamicTypes() throws Exception{
    	return false;
    }
 
    // Not backed by a native call; always null.
    public IArtifactType getOriginal(){
    	return null;
    }

    // Queries relationship types with category 0.
    public IRelationshipTypeCollection getRelationshipTypes() throws Exception{
    	int categoryID = 0;
    	// Uses the same native call as getRelationshipTypesOfCategory, so it returns what that
    	// method gives for category 0.
    	long refReturn = ArtifactTypeJNI.nativeGetRelationshipTypes( ref, categoryID );
        return RelationshipTypeCollection.construct( refReturn );
    }

    public IRelationshipTypeCollection getRelationshipTypesOfCategory( final int category ) throws Exception{
    	    	long refReturn = ArtifactTypeJNI.nativeGetRelationshipTypes( ref, category );
        return RelationshipTypeCollection.construct( refReturn );
    }

    // Not backed by a native call; always false.
    public boolean isClone(){
    	return false;
    }

    // Not backed by a native call; always false.
    public boolean isSameType( IArtifactType otherType ){
    	return false;
    }

    // Not backed by a native call; always false.
    public boolean isDerivedFrom( IArtifactType superClass ){
    	return false;
    }
}
