/*
 * Binds a JavaArtifact type container to the artifact type registration source it inherits, then
 * creates and extends Java artifact types inside that container. The constructor attaches the
 * parent container's source, or the KContext's if there is no parent, and has that source register
 * its types into this container. Registration methods create a JavaArtifactType, link any
 * superclass, and hand back a JavaArtifactTypeRegistrar for it. The extend methods resolve an
 * existing type to this container's copy and wrap it the same way.
 */
package com.ibm.uspm.cda.kernel.adapterprotocol.java;

import com.ibm.uspm.cda.adapterinterfaces.kernel.IArtifactTypeRegistrar;
import com.ibm.uspm.cda.adapterinterfaces.kernel.ITypeContainer;
import com.ibm.uspm.cda.adapterinterfaces.kernel.ITypeRegistrar;
import com.ibm.uspm.cda.client.IArtifactType;
import com.ibm.uspm.cda.kernel.ArtifactType;
import com.ibm.uspm.cda.kernel.RSEKernelException;
import com.ibm.uspm.cda.kernel.TypeContainer;
import com.ibm.uspm.cda.kernel.adapterprotocol.IArtifactTypeRegistrationSource;

public class JavaTypeRegistrar implements ITypeRegistrar
{
	/**
	 * Set once in the constructor; every lookup and every new type goes through this container.
	 */
	private JavaArtifact m_typeContainer;


	public JavaTypeRegistrar( JavaArtifact typeContainer ) throws Exception
	{
		m_typeContainer = typeContainer;
		
		// Registration runs here, so the container already holds its registered types when the
		// constructor returns.
		rebuildTypeHierarchy();
	}

	private void rebuildTypeHierarchy() throws Exception
	{
		// test if the container has a parent
		TypeContainer parentTypeContainer = m_typeContainer.getParentTypeContainer();
		if ( parentTypeContainer == null )
		{
			// if no parent, use the "parent" KContext
			parentTypeContainer = m_typeContainer.getKContextTypeContainer();
		}
		
		// get the regSource
		IArtifactTypeRegistrationSource regSource = parentTypeContainer.getArtifactTypeRegistrationSource();
		
		// hook it up to myself
		m_typeContainer.setArtifactTypeRegistrationSource( regSource );
		
		// now re-register me
		regSource.registerArtifactTypes( m_typeContainer );
	}
	
	public ITypeContainer getTypeContainer() throws Exception
	{
		return m_typeContainer;
	}

	/**
	 * A null superclass name maps to -1, meaning no superclass. A name that findArtifactTypeID
	 * cannot resolve also yields -1, and it is rejected here instead of being registered as a type
	 * without a superclass. For example, "Base" found with ID 3 passes 3 on.
	 */
	public IArtifactTypeRegistrar registerArtifactType(
			String artifactTypeName,
			String superclassTypeName,
			boolean bAbstractClass,
			Class theclass,
			String productClassName ) throws Exception
	{
		// convert superclassTypeName to superclassTypeID and pass to registerArtifactType( String, int, ... )
		int typeID;
		if ( superclassTypeName == null )
		{
			// no superclass
			typeID = -1;
		}
		else
		{	
			typeID = m_typeContainer.findArtifactTypeID( superclassTypeName );
			
			if ( typeID == -1 )
			{
				// bad class name
				throw new RSEKernelException("Bad SuperClass Name registering artifactType "+artifactTypeName);
			}
		}

		return registerArtifactType( artifactTypeName, typeID, bAbstractClass, theclass, productClassName);
	}

	public IArtifactTypeRegistrar registerArtifactType(
			String artifactTypeName,
			int superclassTypeID,
			boolean bAbstractClass,
            Class theclass, String productClassName) throws Exception
	{
		ArtifactType superClass = null;
		
		// Any negative ID leaves superClass null, so the new type gets no superclass link.
		if ( superclassTypeID > -1 )
		{
			superClass = m_typeContainer.getKArtifactType( superclassTypeID );
		}
		JavaArtifactTypeDetailRegistrationSource_Dynamic detailRegistrationSource = new JavaArtifactTypeDetailRegistrationSource_Dynamic(bAbstractClass);
        // theclass must be non-null because its getName() is stored; the abstract flag goes to the
        // detail registration source.
        JavaArtifactType artifactType = new JavaArtifactType(artifactTypeName, m_typeContainer,
                detailRegistrationSource, theclass.getName(), productClassName);
        if (superClass != null)
        {
            artifactType.addSuperclassType( superClass );
        }
		return new JavaArtifactTypeRegistrar(artifactType);
	}
	
	public IArtifactTypeRegistrar extendArtifactType(IArtifactType artifactType) throws Exception 
	{
        if (artifactType == null)
            return null;

        JavaArtifactType realArtifactType;

        // Containers are compared by identity. A type owned by another container is swapped for
        // the same-named type in this one, so the returned registrar always extends this
        // container's copy.
        if (m_typeContainer == ((ArtifactType) artifactType).getTypeContainer())
		{
	        // A type that is not a JavaArtifactType fails this cast with ClassCastException.
	        realArtifactType = (JavaArtifactType)artifactType;
		}
		else
		{
			// the artifact type belongs to another container, so use m_typeContainer's reference for it.
		    realArtifactType = (JavaArtifactType) m_typeContainer.findArtifactType(artifactType.getName());
		}
		
		return new JavaArtifactTypeRegistrar(realArtifactType);
	}

	public IArtifactTypeRegistrar extendArtifactType(int artifactTypeID) throws Exception
	{
		// The lookup result goes through unchecked, so a null type returns null from the overload
		// it is passed to.
		JavaArtifactType artifactType = (JavaArtifactType)m_typeContainer.getKArtifactType(artifactTypeID);
		
		return extendArtifactType(artifactType);
	}

	public IArtifactTypeRegistrar extendArtifactType(String artifactTypeName) throws Exception
	{
		JavaArtifactType artifactType = (JavaArtifactType)m_typeContainer.findArtifactType(artifactTypeName);

		return extendArtifactType(artifactType);
	}
}
