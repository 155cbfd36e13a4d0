/*
 * Native iteration calls for IArtifactIteratorProxy, whose Next turns a 0 handle into null.
 */
package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;

public class IArtifactIteratorJNI {

	public static native int HasNext(long native_object) throws IOException;

	public static native long Next(long native_object) throws IOException;

}
