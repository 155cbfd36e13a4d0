/*
 * Base class that forwards every collection operation to the ICollectionProvider passed in by a
 * subclass constructor. The add and remove methods first ask isModifiable and throw a plain
 * Exception when it is false. Only getCount tolerates a null provider; every other method
 * dereferences it directly.
 */
package com.ibm.uspm.cda.kernel.collections.providers;

import java.util.Iterator;

public abstract class Collection {
    
    protected ICollectionProvider m_provider;
    

    protected Collection(ICollectionProvider provider) {
        this.m_provider = provider;
    }
    
	public int getCount()
	{
		// A null provider is reported as an empty collection with count 0.
		return m_provider!=null?m_provider.getCount():0;
	}
		
	public java.lang.Object _getItem_impl(int index) throws Exception
	{
		return m_provider.getItem(index);
	}
		
	public Iterator getProviderIterator()
	{
		return m_provider.getIterator();
	}
		
	public Iterator getProviderIteratorAtPosition(int startPosition)
	{
		return m_provider.getIteratorAtPosition(startPosition);
	}
		
    /**
     * Returns whatever the provider returns, which for both providers here is the new size.
     */
    public int addItem(Object pObject) throws Exception
    {
        if ( !m_provider.isModifiable() )
            throw new Exception("Can not add item to collection.  It is not modifiable.");
        return m_provider.addItem(pObject);
    }
    
	public boolean remove(java.lang.Object target) throws Exception
	{
	    if ( !m_provider.isModifiable() )
	        throw new Exception("Can not remove item to collection.  It is not modifiable.");
	    return m_provider.remove(target);
	}

	public void removeAt(int index) throws Exception
	{
	    if ( !m_provider.isModifiable() )
	        throw new Exception("Can not remove item from collection.  It is not modifiable.");
	    m_provider.removeAt(index);
	}
	
	public void removeAll() throws Exception
	{
	    if ( !m_provider.isModifiable() )
	        throw new Exception("Can not remove all items from collection.  It is not modifiable.");
	    m_provider.removeAll();
	}

	public int findIDByObject(Object targetObject) throws Exception
	{
		return m_provider.findIDByObject(targetObject);
	}
	
	/**
	 * Any provider exception, including ClassCastException from a non-named item, is swallowed and
	 * reported as -1, the same as "not found".
	 */
	public int findFirstIndex(String name)
	{
		try{return m_provider.findFirstIndex(name);}catch(Exception e){return -1;}
	}
	
	/**
	 * Swallows exceptions like findFirstIndex, unlike the NoCase variants below, which let them
	 * propagate.
	 */
	public int findNextIndex(int currentIndex, String name)
    {
       try{return m_provider.findNextIndex(currentIndex, name);}catch(Exception e){return -1;}
	}
	
	public int findFirstIndexNoCase(String name) throws Exception
	{
		return m_provider.findFirstIndexNoCase(name);
	}
	
	public int findNextIndexNoCase(int currentIndex, String name) throws Exception
	{
		return m_provider.findNextIndexNoCase(currentIndex, name);
	}
	
	public Object _getFirstItem_impl(String objectName) throws Exception
	{
		return m_provider.getFirstItem(objectName);
	}
	
	public Object _getFirstItemWithKey_impl(String objectName) throws Exception
	{
		return m_provider.getFirstItemWithKey(objectName);
	}
}
