/*
 * Static native entry points that IArtifactGUIProxy calls with its native_object handle.
 */
package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;

public class IArtifactGUIJNI {

	public static native int CanShow(long native_object) throws IOException;

	public static native void Show(long native_object) throws IOException;

}
