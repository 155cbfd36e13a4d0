/*
 * Wraps a native artifact-type object behind the IArtifactType interface by forwarding each call,
 * with the inherited native_object handle, to a static native method of IArtifactTypeJNI. Results
 * that are native handles arrive as longs: zero becomes null, and any other value is wrapped in a
 * new proxy of the matching interface. Methods that take interface arguments first turn each
 * argument into a native handle through a ComProxyLocalFrame, passing 0 for null, and release that
 * frame in a finally block. The Class objects used for that conversion are looked up by name on
 * first need and kept in static fields.
 */
package com.ibm.uspm.cda.client.rjcb;

import com.ibm.rjcb.ComObjectProxy;
import com.ibm.rjcb.ComProxyLocalFrame;

import java.io.IOException;

public class IArtifactTypeProxy extends CDA_COMBridgeObjectProxy implements IArtifactType {
    /**
     * Cached Class for IArtifactType; it is filled only when GetRelationshipsOfType or
     * IsDerivedFrom runs with a non-null type argument, and stays null until then.
     */
    static Class artifactTypeClass;
    /**
     * Cached Class for IArtifactLocatorType; it is filled only by CreateLocatorEx, and only when
     * its locatorType argument is non-null.
     */
    static Class artifactLocatorTypeClass;
    /**
     * Cached Class for IArtifactLocator; it is filled by whichever of CreateLocatorEx or
     * CreateLocatorEx_ID first runs with a non-null relative locator.
     */
    static Class artifactLocatorClass;

    /**
     * Lets a subclass pass its own interface identifier instead of the fixed one used by the
     * public constructors.
     */
    protected IArtifactTypeProxy(String className, String iid) throws IOException {
        super(className, iid);
    }

    public IArtifactTypeProxy(String className, String serverName, Object authInfo) throws IOException {
        super(className, "1864B6E3-C3A7-4F4A-BBA1-95B08F145A62");
    }

    /**
     * Wraps a native handle that is already held, with no identifier lookup; every
     * handle-returning method in these proxies builds its result this way.
     */
    public IArtifactTypeProxy(long native_object) {
        super(native_object);
    }

    /**
     * Passes the given object to the base constructor with this class's fixed interface
     * identifier.
     */
    public IArtifactTypeProxy(Object com_proxy_object) throws IOException {
        super(com_proxy_object, "1864B6E3-C3A7-4F4A-BBA1-95B08F145A62");
    }

    protected IArtifactTypeProxy(Object com_proxy_object, String iid) throws IOException {
        super(com_proxy_object, iid);
    }

    @Override
    public String getName() throws IOException {
        String pVal = IArtifactTypeJNI.getName(this.native_object);
        return pVal;
    }

    @Override
    public IArtifactLocator CreateLocator(int locatorTypeID) throws IOException {
        // A zero handle is returned as null instead of being wrapped, so callers must null-check
        // the result rather than expect an exception.
        long nativePpArtifactLocator = IArtifactTypeJNI.CreateLocator(this.native_object, locatorTypeID);
        return nativePpArtifactLocator == 0 ? null : new IArtifactLocatorProxy(nativePpArtifactLocator);
    }

    @Override
    public int IsDynamicType() throws IOException {
        // The native int is returned exactly as received and is not converted to a boolean.
        int pIsDynamicType = IArtifactTypeJNI.IsDynamicType(this.native_object);
        return pIsDynamicType;
    }

    @Override
    public IArtifactPropertyTypeCollection getPropertyTypes() throws IOException {
        long nativePpPropertyTypes = IArtifactTypeJNI.getPropertyTypes(this.native_object);
        return nativePpPropertyTypes == 0 ? null : new IArtifactPropertyTypeCollectionProxy(nativePpPropertyTypes);
    }

    @Override
    public IRelationshipTypeCollection GetRelationshipTypes(int RelationshipTypeFlags) throws IOException {
        // The flags are forwarded unchanged, so any meaning they carry is applied on the native
        // side.
        long nativePpRelationshipTypes = IArtifactTypeJNI.GetRelationshipTypes(this.native_object, RelationshipTypeFlags);
        return nativePpRelationshipTypes == 0 ? null : new IRelationshipTypeCollectionProxy(nativePpRelationshipTypes);
    }

    @Override
    public IArtifactTypeCollection GetRelatedTypes(int TypeRelationshipFlags) throws IOException {
        long nativePpArtifactTypes = IArtifactTypeJNI.GetRelatedTypes(this.native_object, TypeRelationshipFlags);
        return nativePpArtifactTypes == 0 ? null : new IArtifactTypeCollectionProxy(nativePpArtifactTypes);
    }

    @Override
    public IRelationshipTypeCollection GetRelationshipsOfType(int RelationshiptypeFlags, IArtifactType pArtifactType, int bBidirectional) throws IOException {
        // The frame holds the native handles produced for argument proxies, and the finally block
        // runs release() even when the native call throws.
        ComProxyLocalFrame com_proxy_locals = new ComProxyLocalFrame();
        long nativePpRelationshipTypes;
        try {
            // A null pArtifactType is sent as handle 0. Otherwise the frame converts it using the
            // cached IArtifactType class, which is looked up on first use.
            nativePpRelationshipTypes = IArtifactTypeJNI.GetRelationshipsOfType(this.native_object, RelationshiptypeFlags, pArtifactType == null ? 0L : com_proxy_locals.nativeObject(pArtifactType, artifactTypeClass == null ? (artifactTypeClass = classForName("com.ibm.uspm.cda.client.rjcb.IArtifactType")) : artifactTypeClass), bBidirectional);
        } finally {
            com_proxy_locals.release();
        }
        return nativePpRelationshipTypes == 0 ? null : new IRelationshipTypeCollectionProxy(nativePpRelationshipTypes);
    }

    @Override
    public IArtifactTypeCollection getSuperClasses() throws IOException {
        long nativePpSuperClassTypes = IArtifactTypeJNI.getSuperClasses(this.native_object);
        return nativePpSuperClassTypes == 0 ? null : new IArtifactTypeCollectionProxy(nativePpSuperClassTypes);
    }

    @Override
    public IArtifactTypeCollection getSubClasses() throws IOException {
        long nativePpSubClassTypes = IArtifactTypeJNI.getSubClasses(this.native_object);
        return nativePpSubClassTypes == 0 ? null : new IArtifactTypeCollectionProxy(nativePpSubClassTypes);
    }

    @Override
    public int IsDerivedFrom(IArtifactType pSuperClassType) throws IOException {
        ComProxyLocalFrame com_proxy_locals = new ComProxyLocalFrame();
        int pIsChildType;
        try {
            // A null superclass type reaches the native call as 0, and the int answer is returned
            // unconverted.
            pIsChildType = IArtifactTypeJNI.IsDerivedFrom(this.native_object, pSuperClassType == null ? 0L : com_proxy_locals.nativeObject(pSuperClassType, artifactTypeClass == null ? (artifactTypeClass = classForName("com.ibm.uspm.cda.client.rjcb.IArtifactType")) : artifactTypeClass));
        } finally {
            com_proxy_locals.release();
        }
        return pIsChildType;
    }

    @Override
    public IArtifactGraphicsFormatTypeCollection getGraphicsFormats() throws IOException {
        long nativePpFormats = IArtifactTypeJNI.getGraphicsFormats(this.native_object);
        return nativePpFormats == 0 ? null : new IArtifactGraphicsFormatTypeCollectionProxy(nativePpFormats);
    }

    public String getKey() throws IOException {
        String pVal = IArtifactTypeJNI.getKey(this.native_object);
        return pVal;
    }

    public int getClassID() throws IOException {
        int pVal = IArtifactTypeJNI.getClassID(this.native_object);
        return pVal;
    }

    public int IsAbstractType() throws IOException {
        int pIsAbstractType = IArtifactTypeJNI.IsAbstractType(this.native_object);
        return pIsAbstractType;
    }

    public IArtifactLocatorTypeCollection getLocatorTypes() throws IOException {
        long nativePpLocatorTypes = IArtifactTypeJNI.getLocatorTypes(this.native_object);
        return nativePpLocatorTypes == 0 ? null : new IArtifactLocatorTypeCollectionProxy(nativePpLocatorTypes);
    }

    public IArtifactLocator CreateLocatorEx(IArtifactLocatorType locatorType, IArtifactLocator pRelativeLocator) throws IOException {
        ComProxyLocalFrame com_proxy_locals = new ComProxyLocalFrame();
        long nativePpArtifactLocator;
        try {
            // Each argument is converted on its own: a null one becomes 0, and each class is
            // looked up and cached only when its argument is non-null. For example, with
            // locatorType set and pRelativeLocator null, only artifactLocatorTypeClass can be
            // filled.
            nativePpArtifactLocator = IArtifactTypeJNI.CreateLocatorEx(this.native_object, locatorType == null ? 0L : com_proxy_locals.nativeObject(locatorType, artifactLocatorTypeClass == null ? (artifactLocatorTypeClass = classForName("com.ibm.uspm.cda.client.rjcb.IArtifactLocatorType")) : artifactLocatorTypeClass), pRelativeLocator == null ? 0L : com_proxy_locals.nativeObject(pRelativeLocator, artifactLocatorClass == null ? (artifactLocatorClass = classForName("com.ibm.uspm.cda.client.rjcb.IArtifactLocator")) : artifactLocatorClass));
        } finally {
            com_proxy_locals.release();
        }
        return nativePpArtifactLocator == 0 ? null : new IArtifactLocatorProxy(nativePpArtifactLocator);
    }

    public IArtifactLocator CreateLocatorEx_ID(int locatorClassID, int locatorTypeID, IArtifactLocator pRelativeLocator) throws IOException {
        ComProxyLocalFrame com_proxy_locals = new ComProxyLocalFrame();
        long nativePpArtifactLocator;
        try {
            // Unlike CreateLocatorEx, this takes the locator's class and type as two ints passed
            // straight through, so only the relative locator needs frame conversion.
            nativePpArtifactLocator = IArtifactTypeJNI.CreateLocatorEx_ID(this.native_object, locatorClassID, locatorTypeID, pRelativeLocator == null ? 0L : com_proxy_locals.nativeObject(pRelativeLocator, artifactLocatorClass == null ? (artifactLocatorClass = classForName("com.ibm.uspm.cda.client.rjcb.IArtifactLocator")) : artifactLocatorClass));
        } finally {
            com_proxy_locals.release();
        }
        return nativePpArtifactLocator == 0 ? null : new IArtifactLocatorProxy(nativePpArtifactLocator);
    }

    @Override
    public int SupportsHotSpotMap() throws IOException {
        int pSupportsHotSpotMap = IArtifactTypeJNI.SupportsHotSpotMap(this.native_object);
        return pSupportsHotSpotMap;
    }

    /**
     * Rethrows ClassNotFoundException as the unchecked NoClassDefFoundError, so the callers'
     * inline conditionals need no catch; the new error keeps the message but not the cause.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }
}
