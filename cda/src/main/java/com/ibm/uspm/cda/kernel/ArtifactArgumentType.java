/*
 * Describes one argument of an artifact type's logical method: its id, name, artifact type name,
 * data type id, semantic data type, maximum size, default value and whether it is required. Both
 * constructors are package-private, so instances are created only from within this package. One
 * constructor copies the name and the type details from an ArtifactPropertyType. The other takes
 * them as plain values and leaves the property type unset. The getters return the stored fields,
 * except getDataType and getKey, which derive their results from a field.
 */
package com.ibm.uspm.cda.kernel;

import com.ibm.uspm.cda.kernel.utilities.Assert;
import com.ibm.uspm.cda.kernel.utilities.DataTypeUtilities;
import com.ibm.uspm.cda.utilities.StringUtilities;

public class ArtifactArgumentType implements INamedObject
  {
  /**
   * pkPropertyType must be non-null, because its getters supply the name, data type id, semantic
   * data type and maximum size.
   */
  ArtifactArgumentType(ArtifactType pkContainingArtifactType, int ArgumentID,
                      String ArtifactTypeName, ArtifactPropertyType pkPropertyType,
                      Object DefaultValue, boolean bRequired) throws Exception
    {
    m_containingArtifactType = pkContainingArtifactType;
    m_argumentID = ArgumentID;
    m_artifactTypeName = ArtifactTypeName;
    m_valueArtifactType = null;
    m_propertyType = pkPropertyType;
    m_defaultValue = DefaultValue;
    m_bRequired = bRequired;
    m_argumentName = pkPropertyType.getName();
    m_dataTypeId = pkPropertyType.getDataTypeId();
    m_semanticDataType = pkPropertyType.getSemanticDataType();
    m_maxSize = pkPropertyType.getMaxSize();
    // The semantic data type is checked only when assertions are enabled, and an invalid value
    // only raises a warning; construction still completes.
    if( Assert.isEnabled() )
      {
      Assert.warning(SemanticDataTypeValidator.isValidTypeEnum(m_semanticDataType), getClass());
      }
    }

  /**
   * The name and type details are given directly here, and m_propertyType is never assigned, so
   * getPropertyType returns null for arguments built this way.
   */
  ArtifactArgumentType(ArtifactType pkContainingArtifactType, int ArgumentID,
                      String ArtifactTypeName, String ArgumentName,
                      int dataTypeId, int semanticDataType, 
                      long MaxSize,
                      Object DefaultValue, boolean bRequired) throws Exception
    {
    m_containingArtifactType = pkContainingArtifactType;
    m_argumentID = ArgumentID;
    m_artifactTypeName = ArtifactTypeName;
    m_argumentName = ArgumentName;
    m_valueArtifactType = null;
    m_dataTypeId = dataTypeId;
    m_semanticDataType = semanticDataType;
    if( Assert.isEnabled() )
       {
       Assert.warning(SemanticDataTypeValidator.isValidTypeEnum(m_semanticDataType), getClass());
       }
    m_maxSize = MaxSize;
    m_defaultValue = DefaultValue;
    m_bRequired = bRequired;
    }

  public String getArgumentName()
    {
    return m_argumentName;
    }

  public String getArtifactTypeName()
    {
    return m_artifactTypeName;
    }

  public String getDataType() throws Exception
    {
    // The stored numeric id is turned into a data type name by DataTypeUtilities each time this is
    // called; no name is stored.
    return(DataTypeUtilities.getDataTypeName(m_dataTypeId));
    }

  public int getDataTypeId()
    {
    return(m_dataTypeId);
    }

  public Object getDefaultValue()
    {
    return m_defaultValue;
    }

  public boolean getRequired()
    {
    return m_bRequired;
    }

  public int getSemanticDataType()
    {
    return(m_semanticDataType);
    }

  public ArtifactType getValueArtifactType()
    {
    return m_valueArtifactType;
    }

  public String getName()
    {
    return m_argumentName;
    }

  public String getKey()
    {
    // The key is computed from the same m_argumentName that getName returns, passed through
    // StringUtilities.unpunctuate.
    return StringUtilities.unpunctuate(getName());
    }

  protected Object getContainer()
    {
    return(m_containingArtifactType);
    }

  public int getArgumentID()
    {
    return m_argumentID;
    }

   public String getValueArtifactTypeName() throws Exception
     {
     // Requires m_valueArtifactType to be set; both constructors leave it null.
     return(m_valueArtifactType.getName());
     }

  public long getMaxSize()
    {
    return(m_maxSize);
    }

  public ArtifactPropertyType getPropertyType()
     {
     return m_propertyType;
     }


  protected ArtifactType m_containingArtifactType;
  protected ArtifactPropertyType m_propertyType;
  protected int m_argumentID;
  protected String m_argumentName;
  protected String m_artifactTypeName;
  /**
   * Starts as null in both constructors.
   */
  protected ArtifactType m_valueArtifactType;
  protected boolean m_bRequired;
  protected Object m_defaultValue;
  protected int m_dataTypeId;
  protected int m_semanticDataType;
  protected long m_maxSize;
  
  }
