/*
 * Presents an iterator of product objects as a read-only artifact collection. Nothing is converted
 * until the first access. Then getArtifactList drains the iterator once, turns each object into an
 * artifact through the adapter's createArtifactFromObject with the given type container, and
 * caches the list. Every count, lookup and iterator reads that cached list, so items keep stable
 * indexes, and each mutator does nothing.
 */
package com.ibm.uspm.cda.kernel.adapterprotocol.rpm;

import com.ibm.uspm.cda.kernel.Artifact;
import com.ibm.uspm.cda.kernel.INamedObject;
import com.ibm.uspm.cda.kernel.TypeContainer;
import com.ibm.uspm.cda.kernel.adapterprotocol.XMLAdapter_Base;
import com.ibm.uspm.cda.kernel.collections.providers.Collection;
import com.ibm.uspm.cda.kernel.collections.providers.ICollectionProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public class GenericCollectionProvider implements ICollectionProvider
{
	private XMLAdapter_Base m_adapter = null;
	private TypeContainer m_thisTypeContainer = null;
	/**
	 * Stays null until the first call to getArtifactList; after that it is the source every lookup
	 * reads.
	 */
	private ArrayList m_artifactList = null;
	/**
	 * getArtifactList drains this; getProductIterator returns it in whatever state that left.
	 */
	private Iterator m_productIterator = null;

	public GenericCollectionProvider(XMLAdapter_Base adapter, TypeContainer thisTypeContainer, Iterator productIterator)
	{
		m_adapter = adapter;
		m_thisTypeContainer = thisTypeContainer;
		m_productIterator = productIterator;
	}

	public int getCount()
	{
		ArrayList list = getArtifactList();
		return list.size();
	}

	public Object getItem(int index) throws Exception
	{
		ArrayList list = getArtifactList();
		// Throws IndexOutOfBoundsException for an index below 0 or not less than getCount.
		return list.get(index);
	}

	public Iterator getIterator()
	{
		// Both iterators walk the cached list, since getArtifactList consumes m_productIterator.
		return Collections.unmodifiableList(getArtifactList()).iterator();
	}

	public Iterator getIteratorAtPosition(int startPosition)
	{
		// Positions 0 through the list size are accepted; outside that range listIterator throws
		// IndexOutOfBoundsException.
		return Collections.unmodifiableList(getArtifactList()).listIterator(startPosition);
	}

	public boolean isModifiable()
	{
		return false;
	}

	/**
	 * Matches isModifiable: adding does nothing and reports index 0, and the removal methods below
	 * likewise change nothing.
	 */
	public int addItem(Object pObject) throws Exception
	{
		return 0;
	}

	public void addCollection(Collection pCollection) throws Exception
	{
	}

	public boolean remove(Object target) throws Exception
	{
		return false;
	}

	public void removeAt(int index) throws Exception
	{
	}

	public void removeAll() throws Exception
	{
	}

	public int findIDByObject(Object targetObject) throws Exception
	{
		ArrayList artifactList = getArtifactList();
		Iterator iterator = artifactList.iterator();
		int currentID = 0;
		while (iterator.hasNext())
		{
			Object currentObject = iterator.next();
			// Compares by identity, not equals, so only the exact artifact instance held in the
			// list is found.
			if (currentObject == targetObject)
			{
				return currentID;
			}
			currentID++;
		}
		return -1;
	}

	public Object getFirstItem(String objectName) throws Exception
	{
		ArrayList artifactList = getArtifactList();
		Iterator iterator = artifactList.iterator();
		int currentID = 0;
		while (iterator.hasNext())
		{
			// Every cached item is cast to INamedObject, and matching is on getName with exact
			// case.
			INamedObject currentObject = (INamedObject) iterator.next();
			if (currentObject.getName().equals(objectName))
			{
				return currentObject;
			}
			currentID++;
		}
		return null;
	}

	public Object getFirstItemWithKey(String objectName) throws Exception
	{
		ArrayList artifactList = getArtifactList();
		Iterator iterator = artifactList.iterator();
		int currentID = 0;
		while (iterator.hasNext())
		{
			INamedObject currentObject = (INamedObject) iterator.next();
			if (currentObject.getKey().equals(objectName))
			{
				return currentObject;
			}
			currentID++;
		}
		return null;
	}

	public int findFirstIndex(String name) throws Exception
	{
		ArrayList artifactList = getArtifactList();
		Iterator iterator = artifactList.iterator();
		int currentID = 0;
		while (iterator.hasNext())
		{
			INamedObject currentObject = (INamedObject) iterator.next();
			if (currentObject.getName().equals(name))
			{
				return currentID;
			}
			currentID++;
		}
		return -1;
	}

	public int findNextIndex(int currentIndex, String name) throws Exception
	{
		ArrayList artifactList = getArtifactList();
		int size = artifactList.size();
		// Searching starts after currentIndex. With items named A, B, A and currentIndex 0, the
		// loop checks indexes 1 and 2 and returns 2; passing -1 gives the same result as
		// findFirstIndex.
		for (int index = currentIndex + 1; index < size; index++)
		{
			if (((INamedObject) getItem(index)).getName().equals(name))
			{
				return index;
			}
		}
		return -1;
	}

	public int findFirstIndexNoCase(String name) throws Exception
	{
		ArrayList artifactList = getArtifactList();
		Iterator iterator = artifactList.iterator();
		int currentID = 0;
		while (iterator.hasNext())
		{
			INamedObject currentObject = (INamedObject) iterator.next();
			if (currentObject.getName().equalsIgnoreCase(name))
			{
				return currentID;
			}
			currentID++;
		}
		return -1;
	}

	public int findNextIndexNoCase(int currentIndex, String name) throws Exception
	{
		ArrayList artifactList = getArtifactList();
		int size = artifactList.size();
		// Case-insensitive counterpart of findNextIndex: with items named Task, task and
		// currentIndex 0, index 1 is returned.
		for (int index = currentIndex + 1; index < size; index++)
		{
			if (((INamedObject) getItem(index)).getName().equalsIgnoreCase(name))
			{
				return index;
			}
		}
		return -1;
	}
	
	protected ArrayList getArtifactList()
	{
		if (m_artifactList == null)
		{
			m_artifactList = new ArrayList();
			// A null product iterator leaves an empty, cached list, so getCount returns 0.
			if (m_productIterator  != null)
			{
				try
				{
					while (m_productIterator.hasNext())
					{
						Object productObject = m_productIterator.next();
						Artifact currentArtifact = m_adapter.createArtifactFromObject(productObject, m_thisTypeContainer, null);
						m_artifactList.add(currentArtifact);
					}
				}
				catch (Exception e)
				{
					// If converting an object throws, the stack trace is printed and the list
					// keeps the artifacts built before it. Because the list is cached, later calls
					// do not retry.
					e.printStackTrace();
				}
			}
		}
		
		return m_artifactList;
	}
	
	protected Iterator getProductIterator()
	{
		return m_productIterator;
	}
}
