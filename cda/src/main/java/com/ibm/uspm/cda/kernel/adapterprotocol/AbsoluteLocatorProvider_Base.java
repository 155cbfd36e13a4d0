package com.ibm.uspm.cda.kernel.adapterprotocol;

import com.ibm.uspm.cda.kernel.Artifact;
import com.ibm.uspm.cda.kernel.ArtifactLocatorType_Absolute;
import com.ibm.uspm.cda.kernel.TypeContainer;
import com.ibm.uspm.cda.kernel.collections.ArtifactArgumentCollection;
import com.ibm.uspm.cda.kernel.utilities.CDATrace;

import java.lang.reflect.Method;

/**.
 * A default implementation of the IAbsoluteLocatorProvider interface
 */
public abstract class AbsoluteLocatorProvider_Base 
    implements IAbsoluteLocatorProvider
{
    /**
     * Resolved once per provider instance by getLocatorMethod, then reused by every later call
     * without looking at the locator passed in.
     */
    private Method m_LocatorMethod;


    /**
     * Find the method used to locate
     * @param artifactLocator
     * @return
     * @throws Exception
     */
    private Method getLocatorMethod(ArtifactLocatorType_Absolute artifactLocator)
        throws Exception
    {
        // cache the method
        if (m_LocatorMethod == null)
        {
            // The locator's type must be a CustomizableArtifactType; any other type fails here
            // with ClassCastException.
            CustomizableArtifactType artifactType =
                (CustomizableArtifactType)artifactLocator.locateKArtifactType();
            Class adapterClass = artifactType.getCustomizationClass();
            String locatorName = artifactLocator.getName();
            
            // if no adapter class specified, this is an error
            if (adapterClass == null)
            {
                // The missing class is traced and thrown to the caller. Nothing is cached on this
                // path, so the next call tries again.
                String message = "Could not locate " + artifactType.getName() +
                    ".  Failed to load customization class.";
                CDATrace.Trace(message, getClass());
                throw new Exception(message);
            }
            
            // let sub class figure out which method to use based on
            // the adapterClass and the locatorName 
            m_LocatorMethod = findLocatorMethod(adapterClass, locatorName);
        }
        return m_LocatorMethod;
    }
    
    /**
     * This is implemented by the subclass to differentiate the various
     * implementations.
     * @param adapterClass
     * @param locatorName
     * @return
     */
    protected abstract Method findLocatorMethod(Class adapterClass, String locatorName)
        throws Exception;
    
    
    /**
     * Create and populate a parameter array containing the arguments for use
     * in the locator method call.
     * @param artifactType
     * @param arguments
     * @return
     * @throws Exception
     */
    protected abstract Object [] getParameters(
        CustomizableArtifactType artifactType,
        ArtifactArgumentCollection arguments)
        throws Exception;
    
    /**
     * Perform the actual locator method invocation
     * @param artifactType
     * @param locatorMethod
     * @param arguments
     * @return
     * @throws Exception
     */
    private Object callLocatorMethod(
        CustomizableArtifactType artifactType,
        Method locatorMethod,
        ArtifactArgumentCollection arguments)
        throws Exception
    {
        try
        {
            // get the parameter array
            Object [] parameterBlock = getParameters(artifactType, arguments);
            
            // invoke the method
            Object [] arglist = parameterBlock;
            // The target is null, so the locator method must be static. Exceptions thrown inside
            // it arrive wrapped in InvocationTargetException.
            return locatorMethod.invoke(null, arglist);
        }
        catch(Exception ex)
        {
            // Traced and printed, then rethrown unchanged so the caller still sees the failure.
            CDATrace.TraceException(ex, true, "Exception in callLocatorMethod", getClass());
            ex.printStackTrace();
            throw ex;
        }
    }

    
    /**
     * Main entry point for absolute locator.
     * This function invokes the locator method and creates an Artifact
     * that wraps the returned object.
     * @see com.ibm.uspm.cda.kernel.adapterprotocol.IAbsoluteLocatorProvider#resolveAbsoluteLocator(com.ibm.uspm.cda.kernel.ArtifactLocatorType_Absolute, com.ibm.uspm.cda.kernel.collections.ArtifactArgumentCollection)
     */
    public Artifact resolveAbsoluteLocator(
        ArtifactLocatorType_Absolute artifactLocator,
        ArtifactArgumentCollection arguments)
        throws Exception
    {
        // find this locator's method
        Method locatorMethod = getLocatorMethod(artifactLocator);
        
        // obtain an kartifacttype for this locator
        CustomizableArtifactType artifactType = 
            (CustomizableArtifactType)artifactLocator.locateKArtifactType();
        
        // Invoke the locator method
        Object returnedObject = callLocatorMethod(artifactType, locatorMethod, arguments);
         
        // A null result from the locator is not an error: the caller gets null and no Artifact is
        // built.
        if (returnedObject == null)
        {
            if (CDATrace.isEnabled())
                CDATrace.Trace("Locator returned a null object.", getClass());
            return null;
        }
        
        // The type's adapter must be an XMLAdapter_Base. The new Artifact is placed in the type's
        // own container.
        XMLAdapter_Base adapter = (XMLAdapter_Base)artifactType.getAdapter();
        TypeContainer typeContainer = artifactType.getTypeContainer();
        Artifact locatedArtifact = adapter.createArtifactFromObject(returnedObject, typeContainer, null);
        
        // debug stuff
        if (CDATrace.isEnabled())
            CDATrace.Trace("Located a " + locatedArtifact.getTypeName() + ".", getClass());
        
        return locatedArtifact;
    }
}
