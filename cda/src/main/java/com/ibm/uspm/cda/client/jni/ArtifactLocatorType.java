/*
 * Wraps a native locator type handle, giving its type and adapter names, its argument list, the
 * artifact type it locates and its relative and default flags. Each getter forwards through
 * ArtifactLocatorTypeJNI with the stored ref. Artifact type handles become ArtifactType proxies
 * through ArtifactType.construct, and argument lists become ArtifactArgumentCollection proxies, so
 * a zero handle reads as null.
 */
package com.ibm.uspm.cda.client.jni;

import com.ibm.uspm.cda.client.IArtifactLocatorType;
import com.ibm.uspm.cda.client.IArtifactType;
import com.ibm.uspm.cda.client.collections.IArtifactArgumentCollection;

public class ArtifactLocatorType extends JNIProxyObject implements IArtifactLocatorType
{
    /**
     * Handle 0 gives null. An existing proxy from constructRunning is reused, and only otherwise
     * is a new one created.
     */
    public static ArtifactLocatorType construct(long /*IArtifactLocatorTypeRef*/ ref) throws Exception
    {
        if(ref == 0)
            return null;
        ArtifactLocatorType thisObject = (ArtifactLocatorType) JNIProxyObject.constructRunning(ref);
        if(thisObject != null)
            return thisObject;
        return new ArtifactLocatorType( ref );
    }

    public ArtifactLocatorType( long /*IArtifactLocatorTypeRef*/ ref ) throws Exception
    {
        super( ref );
    }

    public String getTypeName() throws Exception
    {
        return ArtifactLocatorTypeJNI.nativeGetTypeName(ref);
    }

    public String getAdapterName() throws Exception
    {
        return ArtifactLocatorTypeJNI.nativeGetAdapterName(ref);
    }

    /**
     * Unlike the other getters, this one declares no exception: a native failure is printed to
     * standard error and null is returned, so callers must allow for a null name.
     */
    public String getName() {
        try {
            return ArtifactLocatorTypeJNI.nativeGetName(ref);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public IArtifactArgumentCollection getArguments() throws Exception
    {
        long /*IArtifactArgumentCollectionRef*/ refReturn = ArtifactLocatorTypeJNI.nativeGetArguments(ref);
        return ArtifactArgumentCollection.construct(refReturn);
    }


    public IArtifactType locateArtifactType() throws Exception
    {
        long /*IArtifactTypeRef*/ refReturn = ArtifactLocatorTypeJNI.nativeLocateArtifactType(ref);
        return ArtifactType.construct(refReturn);
    }

    /**
     * type is a CDAArtifactLocatorType code, passed to native code unchanged.
     */
    public boolean isDefault(int /*CDAArtifactLocatorType*/ type) throws Exception
    {
        return ArtifactLocatorTypeJNI.nativeIsDefault(ref, type) ;
    }

    public boolean isRelative() throws Exception
    {
        return ArtifactLocatorTypeJNI.nativeIsRelative(ref) == true;
    }

    public boolean supportsLocatorType(int /*CDAArtifactLocatorType*/ type) throws Exception
    {
        return ArtifactLocatorTypeJNI.nativeSupportsLocatorType(ref, type) == true;
    }

    public int getLocatorTypeID() throws Exception
    {
        return ArtifactLocatorTypeJNI.nativeGetLocatorTypeID(ref);
    }

    /**
     * The native result is wrapped by ArtifactType.construct, so a zero handle comes back as null.
     */
    public IArtifactType getRelativeArtifactType() throws Exception
    {
        long /*IArtifactTypeRef*/ refReturn = ArtifactLocatorTypeJNI.nativeGetRelativeArtifactType(ref);
        return ArtifactType.construct(refReturn);
    }
}
