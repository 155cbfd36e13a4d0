/*
 * Finds, by reflection, the adapter method that backs an absolute locator on a Java artifact type,
 * and keeps it after the first successful lookup. getJavaLocatorMethod asks the owning
 * JavaArtifactType for its adapter class, then looks for a method declared there with the
 * locator's name that takes an IAdapterInstance and an ILocatorArgumentCollection and returns
 * IAdapterObject. class$ loads those interface classes by name, and the static fields hold them
 * once loaded.
 */
package com.ibm.uspm.cda.kernel.adapterprotocol.java_old;

import com.ibm.uspm.cda.kernel.ArtifactLocatorType_Absolute;
import com.ibm.uspm.cda.kernel.ArtifactType;
import com.ibm.uspm.cda.kernel.adapterprotocol.IAbsoluteLocatorProvider;

import java.lang.reflect.Method;

public class JavaArtifactLocatorType_Absolute extends ArtifactLocatorType_Absolute
{
	/**
	 * Stays null until a method with the right signature and return type is found; a wrong return
	 * type is never stored, so the lookup repeats on each call.
	 */
	private Method m_LocatorMethod;
	
    /**
     * Cached class object for IAdapterInstance.
     */
    static Class class$com$ibm$uspm$cda$adapterinterfaces$IAdapterInstance;

    /**
     * Cached class object for ILocatorArgumentCollection.
     */
    static Class class$com$ibm$uspm$cda$adapterinterfaces$kernel$ILocatorArgumentCollection;

    /**
     * Cached class object for IAdapterObject.
     */
    static Class class$com$ibm$uspm$cda$adapterinterfaces$IAdapterObject;
    
	public JavaArtifactLocatorType_Absolute(int LocatorID, String locatorName, ArtifactType artifactType, long lFlags, IAbsoluteLocatorProvider provider) throws Exception
	{
		super(LocatorID, locatorName, artifactType, lFlags, provider);
	}
	
	public Method getJavaLocatorMethod() throws Exception
	{
		if(m_LocatorMethod == null)
		{
	 		// The cast throws ClassCastException if the locator belongs to an artifact type that
	 		// is not a JavaArtifactType.
	 		JavaArtifactType artifactType = (JavaArtifactType)locateArtifactType();
			Class activeAdapterClass = artifactType.getJavaAdapterClass();
			// Find method of interest
			Class parameters[] =
				new Class[] {
					(class$com$ibm$uspm$cda$adapterinterfaces$IAdapterInstance == null) ? (class$com$ibm$uspm$cda$adapterinterfaces$IAdapterInstance = class$("com.ibm.uspm.cda.adapterinterfaces.IAdapterInstance")) : class$com$ibm$uspm$cda$adapterinterfaces$IAdapterInstance,
					(class$com$ibm$uspm$cda$adapterinterfaces$kernel$ILocatorArgumentCollection == null) ? (class$com$ibm$uspm$cda$adapterinterfaces$kernel$ILocatorArgumentCollection = class$("com.ibm.uspm.cda.adapterinterfaces.kernel.ILocatorArgumentCollection")) : class$com$ibm$uspm$cda$adapterinterfaces$kernel$ILocatorArgumentCollection
				};
			// getDeclaredMethod sees only methods declared on the adapter class itself, not
			// inherited ones, and throws NoSuchMethodException when none matches.
			Method locatorMethod =
				activeAdapterClass.getDeclaredMethod(getName(), parameters);
			// The return type must be exactly IAdapterObject; a method returning a subtype fails
			// this identity test, and the caller gets null.
			if(locatorMethod.getReturnType() !=
				(class$com$ibm$uspm$cda$adapterinterfaces$IAdapterObject == null ? (class$com$ibm$uspm$cda$adapterinterfaces$IAdapterObject = class$("com.ibm.uspm.cda.adapterinterfaces.IAdapterObject")) : class$com$ibm$uspm$cda$adapterinterfaces$IAdapterObject))
			{
				return null;
			}
			else
			{
				m_LocatorMethod = locatorMethod;
			}
		}
		
		return m_LocatorMethod;
	}
	
    /**
     * Loads the named class, rethrowing a ClassNotFoundException
     * as a NoClassDefFoundError.
     */
    static Class class$(String className) {
        Class returnable = null;

        try {
            returnable = Class.forName(className);
        } catch (ClassNotFoundException cnfe) {
            // Rethrown as an unchecked Error, so a missing interface class reaches callers of
            // getJavaLocatorMethod as NoClassDefFoundError rather than ClassNotFoundException.
            throw new NoClassDefFoundError(cnfe.getMessage());
        }

        return returnable;
    }
	
}
