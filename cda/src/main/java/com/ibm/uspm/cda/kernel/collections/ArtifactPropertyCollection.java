/*
 * Holds ArtifactProperty objects in a HashSetCollectionProvider and exposes them to kernel code as
 * ArtifactProperty and to clients through IArtifactPropertyCollection. Items are read by index or
 * by identifier. The string form of getObject wraps the identifier lookup so that failures come
 * back as null rather than as exceptions.
 */
package com.ibm.uspm.cda.kernel.collections;

import com.ibm.uspm.cda.client.IArtifactProperty;
import com.ibm.uspm.cda.client.collections.IArtifactPropertyCollection;
import com.ibm.uspm.cda.client.common.CollectionIteratorImpl;
import com.ibm.uspm.cda.kernel.ArtifactProperty;
import com.ibm.uspm.cda.kernel.collections.providers.Collection;
import com.ibm.uspm.cda.kernel.collections.providers.HashSetCollectionProvider;

import java.util.Iterator;

public class ArtifactPropertyCollection extends Collection implements IArtifactPropertyCollection
{
    public ArtifactPropertyCollection()
    {
        super( new HashSetCollectionProvider() );
    }

    public IArtifactProperty getItem( int index ) throws Exception
    { 
        return (IArtifactProperty) _getItem_impl( index );
    }

    public ArtifactProperty getKItem( int index ) throws Exception
    {
        return (ArtifactProperty) _getItem_impl( index );
    }

    public int add( ArtifactProperty pProperty ) throws Exception
    {
        return m_provider.addItem( pProperty );
    }

    public void addCollection( ArtifactPropertyCollection pCollection ) throws Exception
    {
        m_provider.addCollection( pCollection );
    }

    public ArtifactProperty getFirstItem( String identifier ) throws Exception
    {
        return (ArtifactProperty) _getFirstItem_impl( identifier );
    }	

	//IArtifactPropertyCollection support
	public IArtifactProperty getProperty( int index ) throws Exception
	{
		return (IArtifactProperty) _getItem_impl( index );
	}

	/**
	 * Any exception from getFirstItem, including a failed cast to ArtifactProperty, is swallowed
	 * and reported as null.
	 */
	public Object getObject( String itemName )
	{
		try
		{
			return getFirstItem( itemName );
		}
		catch(Exception e)
		{
			return null;
		}		
	}	

    public Iterator getIterator()  //KERNEL INTERNAL ONLY!
    {
        return new CollectionIteratorImpl( this );
    }

    /**
     * Goes through getItem rather than _getItem_impl, so the item is cast to IArtifactProperty
     * before being returned as Object.
     */
    public Object getObject( int index ) throws Exception
    {
        return getItem( index );
    }
}
