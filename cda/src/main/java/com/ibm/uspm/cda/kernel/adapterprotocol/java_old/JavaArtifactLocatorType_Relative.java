/*
 * Describes a locator that finds an artifact relative to another artifact type, and resolves by
 * reflection the adapter method that does the lookup. The constructor only forwards to the base
 * class. getJavaLocatorMethod takes the owning JavaArtifactType's adapter class, finds a method
 * named after the locator and caches it per instance. The interface Class objects used as
 * parameter types are loaded once into static fields that all instances share.
 */
package com.ibm.uspm.cda.kernel.adapterprotocol.java_old;

import com.ibm.uspm.cda.kernel.ArtifactLocatorType_Relative;
import com.ibm.uspm.cda.kernel.ArtifactType;
import com.ibm.uspm.cda.kernel.adapterprotocol.IRelativeLocatorProvider;

import java.lang.reflect.Method;

public class JavaArtifactLocatorType_Relative extends ArtifactLocatorType_Relative
{
	private Method m_LocatorMethod;
	public JavaArtifactLocatorType_Relative( int LocatorID, String locatorName,
											 ArtifactType artifactType,
											 ArtifactType relativeArtifactType,
											 long lFlags, IRelativeLocatorProvider provider )
			throws Exception
	{
		super( LocatorID, locatorName, artifactType, relativeArtifactType,lFlags,provider);
	}
	public Method getJavaLocatorMethod()
			throws Exception
	{
		// The search repeats until a valid method is cached. If the method found does not return
		// exactly IAdapterObject, the call gives null and caches nothing, so every later call
		// searches again.
		if (m_LocatorMethod == null )
		{

			JavaArtifactType artifactType = (JavaArtifactType) locateArtifactType();

			Class adapterClass = artifactType.getJavaAdapterClass();

			Class[] parameterTypes = { (adapterInstanceClass == null ? (adapterInstanceClass = loadClass("com.ibm.uspm.cda.adapterinterfaces.IAdapterInstance")) : adapterInstanceClass),
									   (adapterObjectClass == null ? (adapterObjectClass = loadClass("com.ibm.uspm.cda.adapterinterfaces.IAdapterObject")) : adapterObjectClass),
									   (locatorArgumentCollectionClass == null ? (locatorArgumentCollectionClass = loadClass("com.ibm.uspm.cda.adapterinterfaces.kernel.ILocatorArgumentCollection")) : locatorArgumentCollectionClass) };
			// getDeclaredMethod looks only at methods declared on the adapter class itself, not
			// inherited ones. It throws NoSuchMethodException when no method has the locator's
			// name with these three parameter types in this order.
			Method locatorMethod = adapterClass.getDeclaredMethod(getName(), parameterTypes );
			// The locator method must return an IAdapterObject.
			if (locatorMethod.getReturnType() != (adapterObjectClass == null ? (adapterObjectClass = loadClass("com.ibm.uspm.cda.adapterinterfaces.IAdapterObject")) : adapterObjectClass) )
			{
				return null;
			}
			m_LocatorMethod = locatorMethod;
		}
		return m_LocatorMethod;
	}
	static Class
	adapterInstanceClass,
	adapterObjectClass,
	locatorArgumentCollectionClass;
	/**
	 * A missing interface class becomes an unchecked NoClassDefFoundError, so the lazy static
	 * lookups need no checked-exception handling.
	 */
	static Class loadClass(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch(ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
