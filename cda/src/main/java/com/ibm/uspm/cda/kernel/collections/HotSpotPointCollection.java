/*
 * Holds hot spot points in a collection backed by an ArrayListCollectionProvider. It adds through
 * the shared m_provider and reads by index through the inherited _getItem_impl. The getters differ
 * only in their cast: client IHotSpotPoint, kernel HotSpotPoint, or Object.
 */
package com.ibm.uspm.cda.kernel.collections;

import com.ibm.uspm.cda.client.IHotSpotPoint;
import com.ibm.uspm.cda.client.collections.IHotSpotPointCollection;
import com.ibm.uspm.cda.client.common.CollectionIteratorImpl;
import com.ibm.uspm.cda.kernel.HotSpotPoint;
import com.ibm.uspm.cda.kernel.collections.providers.ArrayListCollectionProvider;
import com.ibm.uspm.cda.kernel.collections.providers.Collection;

import java.util.Iterator;

public class HotSpotPointCollection extends Collection implements IHotSpotPointCollection
{

    public HotSpotPointCollection()
    {
        super(new ArrayListCollectionProvider());
    }

    public IHotSpotPoint getItem(int index) throws Exception
    {
        return (IHotSpotPoint) _getItem_impl(index);
    }

    public HotSpotPoint getKItem(int index) throws Exception
    {
        return (HotSpotPoint) _getItem_impl(index);
    }

    public int add(HotSpotPoint pHotSpotPoint) throws Exception
    {
        return m_provider.addItem(pHotSpotPoint);
    }

    public void addCollection(HotSpotPointCollection pCollection) throws Exception
    {
        m_provider.addCollection(pCollection);
    }
    
    /**
     * Identical to getItem: the same lookup with the same cast to IHotSpotPoint.
     */
    public IHotSpotPoint getHotSpotPoint(int index) throws Exception
    {
        return (IHotSpotPoint) _getItem_impl(index);
    }
    
    /**
     * No cast to Iterator is written here, and it compiles, which shows that
     * CollectionIteratorImpl is assignable to Iterator, so the casts in the sibling collections
     * are redundant.
     */
    public Iterator getIterator()
    {
            return new CollectionIteratorImpl(this);
    }

    public Object getObject(int index) throws Exception
    {
            return _getItem_impl(index);
    }    
}
