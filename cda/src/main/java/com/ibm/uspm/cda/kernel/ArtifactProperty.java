/*
 * Binds one property type to one artifact so a property can be read through the client interface.
 * Name and key come from the property type. getValue asks the artifact on every call through
 * getPropertyValue, so this object stores no value of its own.
 */
package com.ibm.uspm.cda.kernel;

import com.ibm.uspm.cda.client.IArtifact;
import com.ibm.uspm.cda.client.IArtifactProperty;
import com.ibm.uspm.cda.client.IArtifactPropertyType;
import com.ibm.uspm.cda.kernel.utilities.Assert;

public class ArtifactProperty implements IArtifactProperty, INamedObject
{
	private Artifact m_artifact;
	private ArtifactPropertyType m_propertyType;

    protected ArtifactProperty(Artifact artifact, ArtifactPropertyType type) throws Exception
    {
		m_propertyType = type;
		m_artifact = artifact;

		// The null check runs only when assertions are enabled; a null artifact still fails later
		// in getValue.
		if (Assert.isEnabled())
		{
			Assert.warning(m_artifact != null, this.getClass());
		}
    }

	public String getName()
	{
		String name = m_propertyType.getName();
		return name;
	}

	public String getKey()
	{
		String key = m_propertyType.getKey();
		return key;
	}

	protected Object getContainer()
	{
		return m_artifact;
	}

	public IArtifact getArtifact() throws Exception
	{
		return m_artifact;
	}

	public IArtifactPropertyType getType() throws Exception
	{
 		return m_propertyType;
	}
	
	public Object getValue() throws Exception
	{
        Object value = null;
		value = m_artifact.getPropertyValue(m_propertyType);
		return value;
	}
}
