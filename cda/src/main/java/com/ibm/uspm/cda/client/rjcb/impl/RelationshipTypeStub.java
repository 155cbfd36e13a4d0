/*
 * Forwards each rjcb relationship-type query to the wrapped kernel relationship type. Name, key,
 * ids, cardinality and category pass through as they are, while artifact types, filters and sorts
 * come back wrapped by their own stub classes. The kernel's dynamic-type boolean is reported as 1
 * or 0. Every kernel exception becomes an IOException that carries only the message.
 */
package com.ibm.uspm.cda.client.rjcb.impl;

import com.ibm.uspm.cda.client.rjcb.IArtifactFilter;
import com.ibm.uspm.cda.client.rjcb.IArtifactSort;
import com.ibm.uspm.cda.client.rjcb.IArtifactType;
import com.ibm.uspm.cda.client.rjcb.IRelationshipType;

import java.io.IOException;

public class RelationshipTypeStub implements IRelationshipType
{
  private com.ibm.uspm.cda.client.IRelationshipType m_this;

  public RelationshipTypeStub(com.ibm.uspm.cda.client.IRelationshipType that)
  {
    m_this = that;
  }

  /**
   * Unwraps a stub argument to the kernel relationship type it holds. Null stays null, and any
   * implementation that is not this stub fails the cast.
   */
  static com.ibm.uspm.cda.client.IRelationshipType paramValue(IRelationshipType intf)
  {
    if (intf == null)
    {
      return null;
    }
    com.ibm.uspm.cda.client.rjcb.impl.RelationshipTypeStub stub = (com.ibm.uspm.cda.client.rjcb.impl.RelationshipTypeStub)intf;
    return stub.m_this;
  }

  static IRelationshipType returnValue(com.ibm.uspm.cda.client.IRelationshipType cdaObj)
  {
    if (cdaObj == null)
    {
      return null;
    }
    return new RelationshipTypeStub(cdaObj);
  }

  public String getName() throws IOException
  {
    try
    {
      return m_this.getName();
    }
    catch (Exception e)
    {
      throw new IOException(e.getMessage());
    }
  }

  public int getCardinality() throws IOException
  {
    try
    {
      return m_this.getCardinality();
    }
    catch (Exception e)
    {
      throw new IOException(e.getMessage());
    }
  }

  public int getCategory() throws IOException
  {
    try
    {
      return m_this.getCategory();
    }
    catch (Exception e)
    {
      throw new IOException(e.getMessage());
    }
  }

  /**
   * Wraps the kernel's related artifact type; a null from the kernel stays null rather than
   * becoming a wrapper around nothing.
   */
  public IArtifactType GetRelatedArtifactType() throws IOException
  {
    try
    {
      return ArtifactTypeStub.returnValue(m_this.getRelatedArtifactType());
    }
    catch (Exception e)
    {
      throw new IOException(e.getMessage());
    }
  }

  public int IsDynamicType() throws IOException
  {
    try
    {
      // Maps true to 1 and false to 0, the same convention as ArtifactTypeStub.IsDynamicType.
      return (m_this.isDynamicType()==true)?1:0;
    }
    catch (Exception e)
    {
      throw new IOException(e.getMessage());
    }
  }

  /**
   * Wraps whatever filter the kernel's createArtifactFilter returns. The stub keeps no reference
   * to it afterwards.
   */
  public IArtifactFilter CreateArtifactFilter() throws IOException
  {
    try
    {
      return ArtifactFilterStub.returnValue(m_this.createArtifactFilter());
    }
    catch (Exception e)
    {
      throw new IOException(e.getMessage());
    }
  }

  public IArtifactSort CreateArtifactSort() throws IOException
  {
    try
    {
      return ArtifactSortStub.returnValue(m_this.createArtifactSort());
    }
    catch (Exception e)
    {
      throw new IOException(e.getMessage());
    }
  }

  public String getKey() throws IOException
  {
    try
    {
      return m_this.getKey();
    }
    catch (Exception e)
    {
      throw new IOException(e.getMessage());
    }
  }

  public int getRelationshipID() throws IOException
  {
    try
    {
      return m_this.getRelationshipID();
    }
    catch (Exception e)
    {
      throw new IOException(e.getMessage());
    }
  }

  /**
   * Forwards to the kernel's getArtifactType, which is a different call from
   * getRelatedArtifactType above; both results are wrapped by ArtifactTypeStub.returnValue.
   */
  public IArtifactType getArtifactType() throws IOException
  {
    try
    {
      return ArtifactTypeStub.returnValue(m_this.getArtifactType());
    }
    catch (Exception e)
    {
      throw new IOException(e.getMessage());
    }
  }
}
