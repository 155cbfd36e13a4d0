/*
 * Wraps a kernel filter-comparison collection for the rjcb interface. Count and indexed lookups
 * are forwarded to the kernel, and each returned element is wrapped in a FilterComparisonStub.
 * Kernel exceptions are rethrown as IOException that keeps only the original message.
 */
package com.ibm.uspm.cda.client.rjcb.impl;

import com.ibm.uspm.cda.client.rjcb.IFilterComparison;
import com.ibm.uspm.cda.client.rjcb.IFilterComparisonCollection;

import java.io.IOException;
import java.util.Enumeration;

public class FilterComparisonCollectionStub implements IFilterComparisonCollection
{
  private com.ibm.uspm.cda.client.collections.IFilterComparisonCollection m_this;

  public FilterComparisonCollectionStub(com.ibm.uspm.cda.client.collections.IFilterComparisonCollection that)
  {
    m_this = that;
  }

  /**
   * Unwraps a stub argument to its kernel collection. Null stays null, and an implementation that
   * is not this stub throws a ClassCastException.
   */
  static com.ibm.uspm.cda.client.collections.IFilterComparisonCollection paramValue(IFilterComparisonCollection intf)
  {
    if (intf == null)
    {
      return null;
    }
    com.ibm.uspm.cda.client.rjcb.impl.FilterComparisonCollectionStub stub = (com.ibm.uspm.cda.client.rjcb.impl.FilterComparisonCollectionStub)intf;
    return stub.m_this;
  }

  static IFilterComparisonCollection returnValue(com.ibm.uspm.cda.client.collections.IFilterComparisonCollection cdaObj)
  {
    if (cdaObj == null)
    {
      return null;
    }
    return new FilterComparisonCollectionStub(cdaObj);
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
   * The index goes unchanged to getFilterComparison, so its valid range and starting base are
   * whatever the kernel collection accepts. An out-of-range failure surfaces as an IOException.
   */
  public IFilterComparison getItem( int idx ) throws IOException
  {
    try
    {
      return FilterComparisonStub.returnValue(m_this.getFilterComparison(idx));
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
}
