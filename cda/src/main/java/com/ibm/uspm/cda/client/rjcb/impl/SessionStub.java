/*
 * Exposes a kernel session through the rjcb ISession interface. A stub either builds its own
 * DualSession through the no-argument constructor or wraps a session supplied by returnValue or a
 * caller, and every method forwards to that one session. Exceptions from the forwarded calls are
 * rethrown as IOException with only the message. A failure while creating the DualSession instead
 * becomes an unchecked IllegalStateException that keeps the cause.
 */
package com.ibm.uspm.cda.client.rjcb.impl;

import com.ibm.uspm.cda.client.dual.DualSession;
import com.ibm.uspm.cda.client.rjcb.IAdapterCollection;
import com.ibm.uspm.cda.client.rjcb.IArtifact;
import com.ibm.uspm.cda.client.rjcb.IArtifactLocator;
import com.ibm.uspm.cda.client.rjcb.ISession;

import java.io.IOException;

public class SessionStub implements ISession
{
  /**
   * The session that every call forwards to.
   */
  private com.ibm.uspm.cda.client.ISession m_this;

  /**
   * Fails fast: if the DualSession cannot be created, no stub is returned, so a stub built this
   * way always holds a session.
   */
  public SessionStub()
  {
    // create a dual session
    try
    {
      m_this = new DualSession();
    }
    catch (Exception e)
    {
      throw new IllegalStateException("Unable to create DualSession: " + e.getMessage(), e);
    }
  }

  /**
   * Stores the given session without a null check. With null, every forwarded call throws a
   * NullPointerException, which the methods turn into an IOException.
   */
  public SessionStub(com.ibm.uspm.cda.client.ISession that)
  {
    try
    {
      m_this = that;
    }
    catch (Exception e)
    {
    }
  }

  static com.ibm.uspm.cda.client.ISession paramValue(ISession intf)
  {
    if (intf == null)
    {
      return null;
    }
    com.ibm.uspm.cda.client.rjcb.impl.SessionStub stub =
        (com.ibm.uspm.cda.client.rjcb.impl.SessionStub)intf;
    return stub.m_this;
  }

  /**
   * Wraps through the second constructor, so no DualSession is created; null maps to null.
   */
  static ISession returnValue(com.ibm.uspm.cda.client.ISession cdaObj)
  {
    if (cdaObj == null)
    {
      return null;
    }
    return new SessionStub(cdaObj);
  }

  /**
   * Forwards the string to createArtifactLocator and wraps the result; a null kernel locator comes
   * back as null.
   */
  public IArtifactLocator CreateArtifactLocator(String str) throws IOException
  {
    IArtifactLocator rv = null;

    try
    {
      com.ibm.uspm.cda.client.IArtifactLocator cdaObj = m_this.createArtifactLocator(str);
      rv = ArtifactLocatorStub.returnValue(cdaObj);
    }
    catch (Exception e)
    {
      throw new IOException(e.getMessage());
    }

    return rv;
  }

  public void GarbageCollect() throws IOException
  {
    try
    {
      m_this.garbageCollect();
    }
    catch (Exception e)
    {
      throw new IOException(e.getMessage());
    }
  }

  public IAdapterCollection getAdapters() throws IOException
  {
    try
    {
      return AdapterCollectionStub.returnValue(m_this.getAdapters());
    }
    catch (Exception e)
    {
      throw new IOException(e.getMessage());
    }
  }

  public void HibernateAll() throws IOException
  {
    try
    {
      m_this.hibernateAll();
    }
    catch (Exception e)
    {
      throw new IOException(e.getMessage());
    }
  }

  /**
   * Maps true to 1 and false to 0.
   */
  public int IsLoggingEnabled() throws IOException
  {
    try
    {
      return (m_this.isLoggingEnabled()==true)?1:0;
    }
    catch (Exception e)
    {
      throw new IOException(e.getMessage());
    }
  }

  public IArtifact LocateArtifact(String str) throws IOException
  {
    try
    {
      return ArtifactStub.returnValue(m_this.locateArtifact(str));
    }
    catch (Exception e)
    {
      throw new IOException(e.getMessage());
    }
  }

  /**
   * Forwards termination to the kernel session. The stub keeps its reference afterwards, so later
   * calls still reach the same session object.
   */
  public void SessionTerminate() throws IOException
  {
    try
    {
      m_this.sessionTerminate();
    }
    catch (Exception e)
    {
      throw new IOException(e.getMessage());
    }
  }

  public void WriteStringToLog(String str) throws IOException
  {
    try
    {
      m_this.WriteStringToLog(str);
    }
    catch (Exception e)
    {
      throw new IOException(e.getMessage());
    }
  }
}
