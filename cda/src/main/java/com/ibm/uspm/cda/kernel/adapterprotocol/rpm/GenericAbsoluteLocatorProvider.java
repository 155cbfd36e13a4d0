/*
 * Lets the absolute-locator base class find and call a locator declared on an adapter class. The
 * locator must take exactly one ILocatorArgumentCollection, and it receives only the caller's
 * local arguments.
 */
package com.ibm.uspm.cda.kernel.adapterprotocol.rpm;

import com.ibm.uspm.cda.kernel.Session;
import com.ibm.uspm.cda.kernel.adapterprotocol.AbsoluteLocatorProvider_Base;
import com.ibm.uspm.cda.kernel.adapterprotocol.CustomizableArtifactType;
import com.ibm.uspm.cda.kernel.collections.ArtifactArgumentCollection;

import java.lang.reflect.Method;

public class GenericAbsoluteLocatorProvider extends AbsoluteLocatorProvider_Base
{
	protected Method findLocatorMethod(Class adapterClass, String locatorName) throws Exception
	{
		Class[] parameterTypes =
		{
			Session.getClass("com.ibm.uspm.cda.adapterinterfaces.kernel.ILocatorArgumentCollection")
		};
		// getDeclaredMethod matches only methods declared on adapterClass itself, not inherited
		// ones, and throws NoSuchMethodException when none fits.
		return adapterClass.getDeclaredMethod(locatorName, parameterTypes);
	}

	protected Object[] getParameters(CustomizableArtifactType artifactType, ArtifactArgumentCollection localArguments) throws Exception
	{
		Object[] parameters =
		{
			localArguments
		};
		return parameters;
	}
}
