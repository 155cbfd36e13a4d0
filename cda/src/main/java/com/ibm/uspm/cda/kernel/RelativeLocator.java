package com.ibm.uspm.cda.kernel;

import com.ibm.uspm.cda.kernel.adapterprotocol.IRelativeLocatorProvider;
import com.ibm.uspm.cda.kernel.collections.ArtifactArgumentCollection;
import com.ibm.uspm.cda.kernel.utilities.Assert;

/**
 * This class represents the derived locator type that is a relative locator
 */
public class RelativeLocator extends ArtifactLocator
{
	//Constructors
	public RelativeLocator( String artifactTypeName, ArtifactLocator contextLocator ) throws Exception
	{
		// A context locator is required. The assertion only warns, and the later methods
		// dereference m_ContextLocator without checking it.
		super( artifactTypeName );
		m_ContextLocator = contextLocator;
		if( Assert.isEnabled() )
			Assert.warning(m_ContextLocator!=null, getClass());
	}

	public RelativeLocator( ArtifactLocatorType artifactLocatorType, ArtifactLocator contextLocator ) throws Exception
	{
		super( artifactLocatorType );
		m_ContextLocator = contextLocator;
		if( Assert.isEnabled() )
			Assert.warning(m_ContextLocator!=null, getClass());
	}

	// If the bLocateArtifact parameter on finalize is true then it also
	// attempts to resolve the context artifact.
	public boolean finalizeConstruction(boolean bLocateArtifact) throws Exception
	{
		// The base construction runs first; the context is located only when the caller asks for
		// it, and a failed lookup makes construction fail.
		if( !super.finalizeConstruction(bLocateArtifact) )
			return false;
		if( bLocateArtifact && null==m_ContextLocator.locateArtifact() )
			return false;
		return true;
	}

	public ArtifactLocator getKContextLocator()
	{
		return m_ContextLocator;
	}

	// Uses the resolved context artifact as the type container, otherwise the context locator's container
	public TypeContainer getTypeContainer() throws Exception
	{
		// A resolved context artifact must itself be a TypeContainer, or this cast throws
		// ClassCastException.
		if( m_ContextLocator.isResolved() )
			return (TypeContainer)m_ContextLocator.getArtifact();
		else
			return m_ContextLocator.getTypeContainer();
	}

    public Adapter getAdapter()
    {
        return m_ContextLocator.getAdapter();
    }

    protected final Artifact resolveLocator( ArtifactArgumentCollection localArguments ) throws Exception
    {
        // Look up the context artifact
        Artifact contextArtifact = (Artifact)m_ContextLocator.locateArtifact();
        // If the context cannot be located, this locator does not resolve either.
        if( contextArtifact==null )
            return null;

        // The locator type must be an ArtifactLocatorType_Relative, or this cast throws
        // ClassCastException.
        ArtifactLocatorType_Relative relativeLocatorType = (ArtifactLocatorType_Relative)m_locatorType;

        // Give the work to the provider - and the result is the related artifact
        IRelativeLocatorProvider provider = relativeLocatorType.getProvider();
        return provider.resolveRelativeLocator( relativeLocatorType,
                                                contextArtifact, 
                                                m_localArguments );
    }

    // INSTANCE VARIABLE DEFINITIONS
    // -----------------------------
    protected ArtifactLocator m_ContextLocator;

}
