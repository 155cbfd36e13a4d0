/*
 * Iterates an ICollection by index, from 0 up to a count read once at construction. Items added or
 * removed afterwards do not change how many times next is called.
 */
package com.ibm.uspm.cda.client.common;

import com.ibm.uspm.cda.client.collections.ICollection;

import java.util.Iterator;

public class CollectionIteratorImpl implements Iterator
{

	private ICollection m_collection;
	private int m_count;
	private int m_nextIndex;

	public CollectionIteratorImpl(ICollection pi_collection)
	{
		m_collection = pi_collection;
		m_count = m_collection.getCount();
		m_nextIndex = 0;
	}

	public boolean hasNext()
	{
		return m_nextIndex < m_count;
	}

	public Object next()
	{
		try
		{
			// The index moves on after every fetch, whether or not it succeeds.
			Object nextObject = m_collection.getObject(m_nextIndex);
			m_nextIndex++;
			return nextObject;
		} catch (Exception e)
		{
			m_nextIndex++;
			return null;
		}
	}

	public void remove()
	{
	}

}
