/*
 * Keeps ArtifactArgument objects in an ArrayListCollectionProvider and serves them three ways: to
 * kernel code as ArtifactArgument, to clients through IArtifactArgumentCollection, and to adapters
 * through ILocatorArgumentCollection. Each typed getter reads the same storage through the
 * inherited _getItem_impl or _getFirstItem_impl and differs only in the cast it applies.
 * findArgument adds a search by argument type ID on top of the index and identifier access.
 */
package com.ibm.uspm.cda.kernel.collections;

import com.ibm.uspm.cda.adapterinterfaces.kernel.ILocatorArgument;
import com.ibm.uspm.cda.adapterinterfaces.kernel.ILocatorArgumentCollection;
import com.ibm.uspm.cda.client.IArtifactArgument;
import com.ibm.uspm.cda.client.collections.IArtifactArgumentCollection;
import com.ibm.uspm.cda.client.common.CollectionIteratorImpl;
import com.ibm.uspm.cda.client.common.NamedObjectCollectionIteratorImpl;
import com.ibm.uspm.cda.kernel.ArtifactArgument;
import com.ibm.uspm.cda.kernel.ArtifactArgumentType;
import com.ibm.uspm.cda.kernel.collections.providers.ArrayListCollectionProvider;
import com.ibm.uspm.cda.kernel.collections.providers.Collection;
import com.ibm.uspm.cda.kernel.utilities.Assert;

import java.util.Iterator;

public class ArtifactArgumentCollection extends Collection implements IArtifactArgumentCollection, ILocatorArgumentCollection
{
    public ArtifactArgumentCollection()
    {
        super( new ArrayListCollectionProvider() );
    }

    public IArtifactArgument getItem( int index ) throws Exception
    { 
        return (IArtifactArgument) _getItem_impl( index );
    }

    public ArtifactArgument getKItem( int index ) throws Exception
    {
        return (ArtifactArgument) _getItem_impl( index );
    }

    public int add( ArtifactArgument pArgument ) throws Exception
    {
        return m_provider.addItem( pArgument );
    }

    public void addCollection( ArtifactArgumentCollection pCollection ) throws Exception
    {
        m_provider.addCollection( pCollection );
    }

    public ArtifactArgument getFirstItem( String identifier ) throws Exception
    {
        return (ArtifactArgument) _getFirstItem_impl( identifier );
    }

    //////////////////////////////////////KERNEL INTERNAL/////////////////////
    public ArtifactArgument findArgument( int nKTypeID ) throws Exception
    {
    	// Get the number of arguments in the collection.
    	int nArgumentCount = getCount();
    	
    	// Walk through each argument in the collection.
    	for( int ii = 0; ii < nArgumentCount; ii++ )
    	{
    		// Each pass looks at argument ii in index order, and the first one whose type's
    		// getArgumentID equals nKTypeID is returned. With duplicate IDs only the earliest
    		// counts, and an argument whose type is null would throw NullPointerException at the
    		// comparison.
    		ArtifactArgument      pkLocalArgument  = null;
    		ArtifactArgumentType  pkLocalArgumentType  = null;
    		
    		// Get the current local argument.
    		pkLocalArgument = (ArtifactArgument) getItem( ii );
    		
    		// Get the current local argument type.
    		pkLocalArgumentType = pkLocalArgument.getArgumentType();
    		
    		// If we have a match for the argument ID...
    		if( pkLocalArgumentType.getArgumentID() == nKTypeID )
    		{
    			// Return a reference to the local argument.
    			return pkLocalArgument;
    		}
    	}
    	
    	// Reached only when no argument matched; the warning fires only if assertions are enabled,
    	// and callers must handle the null result.
    	if( Assert.isEnabled() ) Assert.warning( false, "argument not found.", this.getClass() );
    	
    	return null;
    }

	//ILocatorArgumentCollection support
	public ILocatorArgument getArg( int index ) throws Exception
	{
		return (ILocatorArgument) _getItem_impl( index );
	}
	
	/**
	 * Adapters see the same objects as kernel code, and the cast requires every stored item to
	 * implement ILocatorArgument.
	 */
	public ILocatorArgument getArg( String identifier ) throws Exception
	{
		return (ILocatorArgument) _getFirstItem_impl( identifier );
	}		
	
    //IArtifactArgumentCollection support
    public IArtifactArgument getArtifactArgument( int index ) throws Exception
    {
        return (IArtifactArgument) _getItem_impl( index );
    }
    
    /**
     * Builds a fresh iterator over this collection for the given name on every call, so no
     * iterator state is shared between calls.
     */
    public Iterator getNamedObjectIterator( String name ) 
    {
        return new NamedObjectCollectionIteratorImpl( this, name );
    }    
    
    public Iterator getIterator()  //KERNEL INTERNAL ONLY!
    {
        return new CollectionIteratorImpl( this );
    }    
    
    /**
     * Untyped index access that returns the raw stored object without any cast.
     */
    public Object getObject( int index ) throws Exception
    {
        return _getItem_impl( index );
    }
}
