/*
 * Iterates over the artifact list taken from a ResultSetCollectionProvider, optionally skipping
 * ahead to a start position. The list's iterator is obtained once at construction, and hasNext and
 * next delegate straight to it.
 */
package com.ibm.uspm.cda.kernel.adapterprotocol.jdbc;

import java.util.Iterator;

public class ResultSetCollectionIterator 
implements Iterator
{

     public ResultSetCollectionIterator(ResultSetCollectionProvider provider)
    {
        m_provider = provider;
        initialize(0);
    }
    
    public ResultSetCollectionIterator(ResultSetCollectionProvider provider, int startPosition)
    {
        m_provider = provider;
        initialize(startPosition);
    }
    
    private void initialize(int startPosition)
    {
        try
        {
            m_iterator = m_provider.getArtifactList().iterator();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
            
        // Skips ahead by calling next startPosition times. Example: startPosition 2 makes the
        // first next() return the third element. Zero or a negative value skips nothing.
        for( int i=0; i<startPosition; i++)
        {
            m_iterator.next();
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see java.util.Iterator#hasNext()
     */
    public boolean hasNext()
    {
        return m_iterator.hasNext();
    }

    /*
     * (non-Javadoc)
     *
     * @see java.util.Iterator#next()
     */
    public Object next() 
    {
        return m_iterator.next();
    }

    /*
     * (non-Javadoc)
     *
     * @see java.util.Iterator#remove()
     */
    public void remove()
    {
    }

    // Instance variables
    private Iterator m_iterator;
    private ResultSetCollectionProvider m_provider;
} // ResultSetCollectionIterator
