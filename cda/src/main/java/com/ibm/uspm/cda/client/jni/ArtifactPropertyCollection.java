/*
 * Wraps a native collection of artifact properties, addressed by the inherited ref handle, as an
 * IArtifactPropertyCollection. Each method passes ref and its arguments to a static native method
 * in ArtifactPropertyCollectionJNI. Item handles that come back become ArtifactProperty wrappers
 * through ArtifactProperty.construct. Wrappers that go in are reduced to their ref, with null sent
 * as 0. Name lookup, counting and index access back the getObject overloads, and getIterator hands
 * this collection to CollectionIteratorImpl.
 */
package com.ibm.uspm.cda.client.jni;

import com.ibm.uspm.cda.client.IArtifactProperty;
import com.ibm.uspm.cda.client.collections.IArtifactPropertyCollection;
import com.ibm.uspm.cda.client.common.CollectionIteratorImpl;

import java.util.Iterator;

public class ArtifactPropertyCollection extends JNIProxyObject implements IArtifactPropertyCollection  {

    /**
     * Turns a handle returned by native code into a wrapper: 0 gives null, a non-null object found
     * by constructRunning for this handle is reused after a cast to this class, and only otherwise
     * is a new wrapper made.
     */
    public static ArtifactPropertyCollection construct( long ref ) throws Exception {
        if ( ref == 0 ) {
            return null;
        }

        ArtifactPropertyCollection thisObject = ( ArtifactPropertyCollection ) constructRunning( ref );
        if ( thisObject != null ) {
            return thisObject;
        }

        return new ArtifactPropertyCollection( ref );
    }

    /**
     * Wraps an existing native reference.
     */
    public ArtifactPropertyCollection( long ref ) throws Exception {
        super( ref );
    }

    /**
     * Default object constructor used when Objects are created on the client and passed to the CDA
     */
    public ArtifactPropertyCollection() throws Exception {
        // Unlike the ref constructor, this one asks native code to create the collection and then
        // hands the new handle to setRef.
        long ref = ArtifactPropertyCollectionJNI.nativeCreateObject();
        setRef( ref );
    }

    public IArtifactProperty getItem( int index ) throws Exception {
        // If native code returns the handle 0, construct turns it into null, so callers must allow
        // a null item.
        long refReturn = ArtifactPropertyCollectionJNI.nativeGetItem( ref, index );
        return ArtifactProperty.construct( refReturn );
    }

    public int findFirstIndex( String name ) throws Exception {
        return ArtifactPropertyCollectionJNI.nativeFindFirstIndex( ref, name );
    }

    public int findNextIndex( int currentIndex, String name ) throws Exception {
        return ArtifactPropertyCollectionJNI.nativeFindNextIndex( ref, currentIndex, name );
    }

    public boolean isModifiable() throws Exception {
        return ArtifactPropertyCollectionJNI.nativeIsModifiable( ref );
    }

    public void remove( int index ) throws Exception {
        ArtifactPropertyCollectionJNI.nativeRemove( ref, index );
    }

    public void removeAll() throws Exception {
        ArtifactPropertyCollectionJNI.nativeRemoveAll( ref );
    }

    public void add( IArtifactProperty pProperty ) throws Exception {
        // The argument must be this package's ArtifactProperty or null, since any other
        // IArtifactProperty implementation fails the cast with ClassCastException; a null cast
        // succeeds, and the ternary then sends 0 instead of reading ref.
        ArtifactProperty jniProperty = ( ArtifactProperty ) pProperty;
        ArtifactPropertyCollectionJNI.nativeAdd( ref, ( pProperty==null )?0:jniProperty.ref );
    }

    public void addCollection( IArtifactPropertyCollection pCollection ) throws Exception {
        ArtifactPropertyCollection jniCollection = ( ArtifactPropertyCollection ) pCollection;
        ArtifactPropertyCollectionJNI.nativeAddCollection( ref, ( pCollection==null )?0:jniCollection.ref );
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // ICdaCollection interface methods...
    ////////////////////////////////////////////////////////////////////////////////////////////////////////////
    public IArtifactProperty getProperty( int index ) throws Exception {
        return getItem( index );
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // Java specific methods and overrides.
    ////////////////////////////////////////////////////////////////////////////////////////////////////////////
    public Object getObject( String itemName ) {
        try {
            // A result of -1 is taken as no match and gives null; any exception from the lookup or
            // from getObject is swallowed and also gives null, so callers cannot tell the two
            // cases apart.
            int index = findFirstIndex( itemName );
            if ( index == -1 )
               return null;
            return getObject( index );
        } catch ( Exception e ) {
            return null;
        }
    }
    public Iterator getIterator() {
        return new CollectionIteratorImpl( this );
    }
    public int getCount() {
        try {
            // Exceptions are swallowed and reported as a count of 0, so a failing native call
            // looks the same as an empty collection.
            return ArtifactPropertyCollectionJNI.nativeGetCount( ref );
        } catch ( Exception e ) {
            return 0;
        }
    }
    public Object getObject( int index ) throws Exception {
        return getItem( index );
    }  

}
