/*
 * Keeps items in insertion order in an ArrayList and answers every lookup by a linear scan, so no
 * extra state has to be kept in step with the list. Position lookups and removal by object compare
 * by identity (==), while name and key lookups cast each item to INamedObject and compare strings.
 * Iterators are CollectionProviderIterator instances that call back into getCount and getItem, so
 * they see changes made through this provider while they are in use.
 */
package com.ibm.uspm.cda.kernel.collections.providers;

import com.ibm.uspm.cda.kernel.INamedObject;
import com.ibm.uspm.cda.kernel.RSEKernelException;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * An ArrayList implementation of ICollectionProvider
 */

public class ArrayListCollectionProvider implements ICollectionProvider {

    /**
     * Holds the items in insertion order; an item's list index is the index returned by the find
     * methods.
     */
    private ArrayList m_list;

    public ArrayListCollectionProvider() {
        m_list = new ArrayList();
    }

    // ---------------------------------
    // Begin relevant implementation of ICollectionProvider interface
    // ---------------------------------

    public int getCount() {
        return m_list.size();
    }

    public Object getItem(int index) throws Exception {
        // Throws IndexOutOfBoundsException for an index outside 0..getCount()-1.
        return m_list.get(index);
    }

    public Iterator getIterator() {
        Iterator it = new CollectionProviderIterator(this);
        return it;
    }

    public Iterator getIteratorAtPosition(int startPosition) {
        Iterator it = new CollectionProviderIterator(this, startPosition);
        return it;
    }

    public boolean isModifiable() {
        return true;
    }

    public void removeAt(int index) throws Exception {
        // Later items shift down one place, so their indexes drop by one.
        m_list.remove(index);
    }

    /**
     * Removes only the first item that is the same instance as target; an equal but distinct
     * object is left in place.
     */
    public boolean remove(Object target) throws Exception {
        int size = m_list.size();
        for (int i = 0; i < size; i++) {
            Object o = m_list.get(i);
            if (o == target) {
                m_list.remove(i);
                return true;
            }
        }
        return false;
    }

    public void removeAll() throws Exception {
        m_list.clear();
    }

    public int addItem(Object item) throws Exception {
        // Null is rejected here, so addItem alone never stores null.
        if (item == null)
            throw new RSEKernelException(271, new Object[] { getClass().getName() });
        m_list.add(item);
        // Returns the size after the add, so the first item added to an empty provider returns 1
        // (one more than its index 0).
        return m_list.size();
    }

    /**
     * Copies the source items by position through _getItem_impl, and these items skip the null
     * check that addItem applies.
     */
    public void addCollection(com.ibm.uspm.cda.kernel.collections.providers.Collection pCollection) throws Exception {
        int size = pCollection.getCount();
        for (int i = 0; i < size; i++)
            m_list.add(pCollection._getItem_impl(i));
    }

    /**
     * Scans by identity and returns the position of the first match, or -1 if the instance is
     * absent.
     */
    public int findIDByObject(Object targetObject) throws Exception {
        Iterator iter = m_list.iterator();
        int id = 0;
        while (iter.hasNext()) {
            Object obj = iter.next();
            if (obj == targetObject)
                return id;
            id++;
        }
        return -1;
    }

    public int findFirstIndex(String name) throws Exception {
        Iterator iter = m_list.iterator();
        int id = 0;
        while (iter.hasNext()) {
            // Every item is cast to INamedObject, so a stored item of another type makes the
            // search throw ClassCastException.
            INamedObject obj = (INamedObject) iter.next();
            String objName = obj.getName();
            // Calls equals on the item's name, so an item whose name is null throws
            // NullPointerException.
            if (objName.equals(name))
                return id;
            id++;
        }
        return -1;
    }

    /**
     * Searches from currentIndex + 1, so it can be chained after findFirstIndex: with names [a, b,
     * a], findFirstIndex("a") is 0, findNextIndex(0, "a") is 2 and findNextIndex(2, "a") is -1.
     */
    public int findNextIndex(int currentIndex, String name) throws Exception {
        int id = -1;
        int size = m_list.size();
        for (int i = currentIndex + 1; i < size; i++) {
            INamedObject obj = (INamedObject) getItem(i);
            String objName = obj.getName();
            if (objName.equals(name))
                return i; // found a match
        }
        return id;
    }

    /**
     * Works like findFirstIndex, but uses equalsIgnoreCase, so "Name" matches "NAME".
     */
    public int findFirstIndexNoCase(String name) throws Exception {
        Iterator iter = m_list.iterator();
        int id = 0;
        while (iter.hasNext()) {
            INamedObject obj = (INamedObject) iter.next();
            String objName = obj.getName();
            if (objName.equalsIgnoreCase(name))
                return id;
            id++;
        }
        return -1;
    }

    /**
     * Same chaining as findNextIndex, with case-insensitive comparison.
     */
    public int findNextIndexNoCase(int currentIndex, String name) throws Exception {
        int id = -1;
        int size = m_list.size();
        for (int i = currentIndex + 1; i < size; i++) {
            INamedObject obj = (INamedObject) getItem(i);
            String objName = obj.getName();
            if (objName.equalsIgnoreCase(name))
                return i; // found a match
        }
        return id;
    }

    /**
     * Returns the earliest item with an exactly matching name, or null if there is none.
     */
    public Object getFirstItem(String objectName) throws Exception {
        Iterator iter = m_list.iterator();
        int id = 0;
        while (iter.hasNext()) {
            INamedObject obj = (INamedObject) iter.next();
            if (obj.getName().equals(objectName))
                return obj;
            id++;
        }
        return null;
    }

    /**
     * Matches on getKey() instead of getName(), and the earliest match in list order wins.
     */
    public Object getFirstItemWithKey(String objectName) throws Exception {
        Iterator iter = m_list.iterator();
        int id = 0;
        while (iter.hasNext()) {
            INamedObject obj = (INamedObject) iter.next();
            if (obj.getKey().equals(objectName))
                return obj;
            id++;
        }
        return null;
    }

    // ---------------------------------
    // End of ICollectionProvider interface
    // ---------------------------------

    protected void finalize() {
        m_list.clear();
        m_list = null;
    }

}
