/*
 * Finds a locator method by name on an adapter's customization class through reflection, checks
 * its return type, and builds the argument array for calling it. Two parameter shapes are
 * accepted: one taking only an ILocatorArgumentCollection, and one taking an IAdapterInstance
 * followed by that collection. The lookup records which shape matched in a field that
 * getParameters reads later, so findLocatorMethod must run first on the same instance. The two
 * call helpers invoke the method with a null target, so the located method has to be static.
 */
package com.ibm.uspm.cda.kernel.adapterprotocol.emf;

import com.ibm.uspm.cda.kernel.Session;
import com.ibm.uspm.cda.kernel.adapterprotocol.AbsoluteLocatorProvider_Base;
import com.ibm.uspm.cda.kernel.adapterprotocol.CustomizableArtifactType;
import com.ibm.uspm.cda.kernel.collections.ArtifactArgumentCollection;
import com.ibm.uspm.cda.kernel.utilities.CDATrace;

import java.lang.reflect.Method;

/**
 * @see IAbsoluteLocatorProvider.
 */
public class EMFCustomizationClassAbsoluteLocatorProvider extends AbsoluteLocatorProvider_Base
{
	public EMFCustomizationClassAbsoluteLocatorProvider()
	{
	}

	// These are the locator method signatures we support
	private static final int MethodSignature_Variant1 = 1;
	/**
	 * Marks the shape that also passes the adapter instance ahead of the argument collection.
	 */
	private static final int MethodSignature_Variant2 = 2;

	/**
	 * Stays 0 until one of the lookups succeeds. With 0, getParameters matches neither case and
	 * returns null.
	 */
	private int m_methodSignatureType;

	protected Method findLocatorMethod(Class adapterClass,String locatorName) throws Exception
	{
		// The single-argument form is tried first. If a class declares both forms, the field ends
		// up holding Variant1.
		Method locatorMethod = getEMFLocatorMethod_Variant1(locatorName,adapterClass);

		if (locatorMethod == null)
			locatorMethod = getEMFLocatorMethod_Variant2(locatorName,adapterClass);

		// Reaching here means neither parameter list matched. The traced lines list the two
		// accepted signatures, and a plain exception stops the lookup.
		if (locatorMethod == null)
		{
			CDATrace.Trace("Failed to find " + adapterClass.getName() + "." + locatorName + " method.",this.getClass());
			CDATrace.Trace("Must have either of the following parameters:",this.getClass());
			CDATrace.Trace("\t(com.ibm.uspm.cda.adapterinterfaces.IAdapterInstance, com.ibm.uspm.cda.adapterinterfaces.kernel.ILocatorArgumentCollection)",this.getClass());
			CDATrace.Trace("\t(com.ibm.uspm.cda.adapterinterfaces.kernel.ILocatorArgumentCollection)",this.getClass());
			throw new Exception();
		}

		// Validate the return value
		if (locatorMethod.getReturnType() == Session.getClass("org.eclipse.emf.ecore.EObject") || locatorMethod.getReturnType() == Session.getClass("com.ibm.uspm.cda.kernel.adapterprotocol.emf.interfaces.IEMFCustomization"))
		{
			// OK
		}
		else
		{
			// The comparison uses the exact Class object, so a method declared to return a subtype
			// or supertype of EObject or IEMFCustomization is rejected. The detailed message only
			// goes to the trace.
			Exception ex = new Exception(adapterClass.getName()+ "." + locatorName + " method must return either EObject IEMFCustomization");
			CDATrace.TraceException(ex,true,this.getClass());
			throw new Exception();
		}

		return locatorMethod;
	}

	protected Object[] getParameters(CustomizableArtifactType artifactType,ArtifactArgumentCollection localArguments) throws Exception
	{
		// The array order must match the parameter order found by the lookup. For Variant2 this
		// gives {adapter instance, localArguments}.
		switch(m_methodSignatureType)
		{
			case MethodSignature_Variant1:
			{
				Object[] parameters = { localArguments};
				return parameters;
			}
			case MethodSignature_Variant2:
			{
				EMFAdapter adapter = (EMFAdapter)(artifactType.getAdapter());
				Object[] parameters = { adapter.getAdapterInstance() , localArguments};
				return parameters;
			}
		}
		return null;
	}

	private Method getEMFLocatorMethod_Variant1(String locatorName,Class adapterClass)
	{
		// Can we find one that takes only an ILocatorArgumentCollection?
		Class[] parameterTypes = { Session.getClass("com.ibm.uspm.cda.adapterinterfaces.kernel.ILocatorArgumentCollection") };
		try
		{
			// getDeclaredMethod only sees methods declared on this class itself, not inherited
			// ones. NoSuchMethodException and any other exception are caught and turned into null.
			Method locatorMethod = adapterClass.getDeclaredMethod(locatorName,parameterTypes);
			m_methodSignatureType = MethodSignature_Variant1;
			return locatorMethod;
		}
		catch(Exception e)
		{
			return null;
		}
	}

	private Method getEMFLocatorMethod_Variant2(String locatorName,Class adapterClass)
	{
		// Can we find one that takes only a IAdapterInstance and a ILocatorArgumentCollection?
		Class[] parameterTypes = {Session.getClass("com.ibm.uspm.cda.adapterinterfaces.IAdapterInstance"),Session.getClass("com.ibm.uspm.cda.adapterinterfaces.kernel.ILocatorArgumentCollection")};
		try
		{
			Method locatorMethod = adapterClass.getDeclaredMethod(locatorName,parameterTypes);
			m_methodSignatureType = MethodSignature_Variant2;
			return locatorMethod;
		}
		catch(Exception e)
		{
			return null;
		}
	}

	private Object callLocatorMethod_Variant1(EMFArtifactType artifactType,Method locatorMethod,ArtifactArgumentCollection localArguments) throws Exception
	{
		try
		{
			Object[] parameters = {localArguments};
			// A null receiver works only for a static method. Exceptions are traced and then
			// rethrown unchanged.
			return locatorMethod.invoke(null,parameters);
		}
		catch(Exception e)
		{
			CDATrace.TraceException(e,true,"Exception in callLocatorMethod_Variant1",this.getClass());
			throw e;
		}
	}

	private Object callLocatorMethod_Variant2(EMFArtifactType artifactType,Method locatorMethod,ArtifactArgumentCollection localArguments) throws Exception
	{
		try
		{
			EMFAdapter adapter = (EMFAdapter)(artifactType.getAdapter());
			Object[] parameters = {adapter.getAdapterInstance(),localArguments};
			// The adapter instance comes from the artifact type's adapter, cast to EMFAdapter, in
			// the same way getParameters obtains it.
			return locatorMethod.invoke(null,parameters);
		}
		catch(Exception e)
		{
			CDATrace.TraceException(e,true,"Exception in callLocatorMethod_Variant1",this.getClass());
			throw e;
		}
	}
}
