package com.ibm.uspm.cda.kernel;

import com.ibm.uspm.cda.kernel.parser.LocatorParser;
import com.ibm.uspm.cda.kernel.parser.Scanner;
import com.ibm.uspm.cda.kernel.parser.StringScanner;
import com.ibm.uspm.cda.kernel.utilities.Assert;
import com.ibm.uspm.cda.kernel.utilities.CDAException;
import com.ibm.uspm.cda.kernel.utilities.CDATrace;

//////////////////////////////////////////////////////////////////////
/**
 * A friend class of the locator for creating "virtual locators" or
 * actually parsing the display name into a Locator.
 *
 */
//////////////////////////////////////////////////////////////////////

public class ArtifactLocatorDisplayName
  {
    /**
     * Parses an absolute artifact ID into a locator within the given session.
     *
     * @param session
     * @param artifactID
     * @return The locator, or null if artifactID is null
     * @exception Exception if the artifact ID cannot be parsed
     */
  public static ArtifactLocator parseAbsoluteArtifactID( Session session, String artifactID ) throws Exception
      {
      // A null ID yields null without parsing. parseRelativeArtifactID has no such check.
      if (artifactID == null)
      	return null;
      	
      StringScanner scanner = new StringScanner( artifactID );
      AbsoluteLocatorParser parser = new AbsoluteLocatorParser( session, scanner );
      // Only CDAException is traced and rethrown as RSEKernelException(12) with its text. Other
      // exceptions pass through unchanged.
      try { parser.parse(); }
      catch( CDAException exception )
         { CDATrace.TraceException(exception, true, artifactLocatorDisplayNameClass == null ? artifactLocatorDisplayNameClass = classForName("com.ibm.uspm.cda.kernel.ArtifactLocatorDisplayName") : artifactLocatorDisplayNameClass); throw new RSEKernelException(12 , new String[] { exception.toString() }); }
      return parser.getLocator();
      }


    /**
     * Parses an artifact ID relative to the given context locator.
     *
     * @param contextLocator
     * @param artifactID
     * @return The locator
     * @exception Exception if the artifact ID cannot be parsed
     */
  public static ArtifactLocator parseRelativeArtifactID( ArtifactLocator contextLocator, String artifactID ) throws Exception
      {
      // A null artifactID is handed straight to the scanner.
      StringScanner scanner = new StringScanner( artifactID );
      RelativeLocatorParser parser = new RelativeLocatorParser( contextLocator, scanner );
      try { parser.parse(); }
      catch( CDAException exception )
         { CDATrace.TraceException(exception, true, artifactLocatorDisplayNameClass == null ? artifactLocatorDisplayNameClass = classForName("com.ibm.uspm.cda.kernel.ArtifactLocatorDisplayName") : artifactLocatorDisplayNameClass); throw new RSEKernelException(12 , new String[] { exception.toString() }); }
      return parser.getLocator();
      }


  /**
   * Each parser subclass only chooses which LocatorParser entry point beginParsing runs. A null
   * context or session is only warned about, not rejected.
   */
  static class RelativeLocatorParser extends LocatorParser
    {
    RelativeLocatorParser( ArtifactLocator contextLocator, Scanner scanner ) throws Exception
        {
        super(scanner);
        m_contextLocator = contextLocator;
        if( Assert.isEnabled() ) Assert.warning( m_contextLocator != null, getClass() );
        }
    public void beginParsing() throws Exception
        { parseRelativeLocator( m_contextLocator ); }
    protected ArtifactLocator m_contextLocator;
    }


  static class AbsoluteLocatorParser extends LocatorParser
    {
    AbsoluteLocatorParser( Session session, Scanner scanner ) throws Exception
        {
        super(scanner);
        m_Session = session;
        if( Assert.isEnabled() ) Assert.warning( m_Session != null, getClass() );
        }
    public void beginParsing() throws Exception
        { parseAbsoluteLocator( m_Session ); }
    protected Session m_Session;
    }

    /**
     * Looked up lazily on first error and cached. Concurrent first lookups may both run, but both
     * obtain the same Class.
     */
    static Class artifactLocatorDisplayNameClass;
    
   /**
    * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so callers
    * need no catch.
    */
   static Class classForName (String name)
     {
       try
  {
    return Class.forName (name);
  }
       catch( ClassNotFoundException e )
  {
    throw new NoClassDefFoundError( e.getMessage() );
  }      
     }
  }
