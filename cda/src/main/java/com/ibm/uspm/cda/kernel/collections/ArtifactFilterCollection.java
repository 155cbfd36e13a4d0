/*
 * Keeps ArtifactFilter objects in an ArrayListCollectionProvider and serves the same filters in
 * two outward roles: as IArtifactFilter to clients and as IRelationshipFilter to adapters. Both
 * role getters route through getKItem, so every stored item must be an ArtifactFilter, and that
 * type implements both interfaces. Items enter one at a time through add or in bulk through
 * addCollection.
 */
package com.ibm.uspm.cda.kernel.collections;

import com.ibm.uspm.cda.adapterinterfaces.kernel.IRelationshipFilter;
import com.ibm.uspm.cda.adapterinterfaces.kernel.IRelationshipFilterCollection;
import com.ibm.uspm.cda.client.IArtifactFilter;
import com.ibm.uspm.cda.client.collections.IArtifactFilterCollection;
import com.ibm.uspm.cda.client.common.CollectionIteratorImpl;
import com.ibm.uspm.cda.client.common.NamedObjectCollectionIteratorImpl;
import com.ibm.uspm.cda.kernel.ArtifactFilter;
import com.ibm.uspm.cda.kernel.collections.providers.ArrayListCollectionProvider;
import com.ibm.uspm.cda.kernel.collections.providers.Collection;

import java.util.Iterator;

public class ArtifactFilterCollection extends Collection implements IArtifactFilterCollection, IRelationshipFilterCollection
{
    public ArtifactFilterCollection()
    {
        super( new ArrayListCollectionProvider() );
    }

    public IArtifactFilter getItem( int index ) throws Exception
    { 
        return (IArtifactFilter) _getItem_impl( index );
    }

    public IArtifactFilter getArtifactFilter( int index ) throws Exception
    { 
        return getKItem( index );
    }

    /**
     * Relies on the ArtifactFilter cast in getKItem, so a stored object of another type fails here
     * with ClassCastException even if it is a relationship filter.
     */
    public IRelationshipFilter getRelationshipFilter( int index ) throws Exception
    { 
        return getKItem( index );
    }

    public ArtifactFilter getKItem( int index ) throws Exception
    {
        return (ArtifactFilter) _getItem_impl( index );
    }

    public int add( ArtifactFilter pArtifactFilter ) throws Exception
    {
        return m_provider.addItem( pArtifactFilter );
    }

    public void addCollection( ArtifactFilterCollection pCollection ) throws Exception
    {
        m_provider.addCollection( pCollection );
    }

    public Iterator getNamedObjectIterator( String name ) 
    {
        return new NamedObjectCollectionIteratorImpl( this, name );
    }    
    
    public Iterator getIterator()  //KERNEL INTERNAL ONLY!
    {
        return new CollectionIteratorImpl( this );
    }    
    
    /**
     * Returns the raw stored object with no cast, unlike getItem.
     */
    public Object getObject( int index ) throws Exception
    {
        return _getItem_impl( index );
    }
}
