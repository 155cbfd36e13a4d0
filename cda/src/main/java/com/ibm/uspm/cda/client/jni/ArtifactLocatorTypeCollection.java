/*
 * Gives Java access to a native list of locator types with the same shape as the locator list.
 * Reads, name searches, edits and iteration forward through ArtifactLocatorTypeCollectionJNI on
 * the shared ref. Items are wrapped by ArtifactLocatorType.construct, so a zero item handle reads
 * as null.
 */
package com.ibm.uspm.cda.client.jni;

import com.ibm.uspm.cda.client.IArtifactLocatorType;
import com.ibm.uspm.cda.client.collections.IArtifactLocatorTypeCollection;
import com.ibm.uspm.cda.client.common.CollectionIteratorImpl;

import java.util.Iterator;

public class ArtifactLocatorTypeCollection extends JNIProxyObject implements IArtifactLocatorTypeCollection
{
    /**
     * Returns null for handle 0, returns the proxy constructRunning finds if there is one, and
     * only otherwise builds a new one.
     */
    public static ArtifactLocatorTypeCollection construct(long /*IArtifactLocatorTypeCollectionRef*/ ref) throws Exception
    {
        if(ref == 0)
            return null;
        ArtifactLocatorTypeCollection thisObject = (ArtifactLocatorTypeCollection) JNIProxyObject.constructRunning(ref);
        if(thisObject != null)
            return thisObject;
        return new ArtifactLocatorTypeCollection( ref );
    }

    public ArtifactLocatorTypeCollection( long /*IArtifactLocatorTypeCollectionRef*/ ref ) throws Exception
    {
        super( ref );
    }
    
    /**
     * Starts with an empty native collection from nativeCreateObject and binds its handle through
     * setRef, instead of wrapping a handle the caller supplies.
     */
    public ArtifactLocatorTypeCollection() throws Exception
    {
        setRef(ArtifactLocatorTypeCollectionJNI.nativeCreateObject());
    }

    public IArtifactLocatorType getItem(int index) throws Exception
    {
        long /*IArtifactLocatorTypeRef*/ refReturn = ArtifactLocatorTypeCollectionJNI.nativeGetItem(ref, index);
        return ArtifactLocatorType.construct(refReturn);
    }

    public int findFirstIndex(String name) throws Exception
    {
        return ArtifactLocatorTypeCollectionJNI.nativeFindFirstIndex(ref, name) ;
    }

    /**
     * currentIndex should come from a previous findFirstIndex or findNextIndex call; where the
     * search resumes and what marks its end are left to native code.
     */
    public int findNextIndex(int currentIndex, String name) throws Exception
    {
        return ArtifactLocatorTypeCollectionJNI.nativeFindNextIndex(ref, currentIndex, name) ;
    }

    public boolean isModifiable() throws Exception
    {
        return ArtifactLocatorTypeCollectionJNI.nativeIsModifiable(ref) == true;
    }

    public void remove(int index) throws Exception
    {
        ArtifactLocatorTypeCollectionJNI.nativeRemove(ref, index);
    }

    public void removeAll() throws Exception
    {
        ArtifactLocatorTypeCollectionJNI.nativeRemoveAll(ref);
    }

    public void add(IArtifactLocatorType pArtifactLocatorType) throws Exception
    {
        ArtifactLocatorType jniArtifactLocatorType = (ArtifactLocatorType)pArtifactLocatorType;
        // Only an ArtifactLocatorType from this package or null survives the cast; null is sent as
        // handle 0.
        ArtifactLocatorTypeCollectionJNI.nativeAdd(ref, (pArtifactLocatorType == null) ? 0 : jniArtifactLocatorType.ref);
    }

    public void addCollection(IArtifactLocatorTypeCollection pCollection) throws Exception
    {
        ArtifactLocatorTypeCollection jniCollection = (ArtifactLocatorTypeCollection)pCollection;
        // The same rule applies to a whole collection: it must be an ArtifactLocatorTypeCollection
        // proxy or null, and null is sent as 0.
        ArtifactLocatorTypeCollectionJNI.nativeAddCollection(ref, (pCollection == null) ? 0 :jniCollection.ref);
    }

    /**
     * Returns the same result as getItem.
     */
    public IArtifactLocatorType getLocatorType(int index) throws Exception {
        return getItem(index);
    }

    public Iterator getIterator() {
        return new CollectionIteratorImpl(this);
    }

    /**
     * Any native failure is swallowed and reported as 0, so a broken collection looks empty to
     * counting loops rather than throwing.
     */
    public int getCount() {
        try {
            return ArtifactLocatorTypeCollectionJNI.nativeGetCount(ref );
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Returns getItem's result typed as Object.
     */
    public Object getObject(int index) throws Exception {
        return getItem( index );
    }

}
