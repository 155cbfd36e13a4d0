/*
 * Holds an ArtifactLocatorType and answers locator registration calls for it, while also
 * inheriting the behaviour of an ArtifactArgumentCollection. The locator ID is read from the
 * wrapped type on each call rather than being cached here.
 */
package com.ibm.uspm.cda.kernel.adapterprotocol.java_old;

import com.ibm.uspm.cda.adapterinterfaces.kernel.ILocatorRegistrar;
import com.ibm.uspm.cda.adapterinterfaces.kernel.ITypeContainer;
import com.ibm.uspm.cda.kernel.ArtifactLocatorType;
import com.ibm.uspm.cda.kernel.collections.ArtifactArgumentCollection;

//TODO:  Implement
public class JavaLocatorRegistrar extends ArtifactArgumentCollection
	implements ILocatorRegistrar 
{
	
	public JavaLocatorRegistrar(ArtifactLocatorType pLocatorType) throws Exception
	{
		// The locator type must be non-null, because getLocatorID dereferences it on every call.
		m_locatorType = pLocatorType;
	}

	/**
	 * @see com.ibm.uspm.cda.adapterinterfaces.kernel.ILocatorRegistrar#addArgument(int, int, String, boolean)
	 */
	public int addArgument(
		int parentArtifactID,
		int propertyID,
		String defaultValue,
		boolean bRequired)
		throws Exception 
	{
		return 0;
	}

	/**
	 * @see com.ibm.uspm.cda.adapterinterfaces.kernel.ILocatorRegistrar#getLocatorID()
	 */
	public int getLocatorID() throws Exception 
	{
		// Delegates to the wrapped locator type, so the ID is whatever that type reports at the
		// time of the call.
		return m_locatorType.getLocatorTypeID();
	}


	/**
	 * @see com.ibm.uspm.cda.adapterinterfaces.kernel.ILocatorRegistrar#getTypeContainer()
	 */
	public ITypeContainer getTypeContainer() throws Exception 
	{
		return null;
	}

	private ArtifactLocatorType m_locatorType;

}
