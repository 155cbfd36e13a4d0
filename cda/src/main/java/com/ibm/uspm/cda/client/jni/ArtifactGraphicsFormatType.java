package com.ibm.uspm.cda.client.jni;

import com.ibm.uspm.cda.client.IArtifactGraphicsFormatType;

/**
 * ArtifactGraphicsFormatType
 *
 */
public class ArtifactGraphicsFormatType extends JNIProxyObject implements
        IArtifactGraphicsFormatType
{

    /**
     * Returns the proxy for a native reference, or null for a zero reference
     */

    public static ArtifactGraphicsFormatType construct(long refSeed)
            throws Exception
    {
        if (refSeed == 0)
            return null;
        ArtifactGraphicsFormatType thisObject = (ArtifactGraphicsFormatType)ArtifactGraphicsFormatType.constructRunning(refSeed);
        if (thisObject != null)
            return thisObject;
        return new ArtifactGraphicsFormatType(refSeed);
    }

    /**
     * Constructor for creating the JNI reference to this object
     */

    public ArtifactGraphicsFormatType(long refSeed) throws Exception
    {
        super(refSeed);
    }



    /**
     * @return a String
     */
    public String getName()
    {
        // Unlike getDescription and getFormat, a native failure here is not thrown. The stack
        // trace is printed and null is returned.
        try
        {
            return ArtifactGraphicsFormatTypeJNI.nativeGetName(ref);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * @return a String
     */
    public String getDescription() throws Exception

    {
        return ArtifactGraphicsFormatTypeJNI.nativeGetDescription(ref);
    }

    /**
     * @return a String
     */
    public String getFormat() throws Exception
    {
        return ArtifactGraphicsFormatTypeJNI.nativeGetFormat(ref);
    }

}
