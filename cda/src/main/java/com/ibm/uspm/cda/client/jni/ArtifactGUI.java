package com.ibm.uspm.cda.client.jni;

import com.ibm.uspm.cda.client.IArtifactGUI;

/**
 * ArtifactGUI
 *
 */
public class ArtifactGUI extends JNIProxyObject implements IArtifactGUI
{

    /**
     * Returns the proxy for a native reference, or null for a zero reference
     */

    public static ArtifactGUI construct(long refSeed) throws Exception
    {
        if (refSeed == 0)
            return null;
        // A non-null running proxy is reused; otherwise a new one wraps refSeed.
        ArtifactGUI thisObject = (ArtifactGUI)ArtifactGUI.constructRunning(refSeed);
        if (thisObject != null)
            return thisObject;
        return new ArtifactGUI(refSeed);
    }

    /**
     * Constructor for creating the JNI reference to this object
     */

    public ArtifactGUI(long refSeed) throws Exception
    {
        super(refSeed);
    }



    /**
     * @return a boolean
     */
    public boolean canShow() throws Exception
    {
        return ArtifactGUIJNI.nativeCanShow(ref);
    }

    /**
     * This call sits next to canShow, but it does not call canShow itself.
     */
    public void show() throws Exception
    {
        ArtifactGUIJNI.nativeShow(ref);
    }

}
