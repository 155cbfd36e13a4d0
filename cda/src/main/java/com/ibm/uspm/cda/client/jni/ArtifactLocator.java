/*
 * Wraps a native artifact locator handle as an IArtifactLocator and forwards each call to the
 * static natives in ArtifactLocatorJNI, with the stored ref as the first argument. Handles that
 * come back are turned into proxies through the matching construct factory, so a zero handle
 * reaches the caller as null rather than as an empty object. Interface arguments are cast to this
 * package's proxy classes to reach their ref, and a null argument is sent as handle 0.
 * findArgument is the only method with logic of its own, a search built on getArguments.
 */
package com.ibm.uspm.cda.client.jni;

import com.ibm.uspm.cda.client.IArtifact;
import com.ibm.uspm.cda.client.IArtifactArgument;
import com.ibm.uspm.cda.client.IArtifactLocator;
import com.ibm.uspm.cda.client.IArtifactLocatorType;
import com.ibm.uspm.cda.client.collections.IArtifactArgumentCollection;
import com.ibm.uspm.cda.client.collections.IArtifactLocatorTypeCollection;

public class ArtifactLocator extends JNIProxyObject implements IArtifactLocator
{
    /**
     * Handle 0 gives null. If JNIProxyObject.constructRunning returns a proxy for the handle, that
     * proxy is reused. Only otherwise is a new wrapper built, so repeated lookups of one native
     * locator can yield the same Java object.
     */
    public static ArtifactLocator construct(long /*IArtifactLocatorRef*/ ref) throws Exception
    {
        if(ref == 0)
            return null;
        ArtifactLocator thisObject = (ArtifactLocator) JNIProxyObject.constructRunning(ref);
        if(thisObject != null)
            return thisObject;
        return new ArtifactLocator( ref );
    }

    public ArtifactLocator( long /*IArtifactLocatorRef*/ ref ) throws Exception
    {
        super( ref );
    }

    public IArtifactLocatorType getLocatorType() throws Exception
    {
        long /*IArtifactLocatorTypeRef*/ refReturn = ArtifactLocatorJNI.nativeGetLocatorType(ref);
        return ArtifactLocatorType.construct(refReturn);
    }

    public void setLocatorType(IArtifactLocatorType pLocatorType) throws Exception
    {
        ArtifactLocatorType jniLocatorType = (ArtifactLocatorType)pLocatorType;
        // The cast requires an ArtifactLocatorType from this package; a null argument passes the
        // cast and is sent to native code as handle 0.
        ArtifactLocatorJNI.nativeSetLocatorType(ref, (pLocatorType == null) ? 0 : jniLocatorType.ref);
    }

    public IArtifactLocatorTypeCollection getAvailableLocatorTypes() throws Exception
    {
        long /*IArtifactLocatorTypeCollectionRef*/ refReturn = ArtifactLocatorJNI.nativeGetAvailableLocatorTypes(ref);
        return ArtifactLocatorTypeCollection.construct(refReturn);
    }

    public IArtifactLocator getContextLocator() throws Exception
    {
        long /*IArtifactLocatorRef*/ refReturn = ArtifactLocatorJNI.nativeGetContextLocator(ref);
        return ArtifactLocator.construct(refReturn);
    }

    public IArtifact locateArtifact() throws Exception
    {
        long /*IArtifactRef*/ refReturn = ArtifactLocatorJNI.nativeLocateArtifact(ref);
        return Artifact.construct(refReturn);
    }

    public String getArtifactReference(int /*CDAArtifactLocatorType*/ type) throws Exception
    {
        return ArtifactLocatorJNI.nativeGetArtifactID(ref, type);
    }

    public String getRelativeArtifactReference(IArtifactLocator pContextLocator, int /*CDAArtifactLocatorType*/ type) throws Exception
    {
        ArtifactLocator jniContextLocator = (ArtifactLocator)pContextLocator;
        // Same cast rule as setLocatorType: pContextLocator must be this package's ArtifactLocator
        // or null, and null becomes handle 0.
        return ArtifactLocatorJNI.nativeGetRelativeArtifactID(ref, (pContextLocator == null) ? 0 : jniContextLocator.ref, type);
    }

    public IArtifactLocator createRelativeLocator(String relativeArtifactID) throws Exception
    {
        long /*IArtifactLocatorRef*/ refReturn = ArtifactLocatorJNI.nativeCreateRelativeLocator(ref, relativeArtifactID);
        return ArtifactLocator.construct(refReturn);
    }

    
    /**
     * Scans getArguments in index order and returns the first argument whose type name and
     * argument name both equal the given strings, or null if none matches. For example, with
     * arguments (File, path) and (Folder, path), asking for ("Folder", "path") returns the second.
     * The arguments are fetched on every call and nothing is cached.
     */
    public IArtifactArgument findArgument( String artifactTypeName, String argumentName ) throws Exception{
        
        IArtifactArgumentCollection args = getArguments();
        int count = args.getCount();
        for(int i = 0; i < count; i++){
            IArtifactArgument arg = args.getArtifactArgument( i );
            if(arg.getArtifactTypeName().equals( artifactTypeName )){
                if(arg.getArgumentName().equals( argumentName ))
                return arg;
            }
        }
        return null;
    }
    
    public IArtifactArgumentCollection getArguments() throws Exception
    {
        long /*IArtifactArgumentCollectionRef*/ refReturn = ArtifactLocatorJNI.nativeGetArguments(ref);
        return ArtifactArgumentCollection.construct(refReturn);
    }

    public boolean isResolved() throws Exception
    {
        return ArtifactLocatorJNI.nativeIsResolved(ref);
    }

    /**
     * Returns the object native code hands back as is, without wrapping it in a proxy.
     */
    public Object /*Object*/ locateProductObject() throws Exception {
        return ArtifactLocatorJNI.nativeLocateInternalObject(ref);
    }

}
