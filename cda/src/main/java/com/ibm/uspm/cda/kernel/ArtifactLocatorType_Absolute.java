/*
 * Locator type that needs no containing artifact: getKRelativeArtifactType returns null, so the
 * inherited createLocator builds an AbsoluteLocator, and the type also carries an absolute locator
 * provider.
 */
package com.ibm.uspm.cda.kernel;

import com.ibm.uspm.cda.kernel.adapterprotocol.IAbsoluteLocatorProvider;

public class ArtifactLocatorType_Absolute extends ArtifactLocatorType
{
	private IAbsoluteLocatorProvider m_provider;

	public ArtifactLocatorType_Absolute (int LocatorID, String locatorName, ArtifactType artifactType, long lFlags, IAbsoluteLocatorProvider provider) throws Exception
	{
		super(LocatorID, locatorName, artifactType, lFlags);

		m_provider = provider;
	}

	public boolean isRelative() throws Exception
	{
	    return false;
	}

	public ArtifactType getKRelativeArtifactType() throws Exception
	{
		return null;
	}

	public IAbsoluteLocatorProvider getProvider()
	{
		return m_provider;
	}
}
