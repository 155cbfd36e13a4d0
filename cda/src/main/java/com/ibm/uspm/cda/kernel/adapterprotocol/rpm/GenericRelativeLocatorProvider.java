/*
 * Lets the relative-locator base class find and call a locator declared on an adapter class that
 * takes a context object and an ILocatorArgumentCollection. The context artifact's product object
 * is passed first, then the local arguments.
 */
package com.ibm.uspm.cda.kernel.adapterprotocol.rpm;

import com.ibm.uspm.cda.kernel.Artifact;
import com.ibm.uspm.cda.kernel.Session;
import com.ibm.uspm.cda.kernel.adapterprotocol.CustomizableArtifactType;
import com.ibm.uspm.cda.kernel.adapterprotocol.RelativeLocatorProvider_Base;
import com.ibm.uspm.cda.kernel.collections.ArtifactArgumentCollection;

import java.lang.reflect.Method;

public class GenericRelativeLocatorProvider extends RelativeLocatorProvider_Base
{
	protected Method findLocatorMethod(Class adapterClass, String locatorName) throws Exception
	{
		Class[] parameterTypes =
		{
			Session.getClass("java.lang.Object"), Session.getClass("com.ibm.uspm.cda.adapterinterfaces.kernel.ILocatorArgumentCollection")
		};
		// getDeclaredMethod needs an exact match on these parameter types and searches only
		// adapterClass itself, not its superclasses.
		return adapterClass.getDeclaredMethod(locatorName, parameterTypes);
	}

	protected Object[] getParameters(Artifact contextArtifact, CustomizableArtifactType artifactType, ArtifactArgumentCollection localArguments) throws Exception
	{
		// The order must follow parameterTypes above, because reflection passes arguments by
		// position.
		Object[] parameters =
		{
			contextArtifact.getProductObject(), localArguments
		};
		return parameters;
	}
}
