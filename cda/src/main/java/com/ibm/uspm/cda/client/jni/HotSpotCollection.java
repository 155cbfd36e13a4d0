package com.ibm.uspm.cda.client.jni;

import com.ibm.uspm.cda.client.IHotSpot;
import com.ibm.uspm.cda.client.collections.IHotSpotCollection;
import com.ibm.uspm.cda.client.common.CollectionIteratorImpl;

import java.util.Iterator;

public class HotSpotCollection
    extends JNIProxyObject
    implements IHotSpotCollection
{
    /**
     * Returns null for reference 0 and reuses a registered proxy if there is one. Otherwise it
     * wraps the reference in a new proxy, which registers itself.
     */
    public static HotSpotCollection construct( long copyRef ) throws Exception
    {
        if (copyRef == 0)
            return null;

        HotSpotCollection thisObject = (HotSpotCollection) constructRunning( copyRef );
        if (thisObject != null)
            return thisObject;

        return new HotSpotCollection( copyRef );
    }

    public HotSpotCollection( long copyRef ) throws Exception
    {
        super( copyRef );
    }
    
    /**
     *  Creates a HotSpotCollection.
     **/     
    public HotSpotCollection() throws Exception
    {
        // The no-arg base constructor leaves ref at 0, so setRef only registers the newly created
        // native collection.
        setRef( HotSpotCollectionJNI.nativeCreateObject() );
    }
    
    /** Returns the item at the specified index */    
    public IHotSpot getItem( int index ) throws Exception
    {
        long refReturn = HotSpotCollectionJNI.nativeGetItem(ref, index);
        // A native reference of 0 yields null.
        return HotSpot.construct( refReturn );
    }
    
	/**
	 * Locates the first index within the Collection with matching nodeName
	 **/
	public int findFirstIndex( String nodeName ) throws Exception
	{
	    return HotSpotCollectionJNI.nativeFindFirstIndex( ref, nodeName );
	}

	/**
	 * Chains with other find methods to determine the next index within the Collection with matching nodeName
	 **/
	public int findNextIndex( int currIndex, String nodeName ) throws Exception
	{
	    // currIndex is the index returned by the previous find call in the chain.
	    return HotSpotCollectionJNI.nativeFindNextIndex( ref, currIndex, nodeName );
	}

	/**
	 * Reports whether the Collection can be modified (elements removed or replaced)
	 **/
	public boolean isModifiable() throws Exception
	{
	    return HotSpotCollectionJNI.nativeIsModifiable( ref );
	}


	/**
	 * Removes the HotSpot Object at the specified index.
	 **/
	public void remove( int index ) throws Exception
	{
	    HotSpotCollectionJNI.nativeRemove( ref, index );
	}

    /**
     * Removes all elements from this collection
     **/
    public void removeAll() throws Exception
    {
        HotSpotCollectionJNI.nativeRemoveAll( ref );
    }

    /**
     * Adds a HotSpot Object to the collection.
     **/
    public void add( IHotSpot pHotSpot ) throws Exception
    {
        // Only the JNI HotSpot implementation passes this cast. A null argument is passed to
        // native as reference 0.
        HotSpot jniHotSpot = (HotSpot) pHotSpot;
        HotSpotCollectionJNI.nativeAdd( ref, pHotSpot == null ? 0 : jniHotSpot.ref );
    }
    
        
    /**
     * Adds a HotSpot Collection Object to the collection.
     **/
    public void addCollection( IHotSpotCollection pCollection ) throws Exception
    {
        // Only a JNI HotSpotCollection passes this cast. A null argument is passed to native as
        // reference 0.
        HotSpotCollection jniCollection = (HotSpotCollection) pCollection;
        HotSpotCollectionJNI.nativeAddCollection( ref, pCollection == null ? 0 : jniCollection.ref );
    }

    /** Returns the HotSpot at the specified index */
    public IHotSpot getHotSpot(int index) throws Exception{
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
            return HotSpotCollectionJNI.nativeGetCount(ref);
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
