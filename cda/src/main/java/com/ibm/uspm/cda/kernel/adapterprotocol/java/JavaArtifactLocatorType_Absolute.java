/*
 * Resolves a Java adapter method that serves an absolute artifact locator. The method must be
 * declared on the adapter class, take IAdapterInstance and ILocatorArgumentCollection, and return
 * exactly IAdapterObject; a found method is cached per locator.
 */
package com.ibm.uspm.cda.kernel.adapterprotocol.java;

import com.ibm.uspm.cda.kernel.ArtifactLocatorType_Absolute;
import com.ibm.uspm.cda.kernel.ArtifactType;
import com.ibm.uspm.cda.kernel.adapterprotocol.IAbsoluteLocatorProvider;

import java.lang.reflect.Method;

public class JavaArtifactLocatorType_Absolute extends ArtifactLocatorType_Absolute
{
	private Method m_LocatorMethod;

	/**
	 * Interface classes are loaded once on first use and then shared by all instances of this
	 * locator type.
	 */
	static Class adapterInstanceClass;
	static Class locatorArgumentCollectionClass;
	static Class adapterObjectClass;
	
	public JavaArtifactLocatorType_Absolute(int LocatorID, String locatorName, ArtifactType artifactType, long lFlags, IAbsoluteLocatorProvider provider) throws Exception
	{
		super(LocatorID, locatorName, artifactType, lFlags, provider);
	}
	


	/**
	 * getDeclaredMethod throws NoSuchMethodException when no such method exists. A method with any
	 * other return type, including a subtype of IAdapterObject, yields null and is not cached, so
	 * the lookup repeats on the next call.
	 */
	public Method getJavaLocatorMethod() throws Exception
	{
		if(m_LocatorMethod == null)
		{
			JavaArtifactType artifactType = (JavaArtifactType)this.locateArtifactType();
			Class adapterClass = artifactType.getJavaAdapterClass();
			
			Class[] parameterTypes = new Class[] {	(adapterInstanceClass            == null ? (adapterInstanceClass            = loadClass("com.ibm.uspm.cda.adapterinterfaces.IAdapterInstance"))                  : adapterInstanceClass),
													(locatorArgumentCollectionClass  == null ? (locatorArgumentCollectionClass  = loadClass("com.ibm.uspm.cda.adapterinterfaces.kernel.ILocatorArgumentCollection")) : locatorArgumentCollectionClass)    };

			//	getDeclaredMethod() only finds a locator method declared directly on the adapter class.
			Method locatorMethod = adapterClass.getDeclaredMethod(this.getName(), parameterTypes);
			
			//	Ensure that this locator method returns a valid type.
			//	In this case, it must be declared to return IAdapterObject.
			if(locatorMethod.getReturnType() != (adapterObjectClass == null ? (adapterObjectClass = loadClass("com.ibm.uspm.cda.adapterinterfaces.IAdapterObject"))       : adapterObjectClass))
				return null;
			
			m_LocatorMethod = locatorMethod;
		}

		return m_LocatorMethod;
	}
	
	
	/**
	 * Turns a missing interface class into a NoClassDefFoundError, which is an Error and bypasses
	 * callers that catch Exception.
	 */
	static Class loadClass(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (java.lang.ClassNotFoundException ex)
		{
			throw new NoClassDefFoundError( ex.getMessage() );
		}
	}
	
}
