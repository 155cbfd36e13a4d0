package com.ibm.uspm.cda.client.jni;

/**
 * Helper class for ArtifactArgument
 *
 */
public class ArtifactArgumentJNI
{

    /**
     * @param thisRef
     * @return a String
     */
    public static native String nativeGetArgumentName(long thisRef)
            throws Exception;

    /**
     * @param thisRef
     * @return a String
     */
    public static native String nativeGetArtifactTypeName(long thisRef)
            throws Exception;

    /**
     * @param thisRef
     * @return a boolean
     */
    public static native boolean nativeGetRequired(long thisRef)
            throws Exception;

    /**
     * @param thisRef
     * @return a Object
     */
    public static native Object nativeGetValue(long thisRef) throws Exception;

    /**
     * @param thisRef
     * @param pv
     */
    public static native void nativeSetValue(long thisRef, Object pv)
            throws Exception;

    /**
     * @param thisRef
     * @return a Object
     */
    public static native Object nativeGetDefaultValue(long thisRef)
            throws Exception;

    /**
     * @param thisRef
     * @return a short
     */
    public static native short nativeGetDataType(long thisRef) throws Exception;

    /**
     * @param thisRef
     * @return a int
     */
    public static native int nativeGetSemanticDataType(long thisRef)
            throws Exception;

    /**
     * @param thisRef
     * @return a long
     */
    public static native long nativeGetValueArtifactType(long thisRef)
            throws Exception;

    /**
     * @param thisRef
     * @return a boolean
     */
    public static native boolean nativeIsValueArtifact(long thisRef)
            throws Exception;

}
