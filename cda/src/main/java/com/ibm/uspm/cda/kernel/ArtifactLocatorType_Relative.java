/*
 * Locator type resolved inside another artifact type: it reports itself relative and returns the
 * stored relative type, so the inherited createLocator first builds a locator for that type and
 * wraps it in a RelativeLocator.
 */
package com.ibm.uspm.cda.kernel;

import com.ibm.uspm.cda.kernel.adapterprotocol.IRelativeLocatorProvider;

public class ArtifactLocatorType_Relative extends ArtifactLocatorType
{
	private ArtifactType m_relativeArtifactType;
	private IRelativeLocatorProvider m_provider;

	public ArtifactLocatorType_Relative (int LocatorID, String locatorName, ArtifactType artifactType, ArtifactType relativeArtifactType, long lFlags, IRelativeLocatorProvider provider) throws Exception
	{
		super(LocatorID, locatorName, artifactType, lFlags);
		
		// A null relative type makes createLocator take the absolute path; one equal to the
		// artifact type yields no locator.
		m_relativeArtifactType = relativeArtifactType;
		m_provider = provider;
	}

	public boolean isRelative() throws Exception
	{
		return true;
	}
	
	public ArtifactType getKRelativeArtifactType() throws Exception
	{
		return m_relativeArtifactType;
	}

	public IRelativeLocatorProvider getProvider()
	{
		return m_provider;
	}
}
