package com.ibm.uspm.cda.client.jni;

/**
 * Helper class for ArtifactGUI
 *
 */
public class ArtifactGUIJNI
{

    /**
     * @param thisRef
     * @return a boolean
     */
    public static native boolean nativeCanShow(long thisRef) throws Exception;

    /**
     * @param thisRef
     */
    public static native void nativeShow(long thisRef) throws Exception;

}
