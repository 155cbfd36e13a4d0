/*
 * Fills an Artifact that acts as a type container with its artifact types, then hands out
 * registrars that extend those types. The constructor takes the registration source from the
 * parent type container, or from the context's type container when there is no parent, stores it
 * on this container and runs it against this container. After that, extendArtifactType accepts a
 * type object, an ID or a name, resolves it to a CustomizableArtifactType held by this container
 * and wraps it in a DynamicArtifactTypeRegistrar. Both registerArtifactType overloads end in an
 * exception, so no new type can be added here.
 */
package com.ibm.uspm.cda.kernel.adapterprotocol.dynamic;

import com.ibm.uspm.cda.adapterinterfaces.kernel.IArtifactTypeRegistrar;
import com.ibm.uspm.cda.adapterinterfaces.kernel.ITypeContainer;
import com.ibm.uspm.cda.adapterinterfaces.kernel.ITypeRegistrar;
import com.ibm.uspm.cda.client.IArtifactType;
import com.ibm.uspm.cda.kernel.Artifact;
import com.ibm.uspm.cda.kernel.ArtifactType;
import com.ibm.uspm.cda.kernel.RSEKernelException;
import com.ibm.uspm.cda.kernel.TypeContainer;
import com.ibm.uspm.cda.kernel.adapterprotocol.CustomizableArtifactType;
import com.ibm.uspm.cda.kernel.adapterprotocol.IArtifactTypeRegistrationSource;

public class AdapterProtocol_TypeRegistrar implements ITypeRegistrar {


    //---------------------------
    //--- Constructors
    //---------------------------

    public AdapterProtocol_TypeRegistrar(Artifact typeContainer) throws Exception {
        m_typeContainer = typeContainer;
        // Types are registered during construction, so every lookup made through this registrar
        // sees a populated container.
        rebuildTypeHierarchy();
    }

    private void rebuildTypeHierarchy() throws Exception {
        TypeContainer parentTypeContainer = m_typeContainer.getParentTypeContainer();

        // A container with no parent falls back to the context's type container, so a registration
        // source is still found.
        if (parentTypeContainer == null)
            parentTypeContainer = m_typeContainer.getKContextTypeContainer();

        IArtifactTypeRegistrationSource regSource = parentTypeContainer.getArtifactTypeRegistrationSource();

        // The source obtained from the parent is also stored on this container, where
        // getArtifactTypeRegistrationSource can read it just as it was read from the parent.
        m_typeContainer.setArtifactTypeRegistrationSource(regSource);

        regSource.registerArtifactTypes(m_typeContainer);
    }


    //---------------------------
    //--- Attributes
    //---------------------------

    private Artifact m_typeContainer;


    //---------------------------
    //--- ITypeRegistrar methods
    //---------------------------

    public ITypeContainer getTypeContainer() throws Exception {
        return m_typeContainer;
    }

    /**
     * A null superclass name becomes ID -1, and a name that is not found also gives -1 but throws
     * instead. Either way the call reaches the ID overload, which always throws.
     */
    public IArtifactTypeRegistrar registerArtifactType(String artifactTypeName, String superclassTypeName, boolean bAbstractClass, Class theclass, String productClassName) throws Exception {
        int typeID;

        if (superclassTypeName == null)
            typeID = -1;
        else {
            typeID = m_typeContainer.findArtifactTypeID(superclassTypeName);
            if (typeID == -1)
                throw new RSEKernelException("Bad SuperClass Name registering artifactType " + artifactTypeName);
        }

        return registerArtifactType(artifactTypeName, typeID, bAbstractClass, theclass, productClassName);
    }

    public IArtifactTypeRegistrar registerArtifactType(String artifactTypeName,
                                                       int superclassTypeID,
                                                       boolean bAbstractClass,
                                                       Class theclass,
                                                       String productClassName) throws Exception {

        // Dynamic creation of new artifact types is not supported.
        throw new Exception( "IArtifactTypeRegistrar#registerArtifactType method not implemented" );
    }


    public IArtifactTypeRegistrar extendArtifactType(IArtifactType artifactType) throws Exception {
        if (artifactType == null)
            return null;

        // The given artifact type may belong to a different type container;
        // in that case, extend the same-named type of this type container instead.
        CustomizableArtifactType realArtifactType = null;
        // The containers are compared by identity, and the argument is cast to the kernel
        // ArtifactType. A different implementation of IArtifactType fails with ClassCastException,
        // as does a found type that is not customizable.
        if (m_typeContainer == ((ArtifactType) artifactType).getTypeContainer()) {
            realArtifactType = (CustomizableArtifactType)artifactType;
        } else {
            realArtifactType = (CustomizableArtifactType)m_typeContainer.findArtifactType(artifactType.getName());
        }


        // If no type of that name exists in this container, null is returned.
        if (realArtifactType == null)
            return null;
        // A new wrapper is built on every call, and none is cached. Two calls for the same type
        // give two registrars over one type object.
        return new DynamicArtifactTypeRegistrar(realArtifactType);
    }

    public IArtifactTypeRegistrar extendArtifactType(int artifactTypeID) throws Exception {
        // The ID is resolved in this container and then passed to the object overload. That
        // overload handles a null result, and the container check there always matches.
        CustomizableArtifactType artifactType = (CustomizableArtifactType) m_typeContainer.getKArtifactType(artifactTypeID);
        return extendArtifactType(artifactType);
    }

    public IArtifactTypeRegistrar extendArtifactType(String artifactTypeName) throws Exception {

        CustomizableArtifactType artifactType = (CustomizableArtifactType) m_typeContainer.findArtifactType(artifactTypeName);
        return extendArtifactType(artifactType);
    }


}
