/*
 * Declares the two static native getters for a hot-spot point's x and y positions.
 */
package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;

public class IHotSpotPointJNI {
    public static native int getXPosition(long nativeObject) throws IOException;

    public static native int getYPosition(long nativeObject) throws IOException;
}
