/*
 * Wraps a native collection of graphics format types behind IArtifactGraphicsFormatTypeCollection,
 * keeping its handle in the inherited ref field and forwarding each operation to
 * ArtifactGraphicsFormatTypeCollectionJNI. Element handles from native code become
 * ArtifactGraphicsFormatType proxies, with 0 giving null, and proxies passed in are unwrapped to
 * their ref handles, with null sent as 0. getCount, findFirstIndex and findNextIndex catch native
 * exceptions and return fallback values; the remaining operations let them propagate to the
 * caller.
 */
package com.ibm.uspm.cda.client.jni;

import com.ibm.uspm.cda.client.IArtifactGraphicsFormatType;
import com.ibm.uspm.cda.client.collections.IArtifactGraphicsFormatTypeCollection;

/**
 * ArtifactGraphicsFormatType Collection
 *
 */
public class ArtifactGraphicsFormatTypeCollection extends JNIProxyObject
        implements IArtifactGraphicsFormatTypeCollection
{

    /**
     * Returns the proxy for a native reference, or null for a zero reference
     */

    public static ArtifactGraphicsFormatTypeCollection construct(long refSeed)
            throws Exception
    {
        if (refSeed == 0)
            return null;
        // When constructRunning returns a non-null object for this handle, that object is
        // returned; only a null result leads to a new proxy, and a wrong type makes the cast throw
        // ClassCastException.
        ArtifactGraphicsFormatTypeCollection thisObject = (ArtifactGraphicsFormatTypeCollection)ArtifactGraphicsFormatTypeCollection.constructRunning(refSeed);
        if (thisObject != null)
            return thisObject;
        return new ArtifactGraphicsFormatTypeCollection(refSeed);
    }

    /**
     * Constructor for creating the JNI reference to this object
     */

    public ArtifactGraphicsFormatTypeCollection(long refSeed)
            throws Exception
    {
        // No check for 0 or lookup of an existing proxy happens here; construct applies both
        // first.
        super(refSeed);
    }


    /**
     * Create New ArtifactGraphicsFormatTypeCollection
     */

    public ArtifactGraphicsFormatTypeCollection() throws Exception
    {
        // The handle of a newly created native collection is installed through setRef.
        setRef(ArtifactGraphicsFormatTypeCollectionJNI.nativeCreateObject());
    }


    /**
     * @param index
     * @return an IArtifactGraphicsFormatType
     */
    public IArtifactGraphicsFormatType getItem(int index) throws Exception
    {
        long refReturn = ArtifactGraphicsFormatTypeCollectionJNI.nativeGetItem(ref, index);
		// ArtifactGraphicsFormatType.construct turns a 0 handle into null, so an empty native slot
		// reaches the caller as null.
		return ArtifactGraphicsFormatType.construct(refReturn);
    }

    /**
     * @return a boolean
     */
    public boolean isModifiable() throws Exception
    {
        return ArtifactGraphicsFormatTypeCollectionJNI.nativeIsModifiable(ref);
    }

    /**
     * @param index
     */
    public void remove(int index) throws Exception
    {
        ArtifactGraphicsFormatTypeCollectionJNI.nativeRemove(ref, index);
    }

    public void removeAll() throws Exception
    {
        ArtifactGraphicsFormatTypeCollectionJNI.nativeRemoveAll(ref);
    }

    /**
     * @param pArtifactGraphicsFormatType
     */
    public void add(IArtifactGraphicsFormatType pArtifactGraphicsFormatType)
            throws Exception
    {
        ArtifactGraphicsFormatType jni_pArtifactGraphicsFormatType = (ArtifactGraphicsFormatType)pArtifactGraphicsFormatType;
        // Only an ArtifactGraphicsFormatType proxy or null is accepted: any other implementation
        // fails the cast with ClassCastException, and null is sent as reference 0.
        ArtifactGraphicsFormatTypeCollectionJNI.nativeAdd(ref, pArtifactGraphicsFormatType == null ? 0 : jni_pArtifactGraphicsFormatType.ref);
    }

    /**
     * @param pCollection
     */
    public void addCollection(IArtifactGraphicsFormatTypeCollection pCollection)
            throws Exception
    {
        ArtifactGraphicsFormatTypeCollection jni_pCollection = (ArtifactGraphicsFormatTypeCollection)pCollection;
        // The argument must be an ArtifactGraphicsFormatTypeCollection proxy or null; null becomes
        // 0.
        ArtifactGraphicsFormatTypeCollectionJNI.nativeAddCollection(ref, pCollection == null ? 0 : jni_pCollection.ref);
    }


    public IArtifactGraphicsFormatType getFormatType(int n) throws Exception
    {
        // Same element as getItem, exposed under the interface's typed accessor name.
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
            return ArtifactGraphicsFormatTypeCollectionJNI.nativeFindFirstIndex(ref, name);
        }
        catch (Exception e)
        {
            // The method declares no checked exceptions, so a failed native lookup is reported as
            // index -1.
            return -1;
        }
    }

    public int findNextIndex(int start, String name)
    {
        try
        {
            return ArtifactGraphicsFormatTypeCollectionJNI.nativeFindNextIndex(ref, start, name);
        }
        catch (Exception e)
        {
            // Any exception from the native search starting at start is likewise reported as -1.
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
            return ArtifactGraphicsFormatTypeCollectionJNI.nativeGetCount(ref);
        }
        catch (Exception e)
        {
            // A failed native count yields 0, the same value an empty collection gives.
            return 0;
        }
    }

	public Object getObject(int index) throws Exception
	{
		// Object-typed accessor returning the same proxy as getItem for that index.
		return getItem(index);
	}

}
