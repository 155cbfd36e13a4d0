package com.ibm.uspm.cda.client.jni;

import com.ibm.uspm.cda.client.IArtifact;
import com.ibm.uspm.cda.client.IHotSpotMap;
import com.ibm.uspm.cda.client.collections.IHotSpotCollection;

/**
 * JNI implementation of the HotSpot Map interface.
 **/

public class HotSpotMap
    extends JNIProxyObject
    implements IHotSpotMap
{
    /**
     * Returns null for reference 0 and reuses the registered proxy for a reference that is already
     * wrapped. Otherwise it wraps the reference in a new proxy. The registry must be checked
     * first, or the new proxy replaces the existing registry entry.
     */
    public static HotSpotMap construct( long copyRef ) throws Exception
    {
        if (copyRef == 0)
            return null;

        HotSpotMap thisObject = (HotSpotMap) constructRunning( copyRef );
        if (thisObject != null)
            return thisObject;

        return new HotSpotMap( copyRef );
    }

    public HotSpotMap( long copyRef ) throws Exception
    {
        super( copyRef );
    }
    
        
    /**
     * Gets the artifact that owns the hotspot map.
     *
     * @return The artifact that owns the hotspot map
     **/
    public IArtifact getArtifact() throws Exception
    {
        long refReturn = HotSpotMapJNI.nativeGetArtifact( ref );
        return Artifact.construct( refReturn );
    }
        
    /**
     * Gets the hotspots contained by the hotspot map.
     *
     * @return The hotspots contained by the hotspot map
     **/
    public IHotSpotCollection getHotSpots() throws Exception
    {
        long refReturn = HotSpotMapJNI.nativeGetHotSpots( ref );
        // A native reference of 0 yields null rather than an empty collection.
        return HotSpotCollection.construct( refReturn );
    }
    
    /**
     * Gets the left margin property of the hotspot map.
     *
     * @return The left margin of the hotspot map
     **/
    public long getLeftMargin() throws Exception
    {
        // Margin values come from native unchanged, as long.
        return HotSpotMapJNI.nativeGetLeftMargin( ref );
    }
    
    /**
     * Gets the top margin property of the hotspot map.
     *
     * @return The top margin of the hotspot map
     **/
    public long getTopMargin() throws Exception
    {
        return HotSpotMapJNI.nativeGetTopMargin( ref );
    }
    
    /**
     * Gets the right margin property of the hotspot map.
     *
     * @return The right margin of the hotspot map
     **/
    public long getRightMargin() throws Exception
    {
        return HotSpotMapJNI.nativeGetRightMargin( ref );
    }
    
    
    /**
     * Gets the bottom margin property of the hotspot map.
     *
     * @return The bottom margin of the hotspot map
     **/
    public long getBottomMargin() throws Exception
    {
        return HotSpotMapJNI.nativeGetBottomMargin( ref );
    }
}
