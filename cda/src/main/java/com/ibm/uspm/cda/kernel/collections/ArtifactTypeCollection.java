/*
 * Stores artifact types in a collection backed by a HashSetCollectionProvider. It adds through the
 * shared m_provider and reads back by index or by first matching name through the inherited
 * _getItem_impl and _getFirstItem_impl. Index getters return either the client IArtifactType or
 * the kernel ArtifactType, and getObject by name is the only member that hides exceptions.
 */
package com.ibm.uspm.cda.kernel.collections;

import com.ibm.uspm.cda.client.IArtifactType;
import com.ibm.uspm.cda.client.collections.IArtifactTypeCollection;
import com.ibm.uspm.cda.client.common.CollectionIteratorImpl;
import com.ibm.uspm.cda.kernel.ArtifactType;
import com.ibm.uspm.cda.kernel.collections.providers.Collection;
import com.ibm.uspm.cda.kernel.collections.providers.HashSetCollectionProvider;

import java.util.Iterator;

public class ArtifactTypeCollection extends Collection implements IArtifactTypeCollection
{
    public ArtifactTypeCollection()
    {
        super(new HashSetCollectionProvider());
    }

    public IArtifactType getItem(int index) throws Exception
    {
        return (IArtifactType) _getItem_impl(index);
    }

    public ArtifactType getKItem(int index) throws Exception
    {
        return (ArtifactType) _getItem_impl(index);
    }

    public int add(ArtifactType pArtifactType) throws Exception
    {
        return m_provider.addItem(pArtifactType);
    }

    public void addCollection(ArtifactTypeCollection pCollection) throws Exception
    {
        m_provider.addCollection(pCollection);
    }

    /**
     * Unlike the interface-typed getters, this name lookup returns the kernel class directly.
     */
    public ArtifactType getFirstItem(String name) throws Exception
    {
        return (ArtifactType) _getFirstItem_impl(name);
    }

    public IArtifactType getArtifactType(int index) throws Exception
    {
        return (IArtifactType) _getItem_impl(index);
    }

    /**
     * Any exception from getFirstItem becomes null; the cast adds nothing beyond getFirstItem's
     * return type.
     */
    public Object getObject(String itemName)
    {
        try
        {
            return (ArtifactType) getFirstItem(itemName);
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
