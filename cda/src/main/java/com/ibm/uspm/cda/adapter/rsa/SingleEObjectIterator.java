/*
 * Iterates over at most one EObject. A null constructor argument gives an empty iteration;
 * otherwise next returns the object once and then clears it.
 */
package com.ibm.uspm.cda.adapter.rsa;

import java.util.Iterator;

import org.eclipse.emf.ecore.EObject;

public class SingleEObjectIterator implements Iterator 
{
	private EObject m_singleEObject;

	public SingleEObjectIterator( EObject eObject )
	{	m_singleEObject = eObject;	}
	
	public boolean hasNext()
	{	return (m_singleEObject != null);	}
	
	public Object next()
	{
		// Once exhausted, returns null rather than throwing NoSuchElementException.
		if( m_singleEObject == null )
		{	return null;	}
		EObject currentEObject = m_singleEObject;
		m_singleEObject = null;
		return currentEObject;
	}
	
	public void remove() 
	{ m_singleEObject = null; }


}
