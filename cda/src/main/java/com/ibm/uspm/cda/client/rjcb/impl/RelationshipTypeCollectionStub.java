/*
 * Wraps a kernel relationship-type collection for the rjcb interface. Count and indexed access
 * forward to the kernel and turn failures into IOException, while lookup by name through
 * getGetObject reports any failure as a null result. Elements are wrapped one at a time in
 * RelationshipTypeStub as they are fetched.
 */
package com.ibm.uspm.cda.client.rjcb.impl;

import com.ibm.uspm.cda.client.rjcb.IRelationshipType;
import com.ibm.uspm.cda.client.rjcb.IRelationshipTypeCollection;

import java.io.IOException;
import java.util.Enumeration;

public class RelationshipTypeCollectionStub implements IRelationshipTypeCollection
{
  private com.ibm.uspm.cda.client.collections.IRelationshipTypeCollection m_this;

  public RelationshipTypeCollectionStub(com.ibm.uspm.cda.client.collections.IRelationshipTypeCollection that)
  {
    m_this = that;
  }

  static com.ibm.uspm.cda.client.collections.IRelationshipTypeCollection paramValue(IRelationshipTypeCollection intf)
  {
    if (intf == null)
    {
      return null;
    }
    com.ibm.uspm.cda.client.rjcb.impl.RelationshipTypeCollectionStub stub = (com.ibm.uspm.cda.client.rjcb.impl.RelationshipTypeCollectionStub)intf;
    return stub.m_this;
  }

  static IRelationshipTypeCollection returnValue(com.ibm.uspm.cda.client.collections.IRelationshipTypeCollection cdaObj)
  {
    if (cdaObj == null)
    {
      return null;
    }
    return new RelationshipTypeCollectionStub(cdaObj);
  }

  public int getCount() throws IOException
  {
    try
    {
      return m_this.getCount();
    }
    catch (Exception e)
    {
      throw new IOException(e.getMessage());
    }
  }

  /**
   * The index passes unchanged to the kernel's getRelationship, and each call makes a new wrapper.
   */
  public IRelationshipType getItem( int idx ) throws IOException
  {
    try
    {
      return RelationshipTypeStub.returnValue(m_this.getRelationship(idx));
    }
    catch (Exception e)
    {
      throw new IOException(e.getMessage());
    }
  }

  public Enumeration getEnumeration() throws IOException
  {
    return null;
  }

  /**
   * The kernel result is cast to the kernel IRelationshipType. If the lookup throws, or the entry
   * has another type and the cast fails, the catch returns null. A missing name and a wrongly
   * typed entry therefore look the same, and a null from getObject also yields null through
   * returnValue.
   */
  public IRelationshipType getGetObject(String nameType) throws IOException
  {
    com.ibm.uspm.cda.client.IRelationshipType cdaObj = null;
    try
    {
      cdaObj = (com.ibm.uspm.cda.client.IRelationshipType)m_this.getObject(nameType);
      return RelationshipTypeStub.returnValue(cdaObj);
    }
    catch (Exception e)
    {
      return null;
    }
  }
}
