/*
 * Registers artifact types into a JavaArtifact that serves as a type container, and returns
 * JavaArtifactTypeRegistrar objects for adding detail to new or existing types. Construction links
 * the container to its parent container's registration source, or to the kernel-context
 * container's source when there is no parent. It then asks that source to register artifact types
 * into this container. New types are built with a dynamic detail source and an optional
 * superclass, given by name or ID. Extension first maps a type to the instance held by this
 * container.
 */
package com.ibm.uspm.cda.kernel.adapterprotocol.java_old;

import com.ibm.uspm.cda.adapterinterfaces.kernel.IArtifactTypeRegistrar;
import com.ibm.uspm.cda.adapterinterfaces.kernel.ITypeContainer;
import com.ibm.uspm.cda.adapterinterfaces.kernel.ITypeRegistrar;
import com.ibm.uspm.cda.client.IArtifactType;
import com.ibm.uspm.cda.kernel.ArtifactType;
import com.ibm.uspm.cda.kernel.RSEKernelException;
import com.ibm.uspm.cda.kernel.TypeContainer;
import com.ibm.uspm.cda.kernel.adapterprotocol.IArtifactTypeRegistrationSource;
import com.ibm.uspm.cda.kernel.adapterprotocol.java.JavaArtifactTypeRegistrar;

public class JavaTypeRegistrar implements ITypeRegistrar
{
	private JavaArtifact m_typeContainer;
	
	public JavaTypeRegistrar (JavaArtifact typeContainer) 
        throws Exception
	{
		m_typeContainer = typeContainer;
		// Registration runs inside the constructor, so any exception from the registration source
		// escapes the constructor.
		rebuildTypeHierarchy();
	}
	
    private void rebuildTypeHierarchy() throws Exception
    {
        TypeContainer parentTypeContainer = m_typeContainer.getParentTypeContainer();
        if(parentTypeContainer == null)
        {
            parentTypeContainer = m_typeContainer.getKContextTypeContainer();
        }

        // The source is stored on this container before registerArtifactTypes is called, so the
        // container already holds it while types are registered.
        IArtifactTypeRegistrationSource regSource = (IArtifactTypeRegistrationSource)parentTypeContainer.getArtifactTypeRegistrationSource();
        m_typeContainer.setArtifactTypeRegistrationSource(regSource);   	        
        regSource.registerArtifactTypes(m_typeContainer);
    }
	
    public ITypeContainer getTypeContainer() throws Exception
	{
		return m_typeContainer;
	}

    /* (non-Javadoc)
     * @see com.ibm.uspm.cda.adapterinterfaces.kernel.ITypeRegistrar#registerArtifactType(java.lang.String, java.lang.String, boolean, java.lang.Class, java.lang.String)
     */
    public IArtifactTypeRegistrar registerArtifactType(String artifactTypeName, String superclassTypeName, boolean bAbstractClass, Class theclass, String productClassName) throws Exception
    {
        int typeID;
    	// A null name becomes -1, which the ID overload reads as "no superclass". A name that is
    	// given but not found also yields -1, so it is rejected here rather than quietly
    	// registering a root type.
    	if(superclassTypeName == null)
            typeID = -1;
    	else
    	{
    		typeID = m_typeContainer.findArtifactTypeID(superclassTypeName);
	        if(typeID == -1)
	            throw new RSEKernelException("Bad SuperClass Name registering artifactType " + artifactTypeName);
    	}
        
        return registerArtifactType(artifactTypeName, typeID, bAbstractClass, theclass, productClassName);
    }

    /* (non-Javadoc)
     * @see com.ibm.uspm.cda.adapterinterfaces.kernel.ITypeRegistrar#registerArtifactType(java.lang.String, int, boolean, java.lang.Class, java.lang.String)
     */
    public IArtifactTypeRegistrar registerArtifactType(String artifactTypeName, int superclassTypeID, boolean bAbstractClass, Class theclass, String productClassName) throws Exception
    {
        ArtifactType superClass = null;
        // Any ID of -1 or lower means no superclass; IDs of 0 and above are looked up in this
        // container.
        if(superclassTypeID > -1)
            superClass = m_typeContainer.getKArtifactType(superclassTypeID);
        
		JavaArtifactTypeDetailRegistrationSource_Dynamic detailRegistrationSource = new JavaArtifactTypeDetailRegistrationSource_Dynamic(bAbstractClass);
		// Only the class name from theclass.getName() is kept, so theclass must not be null.
		JavaArtifactType artifactType = new JavaArtifactType(artifactTypeName, m_typeContainer, detailRegistrationSource, theclass.getName(), productClassName);
        if(superClass != null)
			artifactType.addSuperclassType(superClass);
        
		return new JavaArtifactTypeRegistrar(artifactType);
	}
	
    /* (non-Javadoc)
     * @see com.ibm.uspm.cda.adapterinterfaces.kernel.ITypeRegistrar#extendArtifactType(com.ibm.uspm.cda.client.IArtifactType)
     */
    public IArtifactTypeRegistrar extendArtifactType(IArtifactType artifactType) throws Exception
	{
		// Because null input returns null, the ID and name overloads also return null whenever
		// their lookup returns null.
		if(artifactType == null)
			return null;
		
        JavaArtifactType realArtifactType;
        // This compares references: a type owned by this container is used as is. A type owned by
        // another container is swapped for the same-named type in this one.
        if(m_typeContainer == ((ArtifactType)artifactType).getTypeContainer())
        	realArtifactType = (JavaArtifactType)artifactType;
        else
        	realArtifactType = (JavaArtifactType)m_typeContainer.findArtifactType(artifactType.getName());
        
        return new JavaArtifactTypeRegistrar(realArtifactType);
	}
	
    /* (non-Javadoc)
     * @see com.ibm.uspm.cda.adapterinterfaces.kernel.ITypeRegistrar#extendArtifactType(int)
     */
    public IArtifactTypeRegistrar extendArtifactType(int artifactTypeID) throws Exception
    {
        // Resolves the ID to a type, then delegates to the overload that takes a type, which wraps
        // it.
        JavaArtifactType artifactType = (JavaArtifactType)m_typeContainer.getKArtifactType(artifactTypeID);
        return extendArtifactType(artifactType);
    }
    
    /* (non-Javadoc)
     * @see com.ibm.uspm.cda.adapterinterfaces.kernel.ITypeRegistrar#extendArtifactType(java.lang.String)
     */
    public IArtifactTypeRegistrar extendArtifactType(String artifactTypeName) throws Exception
    {
        JavaArtifactType artifactType = (JavaArtifactType)m_typeContainer.findArtifactType(artifactTypeName);
        return extendArtifactType(artifactType);
    }
}
