/*
 * Declares static JNI entry points for one property type, each taking its native handle. The data
 * type comes back as a short that the wrapper maps through DataTypeUtilities, and the max size as
 * an int that the wrapper widens to long.
 */
package com.ibm.uspm.cda.client.jni;

public class ArtifactPropertyTypeJNI {

    public static native String nativeGetName( long ref ) throws Exception;

    public static native long nativeGetArtifactType( long ref ) throws Exception;

    public static native short nativeGetDataType( long ref ) throws Exception;

    public static native int nativeGetSemanticDataType( long ref ) throws Exception;
    
    public static native int nativeGetMaxSize( long ref ) throws Exception;

   public static native boolean nativeSetAllowed( long ref ) throws Exception;

   public static native boolean nativeIsDynamicType( long ref ) throws Exception;

   public static native String nativeGetKey( long ref ) throws Exception;

   public static native int nativeGetPropertyID( long ref ) throws Exception;

}
