package com.ibm.uspm.cda.client.jni;

import com.ibm.uspm.cda.client.IFilterComparison;
import com.ibm.uspm.cda.client.collections.IFilterComparisonCollection;
import com.ibm.uspm.cda.client.common.CollectionIteratorImpl;

import java.util.Iterator;

public class FilterComparisonCollection
    extends JNIProxyObject
    implements IFilterComparisonCollection
{
    /**
     * Returns null for reference 0 and reuses a registered proxy if there is one. Otherwise it
     * wraps the reference in a new proxy, which registers itself.
     */
    public static FilterComparisonCollection construct( long copyRef ) throws Exception
    {
        if (copyRef == 0)
            return null;

        FilterComparisonCollection thisObject = (FilterComparisonCollection) constructRunning( copyRef );
        if (thisObject != null)
            return thisObject;

        return new FilterComparisonCollection( copyRef );
    }

    public FilterComparisonCollection( long copyRef ) throws Exception
    {
        super( copyRef );
    }
    
    /**
     *  Creates a FilterComparisonCollection.
     **/     
    public FilterComparisonCollection() throws Exception
    {
        // The no-arg base constructor leaves ref at 0, so setRef only registers the newly created
        // native collection.
        setRef( FilterComparisonCollectionJNI.nativeCreateObject() );
    }
    
    /** Returns the item at the specified index */    
    public IFilterComparison getItem( int index ) throws Exception
    {
        long refReturn = FilterComparisonCollectionJNI.nativeGetItem(ref, index);
        // A native reference of 0 yields null.
        return FilterComparison.construct( refReturn );
    }
    
	/**
	 * Locates the first index within the Collection with matching propertyName
	 **/
	public int findFirstIndex( String propertyName ) throws Exception
	{
	    return FilterComparisonCollectionJNI.nativeFindFirstIndex( ref, propertyName );
	}

	/**
	 * Chains with other find methods to determine the next index within the Collection with matching propertyName
	 **/
	public int findNextIndex( int currIndex, String propertyName ) throws Exception
	{
	    // currIndex is the index returned by the previous find call in the chain.
	    return FilterComparisonCollectionJNI.nativeFindNextIndex( ref, currIndex, propertyName );
	}

	/**
	 * Reports whether the Collection can be modified (elements removed or replaced)
	 **/
	public boolean isModifiable() throws Exception
	{
	    return FilterComparisonCollectionJNI.nativeIsModifiable( ref );
	}


	/**
	 * Removes the Filter Comparison Object at the specified index.
	 **/
	public void remove( int index ) throws Exception
	{
	    FilterComparisonCollectionJNI.nativeRemove( ref, index );
	}

    /**
     * Removes all elements from this collection
     **/
    public void removeAll() throws Exception
    {
        FilterComparisonCollectionJNI.nativeRemoveAll( ref );
    }

    /**
     * Adds a Filter Comparison Object to the collection.
     **/
    public void add( IFilterComparison pFilterComparison ) throws Exception
    {
        // Only the JNI implementation is accepted, and any other IFilterComparison fails this
        // cast. A null argument is passed to native as reference 0.
        FilterComparison jniFilterComparison = (FilterComparison) pFilterComparison;
        FilterComparisonCollectionJNI.nativeAdd( ref, pFilterComparison == null ? 0 : jniFilterComparison.ref );
    }
    
    /**
     * Adds a Filter Comparison Collection Object to the collection.
     **/
    public void addCollection( IFilterComparisonCollection pCollection ) throws Exception
    {
        // Only a JNI FilterComparisonCollection passes this cast. A null argument is passed to
        // native as reference 0.
        FilterComparisonCollection jniCollection = (FilterComparisonCollection) pCollection;
        FilterComparisonCollectionJNI.nativeAddCollection( ref, pCollection == null ? 0 : jniCollection.ref );
    }

	/**
	 * Get the Filter Comparison object at the specified index.
	 */
	public IFilterComparison getFilterComparison(int index) throws Exception
	{
	    return getItem(index);
	}

	/**
	 * Returns an Iterator
	 */
	public Iterator getIterator()
	{
		return new CollectionIteratorImpl(this);
	}


	/**
	 * Get the number of elements in the collection.
	 */
	public int getCount()
	{
	    // Returns 0 when the native call throws, because getCount declares no exceptions.
	    try {
	        return FilterComparisonCollectionJNI.nativeGetCount(ref);
	    }
	    catch( Exception e ) {
	    }
        return 0;
	}

    /**
     * Gets a Filter Comparison Object
     */
    public Object getObject(int index) throws Exception
    {
        // Untyped accessor that returns the same proxy as getItem.
        return getItem(index);
    }
}
