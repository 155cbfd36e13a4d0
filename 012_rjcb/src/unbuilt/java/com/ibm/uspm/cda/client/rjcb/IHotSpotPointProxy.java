/*
 * Reads the X and Y coordinates of one native hot-spot point through IHotSpotPointJNI, using the
 * handle held in the inherited native_object field.
 */
package com.ibm.uspm.cda.client.rjcb;

public class IHotSpotPointProxy
   extends CDA_COMBridgeObjectProxy
   implements IHotSpotPoint
{
   protected IHotSpotPointProxy(String cls, String iid)
      throws java.io.IOException
   {
      super(cls, iid);
   }
   public IHotSpotPointProxy(String cls, String s, Object lic)
      throws java.io.IOException
   {
      super(cls, "EABBAC39-8AA1-4EDC-BA90-C88CD3EB30AC");
   }
   /**
    * Used by IHotSpotPointCollectionProxy.getItem to wrap a nonzero handle. Unlike the Object
    * constructor, it passes no interface identifier.
    */
   public IHotSpotPointProxy(long p)
   {
      super(p);
   }
   public IHotSpotPointProxy(Object p) throws java.io.IOException 
   {
      super(p, "EABBAC39-8AA1-4EDC-BA90-C88CD3EB30AC");
   }
   protected IHotSpotPointProxy(Object p, String iid)
      throws java.io.IOException
   {
      super(p, iid);
   }

    public int getXPosition()
throws java.io.IOException
   {
      // Each coordinate is fetched separately, so reading a whole point costs two native calls.
      int lRes = (int)com.ibm.uspm.cda.client.rjcb.IHotSpotPointJNI.getXPosition(native_object);
      return lRes;
   }
    public int getYPosition()
throws java.io.IOException
   {
      int lRes = (int)com.ibm.uspm.cda.client.rjcb.IHotSpotPointJNI.getYPosition(native_object);
      return lRes;
   }

}
