/*
 * Wraps a native session behind the ISession interface, passing the stored handle `ref` to a
 * static native method in RDSISessionJNI for each call. Handles that come back are turned into
 * Java proxies by the `construct` factory of the matching proxy class. The native library is
 * loaded when the class is initialized, which happens before the constructor first runs.
 */
package com.ibm.uspm.cda.client.jni;

import com.ibm.uspm.cda.client.IArtifact;
import com.ibm.uspm.cda.client.IArtifactLocator;
import com.ibm.uspm.cda.client.ISession;
import com.ibm.uspm.cda.client.collections.IAdapterCollection;

/*
 * RSE Native Java API: ISession implementation
 */
public class RDSISession extends JNIProxyObject implements ISession
{
  
  /**
   * The native methods below can only be resolved after this library is loaded, so loading happens
   * once, at class initialization.
   */
  static
  {
    System.loadLibrary("RSEJCore");
  }
  
  public RDSISession() throws Exception
  {
    // Creates the native session object and stores its handle, which every instance method below
    // then passes to the native layer.
    setRef(RDSISessionJNI.nativeCreateObject());
  }
  
  public IAdapterCollection getAdapters() throws Exception
  {
    long refReturn = RDSISessionJNI.nativeGetAdapters(ref);
    // The adapter collection is wrapped through its factory, not with `new`, so the factory
    // decides how a returned handle becomes a proxy.
    return AdapterCollection.construct(refReturn);
  }

  public IArtifactLocator createArtifactLocator(String artifactID) throws Exception
  {
    long refReturn = RDSISessionJNI.nativeCreateArtifactLocator(ref, artifactID);
    return ArtifactLocator.construct(refReturn);
  }

  
  public IArtifact locateArtifact(String artifactID) throws Exception
  {
    long refReturn = RDSISessionJNI.nativeLocateArtifact(ref, artifactID);
    return Artifact.construct(refReturn);
  }

  
  public Object locateProductObject(String artifactReference) throws Exception
  {
    return null;
  }

  
  public void hibernateAll() throws Exception
  {
    RDSISessionJNI.nativeHibernateAll(ref);

  }

  
  /**
   * Static, so the count comes from the native layer as a whole rather than from this session's
   * handle.
   */
  public static long getGetTotalInstanceCount() throws Exception
  {
    return RDSISessionJNI.nativeGetTotalInstanceCount();
  }

  
  public static long getArtifactInstanceCount() throws Exception
  {
    return RDSISessionJNI.nativeGetArtifactInstanceCount();
  }

  
  public static void disconnectAll() throws Exception
  {
    JNIProxyObject.disconnectAll();
  }
  
  public boolean isLoggingEnabled() throws Exception
  {
    return RDSISessionJNI.nativeIsLoggingEnabled();
  }
  
  public void WriteStringToLog(String message) throws Exception
  {
    RDSISessionJNI.nativeWriteStringToLog(message);
  }

  public void garbageCollect() throws Exception {
	doGarbageCollect();
  }

  /**
   * The native terminate step is issued first, and the proxy disconnects only after it returns.
   */
  public void sessionTerminate() throws Exception {
    doRseTerminate();
	disconnect();

  }
  

}
