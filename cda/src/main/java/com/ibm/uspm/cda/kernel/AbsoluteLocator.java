/*
 * Resolves artifacts through an absolute locator type tied to a type container.
 * finalizeConstruction runs the superclass step first, then fails if no artifact type was found.
 * resolveLocator hands the arguments to the locator type's provider, and getAdapter reaches the
 * adapter through the stored container.
 */
package com.ibm.uspm.cda.kernel;

import com.ibm.uspm.cda.kernel.adapterprotocol.IAbsoluteLocatorProvider;
import com.ibm.uspm.cda.kernel.collections.ArtifactArgumentCollection;
import com.ibm.uspm.cda.kernel.utilities.Assert;

public class AbsoluteLocator extends ArtifactLocator
{
    /**
     * May be null; the second constructor only warns about it when assertions are enabled.
     */
    protected TypeContainer m_TypeContainer;
    
	public AbsoluteLocator(String pArtifactTypeName, TypeContainer pTypeContainer)
	{
		super(pArtifactTypeName);
			
		m_TypeContainer = pTypeContainer;
	}
	
	public AbsoluteLocator(ArtifactLocatorType pLocatorType, TypeContainer pTypeContainer) throws Exception
	{
		super(pLocatorType);
			
        if (Assert.isEnabled())
        {
            Assert.warning (pTypeContainer != null, "Constructing an AbsoluteLocator with a null type container!", getClass());
        }
        
		m_TypeContainer = pTypeContainer;
	}
	
    public boolean finalizeConstruction(boolean pResetState) throws Exception
    {
    	// call the super method
    	if ( !super.finalizeConstruction (pResetState) )
    	{
    		// super.finalizeConstruction returned false so return false since this
    		// method failed.
    		return false;
    	}

    	// if the m_artifactType is null then we did not find the artifact.
		if (m_artifactType == null)
		{
			// A missing type is raised as an exception carrying the type name, not returned as
			// false.
			throw new RSEKernelException (15, new String[]{m_artifactTypeName});
		}

		return true;
    }

	public TypeContainer getTypeContainer() 
	{
		return m_TypeContainer;
	}

	public Adapter getAdapter()
	{
	    try
	    {
	        // Any exception, including a null container, is swallowed, so callers must handle a
	        // null adapter.
	        return ((Adapter)m_TypeContainer.getAdapter());
	    }
	    catch (Exception e) 
	    {
	    }
	    return null;
	}

	protected final Artifact resolveLocator(ArtifactArgumentCollection pArguments) throws Exception
	{
		// The cast requires an absolute locator type; any other type throws ClassCastException.
		ArtifactLocatorType_Absolute	locatorType = (ArtifactLocatorType_Absolute)m_locatorType;
		IAbsoluteLocatorProvider		provider = locatorType.getProvider();
		
		if(provider != null)
		{
			return provider.resolveAbsoluteLocator(locatorType, pArguments);
		}
		else
		{
			throw new Exception("No provider for locator type");
		}
	}

	public com.ibm.uspm.cda.kernel.ArtifactLocator getKContextLocator() throws Exception
	{
		return null;
	}
	
}
