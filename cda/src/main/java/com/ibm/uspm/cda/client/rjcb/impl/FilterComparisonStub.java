/*
 * A read-only wrapper that exposes a kernel filter comparison's property name, comparison operator
 * and value through the rjcb interface. Any kernel exception becomes an IOException that keeps
 * only the message.
 */
package com.ibm.uspm.cda.client.rjcb.impl;

import com.ibm.uspm.cda.client.rjcb.IFilterComparison;

import java.io.IOException;

public class FilterComparisonStub implements IFilterComparison
{
  private com.ibm.uspm.cda.client.IFilterComparison m_this;

  public FilterComparisonStub(com.ibm.uspm.cda.client.IFilterComparison that)
  {
    m_this = that;
  }

  static com.ibm.uspm.cda.client.IFilterComparison paramValue(IFilterComparison intf)
  {
    if (intf == null)
    {
      return null;
    }
    com.ibm.uspm.cda.client.rjcb.impl.FilterComparisonStub stub = (com.ibm.uspm.cda.client.rjcb.impl.FilterComparisonStub)intf;
    return stub.m_this;
  }

  /**
   * Returns null for a null kernel object, and otherwise a new wrapper on each call.
   */
  static IFilterComparison returnValue(com.ibm.uspm.cda.client.IFilterComparison cdaObj)
  {
    if (cdaObj == null)
    {
      return null;
    }
    return new FilterComparisonStub(cdaObj);
  }

  public String getPropertyName( ) throws IOException
  {
    try
    {
      return m_this.getPropertyName();
    }
    catch (Exception e)
    {
      throw new IOException(e.getMessage());
    }
  }

  public int getComparisonOp( ) throws IOException
  {
    try
    {
      return m_this.getComparisonOp();
    }
    catch (Exception e)
    {
      throw new IOException(e.getMessage());
    }
  }

  /**
   * The value is returned exactly as the kernel gives it and is not wrapped in a stub, so its
   * runtime type comes straight from the kernel.
   */
  public Object getValue( ) throws IOException
  {
    try
    {
      return m_this.getValue();
    }
    catch (Exception e)
    {
      throw new IOException(e.getMessage());
    }
  }
}
