/*
 * Wraps a native collection of property types as an IArtifactPropertyTypeCollection, passing the
 * inherited ref handle to ArtifactPropertyTypeCollectionJNI for every read and change. Item
 * handles that come back become ArtifactPropertyType wrappers through construct. Added wrappers
 * are reduced to their ref, with null sent as 0. Lookup by name goes from findFirstIndex through
 * getFirstItem, which getObject(String) calls with its exceptions silenced, and getIterator hands
 * this collection to CollectionIteratorImpl.
 */
package com.ibm.uspm.cda.client.jni;

import com.ibm.uspm.cda.client.IArtifactPropertyType;
import com.ibm.uspm.cda.client.collections.IArtifactPropertyTypeCollection;
import com.ibm.uspm.cda.client.common.CollectionIteratorImpl;

import java.util.Iterator;

public class ArtifactPropertyTypeCollection extends JNIProxyObject implements  IArtifactPropertyTypeCollection {

    /**
     * Turns a native handle into a wrapper: 0 gives null, an object already found by
     * constructRunning is reused after a cast, and a new wrapper is made only when none is found.
     */
    public static ArtifactPropertyTypeCollection construct( long ref ) throws Exception {
        if ( ref == 0 ) {
          return null;
        }

        ArtifactPropertyTypeCollection thisObject = ( ArtifactPropertyTypeCollection ) constructRunning( ref );
        if ( thisObject != null ) {
          return thisObject;
        }

        return new ArtifactPropertyTypeCollection( ref );
    }

    /**
     * Wraps an existing native reference.
     */
    public ArtifactPropertyTypeCollection( long ref ) throws Exception {
        super( ref );
    }

    /**
     * Default object constructor used when Objects are created on the client and passed to the CDA
     */
    public ArtifactPropertyTypeCollection() throws Exception {
        // Used when the client builds a collection itself: native code creates it, and setRef
        // stores the new handle.
        long ref = ArtifactPropertyTypeCollectionJNI.nativeCreateObject();
        setRef( ref );
    }

    public IArtifactPropertyType getItem( int index ) throws Exception {
        long refReturn = ArtifactPropertyTypeCollectionJNI.nativeGetItem( ref, index );
        // A 0 handle from native code becomes null through construct.
        return ArtifactPropertyType.construct( refReturn );
    }

    public int findFirstIndex( String name ) throws Exception {
        return ArtifactPropertyTypeCollectionJNI.nativeFindFirstIndex( ref, name );
    }

    public int findNextIndex( int currentIndex, String name ) throws Exception {
        return ArtifactPropertyTypeCollectionJNI.nativeFindNextIndex( ref, currentIndex, name );
    }

    public boolean isModifiable() throws Exception {
        return ArtifactPropertyTypeCollectionJNI.nativeIsModifiable( ref );
    }

    public void remove( int index ) throws Exception {
        ArtifactPropertyTypeCollectionJNI.nativeRemove( ref, index );
    }

    public void removeAll() throws Exception {
        ArtifactPropertyTypeCollectionJNI.nativeRemoveAll( ref );
    }

    public void add( IArtifactPropertyType pPropertyType ) throws Exception {
        // Only this package's ArtifactPropertyType, or null, passes the cast; null is sent as
        // handle 0 without touching ref.
        ArtifactPropertyType jniPropertyType = ( ArtifactPropertyType ) pPropertyType;
        ArtifactPropertyTypeCollectionJNI.nativeAdd( ref, ( pPropertyType==null )?0:jniPropertyType.ref );
    }

    public void addCollection( IArtifactPropertyTypeCollection pCollection ) throws Exception {
        // The same cast rule holds here, so the argument must be an ArtifactPropertyTypeCollection
        // from this package or null.
        ArtifactPropertyTypeCollection jniCollection = ( ArtifactPropertyTypeCollection ) pCollection;
        ArtifactPropertyTypeCollectionJNI.nativeAddCollection( ref, ( pCollection==null )?0:jniCollection.ref );
    }

  ////////////////////////////////////////////////////////////////////////////////////////////////////////////
  // ICdaCollection interface methods...
  ////////////////////////////////////////////////////////////////////////////////////////////////////////////
  public IArtifactPropertyType getPropertyType( int index ) throws Exception {
    return getItem( index );
  }

  // Returns the first item with the given name, or null if there is none.
  public IArtifactPropertyType getFirstItem( String name ) throws Exception{
  	  int index = findFirstIndex( name );
  	  // Only -1 from the native lookup counts as not found; any other index is passed straight to
  	  // getItem.
  	  if (index == -1) {
  		  return null;
  	  }
  	  return getItem( index );
  }
  ////////////////////////////////////////////////////////////////////////////////////////////////////////////
  // Java specific methods and overrides.
  ////////////////////////////////////////////////////////////////////////////////////////////////////////////
  public Object getObject( String itemName ) {
    try {
      // Exceptions from the lookup or from getItem are swallowed, so null here means either no
      // match or a failure.
      return getFirstItem( itemName );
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
      return ArtifactPropertyTypeCollectionJNI.nativeGetCount( ref );
    } catch ( Exception e ) {
      return 0;
    }
  }
  public Object getObject( int index ) throws Exception {
    return getItem( index );
  }
}
