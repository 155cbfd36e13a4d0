/*
 * Resolves relative locators by reflection. The artifact type's customization class is loaded, a
 * subclass picks the locator method in it and builds its argument array, and that method is
 * invoked. A non-null result is wrapped as an Artifact by the type's XMLAdapter_Base. Subclasses
 * decide how methods are looked up and how parameters are laid out.
 */
package com.ibm.uspm.cda.kernel.adapterprotocol;

import com.ibm.uspm.cda.kernel.Artifact;
import com.ibm.uspm.cda.kernel.ArtifactLocatorType_Relative;
import com.ibm.uspm.cda.kernel.TypeContainer;
import com.ibm.uspm.cda.kernel.collections.ArtifactArgumentCollection;
import com.ibm.uspm.cda.kernel.utilities.CDATrace;

import java.lang.reflect.Method;

abstract public class RelativeLocatorProvider_Base
	implements IRelativeLocatorProvider {

///===========================================================

	public RelativeLocatorProvider_Base()
	{
		super();
	}

///===========================================================

	abstract protected Method findLocatorMethod(Class customizationClass, String locatorName) throws Exception;

///===========================================================

	abstract protected Object[] getParameters(Artifact contextArtifact, CustomizableArtifactType artifactType, ArtifactArgumentCollection localArguments) throws Exception;

///===========================================================

	private Object callLocatorMethod(Artifact contextArtifact, 
		CustomizableArtifactType artifactType, Method locatorMethod, 
		ArtifactArgumentCollection localArguments) throws Exception
	{
		try {
			Object[] parameters = getParameters(contextArtifact, artifactType, localArguments);
			// The method is invoked with a null target, so it must be static. The parameter array
			// must match its signature in count and types; otherwise invoke throws, and the
			// exception is traced and rethrown.
			return locatorMethod.invoke(null, parameters);
		}
		catch (Exception e) {
			CDATrace.TraceException (e, true, 
				"Exception in callLocatorMethod", 
				this.getClass());
			throw e;
		}
	}


///===========================================================

	public Artifact resolveRelativeLocator(ArtifactLocatorType_Relative locatorType, 
		Artifact contextArtifact, ArtifactArgumentCollection localArguments) throws Exception
	{

		// The casts here and below need the locator's artifact type to be a
		// CustomizableArtifactType whose adapter is an XMLAdapter_Base.
		CustomizableArtifactType artifactType = (CustomizableArtifactType) locatorType.locateKArtifactType();
		// this gets the customization class
		Class adapterClass = artifactType.getCustomizationClass();
		String locatorName = locatorType.getName();

		if (adapterClass == null) {
			String message = "Could not locate " + artifactType.getName() +
				".  Failed to load customization class.";
			CDATrace.Trace(message, this.getClass());
			throw new Exception(message);
		}

		Method locatorMethod = findLocatorMethod(adapterClass, locatorName);

		Object returnedObject = callLocatorMethod(contextArtifact, 
			artifactType, locatorMethod, localArguments);

		// A null from the locator method means nothing was located, so null is passed back instead
		// of a wrapped artifact.
		if (returnedObject == null) {
			if (CDATrace.isEnabled()) {
				CDATrace.Trace("Locator returned a null object.", this.getClass());
			}
			return null;
		}

		XMLAdapter_Base adapter = (XMLAdapter_Base) artifactType.getAdapter();
		TypeContainer typeContainer = artifactType.getTypeContainer();

		// The returned object becomes an Artifact in the same type container as the locator's
		// type, with no arguments passed.
		Artifact locatedArtifact = adapter.createArtifactFromObject(returnedObject, typeContainer, null);

		if (CDATrace.isEnabled()) {
			CDATrace.Trace("Located a " + locatedArtifact.getTypeName() + ".",
				this.getClass());
		}

		return locatedArtifact;
	}
}
