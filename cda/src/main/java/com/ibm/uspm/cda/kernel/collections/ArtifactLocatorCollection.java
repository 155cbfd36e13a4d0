/*
 * Keeps ArtifactLocator objects in an ArrayListCollectionProvider for kernel code and for clients
 * through IArtifactLocatorCollection. All reads are by index through the inherited _getItem_impl;
 * this class has no identifier lookup and no name-scoped iterator. Additions go straight to the
 * provider, one at a time or by merging another ArtifactLocatorCollection.
 */
package com.ibm.uspm.cda.kernel.collections;

import com.ibm.uspm.cda.client.IArtifactLocator;
import com.ibm.uspm.cda.client.collections.IArtifactLocatorCollection;
import com.ibm.uspm.cda.client.common.CollectionIteratorImpl;
import com.ibm.uspm.cda.kernel.ArtifactLocator;
import com.ibm.uspm.cda.kernel.collections.providers.ArrayListCollectionProvider;
import com.ibm.uspm.cda.kernel.collections.providers.Collection;

import java.util.Iterator;

// OLD SCHOOL COLLECTION CLASS
public class ArtifactLocatorCollection extends Collection implements IArtifactLocatorCollection
{
    public ArtifactLocatorCollection()
    {
        super( new ArrayListCollectionProvider() );
    }

    public IArtifactLocator getItem( int index ) throws Exception
    { 
        return (IArtifactLocator) _getItem_impl( index );
    }

    public ArtifactLocator getKItem( int index ) throws Exception
    {
        return (ArtifactLocator) _getItem_impl( index );
    }

    public int add( ArtifactLocator pLocator ) throws Exception
    {
        return m_provider.addItem( pLocator );
    }

    public void addCollection( ArtifactLocatorCollection pCollection ) throws Exception
    {
        m_provider.addCollection( pCollection );
    }

	/**
	 * Client-facing alias of getItem; both cast the same stored item to IArtifactLocator.
	 */
	public IArtifactLocator getLocator( int index ) throws Exception
	{
		return (IArtifactLocator) _getItem_impl( index );
	}

    public Iterator getIterator()  //KERNEL INTERNAL ONLY!
    {
        return new CollectionIteratorImpl( this );
    }
    
    /**
     * Raw index read with no cast, so it works whatever type the item is.
     */
    public Object getObject( int index ) throws Exception
    {
        return _getItem_impl( index );
    }
}
