/*
 * Holds a sort specification for one artifact type as a plain string. The string starts empty and
 * setSortString replaces it with whatever value is passed. No parsing or checking of the string
 * happens here.
 */
package com.ibm.uspm.cda.kernel;

import com.ibm.uspm.cda.client.IArtifactSort;
import com.ibm.uspm.cda.client.IArtifactType;

public class ArtifactSort implements IArtifactSort
{ 
	private String m_sortString;
	private ArtifactType m_artifactType;

	ArtifactSort(ArtifactType type)
	{
		m_artifactType = type;
		m_sortString = "";
	}

	public IArtifactType getArtifactType() throws Exception
	{
		return getKArtifactType();
	}

	public ArtifactType getKArtifactType()
	{
		return m_artifactType;
	}

	public String getSortString() throws Exception
	{
		return m_sortString;
	}

	public void setSortString(String pVal) throws Exception
	{
		m_sortString = pVal;
	}
}
