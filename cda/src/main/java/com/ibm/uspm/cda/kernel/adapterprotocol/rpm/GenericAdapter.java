package com.ibm.uspm.cda.kernel.adapterprotocol.rpm;

import com.ibm.uspm.cda.adapterinterfaces.IObjectType;
import com.ibm.uspm.cda.kernel.Artifact;
import com.ibm.uspm.cda.kernel.ArtifactType;
import com.ibm.uspm.cda.kernel.Session;
import com.ibm.uspm.cda.kernel.TypeContainer;
import com.ibm.uspm.cda.kernel.adapterprotocol.CustomizableArtifactType;
import com.ibm.uspm.cda.kernel.adapterprotocol.XMLAdapter_Base;
import com.ibm.uspm.cda.kernel.adapterprotocol.rpm.interfaces.IWebServiceContainer;
import com.ibm.uspm.cda.kernel.collections.ArtifactArgumentCollection;
import com.ibm.uspm.cda.utilities.rpmwebservice.RPMWebServiceContext;

/**
 * Turns product objects into GenericArtifact or WebServiceArtifact instances, whose type is looked
 * up in a TypeContainer.
 */
public class GenericAdapter extends XMLAdapter_Base
{
	public GenericAdapter(	Session session,
							String displayName,
							String version,
							String protocolName,
							ClassLoader classLoader,
							String adapterInstanceClassName,
							String defaultAdapterPackage) throws Exception
	{
		super(session, displayName, version, protocolName, classLoader, adapterInstanceClassName, defaultAdapterPackage);
	}

	/**
	 * Does nothing; this adapter keeps no state to release.
	 */
	public void hibernate() throws Exception
	{
    }

	/**
	 * Tries the class name first and then IObjectType. Returns null when the type container has no
	 * matching type.
	 */
	private ArtifactType getArtifactTypeFromObject(Object productObject, TypeContainer typeContainer)
	{
		Class productClass = productObject.getClass();
		String className = productClass.getName();
		String defaultAdapterPackageName = getDefaultAdapterPackageName();

		if (className.startsWith(defaultAdapterPackageName))
		{
			//
			// Attempt to extract the artifact type name from the class name of the product, relative to the
			// default adapter package.
			//

			String artifactTypeName = className.substring(defaultAdapterPackageName.length() + 1);
			ArtifactType artifactType = typeContainer.findArtifactType(artifactTypeName);
			if (artifactType != null)
			{
				//
				// The artifact type is a generic artifact type, and can be instantiated as a generic artifact, unless an
				// artifact customization class is found that supports it.
				//

				CustomizableArtifactType customizableType = (CustomizableArtifactType) artifactType;
				customizableType.getCustomizationClassName();
				return artifactType;
			}
		}
		
		//
		// This may be a custom object, so we call on the implementation of IObjectType to demonstrate that the
		// object implements that interface and to get the artifact type name.
		//

		IObjectType genericObject = (IObjectType) productObject;
		String artifactTypeName = genericObject.getArtifactTypeName();

		//
		// Now, get the artifact type information from the current type container.
		//

		return typeContainer.findArtifactType(artifactTypeName);
	}
	
	/**
	 * A missing customization class is ignored here rather than reported.
	 */
	protected void onCustomizationClassNotFoundError(ClassNotFoundException ex, String fullClassName) throws Exception
	{
	}

	public Artifact createArtifactFromObject(Object productObject, TypeContainer typeContainer, ArtifactArgumentCollection localArguments) throws Exception
	{
		// Objects that are already artifacts are returned unchanged, so converting an item twice
		// is harmless.
		if (productObject instanceof Artifact)
		{
			return (Artifact) productObject;
		}
		
		//
		// Get the actual artifact type for this object from the given type container.
		//

		ArtifactType artifactType = getArtifactTypeFromObject(productObject, typeContainer);
		if (artifactType == null)
		{
			throw new Exception("Internal error in " + getName() + " adapter.  Returned object class not supported: " + productObject.getClass().getName());
		}
		
		// This check comes before the generic fallback so that web service objects keep their
		// RPMWebServiceContext.
		if (productObject instanceof IWebServiceContainer)
		{
			IWebServiceContainer wsContainer = (IWebServiceContainer) productObject;
			RPMWebServiceContext webServiceContext = wsContainer.getWebServiceContext();
			return new WebServiceArtifact(this, artifactType, typeContainer, localArguments, webServiceContext, productObject);
		}

		return new GenericArtifact(this, artifactType, typeContainer, localArguments, productObject);
	}
}
