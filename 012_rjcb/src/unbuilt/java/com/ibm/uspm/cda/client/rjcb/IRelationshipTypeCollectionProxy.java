/*
 * Wraps a native collection of relationship types, offering a count, indexed access, an
 * enumeration and lookup by string key. Calls go through IRelationshipTypeCollectionJNI using the
 * inherited native_object handle. A returned handle of 0 becomes null, and any other handle is
 * wrapped in a new IRelationshipTypeProxy.
 */
package com.ibm.uspm.cda.client.rjcb;

public class IRelationshipTypeCollectionProxy
   extends CDA_COMBridgeObjectProxy
   implements IRelationshipTypeCollection
{
   protected IRelationshipTypeCollectionProxy(String cls, String iid)
      throws java.io.IOException
   {
      super(cls, iid);
   }
   public IRelationshipTypeCollectionProxy(String cls, String s, Object lic)
      throws java.io.IOException
   {
      super(cls, "137E3483-8C51-4A4E-8102-5ED55A49F26C");
   }
   /**
    * Wraps a native pointer directly and passes no interface identifier to the base class.
    */
   public IRelationshipTypeCollectionProxy(long p)
   {
      super(p);
   }
   public IRelationshipTypeCollectionProxy(Object p) throws java.io.IOException 
   {
      super(p, "137E3483-8C51-4A4E-8102-5ED55A49F26C");
   }
   protected IRelationshipTypeCollectionProxy(Object p, String iid)
      throws java.io.IOException
   {
      super(p, iid);
   }

    public java.util.Enumeration getEnumeration()
throws java.io.IOException
   {
      long lRes = (long)com.ibm.uspm.cda.client.rjcb.IRelationshipTypeCollectionJNI.getEnumeration(native_object);
      return lRes == 0 ? null : new com.ibm.rjcb.ComObjectProxy.NewEnum(lRes);
   }
    public int getCount()
throws java.io.IOException
   {
      int lRes = (int)com.ibm.uspm.cda.client.rjcb.IRelationshipTypeCollectionJNI.getCount(native_object);
      return lRes;
   }
    public IRelationshipType getItem(int lIndex)
throws java.io.IOException
   {
      long lRes = (long)com.ibm.uspm.cda.client.rjcb.IRelationshipTypeCollectionJNI.getItem(native_object,lIndex);
      // Position-based access: lIndex is forwarded unchanged, and this wrapper does no range check
      // on it.
      return lRes == 0 ? null : new IRelationshipTypeProxy(lRes);
   }
    public IRelationshipType getGetObject(String pKey)
throws java.io.IOException
   {
      long lRes = (long)com.ibm.uspm.cda.client.rjcb.IRelationshipTypeCollectionJNI.getGetObject(native_object,pKey);
      // Looks up by key rather than by position. This wrapper returns null, not an exception, when
      // the native side hands back a 0 handle.
      return lRes == 0 ? null : new IRelationshipTypeProxy(lRes);
   }

}
