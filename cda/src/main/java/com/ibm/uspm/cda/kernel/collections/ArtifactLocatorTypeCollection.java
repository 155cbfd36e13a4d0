/*
 * Keeps ArtifactLocatorType objects in an ArrayListCollectionProvider and exposes them to kernel
 * code as ArtifactLocatorType and to clients through IArtifactLocatorTypeCollection. Items are
 * read by index, or by identifier through getFirstItem, where the inherited _getFirstItem_impl
 * decides which item counts as first. getItem and getLocatorType perform the same client-side
 * read. getIterator wraps the whole collection in a new CollectionIteratorImpl on each call.
 */
package com.ibm.uspm.cda.kernel.collections;

import com.ibm.uspm.cda.client.IArtifactLocatorType;
import com.ibm.uspm.cda.client.collections.IArtifactLocatorTypeCollection;
import com.ibm.uspm.cda.client.common.CollectionIteratorImpl;
import com.ibm.uspm.cda.kernel.ArtifactLocatorType;
import com.ibm.uspm.cda.kernel.collections.providers.ArrayListCollectionProvider;
import com.ibm.uspm.cda.kernel.collections.providers.Collection;

import java.util.Iterator;

// OLD SCHOOL COLLECTION CLASS
public class ArtifactLocatorTypeCollection extends Collection implements IArtifactLocatorTypeCollection
{
    public ArtifactLocatorTypeCollection() 
    {
        super( new ArrayListCollectionProvider() );
    }

    public IArtifactLocatorType getItem( int index ) throws Exception
    { 
        return (IArtifactLocatorType) _getItem_impl( index );
    }

    public ArtifactLocatorType getKItem( int index ) throws Exception
    {
        return (ArtifactLocatorType) _getItem_impl( index );
    }

    public int add( ArtifactLocatorType pType ) throws Exception
    {
        return m_provider.addItem( pType );
    }

    public void addCollection( ArtifactLocatorTypeCollection pCollection ) throws Exception
    {
        m_provider.addCollection( pCollection );
    }

    /**
     * Kernel-side lookup by identifier; the cast requires every stored item to be an
     * ArtifactLocatorType.
     */
    public ArtifactLocatorType getFirstItem( String identifier ) throws Exception
    {
        return (ArtifactLocatorType) _getFirstItem_impl( identifier );
    }

	public IArtifactLocatorType getLocatorType( int index ) throws Exception
	{
		return (IArtifactLocatorType) _getItem_impl( index );
	}

    public Iterator getIterator()  //KERNEL INTERNAL ONLY!
    {
        return new CollectionIteratorImpl( this );
    }
    
    public Object getObject( int index ) throws Exception
    {
        return _getItem_impl( index );
    }
}
