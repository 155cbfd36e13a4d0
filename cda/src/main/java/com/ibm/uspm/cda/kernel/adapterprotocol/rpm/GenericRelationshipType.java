package com.ibm.uspm.cda.kernel.adapterprotocol.rpm;

import com.ibm.uspm.cda.client.IArtifactFilter;
import com.ibm.uspm.cda.client.IArtifactSort;
import com.ibm.uspm.cda.kernel.Artifact;
import com.ibm.uspm.cda.kernel.ArtifactType;
import com.ibm.uspm.cda.kernel.RelationshipType;
import com.ibm.uspm.cda.kernel.adapterprotocol.CustomizableArtifact;
import com.ibm.uspm.cda.kernel.adapterprotocol.CustomizableArtifactType;

import java.lang.reflect.Method;
import java.util.Iterator;

/**
 * A relationship that is resolved by calling a method on the customization class of the parent
 * artifact type.
 */
public class GenericRelationshipType extends RelationshipType
{
	private Method m_customRelationshipHandlerMethod = null;
	
	public GenericRelationshipType(	ArtifactType pParentArtifactType,
									String RelationshipName,
									int eCategory,
									int eCardinality,
									int iRelatedArtifactTypeID,
									boolean bDynamic) throws Exception
	{
		super(pParentArtifactType, RelationshipName, eCategory, eCardinality, iRelatedArtifactTypeID, bDynamic);
	}

	
	/**
	 * Any failure is printed and gives null, which GenericArtifact passes on as a null provider.
	 */
	public Iterator getRelatedArtifacts(Artifact artifact, IArtifactFilter filter, IArtifactSort sort)
	{
		try
		{
			//
			// Get the customization instance of the artifact for the containing artifact type.
			//

			CustomizableArtifactType containingArtifactType = (CustomizableArtifactType) getArtifactType();
			CustomizableArtifact customizableArtifact = (CustomizableArtifact) artifact;
			Object adapterObject = customizableArtifact.getCustomizationInstance(containingArtifactType);

			//
			// Invoke the method.
			//
		
			Object objects[] = new Object[]
			{
				artifact.getProductObject()
			};

			Method locatorMethod = getCustomRelationshipHandlerMethod();
			// The handler is invoked on the customization instance and must return an Iterator;
			// any other return type fails the cast and falls into the catch.
			return (Iterator) locatorMethod.invoke(adapterObject, objects);
		}
		catch (Exception e)
		{
			System.out.println("CustomEMFRelationshipType.getEMFRelatedArtifacts() " + e);
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * The method is looked up once and cached for later calls.
	 */
	public Method getCustomRelationshipHandlerMethod() throws Exception
	{
		//
		// Use Java reflection to try to navigate to the custom implementation for
		// the locator method.
		//
		
		if (m_customRelationshipHandlerMethod == null)
		{
			//
			// What we are looking for is a method named "get" followed by the relationship name, taking
			// a single Object parameter.
			//
			
			CustomizableArtifactType artifactType = (CustomizableArtifactType) getArtifactType();

			// For example, a relationship named "Children" needs a method getChildren(Object)
			// declared directly on the customization class.
			String methodName = "get" + getName();
			Class[] classes = new Class[]{Object.class};
			Class customizationClass = artifactType.getCustomizationClass();
			m_customRelationshipHandlerMethod = customizationClass.getDeclaredMethod(methodName, classes);
		}
		
		return m_customRelationshipHandlerMethod;
	}
}
