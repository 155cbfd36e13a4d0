package com.ibm.uspm.cda.kernel.adapterprotocol.emf;

import java.util.Collections;
import java.util.Iterator;

/**
 * <p>
 * Description: Implements 'Iterator' semantics over the results produced by the EMFArtifactCollectionProvider.
 * </p> 
 */
public class EMFArtifactCollectionIterator implements Iterator
{
	 //--------------------------------------------------------------------------
	//  Constructors / Initializers / Finalizers
	//--------------------------------------------------------------------------

	/**
	 * C'tor for an iterator starting at the first element.
	 * <p>
	 *
	 * @param provider the provider of the iterated results.
	 */
	public EMFArtifactCollectionIterator(EMFArtifactCollectionProvider provider)
	{
		m_provider = provider;
		initialize(0);
	} // end EMFArtifactCollectionIterator()
	
	/**
	 * C'tor to specify the fetch-position for the iterator.
	 * <p>
	 *
	 * @param provider the provider of the iterated results.
	 * @param start_position the fetch-start index.
	 */
	public EMFArtifactCollectionIterator(EMFArtifactCollectionProvider provider, int start_position)
	{
		m_provider = provider;
		initialize(start_position);
	} // end EMFArtifactCollectionIterator()
	
	//--------------------------------------------------------------------------
	//  Initialization
	//--------------------------------------------------------------------------

   /**
	 * Internal method for providing common initialization via different constructors.
	 * <p>
	 *
 	 *	@param start_index the index for the iterator (user-specified fetch result).
	 */
	private void initialize(int start_index) 
	{	
	  try
	  {
		   // If the provider throws or gives no iterator, the exception is printed and the
		   // iterator is left empty.
		   m_eObjectIterator = m_provider.getEObjectIterator();
	  }
	  catch (Exception e) 
      {
		e.printStackTrace();
      }
	  if (m_eObjectIterator == null)
	  {
		m_eObjectIterator = Collections.EMPTY_LIST.iterator();
		return;
	  }
	  
	  // Zero-based start: a start index of 2 skips the first two EObjects without creating
	  // artifacts for them.
	  for (int i=0; i<start_index; i++)
		  m_eObjectIterator.next();

	} // end initialize()

	//--------------------------------------------------------------------------
	//  Iterator Semantics Implementation
	//--------------------------------------------------------------------------
  
	/**
	 * @see java.util.Iterator#hasNext()
	 */
	public boolean hasNext() 
	{
	  return m_eObjectIterator.hasNext();
	} // end hasNext()
  
	/**
	 * @see java.util.Iterator#next()
	 */
	public Object next() 
	{
	  // A null element is returned as null rather than wrapped in an artifact.
	  Object eObject = m_eObjectIterator.next();
	  if(eObject == null)
		  return  null;
	  // A new artifact is requested on each call; results are not cached here.
	  return m_provider.createArtifact(eObject);
	} // end next()
  
	/**
	 * @see java.util.Iterator#remove()
	 */
	public void remove() 
	{
	   // Not Implemented
	} // end remove()
	
	//--------------------------------------------------------------------------
	//  Member Data
	//--------------------------------------------------------------------------
	private EMFArtifactCollectionProvider m_provider;
	private Iterator m_eObjectIterator;
	
} // end EMFArtifactCollectionIterator
