/*
 * Exposes a native hot-spot map to Java. Four margin getters and an emptiness flag return ints
 * straight from IHotSpotMapJNI, while GetArtifact and GetHotSpots turn returned native handles
 * into IArtifactProxy and IHotSpotCollectionProxy objects. The map starts the hot-spot chain: its
 * collection yields IHotSpotProxy items, which yield point collections and then points. Every call
 * goes through the inherited native_object handle.
 */
package com.ibm.uspm.cda.client.rjcb;

public class IHotSpotMapProxy
   extends CDA_COMBridgeObjectProxy
   implements IHotSpotMap
{
   protected IHotSpotMapProxy(String cls, String iid)
      throws java.io.IOException
   {
      super(cls, iid);
   }
   public IHotSpotMapProxy(String cls, String s, Object lic)
      throws java.io.IOException
   {
      super(cls, "4AE4E8F9-69B4-4F28-B399-623390C13B49");
   }
   public IHotSpotMapProxy(long p)
   {
      super(p);
   }
   public IHotSpotMapProxy(Object p) throws java.io.IOException 
   {
      super(p, "4AE4E8F9-69B4-4F28-B399-623390C13B49");
   }
   protected IHotSpotMapProxy(Object p, String iid)
      throws java.io.IOException
   {
      super(p, iid);
   }

    public int AreMarginsEmpty()
throws java.io.IOException
   {
      // The flag is an int rather than a boolean and is passed on without conversion, so callers
      // decide how to read a nonzero value.
      int lRes = (int)com.ibm.uspm.cda.client.rjcb.IHotSpotMapJNI.AreMarginsEmpty(native_object);
      return lRes;
   }
    public int getLeftMargin()
throws java.io.IOException
   {
      // Each margin is read with its own native call, so reading all four margins costs four
      // calls.
      int lRes = (int)com.ibm.uspm.cda.client.rjcb.IHotSpotMapJNI.getLeftMargin(native_object);
      return lRes;
   }
    public int getTopMargin()
throws java.io.IOException
   {
      int lRes = (int)com.ibm.uspm.cda.client.rjcb.IHotSpotMapJNI.getTopMargin(native_object);
      return lRes;
   }
    public int getRightMargin()
throws java.io.IOException
   {
      int lRes = (int)com.ibm.uspm.cda.client.rjcb.IHotSpotMapJNI.getRightMargin(native_object);
      return lRes;
   }
    public int getBottomMargin()
throws java.io.IOException
   {
      int lRes = (int)com.ibm.uspm.cda.client.rjcb.IHotSpotMapJNI.getBottomMargin(native_object);
      return lRes;
   }
    public IArtifact GetArtifact()
throws java.io.IOException
   {
      long lRes = (long)com.ibm.uspm.cda.client.rjcb.IHotSpotMapJNI.GetArtifact(native_object);
      // Each call builds a new wrapper around the returned handle, and a handle of 0 becomes null.
      return lRes == 0 ? null : new IArtifactProxy(lRes);
   }
    public IHotSpotCollection GetHotSpots()
throws java.io.IOException
   {
      long lRes = (long)com.ibm.uspm.cda.client.rjcb.IHotSpotMapJNI.GetHotSpots(native_object);
      return lRes == 0 ? null : new IHotSpotCollectionProxy(lRes);
   }

}
