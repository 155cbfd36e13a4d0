/*
 * Walks a JniArtifactCollectionProvider by position, starting at zero or at a given index.
 */
package com.ibm.uspm.cda.kernel.adapterprotocol.jni;

import java.util.Iterator;

public class JniArtifactCollectionIterator implements Iterator
{
    private int m_currentPosition;
	private JniArtifactCollectionProvider m_provider;
	   
    public JniArtifactCollectionIterator( JniArtifactCollectionProvider provider )
    {
        this.m_provider = provider;
        this.m_currentPosition = 0;
    }
    
    public JniArtifactCollectionIterator( JniArtifactCollectionProvider provider, int startPosition )
    {
        this.m_provider = provider;
        this.m_currentPosition = startPosition;
    }


    public boolean hasNext()
    {
        // The count is asked for again on each call, so the limit follows the provider.
        return (m_currentPosition < m_provider.getCount());
    }

    public Object next()
    {
    	Object nextObject = null;
    	try
    	{
    		nextObject = this.m_provider.getItem( this.m_currentPosition );
    	}
    	catch( Exception e )
    	{
    		// On failure the trace is printed and null is returned, yet the position still
    		// advances, so iteration goes on to the next item.
    		e.printStackTrace();
    	}
        this.m_currentPosition += 1;
        return nextObject;
    }

    // JniArtifactCollectionProvider does not support remove
    public void remove()
    {
    }
}
