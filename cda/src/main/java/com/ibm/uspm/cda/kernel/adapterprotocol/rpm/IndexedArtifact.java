package com.ibm.uspm.cda.kernel.adapterprotocol.rpm;

import com.ibm.uspm.cda.client.IArtifactPropertyType;
import com.ibm.uspm.cda.kernel.Adapter;
import com.ibm.uspm.cda.kernel.ArtifactType;
import com.ibm.uspm.cda.kernel.TypeContainer;
import com.ibm.uspm.cda.kernel.adapterprotocol.CustomizableArtifactType;
import com.ibm.uspm.cda.kernel.adapterprotocol.rpm.interfaces.IIndexedAdapterObject;
import com.ibm.uspm.cda.kernel.adapterprotocol.rpm.propertytypes.IndexedPropertyType;
import com.ibm.uspm.cda.kernel.adapterprotocol.rpm.propertytypes.ResultSetPropertyType;
import com.ibm.uspm.cda.kernel.collections.ArtifactArgumentCollection;
import com.ibm.uspm.cda.utilities.rpmwebservice.RPMWebServiceResultSetRow;

/**
 * <p> This class is used for indexed access of RPM web service result sets.</p>
 * 
 *
 */
public class IndexedArtifact extends WebServiceArtifact
{
  /**
   * Constructor.
   * @param adapter the adapter instance that instantiates this artifact object
   * @param artifactType the artifact type of this artifact object.
   * @param tc the type container of this artifact object
   * @param argumentCollection the arguments of this artifact object
   * @param resultSetRow The result set row represented by this artifact
   * @param propertyIndexMap The set of indexes into the result set for this artifact's properties
   * @throws Exception if the base artifact cannot be created
   */
  public IndexedArtifact(Adapter adapter, 
                         ArtifactType artifactType, 
                         TypeContainer tc, 
                         ArtifactArgumentCollection argumentCollection,
                         RPMWebServiceResultSetRow resultSetRow,
                         int[] propertyIndexMap) throws Exception
  {
    // resultSetRow must not be null, because its web service context is read here to build the
    // base artifact.
    super(adapter, artifactType, tc, argumentCollection, resultSetRow.getWebServiceContext(), null);
    
    // This array is kept by reference. It is the same array the relationship type and its
    // iterators hold, so an index resolved by one artifact is reused by every artifact built from
    // that relationship type.
    m_propertyIndexMap = propertyIndexMap;
    m_resultSetRow = resultSetRow;
  }
  
  /**
   * Returns the adapter object for the specified artifact type.
   * If this is the first to get this adapter object instance, some initialization may be performed.
   * 
   * @param artifactType Find the instance of the adapter object for this artifact type.
   * @return The adapter object
   */
  public Object getCustomizationInstance(CustomizableArtifactType artifactType)
  {
    // This is read before the base call so that initialize runs only when this artifact type's
    // instance is first requested, not on every later call.
    boolean callInit = !hasCustomizationInstance(artifactType);
    
    Object customizationClass = super.getCustomizationInstance(artifactType);
    
    // Only IIndexedAdapterObject instances are initialized, and they receive this artifact and the
    // row it wraps.
    if (callInit && customizationClass instanceof IIndexedAdapterObject)
    {
      IIndexedAdapterObject indexAdapterObject = (IIndexedAdapterObject)customizationClass;
      try
      {
        indexAdapterObject.initialize(this, m_resultSetRow);
      }
      catch (Exception e)
      {
        // If initialize fails, the error is only printed and the instance is still returned to the
        // caller.
        e.printStackTrace();
      }
      
    }
    return customizationClass;
  }
  
  /**
   * This method converts a result set property type to an index into the row result set.
   * @param resultSetPropertyType the property type to look up
   * @return the column index of the property, or -1 if it has no column
   */
  public int cdaPropertyToResultSetIndex(ResultSetPropertyType resultSetPropertyType)
  {
    int cdaPropID = resultSetPropertyType.getPropertyID();
    // The map is indexed by property ID minus one, so IDs are expected to run from 1 to the map
    // length. Entry values: 0 or more is a resolved column, -1 means not yet looked up, and -2
    // means the column was not found. For example, property ID 3 whose column is at index 5 is
    // stored as m_propertyIndexMap[2] = 5.
    int propIndex = m_propertyIndexMap[cdaPropID - 1];
    
    if (propIndex >= 0)
    {
      // optimized case:  This prop's index has already been established.
      return propIndex;
    }
    
    if (propIndex == -1)
    {
      // This prop has not been read. Find it now.
      String[] columnNames = m_resultSetRow.getResultSet().getColumnNames();
      // findColumnIndex returns -2 when the column is absent. Caching -2 keeps later reads from
      // scanning the column names again.
      propIndex = IndexedRelationshipType.findColumnIndex(columnNames, resultSetPropertyType.getColumnName());
      
      // The result is stored in the shared array, so the lookup happens once for all artifacts
      // that share this map.
      m_propertyIndexMap[cdaPropID - 1] = propIndex;
      
      if (propIndex >= 0)
      {
        return propIndex;
      }
    }
    
    // This branch is also reached on the first failed lookup, because propIndex has just become
    // -2. The warning is printed on every read of that property.
    if (propIndex == -2)
    {
      // This prop was not found on the prev lookup.  Must have been an error.
      System.out.println("Warning:  Property " + resultSetPropertyType.getName() + " <" +  resultSetPropertyType.getKey() + "> has an invalid Column attribute.");
      return -1;
    }
    
    // Any other negative entry returns -1 without a warning.
    return -1;
  }
  
  /**
   * This method returns the value of the specified property in the specified result set row.
   * 
   * @param resultSetPropertyType parameter specifes the property type that this artifact corresponds to.
   * @return The column value of the specified property.  From the database.
   */
  public String getFieldValue(ResultSetPropertyType resultSetPropertyType)
  {
    int propIndex = cdaPropertyToResultSetIndex(resultSetPropertyType);
    
    try
    {
      // A -1 index for an unresolved column is passed on as is. Any exception from the row is
      // printed and the method returns null instead of throwing.
      return m_resultSetRow.getFieldValue(propIndex);
    }
    catch (Exception e)
    {
      System.out.println("An error occurred getting the value of property " +
                         resultSetPropertyType.getName() + " <" + resultSetPropertyType.getKey() +
                         ">.  " + e.getMessage());
      return null;
    }
  }
  
  /** 
   * This method is the interface through which an application retrieves an artifact's property value.
   * Note that the property names in the result set are matched against the Column property in the adapter.xml file.
   * 
   * @param pType parameter specifes the property type that this artifact corresponds to.
   * @return This method returns the value of the specified property in this context artifact.
   * @throws Exception this method throws an exception in the event of an error
   */
  public Object getPropertyValue(IArtifactPropertyType pType) throws Exception
  {
    // Indexed property types compute their own value from this artifact; every other type is
    // handled by the base class.
    if (pType instanceof IndexedPropertyType)
    {
      IndexedPropertyType indexedPropertyType = (IndexedPropertyType)pType;
      return indexedPropertyType.getIndexedPropertyValue(this);
    }
    
    return super.getPropertyValue(pType);
  }
  
  /**
   * This method is used to retrieve the result set row that this artifact represents.
   * 
   * @return The result set row that this artifact represents.
   */
  public RPMWebServiceResultSetRow getResultSetRow()
  {
    return m_resultSetRow;
  }
  
  /**
   * This map is shared with the relationship type that created this artifact and with all
   * artifacts built from it.
   */
  private int[] m_propertyIndexMap;
  private RPMWebServiceResultSetRow m_resultSetRow;
}
