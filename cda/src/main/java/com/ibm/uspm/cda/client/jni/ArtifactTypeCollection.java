/*
 * Wraps a native collection of artifact types as an IArtifactTypeCollection, forwarding the
 * inherited ref handle to ArtifactTypeCollectionJNI for lookups, counts and changes. Item handles
 * become ArtifactType wrappers through construct, and wrappers that go in are reduced to their
 * ref, with null sent as 0. ArtifactType.getSuperClasses builds one of these through the
 * no-argument constructor and add.
 */
package com.ibm.uspm.cda.client.jni;

import com.ibm.uspm.cda.client.IArtifactType;
import com.ibm.uspm.cda.client.collections.IArtifactTypeCollection;
import com.ibm.uspm.cda.client.common.CollectionIteratorImpl;

import java.util.Iterator;

public class ArtifactTypeCollection extends JNIProxyObject implements  IArtifactTypeCollection {

  /**
   * A handle of 0 gives null; a non-null object from constructRunning is reused after a cast;
   * otherwise a new wrapper is made.
   */
  public static ArtifactTypeCollection construct( long ref ) throws Exception {
    if ( ref == 0 ) {
      return null;
    }

    ArtifactTypeCollection thisObject = ( ArtifactTypeCollection ) constructRunning( ref );
    if ( thisObject != null ) {
      return thisObject;
    }

    return new ArtifactTypeCollection( ref );
  }

  /**
   * Wraps an existing native reference.
   */
  public ArtifactTypeCollection( long ref ) throws Exception {
    super( ref );
  }

  /**
   * Default object constructor used when Objects are created on the client and passed to the CDA
   */
  public ArtifactTypeCollection() throws Exception {
    // Native code creates the collection first, and its handle is then stored through setRef.
    long ref = ArtifactTypeCollectionJNI.nativeCreateObject();
    setRef( ref );
  }

  public IArtifactType getItem( int index ) throws Exception {
    // If native code returns 0, construct gives null instead of a wrapper.
    long refReturn = ArtifactTypeCollectionJNI.nativeGetItem( ref, index );
    return ArtifactType.construct( refReturn );
  }

  public int findFirstIndex( String name ) throws Exception {
    return ArtifactTypeCollectionJNI.nativeFindFirstIndex( ref, name );
  }

  public int findNextIndex( int currentIndex, String name ) throws Exception {
    return ArtifactTypeCollectionJNI.nativeFindNextIndex( ref, currentIndex, name );
  }

  public boolean isModifiable() throws Exception {
    return ArtifactTypeCollectionJNI.nativeIsModifiable( ref );
  }

  public void remove( int index ) throws Exception {
    ArtifactTypeCollectionJNI.nativeRemove( ref, index );
  }

  public void removeAll() throws Exception {
    ArtifactTypeCollectionJNI.nativeRemoveAll( ref );
  }

  public void add( IArtifactType pArtifactType ) throws Exception {
    // The argument must be this package's ArtifactType or null, or the cast throws
    // ClassCastException; null is sent as handle 0.
    ArtifactType jniArtifactType = ( ArtifactType ) pArtifactType;
    ArtifactTypeCollectionJNI.nativeAdd( ref, ( pArtifactType==null )?0:jniArtifactType.ref );
  }

  public void addCollection( IArtifactTypeCollection pCollection ) throws Exception {
    ArtifactTypeCollection jniCollection = ( ArtifactTypeCollection ) pCollection;
    ArtifactTypeCollectionJNI.nativeAddCollection( ref, ( pCollection==null )?0:jniCollection.ref );
  }
  
  ////////////////////////////////////////////////////////////////////////////////////////////////////////////
  // ICdaCollection interface methods...
  ////////////////////////////////////////////////////////////////////////////////////////////////////////////
  public IArtifactType getArtifactType( int index ) throws Exception {
    return getItem( index );
  }

  ////////////////////////////////////////////////////////////////////////////////////////////////////////////
  // Java specific methods and overrides.
  ////////////////////////////////////////////////////////////////////////////////////////////////////////////
  public Object getObject( String itemName ) {
    try {
      // -1 means no match and gives null, and any exception is swallowed into null too, so callers
      // see no difference between a missing name and a failure.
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
      // A failing native count is reported as 0 rather than thrown.
      return ArtifactTypeCollectionJNI.nativeGetCount( ref );
    } catch ( Exception e ) {
      return 0;
    }
  }
  public Object getObject( int index ) throws Exception {
    return getItem( index );
  }  
}
