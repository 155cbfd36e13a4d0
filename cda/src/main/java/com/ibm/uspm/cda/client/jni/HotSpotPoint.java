/*
 * Java proxy for one native hotspot point that reports its x and y positions, each read from
 * HotSpotPointJNI through the inherited ref.
 */
package com.ibm.uspm.cda.client.jni;

import com.ibm.uspm.cda.client.IHotSpotPoint;

public class HotSpotPoint
    extends JNIProxyObject
    implements IHotSpotPoint
{
    public static HotSpotPoint construct( long copyRef ) throws Exception
    {
        if (copyRef == 0)
            return null;

        // Returning the registered proxy keeps a single Java object per native point; the
        // duplicate reference is released inside constructRunning.
        HotSpotPoint thisObject = (HotSpotPoint) constructRunning( copyRef );
        if (thisObject != null)
            return thisObject;

        return new HotSpotPoint( copyRef );
    }

    public HotSpotPoint( long copyRef ) throws Exception
    {
        super( copyRef );
    }
    
    public long getXPosition() throws Exception
    {
        return HotSpotPointJNI.nativeGetXPosition( ref );
    }
    
    public long getYPosition() throws Exception
    {
        return HotSpotPointJNI.nativeGetYPosition( ref );
    }
        
        
}
