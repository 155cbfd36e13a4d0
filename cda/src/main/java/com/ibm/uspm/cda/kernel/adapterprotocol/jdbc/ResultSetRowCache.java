package com.ibm.uspm.cda.kernel.adapterprotocol.jdbc;

import com.ibm.uspm.cda.adapterinterfaces.IObjectType;
import com.ibm.uspm.cda.kernel.ArtifactPropertyType;
import com.ibm.uspm.cda.kernel.ArtifactType;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Caches the column values of the current row of a ResultSet.
 */
public class ResultSetRowCache implements IObjectType
	{
	private ArtifactType m_artifactType;
	int[] m_typeIDtoColumnIndexMap;
	Object[] m_columnValues;


	/**
	 * Copies every column of the current row now, so later property lookups do not depend on where
	 * the cursor is.
	 */
	public ResultSetRowCache(ResultSet resultSet, ArtifactType artifactType, int[] typeIDtoColumnIndexMap) throws SQLException
		{
		m_artifactType = artifactType;
		m_typeIDtoColumnIndexMap = typeIDtoColumnIndexMap;
		int columnCount = resultSet.getMetaData().getColumnCount();
		m_columnValues = new Object[columnCount];

		// Place the values from the given result set into an indexed array for later property lookups
		for (int i = 0; i < columnCount; i += 1)
			{
			// JDBC columns start at 1, while the array starts at 0.
			m_columnValues[i] = resultSet.getObject(i + 1);
			}
		}


	/**
	 * Returns the property of the given object that corresponds to the given property type.
	 *
	 * @return Returns a Java reflective type: a String, Long, Double, etc.
	 */
	public Object getPropertyValue(ArtifactPropertyType propertyType)
		{
		// Map values are zero-based column indexes, set up by ResultSetCollectionProvider.
		int columnID = m_typeIDtoColumnIndexMap[propertyType.getPropertyID()];
		return m_columnValues[columnID];
		}

	/**
	 * Gets the name of the type associated with this product object.
	 *
	 * @return the Java equivalent of the name of the artifact type of this object.
	 */
	public String getArtifactTypeName()
		{
	    return m_artifactType.getName();
		}	
	}
