/*
 * Stores items in an ArrayList like the list provider, but answers lookups through four Hashtable
 * indexes: by object, by name, by key and by lower-cased name. Each index is built lazily on first
 * use from the current list. Every change to the list calls releaseHashTable to discard them all,
 * so an index is never read after the list changes. Items must be INamedObject, since addItem and
 * every index builder cast to it.
 */
package com.ibm.uspm.cda.kernel.collections.providers;

import com.ibm.uspm.cda.kernel.INamedObject;
import com.ibm.uspm.cda.kernel.RSEKernelException;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

/**
 * A HashSet-like collection provider.
 */
public class HashSetCollectionProvider implements ICollectionProvider {
	
	private ArrayList m_list;
	/**
	 * Maps each item to its list index as an Integer; it is built on demand and discarded by
	 * releaseHashTable.
	 */
	private Hashtable m_objectHashTable;
	/**
	 * Maps getName() to a HashTableEntry; the next three tables follow the same lazy lifecycle.
	 */
	private Hashtable m_nameHashTable;
	private Hashtable m_keyHashTable;
	private Hashtable m_lowerCaseNameHashTable;
	
	public HashSetCollectionProvider()
	{
		m_list = new ArrayList();
	}
	
	public int getCount()
	{
		return m_list.size();
	}
	
	public Object getItem(int index) throws Exception
	{
		return m_list.get(index);
	}

	public Iterator getIterator()
	{
		Iterator it = new CollectionProviderIterator(this);
		return it;
	}
	
	public Iterator getIteratorAtPosition(int startPosition)
	{
		Iterator it = new CollectionProviderIterator(this, startPosition);
		return it;
	}
	
	public boolean isModifiable()
	{
		return true;
	}

	public void removeAt(int index) throws Exception
	{
		// The get throws IndexOutOfBoundsException for a bad index before the list or the indexes
		// are touched.
		m_list.get(index);
		m_list.remove(index);
		releaseHashTable();
	}	
	
	public boolean remove(Object target) throws Exception
	{
		int size = m_list.size();
		// The indexes are dropped before the search, so they are rebuilt on next use even when
		// nothing is removed.
		releaseHashTable();
		// Compares by identity, while findIDByObject goes through Hashtable, which matches by
		// equals and hashCode.
		for (int i = 0; i < size; i++)
		{
			Object obj = m_list.get(i);
			if (obj == target)
			{
				m_list.remove(i);
				return true;
			}
		}
		return false;
	}
	
	public void removeAll() throws Exception
	{
		m_list.clear();
		releaseHashTable();
	}
	
	public int addItem(Object item) throws Exception
	{
		if (item == null)
			throw new RSEKernelException(271,new Object[]{getClass().getName()});
                // The cast makes a non-named item throw ClassCastException before it is added.
                INamedObject namedObj = (INamedObject)item;
		m_list.add(item);
		releaseHashTable();
		return m_list.size();
	}
	
	public void addCollection(com.ibm.uspm.cda.kernel.collections.providers.Collection pCollection) throws Exception
	{
		int size = pCollection.getCount();
		for (int i = 0; i < size; i++)
                {
                    INamedObject currentNamedObject = (INamedObject)pCollection._getItem_impl(i);
                    m_list.add(currentNamedObject);
                    // Releasing inside the loop is repeated for each item; releasing once after
                    // the loop would leave the same result, since each release only nulls tables
                    // that are rebuilt lazily later.
                    releaseHashTable();
                }
	}
	
	public int findIDByObject(Object targetObject) throws Exception
	{
		Hashtable objectHashTable = getObjectHashTable();
		// Because the object table is filled in list order, an item stored twice maps to its last
		// index.
		Integer rc = (Integer)objectHashTable.get(targetObject);
		if (rc == null)
                    return -1;
                else
                    return rc.intValue();
	}
	
	public Object getFirstItem(String objectName) throws Exception
	{
		Hashtable nameHashTable = getNameHashTable();
		// Hashtable.get throws NullPointerException for a null name.
		HashTableEntry rc = (HashTableEntry)nameHashTable.get(objectName);
		if (rc == null)
                    return null;
                else
                    return rc.m_object;
	}
	
	public Object getFirstItemWithKey(String objectKey) throws Exception
	{
		Hashtable keyHashTable = getKeyHashTable();
		HashTableEntry rc = (HashTableEntry)keyHashTable.get(objectKey);
		if (rc == null)
                    return null;
                else
                    return rc.m_object;
	}
	
	public int findFirstIndex(String objectName) throws Exception
	{
		Hashtable nameHashTable = getNameHashTable();
		HashTableEntry rc = (HashTableEntry)nameHashTable.get(objectName);
		if (rc == null)
                    return -1;
                else
                    return rc.m_index;
	}
	
	public int findNextIndex(int currentIndex, String name)  throws Exception
	{
		return -1;
	}
	
	public int findFirstIndexNoCase(String objectName) throws Exception
	{
		Hashtable nameHashTable = getLowerCaseNameHashTable();
		// The argument is lower-cased to match the keys, so "ABC" and "abc" find the same entry.
		HashTableEntry rc = (HashTableEntry)nameHashTable.get(objectName.toLowerCase());
		if (rc == null)
                    return -1;
                else
                    return rc.m_index;
	}
	
	public int findNextIndexNoCase(int currentIndex, String name)  throws Exception
	{
		return -1;
	}
	
        /**
         * Pairs an item with the list index it had when the table was built; entries become
         * invalid once releaseHashTable runs.
         */
        class HashTableEntry
        {
            public INamedObject m_object;
            public int m_index;
            
            HashTableEntry(INamedObject object, int index)
            {
                m_object = object;
                m_index = index;
            }
        }
        
	private Hashtable getNameHashTable()
	{
		if (m_nameHashTable==null)
		{
			m_nameHashTable = new Hashtable();
			int size = m_list.size();
			// Filled from the end backwards, so for a duplicate name the earlier index overwrites
			// the later one: with names a at 1 and 4, i=4 is put first, then i=1 replaces it, and
			// lookups return index 1.
			for (int i=size-1; i>=0; i--)
			{
				INamedObject currentNamedObject = (INamedObject)m_list.get(i);
				// Hashtable rejects null keys, so an item whose name is null makes the build throw
				// NullPointerException.
				m_nameHashTable.put(currentNamedObject.getName(), new HashTableEntry(currentNamedObject, i));
			}
		}
		return m_nameHashTable;
	}
	
	private Hashtable getKeyHashTable()
	{
		if (m_keyHashTable==null)
		{
			m_keyHashTable = new Hashtable();
                        // Built backwards for the same reason: the first item with a given key
                        // wins.
                        for(int i=m_list.size()-1; i>=0; i--)
			{
                            INamedObject currentNamedObject = (INamedObject)m_list.get(i);
                            m_keyHashTable.put(currentNamedObject.getKey(), new HashTableEntry(currentNamedObject, i));
			}
		}
		return m_keyHashTable;
	}
	
	private Hashtable getLowerCaseNameHashTable()
	{
		if (m_lowerCaseNameHashTable==null)
		{
			m_lowerCaseNameHashTable = new Hashtable();
			int size = m_list.size();
			// Built backwards, so among names that differ only in case the earliest one is
			// returned.
			for (int i=size-1; i>=0; i--)
			{
                            INamedObject currentNamedObject = (INamedObject)m_list.get(i);
                            m_lowerCaseNameHashTable.put(currentNamedObject.getName().toLowerCase(), new HashTableEntry(currentNamedObject, i));
			}
		}
		return m_lowerCaseNameHashTable;
	}
	
	private Hashtable getObjectHashTable()
	{
		if (m_objectHashTable==null)
		{
			m_objectHashTable = new Hashtable();
			int size = m_list.size();
			for (int i=0; i<size; i++)
			{
                            INamedObject currentNamedObject = (INamedObject)m_list.get(i);
                            m_objectHashTable.put(currentNamedObject, new Integer(i));
			}
		}
		return m_objectHashTable;
	}
	
	/**
	 * Clearing and nulling each table forces the next lookup to rebuild it from the current list,
	 * which keeps stored indexes consistent with list positions.
	 */
	private void releaseHashTable()
	{
		if (m_objectHashTable!=null)
		{
			m_objectHashTable.clear();
                        m_objectHashTable = null;
		}
		if(m_nameHashTable!=null)
		{
			m_nameHashTable.clear();
                        m_nameHashTable = null;
		}
		if (m_keyHashTable!=null)
		{
			m_keyHashTable.clear();
                        m_keyHashTable = null;
		}
		if (m_lowerCaseNameHashTable!=null)
		{
			m_lowerCaseNameHashTable.clear();
                        m_lowerCaseNameHashTable = null;
		}
	}

	protected void finalize()
	{
		m_list.clear();
		m_list = null;
                releaseHashTable();
	}
	
}
