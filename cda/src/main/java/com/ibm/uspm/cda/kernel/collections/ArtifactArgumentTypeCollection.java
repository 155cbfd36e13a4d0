/*
 * Stores ArtifactArgumentType definitions in a HashSetCollectionProvider for kernel use only, with
 * no client interface. Items are added one at a time or by merging another collection of the same
 * kind. They are read back by index or by identifier through the inherited lookup methods, and
 * each result is cast to ArtifactArgumentType.
 */
package com.ibm.uspm.cda.kernel.collections;

import com.ibm.uspm.cda.kernel.ArtifactArgumentType;
import com.ibm.uspm.cda.kernel.collections.providers.Collection;
import com.ibm.uspm.cda.kernel.collections.providers.HashSetCollectionProvider;

public class ArtifactArgumentTypeCollection extends Collection
{
    public ArtifactArgumentTypeCollection()
    {
        super( new HashSetCollectionProvider() );
    }

    public ArtifactArgumentType getKItem( int index ) throws Exception
    {
        return (ArtifactArgumentType) _getItem_impl( index );
    }

    public int add( ArtifactArgumentType pArgument ) throws Exception
    {
        return m_provider.addItem( pArgument );
    }

    public void addCollection( ArtifactArgumentTypeCollection pCollection ) throws Exception
    {
        m_provider.addCollection( pCollection );
    }

    public ArtifactArgumentType getFirstItem( String identifier ) throws Exception
    {
        return (ArtifactArgumentType) _getFirstItem_impl( identifier );
    }
}
