/*
 * Wraps a single native artifact property, giving access to its owning artifact and its property
 * type and letting the caller read or write its value. Each call goes through ArtifactPropertyJNI
 * with the stored ref. Handle results become Artifact or ArtifactPropertyType proxies through
 * their construct factories, while values cross as plain Objects.
 */
package com.ibm.uspm.cda.client.jni;

import com.ibm.uspm.cda.client.IArtifact;
import com.ibm.uspm.cda.client.IArtifactProperty;
import com.ibm.uspm.cda.client.IArtifactPropertyType;

public class ArtifactProperty extends JNIProxyObject implements IArtifactProperty
{
    /**
     * Returns null for handle 0, returns the proxy constructRunning gives if there is one, and
     * only otherwise builds a new one.
     */
    public static ArtifactProperty construct(long /*IArtifactPropertyRef*/ ref) throws Exception
    {
        if(ref == 0)
            return null;
        ArtifactProperty thisObject = (ArtifactProperty) JNIProxyObject.constructRunning(ref);
        if(thisObject != null)
            return thisObject;
        return new ArtifactProperty( ref );
    }

    public ArtifactProperty( long /*IArtifactPropertyRef*/ ref ) throws Exception
    {
        super( ref );
    }

    public IArtifact getArtifact() throws Exception
    {
        long /*IArtifactRef*/ refReturn = ArtifactPropertyJNI.nativeGetArtifact(ref);
        return Artifact.construct(refReturn);
    }

    public IArtifactPropertyType getType() throws Exception
    {
        long /*IArtifactPropertyTypeRef*/ refReturn = ArtifactPropertyJNI.nativeGetType(ref);
        return ArtifactPropertyType.construct(refReturn);
    }

    public Object getValue() throws Exception
    {
        return ArtifactPropertyJNI.nativeGetValue(ref);
    }

    /**
     * pVal is passed to native code as is, with no conversion or null check on the Java side.
     */
    public void setValue(Object pVal) throws Exception
    {
        ArtifactPropertyJNI.nativeSetValue(ref,pVal);
    }

}
