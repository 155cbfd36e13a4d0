/*
 * Wraps a native hot-spot collection handle so Java callers can count, index, enumerate and search
 * its entries. Each method passes the inherited native_object handle to the matching static call
 * in IHotSpotCollectionJNI and returns the result. A handle that comes back as 0 becomes null, and
 * a nonzero handle is wrapped in a new proxy, so each getItem call yields a fresh IHotSpotProxy
 * rather than a cached one.
 */
package com.ibm.uspm.cda.client.rjcb;

public class IHotSpotCollectionProxy
   extends CDA_COMBridgeObjectProxy
   implements IHotSpotCollection
{
   protected IHotSpotCollectionProxy(String cls, String iid)
      throws java.io.IOException
   {
      super(cls, iid);
   }
   public IHotSpotCollectionProxy(String cls, String s, Object lic)
      throws java.io.IOException
   {
      super(cls, "6C689C4E-0C74-465A-BF17-403F80BD9BC3");
   }
   /**
    * Adopts an existing native pointer, such as one returned by another proxy's JNI call; it does
    * no I/O, so unlike the other constructors it declares no IOException.
    */
   public IHotSpotCollectionProxy(long p)
   {
      super(p);
   }
   public IHotSpotCollectionProxy(Object p) throws java.io.IOException 
   {
      super(p, "6C689C4E-0C74-465A-BF17-403F80BD9BC3");
   }
   protected IHotSpotCollectionProxy(Object p, String iid)
      throws java.io.IOException
   {
      super(p, iid);
   }

    public java.util.Enumeration getEnumeration()
throws java.io.IOException
   {
      long lRes = (long)com.ibm.uspm.cda.client.rjcb.IHotSpotCollectionJNI.getEnumeration(native_object);
      // A zero handle means no enumerator was produced, so callers must check for null before
      // iterating.
      return lRes == 0 ? null : new com.ibm.rjcb.ComObjectProxy.NewEnum(lRes);
   }
    public int getCount()
throws java.io.IOException
   {
      int lRes = (int)com.ibm.uspm.cda.client.rjcb.IHotSpotCollectionJNI.getCount(native_object);
      return lRes;
   }
    public IHotSpot getItem(int item)
throws java.io.IOException
   {
      long lRes = (long)com.ibm.uspm.cda.client.rjcb.IHotSpotCollectionJNI.getItem(native_object,item);
      return lRes == 0 ? null : new IHotSpotProxy(lRes);
   }
    public int getFindFirstIndex(String key)
throws java.io.IOException
   {
      int lRes = (int)com.ibm.uspm.cda.client.rjcb.IHotSpotCollectionJNI.getFindFirstIndex(native_object,key);
      return lRes;
   }
    public int getFindNextIndex(int start, String key)
throws java.io.IOException
   {
      // start and key are forwarded unchanged, and the index that comes back is not checked here,
      // so any no-match value comes straight from the native side.
      int lRes = (int)com.ibm.uspm.cda.client.rjcb.IHotSpotCollectionJNI.getFindNextIndex(native_object,start,key);
      return lRes;
   }

}
