/*
 * Keeps ArtifactGraphicsFormatType objects in an ArrayListCollectionProvider and exposes them to
 * kernel code as ArtifactGraphicsFormatType and to clients through
 * IArtifactGraphicsFormatTypeCollection. getItem and getFormatType are the same index read with
 * the client-side cast, while getKItem returns the kernel type. Identifier lookup returns
 * whichever item _getFirstItem_impl finds first. Two iterators are offered: a name-scoped
 * NamedObjectCollectionIteratorImpl and a plain CollectionIteratorImpl over the whole collection.
 */
package com.ibm.uspm.cda.kernel.collections;

import com.ibm.uspm.cda.client.IArtifactGraphicsFormatType;
import com.ibm.uspm.cda.client.collections.IArtifactGraphicsFormatTypeCollection;
import com.ibm.uspm.cda.client.common.CollectionIteratorImpl;
import com.ibm.uspm.cda.client.common.NamedObjectCollectionIteratorImpl;
import com.ibm.uspm.cda.kernel.ArtifactGraphicsFormatType;
import com.ibm.uspm.cda.kernel.collections.providers.ArrayListCollectionProvider;
import com.ibm.uspm.cda.kernel.collections.providers.Collection;

import java.util.Iterator;

// OLD SCHOOL COLLECTION CLASS
public class ArtifactGraphicsFormatTypeCollection extends Collection implements IArtifactGraphicsFormatTypeCollection
{
    public ArtifactGraphicsFormatTypeCollection()
    {
        super( new ArrayListCollectionProvider() );
    }

    public IArtifactGraphicsFormatType getItem( int index ) throws Exception
    { 
        return (IArtifactGraphicsFormatType) _getItem_impl( index );
    }

    public ArtifactGraphicsFormatType getKItem( int index ) throws Exception
    {
        return (ArtifactGraphicsFormatType) _getItem_impl( index );
    }

    public int add( ArtifactGraphicsFormatType pType ) throws Exception
    {
        return m_provider.addItem( pType );
    }

    public void addCollection( ArtifactGraphicsFormatTypeCollection pCollection ) throws Exception
    {
        m_provider.addCollection( pCollection );
    }

    public ArtifactGraphicsFormatType getFirstItem( String identifier ) throws Exception
    {
        return (ArtifactGraphicsFormatType) _getFirstItem_impl( identifier );
    }

	/**
	 * Same read as getItem, under the name the client interface expects.
	 */
	public IArtifactGraphicsFormatType getFormatType( int index ) throws Exception
	{
		return (IArtifactGraphicsFormatType) _getItem_impl( index );
	}

    public Iterator getNamedObjectIterator( String name ) 
    {
        return new NamedObjectCollectionIteratorImpl( this, name );
    }    
 	
    /**
     * Each call wraps this collection in a new iterator object, so separate iterations do not
     * share a position.
     */
    public Iterator getIterator()  //KERNEL INTERNAL ONLY!
    {
        return new CollectionIteratorImpl( this );
    }
    
    public Object getObject( int index ) throws Exception
    {
        return _getItem_impl( index );
    }
}
