/*
 * Gives Java access to a native list of artifact locators. Indexed reads, name searches by first
 * and next index, additions, removals and CollectionIteratorImpl iteration all go through
 * ArtifactLocatorCollectionJNI on the shared ref. Items come back as ArtifactLocator proxies
 * through ArtifactLocator.construct, so a zero item handle reads as null.
 */
package com.ibm.uspm.cda.client.jni;

import com.ibm.uspm.cda.client.IArtifactLocator;
import com.ibm.uspm.cda.client.collections.IArtifactLocatorCollection;
import com.ibm.uspm.cda.client.common.CollectionIteratorImpl;

import java.util.Iterator;

public class ArtifactLocatorCollection extends JNIProxyObject implements IArtifactLocatorCollection
{
    /**
     * Returns null for handle 0, reuses any proxy constructRunning returns, and otherwise wraps
     * the handle in a new object.
     */
    public static ArtifactLocatorCollection construct(long /*IArtifactLocatorCollectionRef*/ ref) throws Exception
    {
        if(ref == 0)
            return null;
        ArtifactLocatorCollection thisObject = (ArtifactLocatorCollection) JNIProxyObject.constructRunning(ref);
        if(thisObject != null)
            return thisObject;
        return new ArtifactLocatorCollection( ref );
    }

    public ArtifactLocatorCollection( long /*IArtifactLocatorCollectionRef*/ ref ) throws Exception
    {
        super( ref );
    }
    
    /**
     * Creates a new native collection instead of wrapping an existing one: nativeCreateObject
     * supplies the handle and setRef binds it, in place of passing a ref to the super constructor.
     */
    public ArtifactLocatorCollection() throws Exception
    {
        setRef(ArtifactLocatorCollectionJNI.nativeCreateObject());
    }

    public IArtifactLocator getItem(int index)  throws Exception
    {
        long /*IArtifactLocatorRef*/ refReturn = ArtifactLocatorCollectionJNI.nativeGetItem(ref, index);
        return ArtifactLocator.construct(refReturn);
    }

    public int findFirstIndex(String name)  throws Exception
    {
        return ArtifactLocatorCollectionJNI.nativeFindFirstIndex(ref, name);
    }

    /**
     * Takes an index returned by an earlier findFirstIndex or findNextIndex; the search itself and
     * its end value are decided in native code.
     */
    public int findNextIndex(int currentIndex, String name)  throws Exception
    {
        return ArtifactLocatorCollectionJNI.nativeFindNextIndex(ref, currentIndex, name);
    }

    public boolean isModifiable()  throws Exception
    {
        return ArtifactLocatorCollectionJNI.nativeIsModifiable(ref);
    }

    public void remove(int index)  throws Exception
    {
        ArtifactLocatorCollectionJNI.nativeRemove(ref, index);
    }

    public void removeAll()  throws Exception
    {
        ArtifactLocatorCollectionJNI.nativeRemoveAll(ref);
    }

    public void add(IArtifactLocator pArtifactLocator)  throws Exception
    {
        ArtifactLocator jniArtifactLocator = (ArtifactLocator)pArtifactLocator;
        // The argument must be this package's ArtifactLocator or null, or the cast throws
        // ClassCastException; null is sent as handle 0.
        ArtifactLocatorCollectionJNI.nativeAdd(ref, (pArtifactLocator == null) ? 0 : jniArtifactLocator.ref);
    }

    public void addCollection(IArtifactLocatorCollection pCollection)  throws Exception
    {
        ArtifactLocatorCollection jniCollection = (ArtifactLocatorCollection)pCollection;
        // Same cast rule for a whole collection: only an ArtifactLocatorCollection proxy or null
        // is accepted, and null becomes handle 0.
        ArtifactLocatorCollectionJNI.nativeAddCollection(ref, (pCollection == null) ? 0 :jniCollection.ref);
    }

    /**
     * Returns the same result as getItem.
     */
    public IArtifactLocator getLocator(int index) throws Exception {
        return getItem( index );
    }

    public Iterator getIterator() {
        return new CollectionIteratorImpl(this);
    }

    /**
     * A native failure is caught and reported as a count of 0, so a caller looping up to getCount
     * sees an empty collection instead of an exception.
     */
    public int getCount() {
        try {
            return ArtifactLocatorCollectionJNI.nativeGetCount( ref );
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Returns getItem's result typed as a plain Object.
     */
    public Object getObject(int index) throws Exception {
        return getItem(index );
    }

}
