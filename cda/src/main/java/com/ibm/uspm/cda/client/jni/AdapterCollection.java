/*
 * Proxy for a native adapter collection: counting, indexing, searching and editing all go to
 * AdapterCollectionJNI with this object's ref, and items come back as Adapter proxies. The generic
 * IAdapterCollection accessors are built on top of these: getAdapter and getObject(int) delegate
 * to getItem, getObject(String) looks up the first index for the name, and the iterator walks the
 * collection through CollectionIteratorImpl.
 */
package com.ibm.uspm.cda.client.jni;

import com.ibm.uspm.cda.client.IAdapter;
import com.ibm.uspm.cda.client.collections.IAdapterCollection;
import com.ibm.uspm.cda.client.common.CollectionIteratorImpl;

import java.util.Iterator;

public class AdapterCollection extends JNIProxyObject implements
		IAdapterCollection
{
	// static construct method
	public static AdapterCollection construct(long ref) throws Exception
	{
		if (ref == 0)
		{
			return null;
		}

		// return running object if found
		AdapterCollection thisObject = (AdapterCollection) constructRunning(ref);
		if (thisObject != null)
		{
			return thisObject;
		}

		// otherwise, construct new
		return new AdapterCollection(ref);
	}


	// public constructor. caller needs to do caveat emptor
	public AdapterCollection(long ref) throws Exception
	{
		super(ref);
	}


	// creates the native object
	public AdapterCollection() throws Exception
	{
		// Asks the native side for a new empty collection and stores its ref as this proxy's
		// handle.
		setRef(AdapterCollectionJNI.nativeCreateObject());
	}

	//
	// IAdapterCollection implementation
	//
	public int getCount()
	{
		try
		{
			return AdapterCollectionJNI.nativeGetCount(ref);
		}
		catch (Exception e)
		{
			// A native failure is reported as an empty collection rather than thrown.
			return 0;
		}
	}


	public IAdapter getItem(int index) throws Exception
	{
		long refReturn = AdapterCollectionJNI.nativeGetItem(ref, index);
		return Adapter.construct(refReturn);
	}
	
	
	public int findFirstIndex(String name) throws Exception
	{
		return AdapterCollectionJNI.nativeFindFirstIndex(ref, name);
	}


	public int findNextIndex(int currentIndex, String name) throws Exception
	{
		return AdapterCollectionJNI.nativeFindNextIndex(ref, currentIndex, name);
	}


	public boolean isModifiable() throws Exception
	{
		return AdapterCollectionJNI.nativeIsModifiable(ref);
	}


	public void remove(int index) throws Exception
	{
		AdapterCollectionJNI.nativeRemove(ref, index);
	}


	public void removeAll() throws Exception
	{
		AdapterCollectionJNI.nativeRemoveAll(ref);
	}


	public void add(IAdapter pAdapter) throws Exception
	{
		// Only jni Adapter objects can be added, since a different IAdapter fails the cast; a null
		// argument passes the cast and is sent as ref 0.
		Adapter jniAdapter = (Adapter) pAdapter;
		AdapterCollectionJNI.nativeAdd(ref, (pAdapter == null) ? 0 : jniAdapter.ref);
	}


	public void addCollection(IAdapterCollection pCollection) throws Exception
	{
		AdapterCollection jniAdapters = (AdapterCollection) pCollection;
		AdapterCollectionJNI.nativeAddCollection(ref, (pCollection == null) ? 0 : jniAdapters.ref);
	}
	
	
	public IAdapter getAdapter(int index) throws Exception
	{
		return getItem(index);
	}
	
	
	public Object getObject(String itemName)
	{
		try
		{
			int index = findFirstIndex(itemName);
			// Minus one from the native search means no adapter has this name; that result and any
			// thrown exception both give null.
			if (index == -1)
			{
				return null;
			}
			return getObject(index);
		}
		catch (Exception e)
		{
			return null;
		}
	}
	
		
	public Iterator getIterator()
	{
		return new CollectionIteratorImpl(this);
	}


	public Object getObject(int index) throws Exception
	{
		return getAdapter(index);
	}
	// IAdapterCollection
}
