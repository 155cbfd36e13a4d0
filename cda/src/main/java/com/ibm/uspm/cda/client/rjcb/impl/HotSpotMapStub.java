/*
 * Holds a kernel hot-spot map so it can pass between the kernel and rjcb interfaces. returnValue
 * wraps a kernel map in a new stub, and paramValue recovers the kernel map from a stub that is
 * handed back in.
 */
package com.ibm.uspm.cda.client.rjcb.impl;

import com.ibm.uspm.cda.client.rjcb.IArtifact;
import com.ibm.uspm.cda.client.rjcb.IHotSpotCollection;
import com.ibm.uspm.cda.client.rjcb.IHotSpotMap;

import java.io.IOException;

public class HotSpotMapStub implements IHotSpotMap
{
  /**
   * The kernel map this stub stands for; only the constructor sets it.
   */
  private com.ibm.uspm.cda.client.IHotSpotMap m_this;

  public HotSpotMapStub(com.ibm.uspm.cda.client.IHotSpotMap that)
  {
    m_this = that;
  }

  /**
   * Null passes through, and any IHotSpotMap that is not a HotSpotMapStub causes a
   * ClassCastException.
   */
  static com.ibm.uspm.cda.client.IHotSpotMap paramValue(IHotSpotMap intf)
  {
    if (intf == null)
    {
      return null;
    }
    com.ibm.uspm.cda.client.rjcb.impl.HotSpotMapStub stub = (com.ibm.uspm.cda.client.rjcb.impl.HotSpotMapStub)intf;
    return stub.m_this;
  }

  /**
   * A null kernel map gives null rather than a wrapper around nothing.
   */
  static IHotSpotMap returnValue(com.ibm.uspm.cda.client.IHotSpotMap cdaObj)
  {
    if (cdaObj == null)
    {
      return null;
    }
    return new HotSpotMapStub(cdaObj);
  }

  public int AreMarginsEmpty() throws IOException
  {
    return 0;
  }

  public int getBottomMargin() throws IOException
  {
    return 0;
  }

  public IArtifact GetArtifact() throws IOException
  {
    return null;
  }

  public IHotSpotCollection GetHotSpots() throws IOException
  {
    return null;
  }

  public int getLeftMargin() throws IOException
  {
    return 0;
  }

  public int getRightMargin() throws IOException
  {
    return 0;
  }

  public int getTopMargin() throws IOException
  {
    return 0;
  }
}
