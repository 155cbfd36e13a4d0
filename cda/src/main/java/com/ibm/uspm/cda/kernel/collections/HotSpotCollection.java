/*
 * Holds hot spots in a collection backed by an ArrayListCollectionProvider. It adds through the
 * shared m_provider and reads by index through the inherited _getItem_impl. The index getters
 * differ only in the type they cast to, and getItem and getHotSpot perform the identical lookup.
 */
package com.ibm.uspm.cda.kernel.collections;

import com.ibm.uspm.cda.client.IHotSpot;
import com.ibm.uspm.cda.client.collections.IHotSpotCollection;
import com.ibm.uspm.cda.client.common.CollectionIteratorImpl;
import com.ibm.uspm.cda.kernel.HotSpot;
import com.ibm.uspm.cda.kernel.collections.providers.ArrayListCollectionProvider;
import com.ibm.uspm.cda.kernel.collections.providers.Collection;

import java.util.Iterator;

public class HotSpotCollection extends Collection implements IHotSpotCollection
{

    public HotSpotCollection()
    {
        super(new ArrayListCollectionProvider());
    }
    
    public IHotSpot getItem(int index) throws Exception
    {
        return (IHotSpot) _getItem_impl(index);
    }

    public HotSpot getKItem(int index) throws Exception
    {
        return (HotSpot) _getItem_impl(index);
    }

    /**
     * Returns whatever index value the provider's addItem reports.
     */
    public int add(HotSpot pHotSpot) throws Exception
    {
        return m_provider.addItem(pHotSpot);
    }

    public void addCollection(HotSpotCollection pCollection) throws Exception
    {
        m_provider.addCollection(pCollection);
    }

    public IHotSpot getHotSpot(int index) throws Exception
    {
        return (IHotSpot) _getItem_impl(index);
    }
    
    /**
     * Each call builds a new CollectionIteratorImpl over this collection.
     */
    public Iterator getIterator()
    {
            return (Iterator) new CollectionIteratorImpl(this);
    }

    public Object getObject(int index) throws Exception
    {
            return (Object) _getItem_impl(index);
    }
}
