// A stand-in for the portfolio server's web service: the calls the client side makes on it.
// Here the service runs in-process (RPMWebServiceSoapBindingStub) and executes the SQL text and
// "call" statements it is sent against the JDBC database named by the system property
// rpm.ws.jdbc.url (optional rpm.ws.jdbc.user and rpm.ws.jdbc.password).
package com.ibm.rpm.ws.service;

import java.rmi.RemoteException;

/**
 * The portfolio server's query service.
 * <p>
 * select and storedProcedure answer in chunks. Row 0 holds the column names, row 1 is a status
 * row {rows in this chunk, "More" or "End"} and rows 2.. hold the data, each cell entity-encoded
 * (&amp;amp; &amp;lt; &amp;gt; &amp;quot; &amp;apos; &amp;bpos; and &amp;#N; for control
 * characters); SQL NULL is the empty string. A negative fetch size runs the text and returns the
 * first chunk; a positive one continues the session's open cursor for the same text. A failure
 * is answered with the header ERROR, FILE, LINE, MESSAGE and one plain 4-cell data row.
 */
public interface RPMWebService
{
    /** Opens a session for the named application and returns its id. */
    String connect(String applicationName) throws RemoteException;

    /** Ends the session and closes its cursor; an unknown id is ignored. */
    void disconnect(String sessionId) throws RemoteException;

    /** Runs a query, or continues its cursor, and returns one chunk. */
    String[][] select(String sessionId, String query, int fetchSize) throws RemoteException;

    /** Runs a "call ..." statement, or continues its cursor, and returns one chunk. */
    String[][] storedProcedure(String sessionId, String call, int fetchSize) throws RemoteException;
}
