/*
 * Holds ROTKeyType entries in a collection backed by an ArrayListCollectionProvider and implements
 * no client interface. It is filled through add or addCollection on the shared m_provider and read
 * by index, by first name match, or through the protected find.
 */
package com.ibm.uspm.cda.kernel.collections;

import com.ibm.uspm.cda.kernel.ROTKeyType;
import com.ibm.uspm.cda.kernel.collections.providers.ArrayListCollectionProvider;
import com.ibm.uspm.cda.kernel.collections.providers.Collection;

public class ROTKeyTypeCollection extends Collection
{

    public ROTKeyTypeCollection()
    {
        super(new ArrayListCollectionProvider());
    }

    public ROTKeyType getKItem(int index) throws Exception
    {
        return (ROTKeyType) _getItem_impl(index);
    }

    public int add(ROTKeyType pAdapter) throws Exception
    {
        return m_provider.addItem(pAdapter);
    }

    public void addCollection(ROTKeyTypeCollection pCollection) throws Exception
    {
        m_provider.addCollection(pCollection);
    }

    public ROTKeyType getFirstItem(String name) throws Exception
    {
        return (ROTKeyType) _getFirstItem_impl(name);
    }

    /**
     * Exact-name search through findFirstIndex, where -1 means no match. Any exception is dropped
     * silently, so a miss and a failure both return null.
     */
    protected ROTKeyType find(String name)
    {
        try
        {
            int index = findFirstIndex(name);
            if (index != -1)
            {
                return (ROTKeyType) getKItem(index);
            }
        }
        catch (Exception e)
        {
        }
        return null;
    }
}
