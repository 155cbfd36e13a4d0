/*
 * Keeps filter comparisons in a collection backed by an ArrayListCollectionProvider and serves the
 * same items under two interfaces, IFilterComparisonCollection and
 * IRelationshipComparisonCollection. Additions go through the shared m_provider. Reads go through
 * _getItem_impl, and getItem and getRelationshipComparison first pass through getKItem.
 */
package com.ibm.uspm.cda.kernel.collections;

import com.ibm.uspm.cda.adapterinterfaces.kernel.IRelationshipComparison;
import com.ibm.uspm.cda.adapterinterfaces.kernel.IRelationshipComparisonCollection;
import com.ibm.uspm.cda.client.IFilterComparison;
import com.ibm.uspm.cda.client.collections.IFilterComparisonCollection;
import com.ibm.uspm.cda.client.common.CollectionIteratorImpl;
import com.ibm.uspm.cda.kernel.FilterComparison;
import com.ibm.uspm.cda.kernel.collections.providers.ArrayListCollectionProvider;
import com.ibm.uspm.cda.kernel.collections.providers.Collection;

import java.util.Iterator;

public class FilterComparisonCollection extends Collection implements IFilterComparisonCollection, IRelationshipComparisonCollection
{
    public FilterComparisonCollection()
    {
        super(new ArrayListCollectionProvider());
    }
    /**
     * Routes through getKItem, so a stored item that is not a FilterComparison throws a
     * ClassCastException here, even though only the interface type is returned.
     */
    public IFilterComparison getItem(int index) throws Exception
    {
        return (IFilterComparison) getKItem(index);
    }
    /**
     * Same route as getItem, so the same FilterComparison cast applies before widening to
     * IRelationshipComparison.
     */
    public IRelationshipComparison getRelationshipComparison(int index) throws Exception
    {
        return (IRelationshipComparison) getKItem(index);
    }
    public FilterComparison getKItem(int index) throws Exception
    {
        return (FilterComparison) _getItem_impl(index);
    }
    public int add(FilterComparison pFilter) throws Exception
    {
        return m_provider.addItem(pFilter);
    }
    public void addCollection(FilterComparisonCollection pCollection) throws Exception
    {
        m_provider.addCollection(pCollection);
    }
    public Iterator getIterator()
    {
        return (Iterator) new CollectionIteratorImpl(this);
    }
    public Object getObject(int index) throws Exception
    {
        return (Object) _getItem_impl(index);
    }
    /**
     * Casts straight to the interface without going through getKItem, so any stored object
     * implementing IFilterComparison is accepted.
     */
    public IFilterComparison getFilterComparison(int index) throws Exception
    {
        return (IFilterComparison) _getItem_impl(index);
    }
}
