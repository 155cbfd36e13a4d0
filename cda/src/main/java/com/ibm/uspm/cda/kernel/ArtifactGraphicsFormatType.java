/*
 * Describes a named graphics format that an artifact type offers, with a description and a format
 * name. The constructor registers the new object with its artifact type. The int returned by that
 * registration becomes the id that getTypeID reports.
 */
package com.ibm.uspm.cda.kernel;

import com.ibm.uspm.cda.client.IArtifactGraphicsFormatType;
import com.ibm.uspm.cda.utilities.StringUtilities;

import java.lang.ref.WeakReference;

public class ArtifactGraphicsFormatType implements IArtifactGraphicsFormatType, INamedObject
  {
  public ArtifactGraphicsFormatType(ArtifactType artifactType, String graphicsTypeName, String description, String graphicsFormatName) throws Exception
    {
    m_graphicsTypeName = graphicsTypeName;    
    m_description = description;
    m_graphicsFormatName = graphicsFormatName;
    // The artifact type is held only weakly, so getArtifactType returns null once that type has
    // been garbage collected.
    m_artifactTypeWeakRef = new WeakReference(artifactType);
    // Registration comes after every other field is set, so the artifact type receives a fully
    // populated object.
    m_iFormatID = artifactType.addGraphicsFormatType(this);
    }

  public ArtifactType getArtifactType()    
    {
    return (ArtifactType)m_artifactTypeWeakRef.get();
    }

  public String getDescription() throws Exception
    {
    return m_description;
    }

  public String getFormat() throws Exception
    {
    return m_graphicsFormatName;
    }

  public String getName()    
    {
    return m_graphicsTypeName;
    }

  public String getKey()
    {
    return StringUtilities.unpunctuate(getName());
    }

  public int getTypeID() throws Exception
    {
    return m_iFormatID;
    }

  private WeakReference m_artifactTypeWeakRef;
  private String m_graphicsTypeName;  
  private String m_description;
  private String m_graphicsFormatName;
  private int m_iFormatID;
  }
