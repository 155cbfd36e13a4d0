/*
 * Wraps a native artifact collection behind IArtifactCollection, keeping its handle in the
 * inherited ref field and forwarding each operation to a static native method of
 * ArtifactCollectionJNI. Element handles coming back from native code are wrapped through
 * Artifact.construct, while proxies passed in are unwrapped to their ref handles, with null sent
 * as 0. getCount, findFirstIndex and findNextIndex catch native exceptions and return fallback
 * values; the other operations let them propagate.
 */
package com.ibm.uspm.cda.client.jni;

import com.ibm.uspm.cda.client.IArtifact;
import com.ibm.uspm.cda.client.IArtifactType;
import com.ibm.uspm.cda.client.collections.IArtifactCollection;

/**
 * Artifact Collection
 *
 */
public class ArtifactCollection extends JNIProxyObject implements
        IArtifactCollection
{

    /**
     * Returns the proxy for a native reference, or null for a zero reference
     */

    public static ArtifactCollection construct(long refSeed) throws Exception
    {
        if (refSeed == 0)
            return null;
        // A non-null object from constructRunning for this handle is returned as is, so a new
        // proxy is built only when that lookup yields null; the cast throws ClassCastException if
        // the object found is not an ArtifactCollection.
        ArtifactCollection thisObject = (ArtifactCollection)ArtifactCollection.constructRunning(refSeed);
        if (thisObject != null)
            return thisObject;
        return new ArtifactCollection(refSeed);
    }

    /**
     * Constructor for creating the JNI reference to this object
     */

    public ArtifactCollection(long refSeed) throws Exception
    {
        // Unlike construct, this constructor does not test for 0 or look up an existing proxy
        // before handing the value to JNIProxyObject.
        super(refSeed);
    }


    /**
     * Create New ArtifactCollection
     */

    public ArtifactCollection() throws Exception
    {
        // The handle of the newly created native collection goes through setRef rather than the
        // seeded super constructor.
        setRef(ArtifactCollectionJNI.nativeCreateObject());
    }


    /**
     * @param index
     * @return an IArtifact
     */
    public IArtifact getItem(int index) throws Exception
    {
        long refReturn = ArtifactCollectionJNI.nativeGetItem(ref, index);
		return Artifact.construct(refReturn);
    }

    /**
     * @return a boolean
     */
    public boolean isModifiable() throws Exception
    {
        return ArtifactCollectionJNI.nativeIsModifiable(ref);
    }

    /**
     * @param index
     */
    public void remove(int index) throws Exception
    {
        ArtifactCollectionJNI.nativeRemove(ref, index);
    }

    public void removeAll() throws Exception
    {
        ArtifactCollectionJNI.nativeRemoveAll(ref);
    }

    /**
     * @param pArtifact
     */
    public void add(IArtifact pArtifact) throws Exception
    {
        // Only this package's Artifact proxy is accepted: any other IArtifact implementation makes
        // the cast throw ClassCastException, while null casts without error and is sent as
        // reference 0.
        Artifact jni_pArtifact = (Artifact)pArtifact;
        ArtifactCollectionJNI.nativeAdd(ref, pArtifact == null ? 0 : jni_pArtifact.ref);
    }

    /**
     * @param pCollection
     */
    public void addCollection(IArtifactCollection pCollection)
            throws Exception
    {
        ArtifactCollection jni_pCollection = (ArtifactCollection)pCollection;
        // Same rule as add: the argument must be an ArtifactCollection proxy or null, and null
        // becomes 0.
        ArtifactCollectionJNI.nativeAddCollection(ref, pCollection == null ? 0 : jni_pCollection.ref);
    }


    public IArtifactType getContainedArtifactType() throws Exception
    {
        long refReturn = ArtifactCollectionJNI.nativeGetContainedArtifactType(ref);
		return ArtifactType.construct(refReturn);
    }


    public IArtifact getArtifact(int n) throws Exception
    {
        return getItem(n);
    }

    public java.util.Iterator getNamedObjectIterator(String name)
    {
        return new com.ibm.uspm.cda.client.common.NamedObjectCollectionIteratorImpl(this, name);
    }

    public int findFirstIndex(String name)
    {
        try
        {
            return ArtifactCollectionJNI.nativeFindFirstIndex(ref, name);
        }
        catch (Exception e)
        {
            // The method declares no checked exceptions, so a native failure is reported as index
            // -1 instead of being thrown.
            return -1;
        }
    }

    public int findNextIndex(int start, String name)
    {
        try
        {
            return ArtifactCollectionJNI.nativeFindNextIndex(ref, start, name);
        }
        catch (Exception e)
        {
            return -1;
        }
    }

    public java.util.Iterator getIterator()
    {
        return new com.ibm.uspm.cda.client.common.CollectionIteratorImpl(this);
    }

    public int getCount()
    {
        try
        {
            return ArtifactCollectionJNI.nativeGetCount(ref);
        }
        catch (Exception e)
        {
            // A failed native count is reported as 0, which callers here cannot tell apart from an
            // empty collection.
            return 0;
        }
    }

	public java.lang.Object getObject(int index) throws Exception
	{
		// Object-typed accessor that returns the same element proxy as getItem for the same index.
		return getItem(index);
	}

}
