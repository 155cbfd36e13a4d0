/*
 * Static native methods for a session, each taking the session's long handle first. Three return
 * handles (adapters, locator and artifact), one returns an int, and the other four return nothing.
 */
package com.ibm.uspm.cda.client.rjcb;

public class ISessionJNI
{
	static public native long getAdapters(
		long native_object
	) throws java.io.IOException;
	static public native long CreateArtifactLocator(
		long native_object, String ArtifactID
	) throws java.io.IOException;
	static public native long LocateArtifact(
		long native_object, String ArtifactLocator
	) throws java.io.IOException;
	static public native void HibernateAll(
		long native_object
	) throws java.io.IOException;
	static public native void GarbageCollect(
		long native_object
	) throws java.io.IOException;
	static public native void SessionTerminate(
		long native_object
	) throws java.io.IOException;
	static public native int IsLoggingEnabled(
		long native_object
	) throws java.io.IOException;
	static public native void WriteStringToLog(
		long native_object, String Logstring
	) throws java.io.IOException;
}
