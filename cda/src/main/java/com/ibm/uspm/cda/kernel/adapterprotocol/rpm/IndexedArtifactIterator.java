/*
 * Turns each row of a web service result set into an IndexedArtifact of the related type, one per
 * next() call. Every artifact gets the same property index map array, so a column position that
 * one artifact resolves is reused by later artifacts. Errors are printed and reported as false
 * from hasNext() or null from next().
 */
package com.ibm.uspm.cda.kernel.adapterprotocol.rpm;

import com.ibm.uspm.cda.kernel.Artifact;
import com.ibm.uspm.cda.kernel.ArtifactType;
import com.ibm.uspm.cda.kernel.TypeContainer;
import com.ibm.uspm.cda.utilities.rpmwebservice.RPMWebServiceResultSet;
import com.ibm.uspm.cda.utilities.rpmwebservice.RPMWebServiceResultSetRow;

import java.util.Iterator;

/**
 * <p>
 * This iterator is used to iterate over the result set of an indexed 
 * relationship type, returning one related artifact per row.
 * </p>
 * 
 *
 */
public class IndexedArtifactIterator implements Iterator
{
  public IndexedArtifactIterator(Artifact contextArtifact, ArtifactType relatedArtifactType, int[] propertyIndexMap, RPMWebServiceResultSet resultSet)
  {
    m_propertyIndexMap = propertyIndexMap;
    m_resultSet = resultSet;
    // The context artifact's adapter must be a GenericAdapter, or this cast throws
    // ClassCastException.
    m_thisAdapter = (GenericAdapter)contextArtifact.getAdapter();
    m_thisTypeContainer = contextArtifact.getActiveTypeContainer();
    m_relatedArtifactType = relatedArtifactType;
  }
  
  public boolean hasNext()
  {
    try
    {
      return m_resultSet.hasNext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
      return false;
    }
  }

  public Object next()
  {
    m_currentIndex++;
    
    try
    {
      String[] nextRow = m_resultSet.nextRow();
      // The row keeps its result set so the artifact can read column names later, when it resolves
      // a property index.
      RPMWebServiceResultSetRow currentRow = new RPMWebServiceResultSetRow(m_resultSet, nextRow);
      
      Artifact artifact = new IndexedArtifact(m_thisAdapter, m_relatedArtifactType, m_thisTypeContainer, null, currentRow, m_propertyIndexMap);
      return artifact;
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    
    return null;
  }

  public void remove()
  {
  }
  
  /**
   * Holds one slot per property ID minus one: a column index, -1 if not yet looked up, or -2 if
   * the column is missing.
   */
  int[] m_propertyIndexMap = null;
  RPMWebServiceResultSet m_resultSet;
  int m_currentIndex;
  GenericAdapter m_thisAdapter;
  TypeContainer m_thisTypeContainer;
  ArtifactType m_relatedArtifactType;
}
