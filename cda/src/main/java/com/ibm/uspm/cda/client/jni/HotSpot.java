/*
 * Java proxy for a native hotspot. It exposes the hotspot's linked artifact, its point collection
 * and four margin values. Object results come back from HotSpotJNI as handles and are wrapped
 * through the matching construct method, while the margins return as plain long values.
 */
package com.ibm.uspm.cda.client.jni;

import com.ibm.uspm.cda.client.IArtifact;
import com.ibm.uspm.cda.client.IHotSpot;
import com.ibm.uspm.cda.client.collections.IHotSpotPointCollection;

public class HotSpot
    extends JNIProxyObject
    implements IHotSpot
{
    /**
     * Reuses the proxy already registered for copyRef, or creates and registers a new one; a zero
     * handle yields null.
     */
    public static HotSpot construct( long copyRef ) throws Exception
    {
        if (copyRef == 0)
            return null;

        HotSpot thisObject = (HotSpot) constructRunning( copyRef );
        if (thisObject != null)
            return thisObject;

        return new HotSpot( copyRef );
    }

    public HotSpot( long copyRef ) throws Exception
    {
        super( copyRef );
    }
    
    public IArtifact getLinkedArtifact() throws Exception
    {
        // A zero handle here means no linked artifact, since Artifact.construct maps 0 to null.
        long refReturn = HotSpotJNI.nativeGetLinkedArtifact( ref );
        return Artifact.construct( refReturn );
    }
        
    public IHotSpotPointCollection getPoints() throws Exception
    {
        long refReturn = HotSpotJNI.nativeGetPoints( ref );
        // The points come back as a fresh HotSpotPointCollection proxy, or as the one already
        // registered for that handle.
        return HotSpotPointCollection.construct( refReturn );
    }
    
    /**
     * Unlike the other getters, the margins are raw long values and are not wrapped.
     */
    public long getLeftMargin() throws Exception
    {
        return HotSpotJNI.nativeGetLeftMargin( ref );
    }
    
    public long getTopMargin() throws Exception
    {
        return HotSpotJNI.nativeGetTopMargin( ref );
    }
    
    public long getRightMargin() throws Exception
    {
        return HotSpotJNI.nativeGetRightMargin( ref );
    }
    
    
    public long getBottomMargin() throws Exception
    {
        return HotSpotJNI.nativeGetBottomMargin( ref );
    }
            
        
}
