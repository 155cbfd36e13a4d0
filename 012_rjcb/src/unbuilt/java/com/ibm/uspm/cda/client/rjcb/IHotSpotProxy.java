/*
 * Wraps one native hot spot. Margin values and an emptiness flag come back as ints from
 * IHotSpotJNI, while GetLinkedArtifact and GetPoints wrap returned handles as IArtifactProxy and
 * IHotSpotPointCollectionProxy objects. The hot spot sits in the middle of the chain that runs
 * from IHotSpotMapProxy through IHotSpotCollectionProxy down to IHotSpotPointProxy. The margin
 * methods mirror those on the map proxy but call IHotSpotJNI, so they read values from the hot
 * spot's own native object.
 */
package com.ibm.uspm.cda.client.rjcb;

public class IHotSpotProxy
   extends CDA_COMBridgeObjectProxy
   implements IHotSpot
{
   protected IHotSpotProxy(String cls, String iid)
      throws java.io.IOException
   {
      super(cls, iid);
   }
   public IHotSpotProxy(String cls, String s, Object lic)
      throws java.io.IOException
   {
      super(cls, "FD7A9E5B-F6F9-4C2D-9541-650AD52C2ED7");
   }
   /**
    * This is the constructor IHotSpotCollectionProxy.getItem uses to wrap each nonzero item
    * handle.
    */
   public IHotSpotProxy(long p)
   {
      super(p);
   }
   public IHotSpotProxy(Object p) throws java.io.IOException 
   {
      super(p, "FD7A9E5B-F6F9-4C2D-9541-650AD52C2ED7");
   }
   protected IHotSpotProxy(Object p, String iid)
      throws java.io.IOException
   {
      super(p, iid);
   }

    public int AreMarginsEmpty()
throws java.io.IOException
   {
      // The raw int from the native side is returned as is, with no mapping to a boolean.
      int lRes = (int)com.ibm.uspm.cda.client.rjcb.IHotSpotJNI.AreMarginsEmpty(native_object);
      return lRes;
   }
    public int getLeftMargin()
throws java.io.IOException
   {
      int lRes = (int)com.ibm.uspm.cda.client.rjcb.IHotSpotJNI.getLeftMargin(native_object);
      return lRes;
   }
    public int getTopMargin()
throws java.io.IOException
   {
      int lRes = (int)com.ibm.uspm.cda.client.rjcb.IHotSpotJNI.getTopMargin(native_object);
      return lRes;
   }
    public int getRightMargin()
throws java.io.IOException
   {
      int lRes = (int)com.ibm.uspm.cda.client.rjcb.IHotSpotJNI.getRightMargin(native_object);
      return lRes;
   }
    public int getBottomMargin()
throws java.io.IOException
   {
      int lRes = (int)com.ibm.uspm.cda.client.rjcb.IHotSpotJNI.getBottomMargin(native_object);
      return lRes;
   }
    public IArtifact GetLinkedArtifact()
throws java.io.IOException
   {
      long lRes = (long)com.ibm.uspm.cda.client.rjcb.IHotSpotJNI.GetLinkedArtifact(native_object);
      // A handle of 0 gives null, which callers should read as no linked artifact being returned.
      return lRes == 0 ? null : new IArtifactProxy(lRes);
   }
    public IHotSpotPointCollection GetPoints()
throws java.io.IOException
   {
      long lRes = (long)com.ibm.uspm.cda.client.rjcb.IHotSpotJNI.GetPoints(native_object);
      // Each call creates a new collection wrapper, so two calls give two distinct Java objects
      // even for the same native handle.
      return lRes == 0 ? null : new IHotSpotPointCollectionProxy(lRes);
   }

}
