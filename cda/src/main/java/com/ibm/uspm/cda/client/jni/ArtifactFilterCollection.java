/*
 * Wraps a native collection of artifact filters behind IArtifactFilterCollection, keeping its
 * handle in the inherited ref field and forwarding each operation to ArtifactFilterCollectionJNI.
 * Element handles from native code are wrapped by ArtifactFilter.construct, so a 0 element handle
 * yields null, and proxies passed in are unwrapped to their ref handles, with null sent as 0.
 * getCount, findFirstIndex and findNextIndex catch native exceptions and return fallback values;
 * the other operations let them propagate.
 */
package com.ibm.uspm.cda.client.jni;

import com.ibm.uspm.cda.client.IArtifactFilter;
import com.ibm.uspm.cda.client.collections.IArtifactFilterCollection;

/**
 * ArtifactFilter Collection
 *
 */
public class ArtifactFilterCollection extends JNIProxyObject implements
        IArtifactFilterCollection
{

    /**
     * Returns the proxy for a native reference, or null for a zero reference
     */

    public static ArtifactFilterCollection construct(long refSeed)
            throws Exception
    {
        if (refSeed == 0)
            return null;
        // A non-null object from constructRunning for this handle is returned, so a new proxy is
        // built only when that lookup yields null; the cast throws ClassCastException if the
        // object is of another type.
        ArtifactFilterCollection thisObject = (ArtifactFilterCollection)ArtifactFilterCollection.constructRunning(refSeed);
        if (thisObject != null)
            return thisObject;
        return new ArtifactFilterCollection(refSeed);
    }

    /**
     * Constructor for creating the JNI reference to this object
     */

    public ArtifactFilterCollection(long refSeed) throws Exception
    {
        // This constructor does not test for 0 or look up an existing proxy; construct does both
        // before calling it.
        super(refSeed);
    }


    /**
     * Create New ArtifactFilterCollection
     */

    public ArtifactFilterCollection() throws Exception
    {
        // The handle of a newly created native collection is installed through setRef.
        setRef(ArtifactFilterCollectionJNI.nativeCreateObject());
    }


    /**
     * @param index
     * @return an IArtifactFilter
     */
    public IArtifactFilter getItem(int index) throws Exception
    {
        long refReturn = ArtifactFilterCollectionJNI.nativeGetItem(ref, index);
		return ArtifactFilter.construct(refReturn);
    }

    /**
     * @return a boolean
     */
    public boolean isModifiable() throws Exception
    {
        return ArtifactFilterCollectionJNI.nativeIsModifiable(ref);
    }

    /**
     * @param index
     */
    public void remove(int index) throws Exception
    {
        ArtifactFilterCollectionJNI.nativeRemove(ref, index);
    }

    public void removeAll() throws Exception
    {
        ArtifactFilterCollectionJNI.nativeRemoveAll(ref);
    }

    /**
     * @param pArtifactFilter
     */
    public void add(IArtifactFilter pArtifactFilter) throws Exception
    {
        ArtifactFilter jni_pArtifactFilter = (ArtifactFilter)pArtifactFilter;
        // Only an ArtifactFilter proxy or null is accepted: another IArtifactFilter implementation
        // fails the cast with ClassCastException, and null is sent as 0.
        ArtifactFilterCollectionJNI.nativeAdd(ref, pArtifactFilter == null ? 0 : jni_pArtifactFilter.ref);
    }

    /**
     * @param pCollection
     */
    public void addCollection(IArtifactFilterCollection pCollection)
            throws Exception
    {
        ArtifactFilterCollection jni_pCollection = (ArtifactFilterCollection)pCollection;
        // The argument must be an ArtifactFilterCollection proxy or null, and null becomes 0.
        ArtifactFilterCollectionJNI.nativeAddCollection(ref, pCollection == null ? 0 : jni_pCollection.ref);
    }


    public IArtifactFilter getArtifactFilter(int n) throws Exception
    {
        return getItem(n);
    }

    public com.ibm.uspm.cda.adapterinterfaces.kernel.IRelationshipFilter getRelationshipFilter(int n)
            throws Exception
    {
        // The element is an ArtifactFilter proxy cast to IRelationshipFilter; a null element stays
        // null, and an element whose class does not implement that interface throws
        // ClassCastException.
        return (com.ibm.uspm.cda.adapterinterfaces.kernel.IRelationshipFilter)getItem(n);
    }

    public java.util.Iterator getNamedObjectIterator(String name)
    {
        return new com.ibm.uspm.cda.client.common.NamedObjectCollectionIteratorImpl(this, name);
    }

    public int findFirstIndex(String name)
    {
        try
        {
            return ArtifactFilterCollectionJNI.nativeFindFirstIndex(ref, name);
        }
        catch (Exception e)
        {
            // The method declares no checked exceptions, so a native failure is returned as index
            // -1.
            return -1;
        }
    }

    public int findNextIndex(int start, String name)
    {
        try
        {
            return ArtifactFilterCollectionJNI.nativeFindNextIndex(ref, start, name);
        }
        catch (Exception e)
        {
            // Same fallback as findFirstIndex: any exception from the native search becomes -1.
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
            return ArtifactFilterCollectionJNI.nativeGetCount(ref);
        }
        catch (Exception e)
        {
            // A failed native count is reported as 0, which looks the same here as an empty
            // collection.
            return 0;
        }
    }

	public Object getObject(int index) throws Exception
	{
		// Object-typed accessor returning the same proxy as getItem.
		return getItem(index);
	}

}
