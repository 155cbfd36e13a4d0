/*
 * Wraps a native persistence handle for an artifact. The methods come in query-and-act groups for
 * refresh, save and unload: canRefresh, needsRefresh and refresh; canSave, needsSave and save;
 * canUnload and unload. Each call forwards straight to ArtifactPersistJNI with the stored ref, and
 * no state is kept on the Java side.
 */
package com.ibm.uspm.cda.client.jni;

import com.ibm.uspm.cda.client.IArtifactPersist;

public class ArtifactPersist extends JNIProxyObject implements IArtifactPersist {
	
    /**
     * Handle 0 gives null. A running proxy from constructRunning is reused, and otherwise a new
     * one is created.
     */
    public static ArtifactPersist construct(long /*IArtifactPersistRef*/ ref) throws Exception
    {
        if(ref == 0)
            return null;
        ArtifactPersist thisObject = (ArtifactPersist) JNIProxyObject.constructRunning(ref);
        if(thisObject != null)
            return thisObject;
        return new ArtifactPersist( ref );
    }

    public ArtifactPersist( long /*IArtifactPersistRef*/ ref ) throws Exception
    {
        super( ref );
    }

    public boolean canRefresh() throws Exception
    {
        return ArtifactPersistJNI.nativeCanRefresh(ref);
    }

    public void refresh() throws Exception
    {
        ArtifactPersistJNI.nativeRefresh(ref);
    }

    /**
     * Returns an int rather than a boolean; the value comes through from native code with no
     * interpretation here.
     */
    public int needsRefresh() throws Exception
    {
        return ArtifactPersistJNI.nativeNeedsRefresh(ref);
    }

    public boolean canSave() throws Exception
    {
        return ArtifactPersistJNI.nativeCanSave(ref);
    }

    public boolean needsSave() throws Exception
    {
        return ArtifactPersistJNI.nativeNeedsSave(ref);
    }

    public void save() throws Exception
    {
        ArtifactPersistJNI.nativeSave(ref);
    }

    public boolean canUnload() throws Exception
    {
        return ArtifactPersistJNI.nativeCanUnload(ref);
    }

    public void unload() throws Exception
    {
        ArtifactPersistJNI.nativeUnload(ref);
    }

}
