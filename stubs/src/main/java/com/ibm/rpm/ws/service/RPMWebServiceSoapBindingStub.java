// A stand-in for the portfolio server's web service: the client-side binding, which here does the
// server's work in-process. Sessions are kept in memory; each one runs the SQL text or "call"
// statement it is sent against the JDBC database named by the system property rpm.ws.jdbc.url,
// with optional rpm.ws.jdbc.user and rpm.ws.jdbc.password.
package com.ibm.rpm.ws.service;

import java.net.URL;
import java.rmi.RemoteException;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The service, run in-process against a JDBC database. See RPMWebService for the answer format.
 */
public class RPMWebServiceSoapBindingStub implements RPMWebService
{
    /** System property holding the JDBC URL of the database the service reads. */
    public static final String JDBC_URL_PROPERTY = "rpm.ws.jdbc.url";
    /** Optional system property holding the database user. */
    public static final String JDBC_USER_PROPERTY = "rpm.ws.jdbc.user";
    /** Optional system property holding the database password. */
    public static final String JDBC_PASSWORD_PROPERTY = "rpm.ws.jdbc.password";

    private final URL address;
    private final Map<String, ServiceSession> sessions = new ConcurrentHashMap<>();
    private volatile int timeoutMs;

    public RPMWebServiceSoapBindingStub(URL address)
    {
        this.address = address;
    }

    /** Sets the call timeout in milliseconds; it becomes the JDBC query timeout. 0 means none. */
    public void setTimeout(int timeoutMs)
    {
        this.timeoutMs = timeoutMs;
    }

    /** The application name is not checked. The database is opened when a cursor starts. */
    public String connect(String applicationName) throws RemoteException
    {
        String url = System.getProperty(JDBC_URL_PROPERTY);
        if (url == null || url.isEmpty())
        {
            throw new RemoteException("The service at " + address + " has no database: system property "
                    + JDBC_URL_PROPERTY + " is not set.");
        }
        Properties info = new Properties();
        String user = System.getProperty(JDBC_USER_PROPERTY);
        String password = System.getProperty(JDBC_PASSWORD_PROPERTY);
        if (user != null)
        {
            info.setProperty("user", user);
        }
        if (password != null)
        {
            info.setProperty("password", password);
        }
        String sessionId = UUID.randomUUID().toString();
        sessions.put(sessionId, new ServiceSession(url, info));
        return sessionId;
    }

    public void disconnect(String sessionId) throws RemoteException
    {
        ServiceSession session = sessionId == null ? null : sessions.remove(sessionId);
        if (session != null)
        {
            session.close();
        }
    }

    public String[][] select(String sessionId, String query, int fetchSize) throws RemoteException
    {
        return fetch(sessionId, query, false, fetchSize);
    }

    public String[][] storedProcedure(String sessionId, String call, int fetchSize) throws RemoteException
    {
        return fetch(sessionId, call, true, fetchSize);
    }

    private String[][] fetch(String sessionId, String text, boolean call, int fetchSize)
    {
        ServiceSession session = sessionId == null ? null : sessions.get(sessionId);
        if (session == null)
        {
            // 08003: the standard SQL state for "connection does not exist".
            return ServiceSession.errorChunk("08003",
                    new IllegalStateException("Unknown or closed session " + sessionId));
        }
        return session.fetch(text, call, fetchSize, timeoutMs);
    }
}
