/*
 * Wraps one locator type created by JavaArtifactTypeRegistrar so an adapter can refer to it. Only
 * the locator ID is answered from the wrapped type. addArgument ignores its input and returns 0,
 * and getTypeContainer returns null.
 */
package com.ibm.uspm.cda.kernel.adapterprotocol.java;

import com.ibm.uspm.cda.adapterinterfaces.kernel.ILocatorRegistrar;
import com.ibm.uspm.cda.adapterinterfaces.kernel.ITypeContainer;
import com.ibm.uspm.cda.kernel.ArtifactLocatorType;
import com.ibm.uspm.cda.kernel.collections.ArtifactArgumentCollection;

public class JavaLocatorRegistrar extends ArtifactArgumentCollection
		implements ILocatorRegistrar
{
  private ArtifactLocatorType m_locatorType;

  public JavaLocatorRegistrar( ArtifactLocatorType locatorType )
      throws Exception
  {
    m_locatorType = locatorType;
  }

  public int addArgument( int parentArtifactID, int propertyID,
			  String defaultValue, boolean bRequired )
      throws Exception
  {
    // property arguments are not supported here
    return 0;
  }

  public int getLocatorID() throws Exception
  {
    return m_locatorType.getLocatorTypeID();
  }

  public ITypeContainer getTypeContainer() throws Exception
  {
    return null;
  }
}
