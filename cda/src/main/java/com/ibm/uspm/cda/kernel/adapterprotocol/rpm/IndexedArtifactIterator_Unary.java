package com.ibm.uspm.cda.kernel.adapterprotocol.rpm;

import com.ibm.uspm.cda.kernel.Artifact;
import com.ibm.uspm.cda.kernel.ArtifactType;
import com.ibm.uspm.cda.kernel.TypeContainer;
import com.ibm.uspm.cda.utilities.rpmwebservice.RPMWebServiceResultSetRow;

import java.util.Iterator;

/**
 * <p>This iterator is used to expose a relationship to a "singular" artifact, i.e. a
 * one-to-one relationship backed by a single result set row.
 * </p>
 */
public class IndexedArtifactIterator_Unary implements Iterator
{
  /**
   * A null row gives an empty iterator, since hasNext() then returns false.
   */
  public IndexedArtifactIterator_Unary(Artifact contextArtifact, ArtifactType relatedArtifactType, int[] propertyIndexMap, RPMWebServiceResultSetRow rpmWebServiceResultSetRow)
  {
    m_propertyIndexMap = propertyIndexMap;
    m_resultSetRow = rpmWebServiceResultSetRow; // The one row that is the one related.
    m_thisAdapter = (GenericAdapter)contextArtifact.getAdapter();
    m_thisTypeContainer = contextArtifact.getActiveTypeContainer();
    m_relatedArtifactType = relatedArtifactType;
  }
  
  public boolean hasNext()
  {
    return m_resultSetRow != null;
  }

  /**
   * Once the row is used, the null row makes the IndexedArtifact constructor throw; that exception
   * is caught, so later calls return null.
   */
  public Object next()
  {    
    try
    {      
      RPMWebServiceResultSetRow row = m_resultSetRow;
      // The row is cleared before the artifact is built. If construction throws, hasNext() still
      // becomes false.
      m_resultSetRow = null; // Just return this one.  hasNext() will now return false.
      Artifact artifact = new IndexedArtifact(m_thisAdapter, m_relatedArtifactType, m_thisTypeContainer, null, row, m_propertyIndexMap);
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
  
  int[] m_propertyIndexMap = null;
  RPMWebServiceResultSetRow m_resultSetRow;
  GenericAdapter m_thisAdapter;
  TypeContainer m_thisTypeContainer;
  ArtifactType m_relatedArtifactType;
}
