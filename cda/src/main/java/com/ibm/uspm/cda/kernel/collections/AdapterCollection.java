/*
 * Holds Adapter objects in a collection backed by a HashSetCollectionProvider. It exposes them to
 * kernel code as Adapter and to clients through IAdapterCollection as IAdapter. Index reads go
 * through the inherited _getItem_impl, additions go straight to the provider, and name lookups use
 * the inherited findFirstIndex or _getFirstItem_impl.
 */
package com.ibm.uspm.cda.kernel.collections;

import com.ibm.uspm.cda.client.IAdapter;
import com.ibm.uspm.cda.client.collections.IAdapterCollection;
import com.ibm.uspm.cda.client.common.CollectionIteratorImpl;
import com.ibm.uspm.cda.kernel.Adapter;
import com.ibm.uspm.cda.kernel.collections.providers.Collection;
import com.ibm.uspm.cda.kernel.collections.providers.HashSetCollectionProvider;

import java.util.Iterator;

public class AdapterCollection extends Collection implements IAdapterCollection
{
    public AdapterCollection()
    {
        super( new HashSetCollectionProvider() );
    }

    public IAdapter getItem( int index ) throws Exception
    { 
        return (IAdapter) _getItem_impl( index );
    }

    public Adapter getKItem( int index ) throws Exception
    {
        return (Adapter) _getItem_impl( index );
    }

    public int add( Adapter pAdapter ) throws Exception
    {
        return m_provider.addItem( pAdapter );
    }

    public void addCollection( AdapterCollection pCollection ) throws Exception
    {
        m_provider.addCollection( pCollection );
    }

    public Adapter getFirstItem( String adapterName ) throws Exception
    {
        return (Adapter) _getFirstItem_impl( adapterName );
    }
    
    /**
     * Returns null both when no adapter has the name and when any exception is raised during the
     * search or the index read, so callers cannot tell the two apart.
     */
    public Adapter find( String adapterName )
    {
    	try    	
    	{
    		int adapterIndex = findFirstIndex( adapterName );
    		if( adapterIndex == -1 )
    		{
    			return null;
    		}
    		return (Adapter)getItem( adapterIndex );
    	}
    	catch( Exception e )
    	{
    	}
    	
    	return null;
    }

	//IAdapterCollection support
	public IAdapter getAdapter( int index ) throws Exception
	{
		return getKItem( index );
	}
	
	/**
	 * Name lookup for the client interface; it inherits find's null-on-failure behaviour.
	 */
	public Object getObject( String key )
	{
		return find( key );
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
