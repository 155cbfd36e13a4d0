/*
 * Wraps a native collection of hot-spot points, the kind returned by IHotSpotProxy.GetPoints,
 * giving Java callers a count, indexed access, an enumeration and index search by string key. Each
 * method passes the inherited native_object handle to IHotSpotPointCollectionJNI. A zero handle
 * becomes null, and any other handle is wrapped in a new proxy.
 */
package com.ibm.uspm.cda.client.rjcb;

public class IHotSpotPointCollectionProxy
   extends CDA_COMBridgeObjectProxy
   implements IHotSpotPointCollection
{
   protected IHotSpotPointCollectionProxy(String cls, String iid)
      throws java.io.IOException
   {
      super(cls, iid);
   }
   public IHotSpotPointCollectionProxy(String cls, String s, Object lic)
      throws java.io.IOException
   {
      super(cls, "33BE24F7-9EA3-4D7D-9C60-A43D19CDFA1D");
   }
   /**
    * Wraps an already-obtained native pointer without passing any interface identifier to the base
    * class.
    */
   public IHotSpotPointCollectionProxy(long p)
   {
      super(p);
   }
   public IHotSpotPointCollectionProxy(Object p) throws java.io.IOException 
   {
      super(p, "33BE24F7-9EA3-4D7D-9C60-A43D19CDFA1D");
   }
   protected IHotSpotPointCollectionProxy(Object p, String iid)
      throws java.io.IOException
   {
      super(p, iid);
   }

    public java.util.Enumeration getEnumeration()
throws java.io.IOException
   {
      long lRes = (long)com.ibm.uspm.cda.client.rjcb.IHotSpotPointCollectionJNI.getEnumeration(native_object);
      return lRes == 0 ? null : new com.ibm.rjcb.ComObjectProxy.NewEnum(lRes);
   }
    public int getCount()
throws java.io.IOException
   {
      int lRes = (int)com.ibm.uspm.cda.client.rjcb.IHotSpotPointCollectionJNI.getCount(native_object);
      return lRes;
   }
    public IHotSpotPoint getItem(int index)
throws java.io.IOException
   {
      long lRes = (long)com.ibm.uspm.cda.client.rjcb.IHotSpotPointCollectionJNI.getItem(native_object,index);
      // The handle is wrapped in an IHotSpotPointProxy, whose getters each read one coordinate
      // through a separate native call.
      return lRes == 0 ? null : new IHotSpotPointProxy(lRes);
   }
    public int getFindFirstIndex(String key)
throws java.io.IOException
   {
      int lRes = (int)com.ibm.uspm.cda.client.rjcb.IHotSpotPointCollectionJNI.getFindFirstIndex(native_object,key);
      return lRes;
   }
    public int getFindNextIndex(int start, String key)
throws java.io.IOException
   {
      // The returned index is passed back unchecked, so a caller chaining searches relies on the
      // native side's value for no further match.
      int lRes = (int)com.ibm.uspm.cda.client.rjcb.IHotSpotPointCollectionJNI.getFindNextIndex(native_object,start,key);
      return lRes;
   }

}
