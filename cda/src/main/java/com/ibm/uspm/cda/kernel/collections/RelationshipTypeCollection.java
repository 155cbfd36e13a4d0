/*
 * Stores relationship types in a collection backed by a HashSetCollectionProvider. It reads them
 * back by index, by first matching name or by key through the inherited _getItem_impl,
 * _getFirstItem_impl and _getFirstItemWithKey_impl. Index and name lookups each come in a
 * client-typed form returning IRelationshipType and a kernel-typed form returning
 * RelationshipType.
 */
package com.ibm.uspm.cda.kernel.collections;

import com.ibm.uspm.cda.client.IRelationshipType;
import com.ibm.uspm.cda.client.collections.IRelationshipTypeCollection;
import com.ibm.uspm.cda.client.common.CollectionIteratorImpl;
import com.ibm.uspm.cda.kernel.RelationshipType;
import com.ibm.uspm.cda.kernel.collections.providers.Collection;
import com.ibm.uspm.cda.kernel.collections.providers.HashSetCollectionProvider;

import java.util.Iterator;

public class RelationshipTypeCollection extends Collection implements IRelationshipTypeCollection
{
    public RelationshipTypeCollection()
    {
        super(new HashSetCollectionProvider());
    }

    public IRelationshipType getItem(int index) throws Exception
    {
        return (IRelationshipType) _getItem_impl(index);
    }

    public RelationshipType getKItem(int index) throws Exception
    {
        return (RelationshipType) _getItem_impl(index);
    }

    public int add(RelationshipType pRelationshipType) throws Exception
    {
        return m_provider.addItem(pRelationshipType);
    }

    public void addCollection(RelationshipTypeCollection pCollection) throws Exception
    {
        m_provider.addCollection(pCollection);
    }

    /**
     * Casts to the kernel class and then widens back to the interface, so a stored item that is
     * not a RelationshipType throws here.
     */
    public IRelationshipType getFirstItem(String name) throws Exception
    {
        return (RelationshipType) _getFirstItem_impl(name);
    }

    public RelationshipType getFirstKItem(String name) throws Exception
    {
        return (RelationshipType) _getFirstItem_impl(name);
    }

    /**
     * Looks up by key through _getFirstItemWithKey_impl instead of by name, and has no
     * client-typed counterpart in this class.
     */
    public RelationshipType getKFirstItemWithKey(String name) throws Exception
    {
        return (RelationshipType) _getFirstItemWithKey_impl(name);
    }

    public IRelationshipType getRelationship(int index) throws Exception
    {
        return (IRelationshipType) _getItem_impl(index);
    }

    /**
     * Exceptions from getFirstItem, including a failed cast, are turned into null.
     */
    public Object getObject(String itemName)
    {
        try
        {
            return (getFirstItem(itemName));
        }
        catch (Exception e)
        {
            return null;
        }
    }

    public Iterator getIterator()
    {
        return (Iterator) new CollectionIteratorImpl(this);
    }

    public Object getObject(int index) throws Exception
    {
        return (Object) _getItem_impl(index);
    }
}
