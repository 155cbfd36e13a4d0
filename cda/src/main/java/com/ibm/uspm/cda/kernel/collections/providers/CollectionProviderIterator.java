package com.ibm.uspm.cda.kernel.collections.providers;

import java.util.Iterator;

/**
 * Walks an ICollectionProvider by position, reading getCount and getItem on every call, so
 * removals made through the iterator are reflected at once. The cursor holds the index of the
 * element last returned; next advances it first, and remove deletes at it and steps it back.
 */
public class CollectionProviderIterator implements Iterator {

    private ICollectionProvider m_provider;
    /**
     * Holds the index of the last element returned; -1 means nothing has been returned yet.
     */
    private int m_currentPosition;

    public CollectionProviderIterator(ICollectionProvider provider) {
        m_provider = provider;
        m_currentPosition = -1;
    }

    public CollectionProviderIterator(ICollectionProvider provider, int startPosition) {
        m_provider = provider;
        // The first next() returns the element at startPosition + 1, not at startPosition.
        m_currentPosition = startPosition;
    }

    // ---------------------------------
    // Begin relevant implementation of Iterator interface
    // ---------------------------------
    
    public boolean hasNext() {
        return (m_currentPosition + 1) < m_provider.getCount();
    }

    public Object next() {
        m_currentPosition++;
        // Past the end, next returns null instead of throwing NoSuchElementException, so a stored
        // null and exhaustion look the same.
        if ( m_currentPosition >= m_provider.getCount() )
            return null;
        Object returnObject = null;
        try { returnObject = m_provider.getItem(m_currentPosition); }
        catch (Exception ex) {
            return null;
        }
        return returnObject;
    }

    public void remove() {
        // Called before any next(), the position is -1, removeAt(-1) throws, and the exception is
        // swallowed with nothing changed.
        if ( m_currentPosition >= m_provider.getCount() )
            return;
        try {
            m_provider.removeAt(m_currentPosition);
            // step back so the following element is not skipped
            m_currentPosition--;
        }
        catch (Exception ex) {
            return;
        }
    }
    
    // ---------------------------------
    // End of relevant implementation of Iterator interface
    // ---------------------------------
}
