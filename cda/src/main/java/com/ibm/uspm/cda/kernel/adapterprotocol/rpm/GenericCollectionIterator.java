package com.ibm.uspm.cda.kernel.adapterprotocol.rpm;

import com.ibm.uspm.cda.kernel.TypeContainer;
import com.ibm.uspm.cda.kernel.adapterprotocol.XMLAdapter_Base;

import java.util.Iterator;

/**
 * Wraps a product iterator and converts each element to an artifact as it is returned.
 */
public class GenericCollectionIterator implements Iterator
{
	private Iterator m_productIterator = null;
	private XMLAdapter_Base m_adapter = null;
	private TypeContainer m_thisTypeContainer = null;
	
	public GenericCollectionIterator(XMLAdapter_Base adapter, TypeContainer thisTypeContainer, Iterator productIterator)
	{
		m_adapter = adapter;
		m_thisTypeContainer = thisTypeContainer;
		m_productIterator = productIterator;
		initialize(0);
	}

	public GenericCollectionIterator(XMLAdapter_Base adapter, TypeContainer thisTypeContainer, Iterator productIterator, int startPosition)
	{
		m_adapter = adapter;
		m_thisTypeContainer = thisTypeContainer;
		m_productIterator = productIterator;
		initialize(startPosition);
	}

	/**
	 * Skips startPosition elements without converting them. For example, 2 makes the first next()
	 * return the third element. A negative start skips nothing.
	 */
	private void initialize(int startPosition)
	{
		//
		// Move the iterator to the given start position in the collection, so that the next call to next will
		// return the given index position instead of 0.
		//
		
		for (int i = 0; i < startPosition; i++)
		{
			m_productIterator.next();
		}
	}

	public boolean hasNext()
	{
		return m_productIterator.hasNext();
	}

	public Object next()
	{
		// If the adapter throws during conversion, next() returns null instead of propagating the
		// exception.
		Object productObject = m_productIterator.next();

		//
		// Try to return a generic artifact class
		//

		try
		{
			return m_adapter.createArtifactFromObject(productObject, m_thisTypeContainer, null);
		}
		catch (Exception e)
		{
		}
		return null;
	}

	/**
	 * Does nothing, so the underlying collection is never changed.
	 */
	public void remove()
	{
		//
		// This provider allows read-only access to the source collection
		//
	}
}
