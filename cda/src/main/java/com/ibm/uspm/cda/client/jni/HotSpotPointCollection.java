package com.ibm.uspm.cda.client.jni;

import com.ibm.uspm.cda.client.IHotSpotPoint;
import com.ibm.uspm.cda.client.collections.IHotSpotPointCollection;
import com.ibm.uspm.cda.client.common.CollectionIteratorImpl;

import java.util.Iterator;

public class HotSpotPointCollection
    extends JNIProxyObject
    implements IHotSpotPointCollection
{
    /**
     * Returns null for reference 0 and reuses a registered proxy if there is one. Otherwise it
     * wraps the reference in a new proxy, which registers itself.
     */
    public static HotSpotPointCollection construct( long copyRef ) throws Exception
    {
        if (copyRef == 0)
            return null;

        HotSpotPointCollection thisObject = (HotSpotPointCollection) constructRunning( copyRef );
        if (thisObject != null)
            return thisObject;

        return new HotSpotPointCollection( copyRef );
    }

    public HotSpotPointCollection( long copyRef ) throws Exception
    {
        super( copyRef );
    }
    
    /**
     *  Creates a HotSpotPointCollection.
     **/     
    public HotSpotPointCollection() throws Exception
    {
        // The no-arg base constructor leaves ref at 0, so setRef only registers the newly created
        // native collection.
        setRef( HotSpotPointCollectionJNI.nativeCreateObject() );
    }
    
    /** Returns the item at the specified index */    
    public IHotSpotPoint getItem( int index ) throws Exception
    {
        long refReturn = HotSpotPointCollectionJNI.nativeGetItem(ref, index);
        // A native reference of 0 yields null.
        return HotSpotPoint.construct( refReturn );
    }
    
	/**
	 * Locates the first index within the Collection with matching nodeName
	 **/
	public int findFirstIndex( String nodeName ) throws Exception
	{
	    return HotSpotPointCollectionJNI.nativeFindFirstIndex( ref, nodeName );
	}

	/**
	 * Chains with other find methods to determine the next index within the Collection with matching nodeName
	 **/
	public int findNextIndex( int currIndex, String nodeName ) throws Exception
	{
	    // currIndex is the index returned by the previous find call in the chain.
	    return HotSpotPointCollectionJNI.nativeFindNextIndex( ref, currIndex, nodeName );
	}

	/**
	 * Reports whether the Collection can be modified (elements removed or replaced)
	 **/
	public boolean isModifiable() throws Exception
	{
	    return HotSpotPointCollectionJNI.nativeIsModifiable( ref );
	}


	/**
	 * Removes the HotSpotPoint Object at the specified index.
	 **/
	public void remove( int index ) throws Exception
	{
	    HotSpotPointCollectionJNI.nativeRemove( ref, index );
	}

    /**
     * Removes all elements from this collection
     **/
    public void removeAll() throws Exception
    {
        HotSpotPointCollectionJNI.nativeRemoveAll( ref );
    }

    /**
     * Adds a HotSpotPoint Object to the collection.
     **/
    public void add( IHotSpotPoint pHotSpotPoint ) throws Exception
    {
        // Only the JNI HotSpotPoint implementation passes this cast. A null argument is passed to
        // native as reference 0.
        HotSpotPoint jniHotSpotPoint = (HotSpotPoint) pHotSpotPoint;
        HotSpotPointCollectionJNI.nativeAdd( ref, pHotSpotPoint == null ? 0 : jniHotSpotPoint.ref );
    }
    
        
    /**
     * Adds a HotSpotPoint Collection Object to the collection.
     **/
    public void addCollection( IHotSpotPointCollection pCollection ) throws Exception
    {
        // Only a JNI HotSpotPointCollection passes this cast. A null argument is passed to native
        // as reference 0.
        HotSpotPointCollection jniCollection = (HotSpotPointCollection) pCollection;
        HotSpotPointCollectionJNI.nativeAddCollection( ref, pCollection == null ? 0 : jniCollection.ref );
    }

    /** Returns the HotSpotPoint at the specified index */
    public IHotSpotPoint getHotSpotPoint(int index) throws Exception{
    	return getItem(index);
    }

    /** Returns an Iterator */
    public Iterator getIterator(){
    	return new CollectionIteratorImpl(this);
    }
            
    /** Returns the number of elements in the collection */
    public int getCount(){
        // Returns 0 when the native call throws, because getCount declares no exceptions.
        try {
            return HotSpotPointCollectionJNI.nativeGetCount(ref);
        }
        catch( Exception e ) {
        }
        return 0;
    }

    /**
     * Untyped accessor that returns the same proxy as getItem.
     */
    public Object getObject(int index) throws Exception
    {
        return getItem(index);
    }
    
}
