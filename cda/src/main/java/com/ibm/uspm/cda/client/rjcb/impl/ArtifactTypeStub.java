/*
 * Adapts a kernel artifact-type object to the rjcb IArtifactType interface by holding it in one
 * field and forwarding each call to it. Kernel results of other types are wrapped by the matching
 * stub class's static returnValue, and stub arguments are turned back into kernel objects through
 * paramValue. Kernel booleans become the ints 1 or 0, and the int flag of GetRelationshipsOfType
 * is read back as a boolean. Any exception from the kernel is rethrown as an IOException that
 * carries only its message, so the original exception type and stack trace are dropped.
 */
package com.ibm.uspm.cda.client.rjcb.impl;

import com.ibm.uspm.cda.client.rjcb.IArtifactGraphicsFormatTypeCollection;
import com.ibm.uspm.cda.client.rjcb.IArtifactLocator;
import com.ibm.uspm.cda.client.rjcb.IArtifactLocatorType;
import com.ibm.uspm.cda.client.rjcb.IArtifactLocatorTypeCollection;
import com.ibm.uspm.cda.client.rjcb.IArtifactPropertyTypeCollection;
import com.ibm.uspm.cda.client.rjcb.IArtifactType;
import com.ibm.uspm.cda.client.rjcb.IArtifactTypeCollection;
import com.ibm.uspm.cda.client.rjcb.IRelationshipTypeCollection;

import java.io.IOException;

public class ArtifactTypeStub implements IArtifactType
{
    
  /**
   * The kernel object that every method forwards to; only the constructor sets it, and paramValue
   * reads it when this stub is passed back in as an argument.
   */
  private com.ibm.uspm.cda.client.IArtifactType m_this;
  
  public ArtifactTypeStub(com.ibm.uspm.cda.client.IArtifactType that)
  {
    m_this = that;
  }

  /**
   * Unwraps a stub received as an argument back to its kernel object, and null passes through as
   * null. Because of the cast, any IArtifactType implementation other than ArtifactTypeStub fails
   * with a ClassCastException.
   */
  static com.ibm.uspm.cda.client.IArtifactType paramValue(IArtifactType intf)
  {
    if (intf == null)
    {
      return null;
    }
    com.ibm.uspm.cda.client.rjcb.impl.ArtifactTypeStub stub =
        (com.ibm.uspm.cda.client.rjcb.impl.ArtifactTypeStub)intf;
    return stub.m_this;
  }

  /**
   * Wraps a kernel result in a new stub and maps null to null, so callers can test for absence
   * instead of getting a stub around nothing. Each call makes a new wrapper, so two results for
   * the same kernel object are separate stub instances.
   */
  static IArtifactType returnValue(com.ibm.uspm.cda.client.IArtifactType cdaObj)
  {
    if (cdaObj == null)
    {
      return null;
    }
    return new ArtifactTypeStub(cdaObj);
  }
  /**
   * The id goes unchanged to the kernel's createLocator, and the locator it returns is wrapped by
   * ArtifactLocatorStub.
   */
  public IArtifactLocator CreateLocator(int parmId) throws IOException
  {
    try
    {
      return ArtifactLocatorStub.returnValue(m_this.createLocator(parmId));
    }
    catch (Exception e)
    {
      // Only the message survives here and no cause is attached, so a kernel exception with a null
      // message becomes an IOException with a null message.
      throw new IOException(e.getMessage());
    }
  }

  public IArtifactLocator CreateLocatorEx_ID( int reserved, int id, IArtifactLocator workSpaceLocator )
    throws IOException
  {
    throw new IOException( "com.ibm.uspm.cda.client.rjcb.IArtifactType.CreateLocatorEx_ID not implemented" );
  }

  /**
   * Both arguments are unwrapped to kernel objects first, so a null locator type or workspace unit
   * reaches createLocatorEx as null.
   */
  public IArtifactLocator CreateLocatorEx(
                                         IArtifactLocatorType pLocatorType,
                                         IArtifactLocator pWSUnit) throws IOException
  {
    try
    {
      return ArtifactLocatorStub.returnValue(
        m_this.createLocatorEx(
          ArtifactLocatorTypeStub.paramValue(pLocatorType),
          ArtifactLocatorStub.paramValue(pWSUnit)));
    }
    catch (Exception e)
    {
      throw new IOException(e.getMessage());
    }
  }

  public int getClassID( ) throws IOException
  {
    try
    {
      return m_this.getClassID();
    }
    catch (Exception e)
    {
      throw new IOException(e.getMessage());
    }
  }

  public IArtifactGraphicsFormatTypeCollection getGraphicsFormats( ) throws IOException
  {
    try
    {
      return ArtifactGraphicsFormatTypeCollectionStub.returnValue(m_this.getGraphicsFormats());
    }
    catch (Exception e)
    {
      throw new IOException(e.getMessage());
    }
  }

  public String getKey( ) throws IOException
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

  public IArtifactLocatorTypeCollection getLocatorTypes( ) throws IOException
  {
    try
    {
      return ArtifactLocatorTypeCollectionStub.returnValue(m_this.getLocatorTypes());
    }
    catch (Exception e)
    {
      throw new IOException(e.getMessage());
    }
  }

  public String getName( ) throws IOException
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

  public IArtifactPropertyTypeCollection getPropertyTypes( ) throws IOException
  {
    try
    {
      return ArtifactPropertyTypeCollectionStub.returnValue(m_this.getPropertyTypes());
    }
    catch (Exception e)
    {
      throw new IOException(e.getMessage());
    }
  }

  /**
   * The category passes through unchanged, and the kernel collection that comes back is wrapped by
   * ArtifactTypeCollectionStub.
   */
  public IArtifactTypeCollection GetRelatedTypes(int parmCategory) throws IOException
  {
    try 
    {
      return ArtifactTypeCollectionStub.returnValue(m_this.getRelatedTypes(parmCategory));
    }
    catch (Exception e)
    {
      throw new IOException(e.getMessage());
    }
  }

  public IRelationshipTypeCollection GetRelationshipsOfType(
                                                           int nCategory,
                                                           IArtifactType pArtType,
                                                           int bIncludeUnspecifiedTypes) throws IOException
  {
    try
    {
      // The int flag counts as true only when it is exactly 1. For example, 1 includes unspecified
      // types, while 0, -1 or 2 all pass false.
      return RelationshipTypeCollectionStub.returnValue(m_this.getRelationshipsOfType(
                                                        nCategory,
                                                        ArtifactTypeStub.paramValue(pArtType),
                                                        (bIncludeUnspecifiedTypes == 1)));
    }
    catch (Exception e)
    {
      throw new IOException(e.getMessage());
    }
  }
  /**
   * Forwards the category to getRelationshipTypesOfCategory and wraps the kernel collection; a
   * null kernel collection comes back as null.
   */
  public IRelationshipTypeCollection GetRelationshipTypes( int nCategory ) throws IOException
  {
    try
    {
      com.ibm.uspm.cda.client.collections.IRelationshipTypeCollection kernelRelationships;

      kernelRelationships = m_this.getRelationshipTypesOfCategory( nCategory );
      IRelationshipTypeCollection rjcbRelationships = RelationshipTypeCollectionStub.returnValue( kernelRelationships );

      return rjcbRelationships;
    }
    catch (Exception e)
    {
      throw new IOException(e.getMessage());
    }
  }

  public IArtifactTypeCollection getSubClasses( ) throws IOException
  {
    try
    {
      return ArtifactTypeCollectionStub.returnValue(m_this.getSubClasses());
    }
    catch (Exception e)
    {
      throw new IOException(e.getMessage());
    }
  }

  public IArtifactTypeCollection getSuperClasses( ) throws IOException
  {
    try
    {
      return ArtifactTypeCollectionStub.returnValue(m_this.getSuperClasses());
    }
    catch (Exception e)
    {
      throw new IOException(e.getMessage());
    }
  }

  public int IsAbstractType( ) throws IOException
  {
    try
    {
      // Maps the kernel boolean to the int convention of this interface: true gives 1 and false
      // gives 0.
      return (m_this.isAbstractType()==true)?1:0;
    }
    catch (Exception e)
    {
      throw new IOException(e.getMessage());
    }
  }

  public int IsDerivedFrom(IArtifactType pSuperClass) throws IOException
  {
    try
    {
      // The candidate superclass is unwrapped first, so passing null hands null to the kernel's
      // isDerivedFrom.
      return (m_this.isDerivedFrom(paramValue(pSuperClass))==true)?1:0;
    }
    catch (Exception e)
    {
      throw new IOException(e.getMessage());
    }
  }

  public int IsDynamicType( ) throws IOException
  {
    try
    {
      return (m_this.isDynamicType()==true)?1:0;
    }
    catch (Exception e)
    {
      throw new IOException(e.getMessage());
    }
  }

  public int SupportsHotSpotMap( )
    throws IOException
  {
    try
    {
      return (m_this.supportsHotSpotMap()==true)?1:0;
    }
    catch (Exception e)
    {
      throw new IOException(e.getMessage());
    }
  }
}
