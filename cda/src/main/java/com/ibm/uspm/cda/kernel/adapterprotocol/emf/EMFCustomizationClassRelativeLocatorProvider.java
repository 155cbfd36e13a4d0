package com.ibm.uspm.cda.kernel.adapterprotocol.emf;

import com.ibm.uspm.cda.kernel.Artifact;
import com.ibm.uspm.cda.kernel.Session;
import com.ibm.uspm.cda.kernel.adapterprotocol.CustomizableArtifactType;
import com.ibm.uspm.cda.kernel.adapterprotocol.RelativeLocatorProvider_Base;
import com.ibm.uspm.cda.kernel.collections.ArtifactArgumentCollection;
import com.ibm.uspm.cda.kernel.utilities.CDATrace;

import java.lang.reflect.Method;

import org.eclipse.emf.ecore.EObject;

/**
 * This class provides a type capable of searching a EMF customization
 * class for a given instance of an artifact protocol object.
 */
public class EMFCustomizationClassRelativeLocatorProvider extends RelativeLocatorProvider_Base {

	/**
	 * Records which reflected signature was found; getParameters switches on it to build the
	 * argument array in the matching order.
	 */
	private static final int MethodSignature_Variant1 = 1;
	private static final int MethodSignature_Variant2 = 2;

	/**
	 * Set only as a side effect of a successful lookup in the Variant1 or Variant2 finders. It
	 * stays 0 until one succeeds, so findLocatorMethod must run before getParameters.
	 */
	private int m_methodSignatureType;

	/**
	 * Performs a search for the associated locator method using reflections.
	 * 
	 * @param adapterClass The adapter class to search.
	 * @param locatorName The name of the locator to execute.
	 * @throws Exception thrown if search fails for any reason
	 */
	protected Method findLocatorMethod(Class adapterClass, String locatorName) throws Exception {

		Method locatorMethod = null;

		// First try the locator method using variant1 signature
		locatorMethod = getEMFLocatorMethod_Variant1(locatorName, adapterClass);
		// Variant1 is tried first. If a class declares both signatures under the same name, the
		// two-argument method is used and Variant2 is never looked up.
		if (locatorMethod == null) {
			// try the other variant
			locatorMethod = getEMFLocatorMethod_Variant2(locatorName, adapterClass);
		}

		// Was the locator found?
		if (locatorMethod == null) {
			// We did not find the method
			CDATrace.Trace("Failed to find " + adapterClass.getName() + "." + locatorName + " method.",  getClass());
			// These trace lines carry the only description of the failure; the thrown exception
			// has no message.
			CDATrace.Trace("Must have either of the following parameters:",  getClass());
			CDATrace.Trace("\t(com.ibm.uspm.cda.adapterinterfaces.IAdapterInstance, org.eclipse.emf.ecore.EObject, com.ibm.uspm.cda.adapterinterfaces.kernel.ILocatorArgumentCollection)", getClass() );
			CDATrace.Trace("\t(org.eclipse.emf.ecore.EObject, com.ibm.uspm.cda.adapterinterfaces.kernel.ILocatorArgumentCollection)",  getClass());
			throw new Exception();
		}
		Class c = locatorMethod.getReturnType();
		// The return type is compared by identity, so it must be exactly EObject or
		// IEMFCustomization. A subclass or subinterface return type is rejected.
		if ((c != Session.getClass("org.eclipse.emf.ecore.EObject")) && (c != Session.getClass("com.ibm.uspm.cda.kernel.adapterprotocol.emf.interfaces.IEMFCustomization"))) {
			// We found the method but it returns neither EObject
			// nor IEMFCustomization.
			Exception ex = new Exception(adapterClass.getName() + "." + locatorName + " method must return either EObject IEMFCustomization");
			CDATrace.TraceException(ex, true, getClass()  );
			throw new Exception();
		}
		
		// Return the located method
		return locatorMethod;
	}

	/**
	 * Returns the array of parameters required to execute the designated
	 * query method.
	 * 
	 * @param contextArtifact Artifact representing the current artifact instance.
	 * @param currentArtifactType artifact type of part on which this custom
	 *        relative-locator type is called.
	 * @param locatorArguments The arguments supplied by the user when suggesting locator..
	 * @return The parameters as an array of objects.
	 * @throws Exception Thrown if the artifact has no EObject or the method signature is invalid.
	 */
	protected Object[] getParameters(
		Artifact contextArtifact,
		CustomizableArtifactType currentArtifactType,
		ArtifactArgumentCollection locatorArguments)
		throws Exception {
		// The context artifact must be an EMFArtifact; any other Artifact fails here with a
		// ClassCastException.
		EMFArtifact contextEMFArtifact = (EMFArtifact) contextArtifact;

		EObject contextEObject = contextEMFArtifact.getEObject();
		if (contextEObject == null) {
			throw new Exception(
				"The artifact instance for the "
					+ contextArtifact.getTypeName()
					+ " artifact type does not have an EObject.");
		}

		Object parameters[] = null;

		// Generate the parameters required by the query method
		// based on the method signature in use.
		switch (m_methodSignatureType) {
			// The array order must match the reflected signature (EObject,
			// ILocatorArgumentCollection).
			case MethodSignature_Variant1 :
				parameters = new Object[] { contextEObject, locatorArguments };
				break;

			// Variant2 puts the adapter instance first, matching (IAdapterInstance, EObject,
			// ILocatorArgumentCollection).
			case MethodSignature_Variant2 :
				EMFAdapter adapter = (EMFAdapter) currentArtifactType.getAdapter();
				parameters = new Object[] { adapter.getAdapterInstance(), contextEObject, locatorArguments };
				break;

			// Reached when m_methodSignatureType is still 0, that is, when no locator lookup has
			// succeeded yet.
			default : // we should never get here
				throw new Exception("Invalid locator method signature.");
		}

		return parameters;
	}

	/**
	 * Locate a instance of an EMF query method using the MethodSignature_Variant1 signature.
	 * 
	 * @param queryName The name of the query to find.
	 * @param adapterClass The class in which to perform the search.
	 * @return An instance of a java.lang.reflect.Method
	 */
	private Method getEMFLocatorMethod_Variant1(String queryName, Class adapterClass) {

		// Generate the method signature
		Class parmTypes[] =
			new Class[] {
				Session.getClass("org.eclipse.emf.ecore.EObject"),
				Session.getClass("com.ibm.uspm.cda.adapterinterfaces.kernel.ILocatorArgumentCollection")};

		Method locatorMethod = null;

		// getDeclaredMethod matches only methods declared on adapterClass itself, not inherited
		// ones, and the parameter types must match exactly.
		try {
			// Attempt to locate the method instance using the
			// query name and the method signature.
			locatorMethod = adapterClass.getDeclaredMethod(queryName, parmTypes);
			// We found it!
			// Make sure the signature is set, so that we know how to execute it.
			m_methodSignatureType = MethodSignature_Variant1;
			return locatorMethod;
		} catch (Exception ex) {
			// We should get here only if the method 
			// does not implement the specified signature.
			// In this case exceptions are normal, so simply
			// return null to indicate we failed.
			return null;
		}
	}

	/**
	 * Locate a instance of an EMF locator method using the MethodSignature_Variant2 signature.
	 * 
	 * @param locatorName The name of the locator to find.
	 * @param adapterClass The class in which to perform the search.
	 * @return An instance of a java.lang.reflect.Method
	 */
	private Method getEMFLocatorMethod_Variant2(String locatorName, Class adapterClass) {

		// Generate the method signature
		Class parmTypes[] =
			new Class[] {
				Session.getClass("com.ibm.uspm.cda.adapterinterfaces.IAdapterInstance"),
				Session.getClass("org.eclipse.emf.ecore.EObject"),
				Session.getClass("com.ibm.uspm.cda.adapterinterfaces.kernel.ILocatorArgumentCollection")};

		Method locatorMethod = null;

		// As in Variant1, only methods declared directly on adapterClass with exactly these
		// parameter types are found.
		try {
			// Attempt to locate the method instance using the
			// locator name and the method signature.
			locatorMethod = adapterClass.getDeclaredMethod(locatorName, parmTypes);
			// We found it!
			// Make sure the signature is set, so that we know how to execute it.
			m_methodSignatureType = MethodSignature_Variant2;
			return locatorMethod;
		} catch (Exception ex) {
			// We should get here only if the method 
			// does not implement the specified signature.
			// In this case exceptions are normal, so simply
			// return null to indicate we failed.
			return null;
		}
	}
}
