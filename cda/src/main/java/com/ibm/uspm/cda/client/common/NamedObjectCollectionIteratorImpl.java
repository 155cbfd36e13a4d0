/*
 * Walks only the entries of an INamedObjectCollection that match one name. It asks the collection
 * for the first matching index, then for each following one, until the collection answers -1. For
 * matches at indexes 1 and 4, next returns item 1, then item 4, and then hasNext is false.
 */
package com.ibm.uspm.cda.client.common;

import com.ibm.uspm.cda.client.collections.INamedObjectCollection;

import java.util.Iterator;

public class NamedObjectCollectionIteratorImpl implements Iterator
{

	private INamedObjectCollection m_collection;
	private int m_count;
	private int m_nextIndex;
	private String m_targetName;

	public NamedObjectCollectionIteratorImpl(INamedObjectCollection pi_collection, String pi_targetName)
	{
		m_collection = pi_collection;
		m_count = m_collection.getCount();
		m_nextIndex = m_collection.findFirstIndex(pi_targetName);
		m_targetName = pi_targetName;
	}

	public boolean hasNext()
	{
		return m_nextIndex != -1;
	}

	public Object next()
	{
		Object nextObject;
		try
		{
			nextObject = m_collection.getObject(m_nextIndex);
		} catch (Exception e)
		{
			nextObject = null;
		}

		m_nextIndex = m_collection.findNextIndex(m_nextIndex, m_targetName);
		return nextObject;
	}

	public void remove()
	{
	}

}
