package com.ibm.uspm.cda.client.rjcb.impl;

import com.ibm.uspm.cda.client.rjcb.IArtifact;

import java.io.IOException;

/**
 * Adapter that presents a client.IArtifact through the rjcb interface. Arguments are unwrapped
 * with each stub's paramValue and results are wrapped with returnValue. Every failure is rethrown
 * as IOException carrying only the message.
 */
public class ArtifactStub
	implements com.ibm.uspm.cda.client.rjcb.IArtifact
{
	private com.ibm.uspm.cda.client.IArtifact m_this;
	
	public ArtifactStub(com.ibm.uspm.cda.client.IArtifact artifact) {
		m_this = artifact;
	}
	
	/**
	 * Null maps to null. An argument that is not an ArtifactStub fails the cast.
	 */
	static com.ibm.uspm.cda.client.IArtifact paramValue(com.ibm.uspm.cda.client.rjcb.IArtifact rjcbInterface) 
	{
	    if (rjcbInterface == null) return null;
	    com.ibm.uspm.cda.client.rjcb.impl.ArtifactStub stubClassInstance = (com.ibm.uspm.cda.client.rjcb.impl.ArtifactStub)rjcbInterface;
	    return stubClassInstance.m_this;
	}

	/**
	 * Also used by getParent. A null artifact is returned as null rather than wrapped.
	 */
	static com.ibm.uspm.cda.client.rjcb.IArtifact returnValue(com.ibm.uspm.cda.client.IArtifact cdaInterface) 
	{
	    if (cdaInterface == null) return null;
	    return new ArtifactStub(cdaInterface);
	}

	//--------------------------------------------------------------------------
	// interface IArtifact implementation
	//--------------------------------------------------------------------------
	/**
	 * CreateLocator will create an artifact locator
	 */
	public com.ibm.uspm.cda.client.rjcb.IArtifactLocator CreateLocator(int locatorCategory) throws IOException {
		try {
			com.ibm.uspm.cda.client.IArtifactLocator result;
			// The category is passed through unchanged. Its meaning is defined by the wrapped
			// artifact.
			result = m_this.createLocator(locatorCategory);
			return ArtifactLocatorStub.returnValue(result);
		} catch (Exception e) {
			throw new IOException(e.getMessage());
		}
	}

	/**
	 * Not implemented; always throws
	*/
	public com.ibm.uspm.cda.client.rjcb.IArtifactLocator CreateLocatorEx_ID(int locatorCategory, int artifactId, com.ibm.uspm.cda.client.rjcb.IArtifactLocator uspmArtifactLocator) throws IOException {
		throw new IOException("com.ibm.uspm.cda.client.rjcb.IArtifact.CreateLocatorEx_ID not implemented");
	}

	/**
	 * CreateLocatorEx will create either a relative or absolute artifact locator
	*/
	public com.ibm.uspm.cda.client.rjcb.IArtifactLocator CreateLocatorEx(com.ibm.uspm.cda.client.rjcb.IArtifactLocatorType rjcbLocatorType, com.ibm.uspm.cda.client.rjcb.IArtifactLocator rjcbRelativeLocator) throws IOException {
		try {
			// Unwrapping happens inside the try. So an argument that is not the matching stub
			// class surfaces as IOException, and a null argument is passed on as null.
			com.ibm.uspm.cda.client.IArtifactLocatorType cdaLocatorType = com.ibm.uspm.cda.client.rjcb.impl.ArtifactLocatorTypeStub.paramValue(rjcbLocatorType);
			com.ibm.uspm.cda.client.IArtifactLocator cdaRelativeLocator = com.ibm.uspm.cda.client.rjcb.impl.ArtifactLocatorStub.paramValue(rjcbRelativeLocator);
			com.ibm.uspm.cda.client.IArtifactLocator result;
			result = m_this.createLocatorEx(cdaLocatorType, cdaRelativeLocator);
			return ArtifactLocatorStub.returnValue(result);
		} catch (Exception e) {
			throw new IOException(e.getMessage());
		}
	}

	/**
	 * Return the current catalog adapter
	*/
	public com.ibm.uspm.cda.client.rjcb.IAdapter getAdapter() throws IOException {
		try {
			com.ibm.uspm.cda.client.IAdapter result = m_this.getAdapter();
			return com.ibm.uspm.cda.client.rjcb.impl.AdapterStub.returnValue(result);
		} catch (Exception e) {
			throw new IOException(e.getMessage());
		}
	}

	/**
	 * Return the default artifact ID for an artifact
	 */
	public String GetDefaultArtifactID(int dataType) throws IOException {
		try {
			return m_this.getDefaultArtifactReference(dataType);
		} catch (Exception e) { e.printStackTrace();
			throw new IOException(e.getMessage());
		}
	}

	/**
	 * Return the description for an artifact
	 */
	public String getDescription() throws IOException {
		try {
			return m_this.getDescription();
		} catch (Exception e) {
			throw new IOException(e.getMessage());
		}
	}

	/**
	 * Return the receiver's GUI interface, always wrapped in a new stub
	 */
	public com.ibm.uspm.cda.client.rjcb.IArtifactGUI getGUI() throws IOException {
		try {
			com.ibm.uspm.cda.client.IArtifactGUI g = m_this.getGUI();
			// The stub is built directly rather than through returnValue. So a null GUI still
			// yields a non-null stub that wraps null.
			return new com.ibm.uspm.cda.client.rjcb.impl.ArtifactGUIStub(g);
		} catch (Exception e) {
			throw new IOException(e.getMessage());
		}
	}

	/**
	 * @return Coordinates of hotspots as map
	 */
	public com.ibm.uspm.cda.client.rjcb.IHotSpotMap getHotSpotMap() throws IOException {
		try {
			com.ibm.uspm.cda.client.IHotSpotMap hsm = m_this.getHotSpotMap();
			// Built directly as in getGUI, so a null map also yields a non-null stub.
			return new com.ibm.uspm.cda.client.rjcb.impl.HotSpotMapStub(hsm);
		} catch (Exception e) {
			throw new IOException(e.getMessage());
		}
	}

	/**
	 * Return the name of an artifact
	 */
	public String getName() throws IOException {
		try {
			return m_this.getName();
		} catch (Exception e) {
			throw new IOException(e.getMessage());
		}
	}

	/**
	 * Return the parent for an artifact
	 */
	public IArtifact getParent() throws IOException {
		try {
			// Goes through returnValue, so a null parent comes back as null, not as an empty stub.
			return returnValue(m_this.getParent());
		} catch (Exception e) {
			throw new IOException(e.getMessage());
		}
	}

	/**
	 * @return Persistence interface
	 */
	public com.ibm.uspm.cda.client.rjcb.IArtifactPersist getPersist() throws IOException {
		try {
			return ArtifactPersistStub.returnValue(m_this.getPersist());
		} catch (Exception e) {
			throw new IOException(e.getMessage());
		}
	}

	/**
	 * Return the properties for an artifact
	 */
	public com.ibm.uspm.cda.client.rjcb.IArtifactPropertyCollection getProperties() throws IOException {
		try {
			return ArtifactPropertyCollectionStub.returnValue(m_this.getProperties());
		} catch (Exception e) {
			throw new IOException(e.getMessage());
		}
	}

	/**
	 * Not implemented; always throws
	 */
	public Object GetPropertyValue_ID(int propertyType, int propertyId) throws IOException {
		throw new IOException("com.ibm.uspm.cda.client.rjcb.IArtifact.GetPropertyValue_ID not implemented");
	}

	/**
	 * Return the specified property value of an artifact
	 */
	public Object GetPropertyValue(com.ibm.uspm.cda.client.rjcb.IArtifactPropertyType rjcbPropertyType) throws IOException {
		try {
			// Only the property type is unwrapped. The value is returned as the wrapped artifact
			// gives it, with no stub wrapping.
			com.ibm.uspm.cda.client.IArtifactPropertyType cdaPropertyType = com.ibm.uspm.cda.client.rjcb.impl.ArtifactPropertyTypeStub.paramValue(rjcbPropertyType);
			return m_this.getPropertyValue(cdaPropertyType);
		} catch (Exception e) {
			throw new IOException(e.getMessage());
		}
	}

	/**
	 * Return the types that are supported by the receiver
	 */
	public com.ibm.uspm.cda.client.rjcb.IArtifactTypeCollection getRegisteredTypes() throws IOException {
		try {
			return ArtifactTypeCollectionStub.returnValue(m_this.getRegisteredTypes());
		} catch (Exception e) {
			throw new IOException(e.getMessage());
		}
	}

	/**
	 * Not implemented; always throws
	 */
	public com.ibm.uspm.cda.client.rjcb.IArtifactCollection GetRelatedArtifacts_ID(int artifactTypeId, int relationshipId, com.ibm.uspm.cda.client.rjcb.IArtifactFilter uspmFilter, com.ibm.uspm.cda.client.rjcb.IArtifactSort uspmSort) throws IOException {
		throw new IOException("com.ibm.uspm.cda.client.rjcb.IArtifact.GetRelatedArtifacts_ID not implemented");
	}

	/**
	 * Return the artifacts that are related to this artifact
	 * by linking on the given relationship type, filtering the resulting set using the given filter
	 * and sorting the resulting set using the given sort
	 */
	public com.ibm.uspm.cda.client.rjcb.IArtifactCollection GetRelatedArtifacts(com.ibm.uspm.cda.client.rjcb.IRelationshipType rjcbRelationshipType, com.ibm.uspm.cda.client.rjcb.IArtifactFilter rjcbFilter, com.ibm.uspm.cda.client.rjcb.IArtifactSort rjcbSort) throws IOException {
		try {
			// All three arguments are unwrapped before the call. A null filter or sort reaches the
			// wrapped artifact as null, and a non-stub argument ends as IOException.
			com.ibm.uspm.cda.client.IRelationshipType cdaRelationshipType = com.ibm.uspm.cda.client.rjcb.impl.RelationshipTypeStub.paramValue(rjcbRelationshipType);
			com.ibm.uspm.cda.client.IArtifactFilter cdaFilter = com.ibm.uspm.cda.client.rjcb.impl.ArtifactFilterStub.paramValue(rjcbFilter);
			com.ibm.uspm.cda.client.IArtifactSort cdaSort = com.ibm.uspm.cda.client.rjcb.impl.ArtifactSortStub.paramValue(rjcbSort);
			com.ibm.uspm.cda.client.collections.IArtifactCollection result;
			result = m_this.getRelatedArtifacts(cdaRelationshipType, cdaFilter, cdaSort);
			return ArtifactCollectionStub.returnValue(result);
		} catch (Exception e) {
			throw new IOException(e.getMessage());
		}
	}

	/**
	 * Return the type of an artifact
	 */
	public com.ibm.uspm.cda.client.rjcb.IArtifactType getType() throws IOException {
		try {
			return ArtifactTypeStub.returnValue(m_this.getType());
		} catch (Exception e) {
			throw new IOException(e.getMessage());
		}
	}

	/**
	 * @param rjcbFormat format to render file
	 * @param fileName file name
	 */
	public void RenderToFile(com.ibm.uspm.cda.client.rjcb.IArtifactGraphicsFormatType rjcbFormat, String fileName) throws IOException {
		try {
			// Only the format is unwrapped. The file name is passed on unchanged.
			com.ibm.uspm.cda.client.IArtifactGraphicsFormatType cdaFormat = com.ibm.uspm.cda.client.rjcb.impl.ArtifactGraphicsFormatTypeStub.paramValue(rjcbFormat);
			m_this.renderToFile(cdaFormat, fileName);
		} catch (Exception e) {
			throw new IOException(e.getMessage());
		}
	}
	
	/**
	 * @param rjcbFormat format to render file
	 * @param extraInfo extended information
	 * @return the result of the adapter's render call
	 */
	public String RenderToFileEx(com.ibm.uspm.cda.client.rjcb.IArtifactGraphicsFormatType rjcbFormat, String extraInfo) throws IOException {
		try {
			com.ibm.uspm.cda.client.IArtifactGraphicsFormatType cdaFormat = com.ibm.uspm.cda.client.rjcb.impl.ArtifactGraphicsFormatTypeStub.paramValue(rjcbFormat);
			// The string the wrapped artifact returns is passed back as is.
			return m_this.renderToFileEx(cdaFormat, extraInfo);
		} catch (Exception e) {
			throw new IOException(e.getMessage());
		}
	}

}
