/*
 * Exposes a native artifact to Java: its adapter, parent, type, registered types, persistence and
 * GUI objects, name, description, properties, hot spot map, property values, related artifacts,
 * locators and rendering to a file. Each method forwards the inherited native_object handle and
 * any arguments to the same-named static method of IArtifactJNI. A returned handle of zero becomes
 * null, and any other handle is wrapped in a new proxy of the matching interface. Methods that
 * take interface arguments open a ComProxyLocalFrame and turn each non-null argument into a native
 * handle through it. They then make the native call and release the frame before returning.
 */
package com.ibm.uspm.cda.client.rjcb;

import com.ibm.rjcb.ComProxyLocalFrame;

import java.io.IOException;

public class IArtifactProxy extends CDA_COMBridgeObjectProxy implements IArtifact {
  protected IArtifactProxy(String clsid, String iid) throws IOException { super(clsid, iid); }
  /**
   * The dumb1 and dumb2 arguments are ignored, and the fixed interface identifier string below is
   * passed to the superclass instead.
   */
  public IArtifactProxy(String clsid, String dumb1, Object dumb2) throws IOException {
    super(clsid, "884EAAAD-D1CB-4F6C-8B3B-1B3D9FB39B71");
  }
  /**
   * Wraps an existing native handle directly, with no interface identifier; the getters in these
   * proxies use this form for handles returned from the native side.
   */
  public IArtifactProxy(long native_object) { super(native_object); }
  public IArtifactProxy(Object com_proxy_object) throws IOException {
    super(com_proxy_object, "884EAAAD-D1CB-4F6C-8B3B-1B3D9FB39B71");
  }
  protected IArtifactProxy(Object com_proxy_object, String iid) throws IOException { super(com_proxy_object, iid); }
  public IAdapter getAdapter() throws IOException {
    long nativePApp = IArtifactJNI.getAdapter(native_object);
    return (nativePApp == 0L) ? null : new IAdapterProxy(nativePApp);
  }
  public IArtifact getParent() throws IOException {
    long nativePpParent = IArtifactJNI.getParent(native_object);
    // The parent is wrapped in a new IArtifactProxy on every call, so two calls return two
    // distinct Java objects even for the same handle.
    return (nativePpParent == 0L) ? null : new IArtifactProxy(nativePpParent);
  }
  public IArtifactType getType() throws IOException {
    long nativePpType = IArtifactJNI.getType(native_object);
    return (nativePpType == 0L) ? null : new IArtifactTypeProxy(nativePpType);
  }
  public IArtifactTypeCollection getRegisteredTypes() throws IOException {
    long nativePpArtifactTypes = IArtifactJNI.getRegisteredTypes(native_object);
    return (nativePpArtifactTypes == 0L) ? null : new IArtifactTypeCollectionProxy(nativePpArtifactTypes);
  }
  /**
   * locatorType is an int code passed to the native side without checks; CreateLocatorEx takes a
   * locator type object instead.
   */
  public IArtifactLocator CreateLocator(int locatorType) throws IOException {
    long nativePpArtifactLocator = IArtifactJNI.CreateLocator(native_object, locatorType);
    return (nativePpArtifactLocator == 0L) ? null : new IArtifactLocatorProxy(nativePpArtifactLocator);
  }
  public String GetDefaultArtifactID(int locatorType) throws IOException {
    String pArtifactID = IArtifactJNI.GetDefaultArtifactID(native_object, locatorType);
    return pArtifactID;
  }
  public IArtifactPersist getPersist() throws IOException {
    long nativePpPersist = IArtifactJNI.getPersist(native_object);
    return (nativePpPersist == 0L) ? null : new IArtifactPersistProxy(nativePpPersist);
  }
  public IArtifactGUI getGUI() throws IOException {
    long nativePpGUI = IArtifactJNI.getGUI(native_object);
    return (nativePpGUI == 0L) ? null : new IArtifactGUIProxy(nativePpGUI);
  }
  public String getName() throws IOException {
    String pName = IArtifactJNI.getName(native_object);
    return pName;
  }
  public String getDescription() throws IOException {
    String pDescription = IArtifactJNI.getDescription(native_object);
    return pDescription;
  }
  public IArtifactPropertyCollection getProperties() throws IOException {
    long nativePVal = IArtifactJNI.getProperties(native_object);
    return (nativePVal == 0L) ? null : new IArtifactPropertyCollectionProxy(nativePVal);
  }
  public Object GetPropertyValue(IArtifactPropertyType pType) throws IOException {
    // The frame holds the native handles made for the arguments below, so it has to stay open
    // until the native call returns and is released right after.
    ComProxyLocalFrame com_proxy_locals = new ComProxyLocalFrame();
    // A null pType is sent as handle zero. Otherwise the frame converts it using the
    // IArtifactPropertyType class, which is loaded once and then kept in
    // artifactPropertyTypeClass.
    Object value = IArtifactJNI.GetPropertyValue(native_object,(pType == null) ? 0L : com_proxy_locals.nativeObject(pType, (artifactPropertyTypeClass == null) ? (artifactPropertyTypeClass = classForName("com.ibm.uspm.cda.client.rjcb.IArtifactPropertyType")) : artifactPropertyTypeClass));
    com_proxy_locals.release();
    return value;
  }
  public IArtifactCollection GetRelatedArtifacts(IRelationshipType pRelationshipType, IArtifactFilter pFilter, IArtifactSort pSort) throws IOException {
    ComProxyLocalFrame com_proxy_locals = new ComProxyLocalFrame();
    // Each of the three arguments is converted on its own, so any of them may be null and is then
    // passed as zero. For example, a relationship type with no filter and no sort sends one real
    // handle and two zeros.
    long nativePpArtifacts = IArtifactJNI.GetRelatedArtifacts(native_object,(pRelationshipType == null) ? 0L : com_proxy_locals.nativeObject(pRelationshipType, (relationshipTypeClass == null) ? (relationshipTypeClass = classForName("com.ibm.uspm.cda.client.rjcb.IRelationshipType")) : relationshipTypeClass),(pFilter == null) ? 0L : com_proxy_locals.nativeObject(pFilter, (artifactFilterClass == null) ? (artifactFilterClass = classForName("com.ibm.uspm.cda.client.rjcb.IArtifactFilter")) : artifactFilterClass),(pSort == null) ? 0L : com_proxy_locals.nativeObject(pSort, (artifactSortClass == null) ? (artifactSortClass = classForName("com.ibm.uspm.cda.client.rjcb.IArtifactSort")) : artifactSortClass));
    com_proxy_locals.release();
    // The frame is already released at this point; only the returned handle is wrapped, not the
    // argument handles.
    return (nativePpArtifacts == 0L) ? null : new IArtifactCollectionProxy(nativePpArtifacts);
  }
  public void RenderToFile(IArtifactGraphicsFormatType pFormat, String fileName) throws IOException {
    ComProxyLocalFrame com_proxy_locals = new ComProxyLocalFrame();
    // fileName is passed straight through as a Java string; only the format needs conversion
    // through the frame.
    IArtifactJNI.RenderToFile(native_object,(pFormat == null) ? 0L : com_proxy_locals.nativeObject(pFormat, (artifactGraphicsFormatTypeClass == null) ? (artifactGraphicsFormatTypeClass = classForName("com.ibm.uspm.cda.client.rjcb.IArtifactGraphicsFormatType")) : artifactGraphicsFormatTypeClass), fileName);
    com_proxy_locals.release();
  }
  public String RenderToFileEx(IArtifactGraphicsFormatType pFormat, String parameters) throws IOException {
    ComProxyLocalFrame com_proxy_locals = new ComProxyLocalFrame();
    // Unlike RenderToFile, this variant takes a parameters string in place of a file name and
    // returns the native result string.
    String pResults = IArtifactJNI.RenderToFileEx(native_object,(pFormat == null) ? 0L : com_proxy_locals.nativeObject(pFormat, (artifactGraphicsFormatTypeClass == null) ? (artifactGraphicsFormatTypeClass = classForName("com.ibm.uspm.cda.client.rjcb.IArtifactGraphicsFormatType")) : artifactGraphicsFormatTypeClass), parameters);
    com_proxy_locals.release();
    return pResults;
  }
  public Object GetPropertyValue_ID(int classID, int propertyID) throws IOException {
    // No frame is needed because both identifiers are plain ints, unlike GetPropertyValue, which
    // takes a property type object.
    Object value = IArtifactJNI.GetPropertyValue_ID(native_object, classID, propertyID);
    return value;
  }
  public IArtifactCollection GetRelatedArtifacts_ID(int classID, int relationshipID, IArtifactFilter pFilter, IArtifactSort pSort) throws IOException {
    ComProxyLocalFrame com_proxy_locals = new ComProxyLocalFrame();
    // Works like GetRelatedArtifacts, but the relationship is named by class and relationship
    // ints, so only the filter and the sort go through the frame.
    long nativePpArtifacts = IArtifactJNI.GetRelatedArtifacts_ID(native_object, classID, relationshipID,(pFilter == null) ? 0L : com_proxy_locals.nativeObject(pFilter, (artifactFilterClass == null) ? (artifactFilterClass = classForName("com.ibm.uspm.cda.client.rjcb.IArtifactFilter")) : artifactFilterClass),(pSort == null) ? 0L : com_proxy_locals.nativeObject(pSort, (artifactSortClass == null) ? (artifactSortClass = classForName("com.ibm.uspm.cda.client.rjcb.IArtifactSort")) : artifactSortClass));
    com_proxy_locals.release();
    return (nativePpArtifacts == 0L) ? null : new IArtifactCollectionProxy(nativePpArtifacts);
  }
  public IArtifactLocator CreateLocatorEx(IArtifactLocatorType pLocatorType, IArtifactLocator pRelativeLocator) throws IOException {
    ComProxyLocalFrame com_proxy_locals = new ComProxyLocalFrame();
    // The locator type and the relative locator are both converted through the frame; either may
    // be null and is then passed as zero.
    long nativePpArtifactLocator = IArtifactJNI.CreateLocatorEx(native_object,(pLocatorType == null) ? 0L : com_proxy_locals.nativeObject(pLocatorType, (artifactLocatorTypeClass == null) ? (artifactLocatorTypeClass = classForName("com.ibm.uspm.cda.client.rjcb.IArtifactLocatorType")) : artifactLocatorTypeClass),(pRelativeLocator == null) ? 0L : com_proxy_locals.nativeObject(pRelativeLocator, (artifactLocatorClass == null) ? (artifactLocatorClass = classForName("com.ibm.uspm.cda.client.rjcb.IArtifactLocator")) : artifactLocatorClass));
    com_proxy_locals.release();
    return (nativePpArtifactLocator == 0L) ? null : new IArtifactLocatorProxy(nativePpArtifactLocator);
  }
  public IArtifactLocator CreateLocatorEx_ID(int classID, int locatorTypeID, IArtifactLocator pRelativeLocator) throws IOException {
    ComProxyLocalFrame com_proxy_locals = new ComProxyLocalFrame();
    // Only the relative locator needs converting, because the class and the locator type are given
    // by int identifiers.
    long nativePpArtifactLocator = IArtifactJNI.CreateLocatorEx_ID(native_object, classID, locatorTypeID,(pRelativeLocator == null) ? 0L : com_proxy_locals.nativeObject(pRelativeLocator, (artifactLocatorClass == null) ? (artifactLocatorClass = classForName("com.ibm.uspm.cda.client.rjcb.IArtifactLocator")) : artifactLocatorClass));
    com_proxy_locals.release();
    return (nativePpArtifactLocator == 0L) ? null : new IArtifactLocatorProxy(nativePpArtifactLocator);
  }
  public IHotSpotMap getHotSpotMap() throws IOException {
    long nativePVal = IArtifactJNI.getHotSpotMap(native_object);
    return (nativePVal == 0L) ? null : new IHotSpotMapProxy(nativePVal);
  }
  /* Interface classes passed to the local frame are loaded lazily and cached in the fields below. */
  static Class classForName(String className) {
    // ClassNotFoundException is rethrown as NoClassDefFoundError, an unchecked error, because the
    // calling methods declare only IOException.
    try { return Class.forName(className); } catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
  }
  /**
   * Each of these static fields starts null, is filled on first use by the ternaries in the
   * methods above, and is then shared by all instances. artifactFilterClass, artifactSortClass,
   * artifactGraphicsFormatTypeClass and artifactLocatorClass are each reused by two methods.
   */
  static Class artifactPropertyTypeClass;
  static Class relationshipTypeClass;
  static Class artifactFilterClass;
  static Class artifactSortClass;
  static Class artifactGraphicsFormatTypeClass;
  static Class artifactLocatorTypeClass;
  static Class artifactLocatorClass;
}
