/*
 * Native x and y position getters for a hotspot point.
 */
package com.ibm.uspm.cda.client.jni;

public class HotSpotPointJNI
{
    public static native long nativeGetXPosition( long ref ) throws Exception;
    public static native long nativeGetYPosition( long ref ) throws Exception;
}
