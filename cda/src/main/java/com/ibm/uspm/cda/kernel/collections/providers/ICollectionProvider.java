/*
 * Defines the operations a Collection delegates to: indexed access, iteration, modification
 * guarded by isModifiable, and lookups by object identity, name, key or case-insensitive name. In
 * both providers here, the int lookups return -1 and the object lookups return null when nothing
 * matches.
 */
package com.ibm.uspm.cda.kernel.collections.providers;

import java.util.Iterator;

/**
 * Interface for collection providers.
 */

public interface ICollectionProvider {
    
	public int getCount();
	
	public Object getItem(int index) throws Exception;
        
        public Iterator getIterator();
        
        /**
         * With the providers here, the first element returned is at startPosition + 1.
         */
        public Iterator getIteratorAtPosition(int startPosition);
        
        public boolean isModifiable();
	
	/**
	 * Both providers here return the collection's size after the add.
	 */
	public int addItem(Object item) throws Exception;
	
	public void addCollection(
				com.ibm.uspm.cda.kernel.collections.providers.Collection pCollection
		      ) throws Exception;
	
	public boolean remove(Object target) throws Exception;

	public void removeAt(int index) throws Exception;
	
	public void removeAll() throws Exception;

	public int findIDByObject(Object targetObject) throws Exception;
	
	public Object getFirstItem(String objectName) throws Exception;
	
	public Object getFirstItemWithKey(String objectName) throws Exception;
	
	public int findFirstIndex(String name) throws Exception;
	
	/**
	 * Searches after currentIndex, so passing the previous match continues the search.
	 */
	public int findNextIndex(int currentIndex, String name) throws Exception;
	
	public int findFirstIndexNoCase(String name) throws Exception;
	
	public int findNextIndexNoCase(int currentIndex, String name) throws Exception;
    
}
