package com.ibm.uspm.cda.kernel.adapterprotocol.rpm;

import com.ibm.uspm.cda.client.IArtifactFilter;
import com.ibm.uspm.cda.client.IArtifactSort;
import com.ibm.uspm.cda.kernel.Artifact;
import com.ibm.uspm.cda.kernel.ArtifactPropertyType;
import com.ibm.uspm.cda.kernel.ArtifactType;
import com.ibm.uspm.cda.kernel.RelationshipType;
import com.ibm.uspm.cda.kernel.adapterprotocol.CustomizableArtifactType;
import com.ibm.uspm.cda.kernel.adapterprotocol.rpm.propertytypes.ResultSetPropertyType;
import com.ibm.uspm.cda.kernel.collections.ArtifactPropertyTypeCollection;
import com.ibm.uspm.cda.utilities.StringUtilities;
import com.ibm.uspm.cda.utilities.rpmwebservice.RPMWebServiceContext;
import com.ibm.uspm.cda.utilities.rpmwebservice.RPMWebServiceResultSet;
import com.ibm.uspm.cda.utilities.rpmwebservice.RPMWebServiceResultSetRow;

import java.lang.reflect.Method;
import java.util.Iterator;

/**
 * <p> This class is used for indexed access of RPM web service result sets.</p>
 * 
 */
public class IndexedRelationshipType extends RelationshipType
{
  public IndexedRelationshipType(ArtifactType pParentArtifactType,
                                 String RelationshipName,
                                 int eCategory,
                                 int eCardinality,
                                 int iRelatedArtifactTypeID,
                                 boolean bDynamic) throws Exception
  {
    super(pParentArtifactType,
          RelationshipName,
          eCategory,
          eCardinality,
          iRelatedArtifactTypeID,
          bDynamic);
  }

  /**
   * Returns the index of the named column, or -2 if it is not present.
   */
  public static int findColumnIndex(String[] columnNames, String targetColumnName)
  {
    // Matching is exact and case-sensitive, and the first duplicate column wins. A null target
    // name throws NullPointerException.
    for (int columnID = 0; columnID < columnNames.length; columnID++)  
    {
      if (targetColumnName.equals(columnNames[columnID]))
      {
        return columnID;
      }
    }
    // This returns -2, not -1, because -1 already means "not yet read" in the property index map.
    return -2;
  }
  
  /**
   * This method is used to build the set of property indexes.
   * 
   */
  private void lookupAllProperties(int[] propertyIndexMap, String[] columnNames) throws Exception
  {
    ArtifactType relatedArtifactType = getKRelatedArtifactType();
    
    ArtifactPropertyTypeCollection propertyTypes = relatedArtifactType.getKPropertyTypes();
    
    Iterator it = propertyTypes.getIterator();
    
    while (it.hasNext())
    {
      ArtifactPropertyType currentPropertyType = (ArtifactPropertyType)it.next();
      
      if (currentPropertyType instanceof ResultSetPropertyType)
      {
        ResultSetPropertyType currentResultSetPropertyType = (ResultSetPropertyType)currentPropertyType;
        
        int columnID = findColumnIndex(columnNames, currentResultSetPropertyType.getColumnName());
  
        propertyIndexMap[currentPropertyType.getPropertyID() - 1] = columnID;
      }
      else
      {
        // Assume this is an opaque property.
        propertyIndexMap[currentPropertyType.getPropertyID() - 1] = -1;
      }
    }
  }
  
  /**
   * This returns the first result-set property type mapped to the column, or null if none is
   * mapped.
   */
  private ResultSetPropertyType findPropertyTypeForColumnName(String columnName) throws Exception
  {
    ArtifactType relatedArtifactType = getKRelatedArtifactType();
    
    ArtifactPropertyTypeCollection propertyTypes = relatedArtifactType.getKPropertyTypes();
    
    Iterator it = propertyTypes.getIterator();
    
    while (it.hasNext())
    {
      ArtifactPropertyType currentPropertyType = (ArtifactPropertyType)it.next();
      
      if (currentPropertyType instanceof ResultSetPropertyType)
      {
        ResultSetPropertyType currentResultSetPropertyType = (ResultSetPropertyType)currentPropertyType;

        if (columnName.equals(currentResultSetPropertyType.getColumnName()))
        {
          return currentResultSetPropertyType;
        }
      }
    }
    
    return null;
  }
  
  /**
   * This prints a suggested property element for each column that no property type maps.
   */
  private void listUndefinedProperties(String[] columnNames) throws Exception
  {
    ArtifactType relatedArtifactType = getKRelatedArtifactType();
    
    System.out.println("The following properties could be added to " + relatedArtifactType.getName());

    for (int i = 0; i < columnNames.length; i++)
    {
      ResultSetPropertyType currentIndexedPropertyType = findPropertyTypeForColumnName(columnNames[i]);
      if (currentIndexedPropertyType == null)
      {
        // tell the user to add this property:
        String displayName = StringUtilities.DatabaseName2DiplayName(columnNames[i]);    
        
        System.out.println("\t\t<" + displayName + " ClassType=\"Indexed\" ColumnName=\"" + columnNames[i] + "\" Type=\"String\"/>");
      }
    }
  }
  
  private int[] buildPropertyIndexMap(String[] columnNames) throws Exception
  {
    ArtifactType relatedArtifactType = getKRelatedArtifactType();
    
    ArtifactPropertyTypeCollection propertyTypes = relatedArtifactType.getKPropertyTypes();
    
    // There is one slot per property type, which relies on property IDs running from 1 to the
    // count.
    int[] propertyIndexMap = new int[propertyTypes.getCount()];
    
    for (int i = 0; i < propertyIndexMap.length; i++)
    {
      // All entries start unresolved, so each column is found lazily on first read in
      // IndexedArtifact.
      propertyIndexMap[i] = -1; // indicates the field has not yet been read.
    }
    
    return propertyIndexMap;
  }
  
  /**
   * This method is called to retrieve an artifact's related objects.
   * The lookup is delegated to the custom relationship handler method of the
   * containing artifact type's customization class.
   * 
   * @param artifact the artifact whose related artifacts are requested
   * @param filter an object implementing the IArtifactFilter interface
   * @param sort an object implementing the IArtifactSort interface       
   * @return An iterator over the related artifacts, or null if the handler returned nothing or an error occurred
   */  
  public java.util.Iterator getRelatedArtifacts(com.ibm.uspm.cda.kernel.Artifact artifact, IArtifactFilter filter, IArtifactSort sort )
  {
    // Delegate this to a custom relationship handler.  If the handler returns nothing, then this returns null.
    try
    {
      // This exception is caught below, so a wrong artifact class yields null rather than a thrown
      // error.
      if (! (artifact instanceof WebServiceArtifact) )
      {
        throw new Exception("Artifact class " + artifact.getClass().getName() + " illegal.  Must use webServiceArtifact.");
      }
      
      // get the object that is the container for this relationship type.
      CustomizableArtifactType containingArtifactType = (CustomizableArtifactType)this.getArtifactType();
      
      // Get the relationship object for the given artifact
      WebServiceArtifact webServiceArtifact = (WebServiceArtifact)artifact;
      // On first use this may initialize the customization instance, as the IndexedArtifact
      // override does.
      Object adapterObject = webServiceArtifact.getCustomizationInstance(containingArtifactType);
      
      RPMWebServiceContext webServiceContext =  webServiceArtifact.getWebServiceContext();
      
      // call the custom relationship handler (customization)
      Object[] objects = {webServiceContext, artifact};

      Method locatorMethod = getCustomRelationshipHandlerMethod();
      // The argument order must match the handler signature: context first, then artifact.
      Object result = locatorMethod.invoke(adapterObject, objects);
      
      if (result == null)
      {
        // Nothing was returned from the relationship handler.
        return null;
      }
      
      if (result instanceof RPMWebServiceResultSet)
      {      
        RPMWebServiceResultSet resultSet = (RPMWebServiceResultSet)result;
        
        // The map is built once per relationship type and reused for every later result. All
        // handler results must therefore share the first result's column layout. If "Name" was
        // column 2 the first time and column 0 later, later artifacts still read column 2.
        if (m_propertyIndexMap == null)
        {
          String[] columnNames = resultSet.getColumnNames();
          m_propertyIndexMap = buildPropertyIndexMap(columnNames);
        }
        
        return new IndexedArtifactIterator(artifact, getKRelatedArtifactType(), m_propertyIndexMap, resultSet);
      }
      else if (result instanceof RPMWebServiceResultSetRow)
      {
        // In this case a single result.
        // convert this to an iterator for now
        RPMWebServiceResultSetRow resultSetRow = (RPMWebServiceResultSetRow)result;
        // A single row uses the same cached map as a full result set.
        RPMWebServiceResultSet resultSet = resultSetRow.getResultSet();
        if (m_propertyIndexMap == null)
        {
          String[] columnNames = resultSet.getColumnNames();
          m_propertyIndexMap = buildPropertyIndexMap(columnNames);
        }

        return new IndexedArtifactIterator_Unary(artifact, getKRelatedArtifactType(), m_propertyIndexMap, resultSetRow);
      }
      else
      {
        // Any other return type ends up in the catch below and yields null.
        throw new Exception("Unhandled return type. " + locatorMethod.getName() + " returned an instance of " + result.getClass().getName() + ".");
      }
    }
    catch (Exception e)
    {
      // No failure escapes this method; each one is printed and null is returned.
      System.out.println("IndexedRelationshipType.getRelatedArtifacts() " + e);
      e.printStackTrace();
    }
    
    return null;
  }
  
  public Method getCustomRelationshipHandlerMethod() throws Exception
  {
    if (m_customRelationshipHandlerMethod == null)
    {
      CustomizableArtifactType artifactType = (CustomizableArtifactType)this.getArtifactType();
      String methodName = "get" + this.getName();
      // The Class objects are resolved lazily and kept in static fields shared by all instances.
      Class[] classes = {rpmWebServiceContextClass == null ? (rpmWebServiceContextClass = classForName("com.ibm.uspm.cda.utilities.rpmwebservice.RPMWebServiceContext")) : rpmWebServiceContextClass,
                         artifactProxyClass == null        ? (artifactProxyClass        = classForName("com.ibm.uspm.cda.kernel.adapterprotocol.IArtifactProxy")) : artifactProxyClass} ;
      Class customizationClass = artifactType.getCustomizationClass();
      // getDeclaredMethod finds only a method declared directly on the customization class, named
      // "get" plus the relationship name, with exactly these parameter types. Otherwise it throws
      // NoSuchMethodException.
      m_customRelationshipHandlerMethod = customizationClass.getDeclaredMethod(methodName, classes);
    }
    
    return m_customRelationshipHandlerMethod;
  }
  
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      // A missing class becomes an unchecked error, so the static initializers in the array
      // expression need no checked handling.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * This field is package-visible and holds the one map shared by all iterators and artifacts of
   * this relationship type.
   */
  int[] m_propertyIndexMap = null;
  private Method m_customRelationshipHandlerMethod;

  static Class rpmWebServiceContextClass;
  static Class artifactProxyClass;
}
