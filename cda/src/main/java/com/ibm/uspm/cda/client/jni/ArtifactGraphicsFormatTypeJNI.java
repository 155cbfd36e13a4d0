package com.ibm.uspm.cda.client.jni;

/**
 * Helper class for ArtifactGraphicsFormatType
 *
 */
public class ArtifactGraphicsFormatTypeJNI
{

    /**
     * @param thisRef
     * @return a String
     */
    public static native String nativeGetName(long thisRef) throws Exception;

    /**
     * @param thisRef
     * @return a String
     */
    public static native String nativeGetDescription(long thisRef)
            throws Exception;

    /**
     * @param thisRef
     * @return a String
     */
    public static native String nativeGetFormat(long thisRef) throws Exception;

}
