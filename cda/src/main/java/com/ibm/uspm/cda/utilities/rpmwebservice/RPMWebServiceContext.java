package com.ibm.uspm.cda.utilities.rpmwebservice;

import com.ibm.rpm.ws.service.RPMWebService;
import com.ibm.rpm.ws.service.RPMWebServiceServiceLocator;
import com.ibm.rpm.ws.service.RPMWebServiceSoapBindingStub;
import com.ibm.uspm.cda.utilities.StringUtilities;

import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;

/**
 * The RPMWebServiceContext object contains the RPM web service and 
 * is responsible for accessing and managing the data returned from
 * queries.  It is possible to run multiple instances data queries on
 * one context.
 */
public class RPMWebServiceContext
{
	private RPMWebService m_service;
	private String m_applicationName;
	private String m_webServiceURLName;
	private String m_version;
	private int m_timeOutMS;
	
	/**
	 * Establish a web service context.  This is required before any
	 * RPM web service calls can be made.
	 * @param modulePath		Host name and or the server path
	 * @param protocol			"http" or "https"
	 * @param applicationName
	 * @param timeOutMS			Timeout, in milliseconds
	 */
	public RPMWebServiceContext(String modulePath, String protocol, String applicationName, int timeOutMS)  throws Exception
	{
		// A null protocol throws NullPointerException here rather than the checked exception
		// below. The match ignores case.
		if (!isValidProtocolName(protocol))
		{
			throw new Exception("Invalid protocol name: "  + protocol);
		}
		
		// The service endpoint is always the fixed path /services/RPMWebService under the given
		// module path.
		m_webServiceURLName = StringUtilities.addPath(protocol + "://" + modulePath, "/services/RPMWebService");
		URL url;
		try {
			url = new URL(m_webServiceURLName);
		} catch (MalformedURLException e) {
			throw new Exception("Invalid server name " + modulePath);
		}
		RPMWebServiceServiceLocator serviceLocator = new RPMWebServiceServiceLocator();
		m_service = serviceLocator.getRPMWebService(url);
		// Both fields must be set before initialize(). It applies the timeout and connects with
		// the application name to read the version.
		m_applicationName = applicationName;
		m_timeOutMS = timeOutMS;
		initialize();
		System.out.println("Created RPMWebServiceContext for: " + m_webServiceURLName);
		
	}



	private void initialize() throws Exception
	{
		if (m_service == null)
		{
			throw new Exception("m_service not initialized.");
		}
		// The cast assumes the locator returns the SOAP binding stub. Any other RPMWebService
		// implementation fails here with ClassCastException.
		RPMWebServiceSoapBindingStub stub = (RPMWebServiceSoapBindingStub) m_service;
		stub.setTimeout(getRPMWebServiceTimeout());
		// A failed lookup leaves m_version null, but construction still succeeds.
		m_version = initializeCurrentVersion();
	   System.out.println("Current RPM Version: " + m_version);
	}

	/**
	 * Returns the current version of RPM we are communicating with.
	 * @return
	 */
	public String getCurrentVersion()
	{
		return m_version;
	}
	
	/**
	 * Compares this object with the specified object for order.  Returns a negative integer, zero, 
	 * or a positive integer as this object is less than, equal to, or greater than the specified object.
	 * 
 	 * @param version		Specified version string to compare to
	 * @return
	 */
	public int compareToVersion(String version)
	{
		// An unknown version compares as earlier than any other, so isEarlierVersion is true and
		// isVersion false.
		if (m_version==null)
		{
			return -1;
		}
		// Dot-separated parts compare numerically where both are numbers. A null argument
		// throws NullPointerException.
		return compareVersionStrings(m_version, version);
	}

	private static int compareVersionStrings(String a, String b)
	{
		String[] aParts = a.split("\\.");
		String[] bParts = b.split("\\.");
		for (int i = 0; i < aParts.length && i < bParts.length; i++)
		{
			int result;
			try {
				result = Integer.compare(Integer.parseInt(aParts[i]), Integer.parseInt(bParts[i]));
			} catch (NumberFormatException e) {
				result = aParts[i].compareTo(bParts[i]);
			}
			if (result != 0)
			{
				return result;
			}
		}
		return aParts.length - bParts.length;
	}
	
	/**
	 * If this object == specified object, return true 
	 * otherwise return false
	 * @param version
	 * @return
	 */
	public boolean isVersion(String version)
	{
		return compareToVersion(version) == 0;
	}

	/**
	 * If this version is older than the specified object
	 * @param version
	 * @return
	 */
	public boolean isEarlierVersion(String version)
	{
		return compareToVersion(version) < 0;
	}
	
	/**
	 * If this version is newer than the specified version
	 * @param version
	 * @return
	 */
	public boolean isLaterVersion(String version)
	{
		return compareToVersion(version) > 0;
	}

	
	private String initializeCurrentVersion()
	{
		RPMWebServiceResultSet resultSet = storedProcedure("call SP_GET_VERSION()");
		if (resultSet==null)
		{
			return null;
		}

		// There's one row in this result set.  Get the first row's "ID" column as the version string
		try 
		{
			// A missing "ID" column gives -1 and an empty result gives a null row. Both end in an
			// exception caught below, which yields null.
			int versionColID = resultSet.findColumnID("ID");
			String[] firstRow = resultSet.nextRow();
			return firstRow[versionColID];
		} catch (Exception e) 
		{
			return null;
		}
	}

	private int getRPMWebServiceTimeout()
	{
		return m_timeOutMS;
	}

	private boolean isValidProtocolName(String protocolName)
	{
		return protocolName.equalsIgnoreCase("http") || protocolName.equalsIgnoreCase("https");
	}

	private static void disconnectQuietly(RPMWebServiceDataSource dataSource)
	{
		if (dataSource == null)
		{
			return;
		}
		try {
			dataSource.disconnect();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	
	public RPMWebService getService()
	{
		return m_service;
	}
	
	public String getApplicationName()
	{
		return m_applicationName;
	}
	
	/**
	 * Perform an RPM select on the specified query.
	 * @param query
	 * @return
	 */
	public RPMWebServiceResultSet select(String query)
	{
		// Each call opens a new session. The data source owns it and releases it when hasNext
		// reaches the end, or on finalization.
		RPMWebServiceDataSource dataSource = null;
		try {
			String sessionID = m_service.connect(m_applicationName);
			if (sessionID==null)
			{
				throw new Exception("The url " + m_webServiceURLName + " is not valid.");
			}
			dataSource = new SelectDataSource(this, sessionID, query);
			return new RPMWebServiceResultSet(this, dataSource);
		} catch (Exception ex) {
			// Failures, including a null session, are only printed, so callers must check for a
			// null result.
			ex.printStackTrace();
			disconnectQuietly(dataSource);
			return null;
		}
	}
	
	/**
	 * Perform an RPM stored procedure call.
	 * @param storedProc
	 * @return
	 */
	public RPMWebServiceResultSet storedProcedure(String storedProc)
	{
		RPMWebServiceDataSource dataSource = null;
		try {
          String sessionID = m_service.connect(m_applicationName);
            if (sessionID== null)
            {
                throw new Exception("The RPMPJC web service at url \"" + m_webServiceURLName + "\" failed."
                        + "  Connecting using \"" + m_applicationName + "\" returned null."
                        + "  Please ask your administrator to verify the web service is installed correctly"
                        + " and the settings are correct.");
            }
			dataSource = new StoredProcDataSource(this, sessionID, storedProc);
			return new RPMWebServiceResultSet(this, dataSource);
		} catch (Exception ex) {
			ex.printStackTrace();
			disconnectQuietly(dataSource);
			return null;
		}
	}
	
	/**
	 * Pages the output of a stored procedure within one session.
	 */
	class StoredProcDataSource implements RPMWebServiceDataSource
	{
		private RPMWebServiceContext m_context;
		private String m_sessionID;
		private String m_storedProcName;
		
		StoredProcDataSource(RPMWebServiceContext context, String sessionID, String storedProcName)
		{
			m_context = context;
			m_sessionID = sessionID;
			m_storedProcName = storedProcName;
		}

		protected void finalize() throws Throwable
		{
			disconnect();
			super.finalize();
		}

		public String[][] getMore(int nColumns) throws RemoteException 
		{
			String[][] results = m_context.getService().storedProcedure(m_sessionID, m_storedProcName, nColumns);
			return results;
		}

		/**
		 * Once the session is cleared, repeated calls do nothing, so hasNext and finalize may both
		 * call this.
		 */
		public void disconnect() throws RemoteException 
		{
			if (m_sessionID != null)
			{
				m_context.getService().disconnect(m_sessionID);
				m_sessionID = null;
			}
		}
		
	}
	
	
	class SelectDataSource implements RPMWebServiceDataSource
	{
		private RPMWebServiceContext m_context;
		private String m_sessionID;
		private String m_query;
		
		SelectDataSource(RPMWebServiceContext context, String sessionID, String query)
		{
			m_context = context;
			m_sessionID = sessionID;
			m_query = query;
		}
		
		protected void finalize() throws Throwable
		{
			disconnect();
			super.finalize();
		}

		private int currentIDHack = -1;
		public String[][] getMore(int nColumns) throws RemoteException 
		{
			// nColumns is passed to the service unchanged.
			return m_context.getService().select(m_sessionID, m_query, nColumns);
		}

		public void disconnect() throws RemoteException 
		{
			if (m_sessionID != null)
			{
				m_context.getService().disconnect(m_sessionID);
				m_sessionID = null;
			}
		}	
		
	};
	
	/**
	 * Source of raw chunks for RPMWebServiceResultSet. The session stays open until disconnect is
	 * called.
	 */
	public interface RPMWebServiceDataSource 
	{
		public String[][] getMore(int nColumns) throws RemoteException;
		public void disconnect() throws RemoteException;
	}
	

}
