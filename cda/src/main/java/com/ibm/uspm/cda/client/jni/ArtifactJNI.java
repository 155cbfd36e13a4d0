package com.ibm.uspm.cda.client.jni;

/**
 * Static native entry points for artifact operations. Each long is a native handle whose interface
 * is named in the comment beside it. The wrapper classes pass 0 where a Java argument is null, and
 * they treat a returned 0 as no object.
 */
public class ArtifactJNI
{
    public static native long /*IArtifactTypeRef*/ nativeGetAdapter(long /*IArtifactRef*/ ref) throws Exception;
    public static native long /*IArtifactRef*/ nativeGetParent(long /*IArtifactRef*/ ref) throws Exception;
    public static native long /*IArtifactTypeRef*/ nativeGetType(long /*IArtifactRef*/ ref) throws Exception;
    public static native long /*IStringCollectionRef*/ nativeGetRegisteredTypes(long /*IArtifactRef*/ ref) throws Exception;
    public static native long /*IArtifactLocatorRef*/ nativeCreateLocator(long /*IArtifactRef*/ ref, int /*CDAArtifactLocatorType*/ type) throws Exception;
    public static native long /*IArtifactLocatorRef*/ nativeCreateLocatorEx(long /*IArtifactRef*/ ref, long /*IArtifactLocatorTypeRef*/typeRef, long /*IArtifactRef*/ contextRef) throws Exception;
    /**
     * Does the same as nativeCreateLocatorEx, but chooses the locator type by integer typeID and a
     * creation mode instead of by a locator type handle.
     */
    public static native long /*IArtifactLocatorRef*/ nativeCreateLocatorEx_ID(long /*IArtifactRef*/ ref, int /*int*/typeID, int /*CDACreateLocatorType*/ type, long /*IArtifactRef*/ contextRef) throws Exception;
    public static native String nativeGetDefaultArtifactID(long /*IArtifactRef*/ ref, int /*CDAArtifactLocatorType*/ type) throws Exception;
    public static native long /*IArtifactPersistRef*/ nativeGetPersist(long /*IArtifactRef*/ ref) throws Exception;
    public static native long /*IArtifactGUIRef*/ nativeGetGUI(long /*IArtifactRef*/ ref) throws Exception;
    /**
     * Returns a Java object directly instead of a handle, so no proxy wrapping applies to the
     * result.
     */
    public static native Object /*Object*/ nativeGetInternalObject(long /*IArtifactRef*/ ref) throws Exception;
    public static native String nativeGetName(long /*IArtifactRef*/ ref) throws Exception;
    public static native String nativeGetDescription(long /*IArtifactRef*/ ref) throws Exception;
    public static native long /*IArtifactPropertyCollectionRef*/ nativeGetProperties(long /*IArtifactRef*/ ref) throws Exception;
    public static native void nativeSetPropertyValue(long /*IArtifactRef*/ ref, long /*IArtifactPropertyTypeRef*/ propertyRef, Object /*Object*/ value) throws Exception;
    public static native Object /*Object*/ nativeGetPropertyValue(long /*IArtifactRef*/ ref, long /*IArtifactPropertyTypeRef*/propertyRef) throws Exception;
    public static native long /*IArtifactRelationshipRef*/ nativeGetRelatedArtifacts(long /*IArtifactRef*/ ref, long /*IArtifactRelationshipTypeRef*/relationRef, long /*IArtifactTypeRef*/typeRef, long /*IContextRef*/ contextRef) throws Exception;
    public static native long /*IArtifactRef*/ nativeCreateArtifact(long /*IArtifactRef*/ ref, long /*IArtifactTypeRef*/typeRef) throws Exception;
    public static native void nativeDeleteArtifact(long /*IArtifactRef*/ ref, long /*IArtifactTypeRef*/typeRef, long /*IArtifactRef*/ artifactRef) throws Exception;
    public static native void nativeRenderToFile(long /*IArtifactRef*/ ref, long /*IRenderingToolRef*/renderRef, String /*String*/fileName) throws Exception;
    /**
     * Differs from nativeRenderToFile only in returning a String.
     */
    public static native String nativeRenderToFileEx(long /*IArtifactRef*/ ref, long /*IRenderingToolRef*/renderRef, String /*String*/fileName) throws Exception;
    public static native long /*IArtifactRef*/ nativeCreateMethod(long /*IArtifactRef*/ ref, long /*IArtifactTypeRef*/typeRef) throws Exception;
    public static native long /*IArtifactRef*/ nativeCreateMethod_ID(long /*IArtifactRef*/ ref, int /*int*/typeID, int /*int*/ methodID) throws Exception;
    /**
     * The _ID variants name the artifact type, property, relationship or method by integer IDs
     * instead of by type handles.
     */
    public static native Object /*Object*/ nativeGetPropertyValue_ID(long /*IArtifactRef*/ ref, int /*int*/typeID, int /*int*/ propertyID) throws Exception;
    public static native void nativeSetPropertyValue_ID(long /*IArtifactRef*/ ref, int /*int*/typeID, int /*int*/ propertyID, Object /*Object*/ value) throws Exception;
    public static native long /*IArtifactRef*/ nativeGetRelatedArtifacts_ID(long /*IArtifactRef*/ ref, int /*int*/typeID, int /*int*/ relationshipID, long /*IArtifactTypeRef*/typeRef, long /*IContextRef*/ contextRef) throws Exception;
    public static native long /*IArtifactRef*/ nativeCreateArtifact_ID(long /*IArtifactRef*/ ref, int /*int*/typeID, int /*int*/ artifactTypeID) throws Exception;
    public static native void nativeDeleteArtifact_ID(long /*IArtifactRef*/ ref, int /*int*/typeID, int /*int*/ artifactTypeID, long /*IArtifactRef*/ artifactRef) throws Exception;
    public static native long /*IDrawingSurfaceMapCollectionRef*/ nativeGetHotSpotMap(long /*IArtifactRef*/ ref) throws Exception;
}
