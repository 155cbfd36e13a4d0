/*
 * Wraps a native session, which lists adapters and finds artifacts by a string id. It also passes
 * control calls through ISessionJNI: hibernation, garbage collection, termination and log writes.
 * Object-returning methods turn a 0 handle into null and wrap any other handle in a new proxy.
 * Void methods forward the call and return nothing. Every call uses the inherited native_object
 * handle.
 */
package com.ibm.uspm.cda.client.rjcb;

public class ISessionProxy
   extends CDA_COMBridgeObjectProxy
   implements ISession
{
   protected ISessionProxy(String cls, String iid)
      throws java.io.IOException
   {
      super(cls, iid);
   }
   public ISessionProxy(String cls, String s, Object lic)
      throws java.io.IOException
   {
      super(cls, "CC7ECB27-16A2-4B07-8D5A-141A7D2C6AD0");
   }
   public ISessionProxy(long p)
   {
      super(p);
   }
   public ISessionProxy(Object p) throws java.io.IOException 
   {
      super(p, "CC7ECB27-16A2-4B07-8D5A-141A7D2C6AD0");
   }
   protected ISessionProxy(Object p, String iid)
      throws java.io.IOException
   {
      super(p, iid);
   }

    public IAdapterCollection getAdapters()
throws java.io.IOException
   {
      long lRes = (long)com.ibm.uspm.cda.client.rjcb.ISessionJNI.getAdapters(native_object);
      // Returns a new IAdapterCollectionProxy on each call, or null for a 0 handle.
      return lRes == 0 ? null : new IAdapterCollectionProxy(lRes);
   }
    public IArtifactLocator CreateArtifactLocator(String aid)
throws java.io.IOException
   {
      // CreateArtifactLocator and LocateArtifact take the same aid string. The first returns a
      // locator proxy and the second an artifact proxy, each null on a 0 handle.
      long lRes = (long)com.ibm.uspm.cda.client.rjcb.ISessionJNI.CreateArtifactLocator(native_object,aid);
      return lRes == 0 ? null : new IArtifactLocatorProxy(lRes);
   }
    public IArtifact LocateArtifact(String aid)
throws java.io.IOException
   {
      long lRes = (long)com.ibm.uspm.cda.client.rjcb.ISessionJNI.LocateArtifact(native_object,aid);
      return lRes == 0 ? null : new IArtifactProxy(lRes);
   }
    public void HibernateAll()
throws java.io.IOException
   {
      // Void calls return no status, and this wrapper adds no check before or after the native
      // call.
      com.ibm.uspm.cda.client.rjcb.ISessionJNI.HibernateAll(native_object);
   }
    public void GarbageCollect()
throws java.io.IOException
   {
      com.ibm.uspm.cda.client.rjcb.ISessionJNI.GarbageCollect(native_object);
   }
    public void SessionTerminate()
throws java.io.IOException
   {
      // This wrapper does not change native_object, so the proxy keeps its handle after the call.
      com.ibm.uspm.cda.client.rjcb.ISessionJNI.SessionTerminate(native_object);
   }
    public int IsLoggingEnabled()
throws java.io.IOException
   {
      // The flag is returned as a raw int. WriteStringToLog does not consult it here, so any check
      // is up to the caller.
      int lRes = (int)com.ibm.uspm.cda.client.rjcb.ISessionJNI.IsLoggingEnabled(native_object);
      return lRes;
   }
    public void WriteStringToLog(String outputStr)
throws java.io.IOException
   {
      com.ibm.uspm.cda.client.rjcb.ISessionJNI.WriteStringToLog(native_object,outputStr);
   }

}
