/*
 * Wraps a native relationship type and forwards every call to IRelationshipTypeJNI with the
 * inherited native_object handle. Scalar data (name, key, cardinality, category, ID and a
 * dynamic-type flag) comes back as String or int with no conversion. The two artifact-type getters
 * return IArtifactTypeProxy objects, and the two factory methods return new filter and sort
 * proxies. Any 0 handle from the native side becomes null, so every object-returning method may
 * yield null.
 */
package com.ibm.uspm.cda.client.rjcb;

public class IRelationshipTypeProxy
   extends CDA_COMBridgeObjectProxy
   implements IRelationshipType
{
   protected IRelationshipTypeProxy(String cls, String iid)
      throws java.io.IOException
   {
      super(cls, iid);
   }
   public IRelationshipTypeProxy(String cls, String s, Object lic)
      throws java.io.IOException
   {
      super(cls, "06880001-EB3D-4D83-B730-55F6681EFABA");
   }
   public IRelationshipTypeProxy(long p)
   {
      super(p);
   }
   public IRelationshipTypeProxy(Object p) throws java.io.IOException 
   {
      super(p, "06880001-EB3D-4D83-B730-55F6681EFABA");
   }
   protected IRelationshipTypeProxy(Object p, String iid)
      throws java.io.IOException
   {
      super(p, iid);
   }

    public String getName()
throws java.io.IOException
   {
       // The string comes straight back from the native call, unlike the object getters, which
       // receive long handles and wrap them.
       String lRes = com.ibm.uspm.cda.client.rjcb.IRelationshipTypeJNI.getName(native_object);
      return lRes;
   }
    public int getCardinality()
throws java.io.IOException
   {
      // Cardinality and category are raw ints, and this wrapper gives their values no meaning.
      int lRes = (int)com.ibm.uspm.cda.client.rjcb.IRelationshipTypeJNI.getCardinality(native_object);
      return lRes;
   }
    public int getCategory()
throws java.io.IOException
   {
      int lRes = (int)com.ibm.uspm.cda.client.rjcb.IRelationshipTypeJNI.getCategory(native_object);
      return lRes;
   }
    public IArtifactType GetRelatedArtifactType()
throws java.io.IOException
   {
      long lRes = (long)com.ibm.uspm.cda.client.rjcb.IRelationshipTypeJNI.GetRelatedArtifactType(native_object);
      return lRes == 0 ? null : new IArtifactTypeProxy(lRes);
   }
    /**
     * The int is returned untranslated, so callers must interpret zero and nonzero themselves.
     */
    public int IsDynamicType()
throws java.io.IOException
   {
      int lRes = (int)com.ibm.uspm.cda.client.rjcb.IRelationshipTypeJNI.IsDynamicType(native_object);
      return lRes;
   }
    public IArtifactFilter CreateArtifactFilter()
throws java.io.IOException
   {
      // Each call asks the native side to create an object and wraps its handle in a new proxy, so
      // repeated calls give separate wrappers.
      long lRes = (long)com.ibm.uspm.cda.client.rjcb.IRelationshipTypeJNI.CreateArtifactFilter(native_object);
      return lRes == 0 ? null : new IArtifactFilterProxy(lRes);
   }
    public IArtifactSort CreateArtifactSort()
throws java.io.IOException
   {
      long lRes = (long)com.ibm.uspm.cda.client.rjcb.IRelationshipTypeJNI.CreateArtifactSort(native_object);
      return lRes == 0 ? null : new IArtifactSortProxy(lRes);
   }
    public String getKey()
throws java.io.IOException
   {
       String lRes = com.ibm.uspm.cda.client.rjcb.IRelationshipTypeJNI.getKey(native_object);
      return lRes;
   }
    public int getRelationshipID()
throws java.io.IOException
   {
      int lRes = (int)com.ibm.uspm.cda.client.rjcb.IRelationshipTypeJNI.getRelationshipID(native_object);
      return lRes;
   }
    public IArtifactType getArtifactType()
throws java.io.IOException
   {
      // This is a separate native call from GetRelatedArtifactType, though both wrap their handle
      // in an IArtifactTypeProxy.
      long lRes = (long)com.ibm.uspm.cda.client.rjcb.IRelationshipTypeJNI.getArtifactType(native_object);
      return lRes == 0 ? null : new IArtifactTypeProxy(lRes);
   }

}
