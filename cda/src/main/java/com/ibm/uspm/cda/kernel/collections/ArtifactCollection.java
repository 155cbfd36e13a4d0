/*
 * Holds artifacts for kernel code (Artifact) and for clients (IArtifactCollection). The storage
 * provider is either an ArrayListCollectionProvider by default or one supplied by the caller.
 * Beside the items, it records the artifact type they are meant to contain; that type is set
 * separately and stays null until setContainedArtifactType is called. Unlike the other collections
 * here that offer getIterator, its plain iterator comes straight from the provider rather than
 * from a wrapper around the collection.
 */
package com.ibm.uspm.cda.kernel.collections;

import com.ibm.uspm.cda.client.IArtifact;
import com.ibm.uspm.cda.client.IArtifactType;
import com.ibm.uspm.cda.client.collections.IArtifactCollection;
import com.ibm.uspm.cda.client.common.NamedObjectCollectionIteratorImpl;
import com.ibm.uspm.cda.kernel.Artifact;
import com.ibm.uspm.cda.kernel.ArtifactIterator;
import com.ibm.uspm.cda.kernel.collections.providers.ArrayListCollectionProvider;
import com.ibm.uspm.cda.kernel.collections.providers.Collection;
import com.ibm.uspm.cda.kernel.collections.providers.ICollectionProvider;

import java.util.Iterator;

public class ArtifactCollection extends Collection implements IArtifactCollection
{
    // Private member variables
    private IArtifactType m_ContainedArtifactType;

    /**
     * Reports no elements: hasNext is always false, next returns null instead of throwing, and
     * remove does nothing.
     */
    public class EmptyIteratorImpl implements Iterator  //constant reduced footprint impl
    {
        public boolean hasNext()
        {
            return false;
        }
        
        public Object next()
        {
            return null;
        }
        
        public void remove()  //optional interface impl
        {
        }
    }    
    
    public ArtifactCollection()
    {
        super( new ArrayListCollectionProvider() );
    }

    public ArtifactCollection( ICollectionProvider provider )
    {
        super( provider );
    }

    public IArtifact getItem( int index ) throws Exception
    { 
        return (IArtifact) _getItem_impl( index );
    }

    public Artifact getKItem( int index ) throws Exception
    {
        return (Artifact) _getItem_impl( index );
    }

    public int add( IArtifact pArtifact ) throws Exception
    {
        return m_provider.addItem( pArtifact );
    }

    /**
     * The argument must actually be an ArtifactCollection; any other IArtifactCollection
     * implementation fails the cast with ClassCastException.
     */
    public void addCollection( IArtifactCollection pCollection ) throws Exception
    {
        m_provider.addCollection( (ArtifactCollection) pCollection );
    }

    public Artifact getFirstItem( String identifier ) throws Exception
    {
        return (Artifact) _getFirstItem_impl( identifier );
    }	

	//IArtifactCollection support
    public ArtifactIterator getArtifactIterator() throws Exception
    {
        return new ArtifactIterator( this );
    }	

	public IArtifactType getContainedArtifactType() throws Exception
	{
		return m_ContainedArtifactType;
	}
	
	public void setContainedArtifactType(IArtifactType pkArtifactType)
	{
		m_ContainedArtifactType = pkArtifactType;
	}

	public IArtifact getArtifact( int index ) throws Exception
	{
		return (IArtifact) _getItem_impl( index );
	}

    public Iterator getNamedObjectIterator( String name ) 
    {
        return new NamedObjectCollectionIteratorImpl( this, name );
    }    
    
    public Iterator getIterator()  //KERNEL INTERNAL ONLY!
    {   
        // A null provider yields an empty iterator instead of a NullPointerException; otherwise
        // iteration order and behaviour are the provider's.
        if( m_provider == null )
        {
            return new EmptyIteratorImpl();
        }
        return m_provider.getIterator();
    }
    
    public Object getObject( int index ) throws Exception
    {
        return _getItem_impl( index );
    }
}
