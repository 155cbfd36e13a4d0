/*
 * Static native string getters that IArtifactGraphicsFormatTypeProxy calls with its native_object
 * handle and returns without change.
 */
package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;

public class IArtifactGraphicsFormatTypeJNI {

	public static native String getName(long native_object) throws IOException;

	public static native String getDescription(long native_object) throws IOException;

	public static native String getFormat(long native_object) throws IOException;

}
