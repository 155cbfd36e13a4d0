/*
 * Maps artifact types to integer type IDs that run contiguously above a lower bound. Each
 * addArtifactType raises the upper bound by one and stores the type at list index ID minus bound
 * minus one, and the lookups reverse that arithmetic. TypeContainer calls initialize(0) on a fresh
 * map before registering types, so its IDs start at 1.
 */
package com.ibm.uspm.cda.kernel;

import com.ibm.uspm.cda.kernel.collections.ArtifactTypeCollection;
import com.ibm.uspm.cda.kernel.utilities.Assert;
import com.ibm.uspm.cda.kernel.utilities.CDATrace;

import java.util.ArrayList;

public class TypeIDMap
{
	protected ArrayList m_Types;
	/**
	 * A value of -1 means initialize has not run; every valid ID is strictly greater than this
	 * bound.
	 */
	protected int m_ArtifactTypeID_LBound = -1;
	/**
	 * Highest ID issued so far; it equals the lower bound while no type has been added.
	 */
	protected int m_ArtifactTypeID_UBound;

	public TypeIDMap()
	{
		m_ArtifactTypeID_UBound = -1;
		m_Types = new ArrayList();
	}
	
	public void initialize(int artifactTypeID_LBound)
	{
		m_ArtifactTypeID_LBound = artifactTypeID_LBound;
		m_ArtifactTypeID_UBound = artifactTypeID_LBound;
	}
	
	public boolean isInitialized()
	{
		return m_ArtifactTypeID_LBound != -1;
	}
	
	public boolean isTypeContainer()
	{
		return m_Types.size() > 0;
	}
	
	/**
	 * With bound 0, the first call raises the upper bound to 1, stores the type at index 0 and
	 * returns 1; the second call stores at index 1 and returns 2.
	 */
	public int addArtifactType(ArtifactType artifactType) throws Exception
	{
		m_ArtifactTypeID_UBound++;
		int iLocalID=(m_ArtifactTypeID_UBound - m_ArtifactTypeID_LBound);
		if (Assert.isEnabled())
        {
            Assert.warning(m_Types.size() == iLocalID-1, "iLocalID is set incorrectly.", this.getClass());
        }
		// The insert index must equal the current list size, as the assert checks; a larger index
		// makes ArrayList throw IndexOutOfBoundsException.
		m_Types.add(iLocalID-1,artifactType);
		return m_ArtifactTypeID_UBound;
	}

	/**
	 * Matches on name or key and returns the first hit. An entry whose getName or getKey throws is
	 * skipped, and 0 means no match.
	 */
	public int findArtifactTypeID(String typeName)
	{
		int iLocalTypeID;
		int count = m_Types.size();
		for(int i=0; i<count; i++)
		{
			ArtifactType artifactType = (ArtifactType) m_Types.get(i);
			if(artifactType != null)
			{
				try 
				{
					if (artifactType.getName().equals(typeName) || artifactType.getKey().equals(typeName))
		            {
						// For example, with bound 0, a match at index 2 gives ID 3, the same ID
						// addArtifactType returned for that type.
						iLocalTypeID = i + 1 + m_ArtifactTypeID_LBound;
						return iLocalTypeID;
					}
				}
				catch(Exception e)
				{
					
				}
			}
		}
		return 0;
	}
		
	/**
	 * Uses the same name-or-key matching as findArtifactTypeID but returns the first matching type
	 * itself, or null.
	 */
	public ArtifactType findArtifactType(String typeName)
	{
		ArtifactType artifactType;

		int count = m_Types.size();
		for(int i=0; i<count; i++)
		{
			artifactType = (ArtifactType) m_Types.get(i);
			if(artifactType != null)
			{
				try 
				{
					if (artifactType.getName().equals(typeName) || artifactType.getKey().equals(typeName))
		            {
		            	return artifactType;
					}
				}
				catch(Exception e)
				{
					
				}
			}
		}
		return null;
	}
	
	
	public boolean addKeyProperty(int artifactTypeID, int ArgumentID, String PropertyName)
		throws Exception
	{
		//  1) Get ArtifactType from m_Types array with (artifactTypeID - m_ArtifactTypeID_LBound) index.
		//  2) ArtifactType::addKeyProperty(int ArgumentID, String PropertyName) should add
		//     to the KeyArgumentPropertyTypes.
		int iLocalID=(artifactTypeID - m_ArtifactTypeID_LBound);
        if (Assert.isEnabled())
        {
            Assert.warning(iLocalID<=m_Types.size(), this.getClass());
            Assert.warning(m_Types.get(iLocalID-1)!=null, this.getClass());
        }
		// Converts the ID back to a list index, ID minus bound minus one; for example, bound 0 and
		// ID 2 give index 1.
		return ((ArtifactType)m_Types.get(iLocalID-1)).addKeyProperty(ArgumentID, PropertyName);
	}

	public boolean addKeyArgument(int artifactTypeID, int argumentID,
	    String argumentName)
		throws Exception
	{
		int iLocalID = (artifactTypeID - m_ArtifactTypeID_LBound);
        if (Assert.isEnabled())
        {
            Assert.warning(iLocalID <= m_Types.size(), this.getClass());
            Assert.warning(m_Types.get(iLocalID - 1) != null, this.getClass());
        }
		return ((ArtifactType)m_Types.get(iLocalID-1)).addKeyArgument(argumentID, argumentName);
	}

	/**
	 * This is the first ID addArtifactType issues; with no types added, it is one above
	 * getMaxArtifactTypeID.
	 */
	public int getMinArtifactTypeID()
	{
// Assume at least 1 type.
		return m_ArtifactTypeID_LBound + 1;
	}
	
	public int getMaxArtifactTypeID()
	{
		return m_ArtifactTypeID_UBound;
	}

	public ArtifactType getArtifactType(int artifactTypeID)
		throws Exception
	{
    	if (Assert.isEnabled())
        {
            Assert.warning(artifactTypeID <= m_ArtifactTypeID_UBound, "ArtifactTypeID is out of bounds (too high).", this.getClass());
            Assert.warning(artifactTypeID > m_ArtifactTypeID_LBound, "ArtifactTypeID is out of bounds (too low).", this.getClass());
        }
        
		// For example, with bound 0, ID 3 gives local ID 3 and list index 2.
		int iLocalID = (artifactTypeID - m_ArtifactTypeID_LBound);
		// Out of bounds checking is left to the list access.
		return (ArtifactType) m_Types.get(iLocalID-1);
	}

	/**
	 * Copies the types in ID order. A failure to add one type is traced and skipped, so the
	 * remaining types still load.
	 */
	public void loadArtifactTypes(ArtifactTypeCollection artifactTypes)
	{
		ArtifactType at;

		int count = m_Types.size();
		for(int i=0; i<count; i++)
		{
			try
			{
				at = (ArtifactType) m_Types.get(i);
				artifactTypes.add(at);
			}
			catch(Exception ex)
			{
				CDATrace.TraceException(ex, true, "Unexpected Exception in loadArtifactTypes(), continuing", this.getClass()); 
			}
		}
	}

}
