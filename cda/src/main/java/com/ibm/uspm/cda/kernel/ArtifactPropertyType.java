/*
 * Describes one property of an artifact type: its name, key, data type id, semantic data type,
 * maximum size, and dynamic and visibility flags. The constructor registers the property with its
 * artifact type, which hands back the property id. The artifact type is held only through a weak
 * reference, so getArtifactType and getKArtifactType can return null once nothing else keeps it
 * reachable.
 */
package com.ibm.uspm.cda.kernel;

import com.ibm.uspm.cda.client.IArtifactPropertyType;
import com.ibm.uspm.cda.client.IArtifactType;
import com.ibm.uspm.cda.kernel.utilities.Assert;
import com.ibm.uspm.cda.kernel.utilities.DataTypeUtilities;
import com.ibm.uspm.cda.utilities.StringUtilities;

import java.lang.ref.WeakReference;

public class ArtifactPropertyType implements IArtifactPropertyType, INamedObject
{
	/**
	 * Weak, so this property type alone does not keep its artifact type reachable.
	 */
	private WeakReference m_artifactTypeWeakRef;
	private String m_propertyName;
	private int m_dataTypeId;
	private int m_semanticDataType;
	private long m_maxSize;
	private boolean m_bDynamic;
	private final int m_iPropertyID;
	private final boolean m_bUserVisible;
	/**
	 * Null means the key is derived on demand from the property name in getKey.
	 */
	private String m_key;

	public ArtifactPropertyType(ArtifactType artifactType, String propertyName, String keyName, int dataTypeId, 
								int semanticDataType, long maxSize, boolean bDynamic, boolean bUserVisible) throws Exception
	{
		if (Assert.isEnabled())
		{
			Assert.warning(artifactType != null, this.getClass());
		}

		m_artifactTypeWeakRef = new WeakReference(artifactType);

		m_propertyName = propertyName;

		if (keyName != null)
		{
			// An explicit key name is unpunctuated once here.
			m_key = StringUtilities.unpunctuate(keyName);
		}

		else
		{
			m_key = null;
		}
	
		m_dataTypeId = dataTypeId;
		m_semanticDataType = semanticDataType;
		m_maxSize = maxSize;
		m_bDynamic = bDynamic;
		m_bUserVisible = bUserVisible;

		// Add to the property types from the artifact type
		m_iPropertyID = artifactType.addPropertyType(this);

		// Invariants

		if (Assert.isEnabled())
		{
			// Checked only when assertions are enabled.
			Assert.warning(SemanticDataTypeValidator.isValidTypeEnum(m_semanticDataType), this.getClass());
		}
	}

	public String getName()
	{
		return m_propertyName;
	}	

	public IArtifactType getArtifactType() throws Exception
	{
		return (ArtifactType)m_artifactTypeWeakRef.get();
	}

	public ArtifactType getKArtifactType() throws Exception
	{
		return (ArtifactType)m_artifactTypeWeakRef.get();		
	}

	public String getDataType() throws Exception
	{
		return DataTypeUtilities.getDataTypeName(m_dataTypeId);
	}

	public int getDataTypeId() throws Exception
	{
		return m_dataTypeId;
	}

	public int getSemanticDataType() throws Exception
	{
		return m_semanticDataType;
	}

	public long getMaxSize() throws Exception
	{
		return m_maxSize;
	}

	public boolean isDynamicType() throws Exception
	{
		return m_bDynamic;
	}

	public String getKey()
	{
		// Computed once on first use and reused afterwards.
		if (m_key == null)
		{
			m_key = StringUtilities.unpunctuate(m_propertyName);
		}

		return m_key;
	}

	public int getPropertyID()
	{
		return m_iPropertyID;
	}

	public int getClassID() throws Exception
	{
		// Fails with a NullPointerException if the weakly held artifact type has been collected.
		return ((ArtifactType)getArtifactType()).getTypeID();	
	}

	public boolean isUserVisible() throws Exception
	{
		return m_bUserVisible;
	}

	/**
	 * Unlike the constructor, this does not run the semantic type check.
	 */
	public void setSemanticDataType(int semanticDataType)
	{
		m_semanticDataType = semanticDataType;
	}
}
