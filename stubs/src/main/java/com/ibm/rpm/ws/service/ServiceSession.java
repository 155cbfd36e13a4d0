// A stand-in for the portfolio server's web service: one client session and its single cursor.
// It runs the SQL text or "call" statement it is sent, unchanged, against the JDBC database named
// by the system property rpm.ws.jdbc.url, and cuts the result into the chunks the client reads.
package com.ibm.rpm.ws.service;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * One session with at most one open cursor. The connection is held only while a cursor is open,
 * so a session the client never ends holds no database resources once its rows are read.
 */
final class ServiceSession
{
    /** Rows per chunk when the client gives no positive fetch size. */
    static final int DEFAULT_FETCH_SIZE = 100;

    private final String url;
    private final Properties info;

    private Connection connection;
    private Statement statement;
    private ResultSet cursor;
    private String cursorText;
    private String[] columns;
    private boolean hasRow;

    ServiceSession(String url, Properties info)
    {
        this.url = url;
        this.info = info;
    }

    /**
     * A negative fetch size runs the text anew. A positive one continues the open cursor when it
     * was opened for the same text, and runs the text otherwise.
     */
    synchronized String[][] fetch(String text, boolean call, int fetchSize, int timeoutMs)
    {
        int count = fetchSize > 0 ? fetchSize : DEFAULT_FETCH_SIZE;
        try
        {
            if (fetchSize < 0 || cursor == null || !cursorText.equals(text))
            {
                String[][] updateCount = start(text, call, timeoutMs);
                if (updateCount != null)
                {
                    return updateCount;
                }
            }
            return nextChunk(count);
        }
        catch (SQLException e)
        {
            closeCursor();
            String code = e.getSQLState() != null ? e.getSQLState() : String.valueOf(e.getErrorCode());
            return errorChunk(code, e);
        }
    }

    synchronized void close()
    {
        closeCursor();
    }

    /**
     * Runs the text as sent. Returns null when a cursor is open, or a one-row UPDATE_COUNT answer
     * when the statement gives no result set.
     */
    private String[][] start(String text, boolean call, int timeoutMs) throws SQLException
    {
        closeCursor();
        connection = DriverManager.getConnection(url, info);
        boolean isResultSet;
        if (call)
        {
            PreparedStatement callStatement = connection.prepareCall(text);
            statement = callStatement;
            applyTimeout(timeoutMs);
            isResultSet = callStatement.execute();
        }
        else
        {
            statement = connection.createStatement();
            applyTimeout(timeoutMs);
            isResultSet = statement.execute(text);
        }

        // Skip leading update counts to the first result set, as a procedure may give several.
        int firstUpdateCount = -1;
        while (!isResultSet)
        {
            int updateCount = statement.getUpdateCount();
            if (updateCount == -1)
            {
                break;
            }
            if (firstUpdateCount == -1)
            {
                firstUpdateCount = updateCount;
            }
            isResultSet = statement.getMoreResults();
        }
        if (!isResultSet)
        {
            closeCursor();
            return new String[][] {
                { "UPDATE_COUNT" },
                { "1", "End" },
                { String.valueOf(Math.max(firstUpdateCount, 0)) } };
        }

        cursor = statement.getResultSet();
        cursorText = text;
        ResultSetMetaData meta = cursor.getMetaData();
        columns = new String[meta.getColumnCount()];
        for (int i = 0; i < columns.length; i++)
        {
            columns[i] = meta.getColumnLabel(i + 1);
        }
        hasRow = cursor.next();
        return null;
    }

    private void applyTimeout(int timeoutMs) throws SQLException
    {
        if (timeoutMs > 0)
        {
            statement.setQueryTimeout((timeoutMs + 999) / 1000);
        }
    }

    /** Reads up to count rows; the cursor stays one row ahead so "More" is only sent when true. */
    private String[][] nextChunk(int count) throws SQLException
    {
        List<String[]> rows = new ArrayList<>();
        rows.add(columns.clone());
        rows.add(null);
        while (hasRow && rows.size() - 2 < count)
        {
            String[] row = new String[columns.length];
            for (int i = 0; i < row.length; i++)
            {
                String value = cursor.getString(i + 1);
                row[i] = value == null ? "" : encode(value);
            }
            rows.add(row);
            hasRow = cursor.next();
        }
        rows.set(1, new String[] { String.valueOf(rows.size() - 2), hasRow ? "More" : "End" });
        if (!hasRow)
        {
            closeCursor();
        }
        return rows.toArray(new String[0][]);
    }

    private void closeCursor()
    {
        try
        {
            if (connection != null)
            {
                connection.close();
            }
        }
        catch (SQLException ignored)
        {
            // Nothing more can be done with a connection that fails to close.
        }
        connection = null;
        statement = null;
        cursor = null;
        cursorText = null;
        columns = null;
        hasRow = false;
    }

    /** Encodes a cell value the way the client decodes it. */
    static String encode(String value)
    {
        StringBuilder out = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++)
        {
            char c = value.charAt(i);
            switch (c)
            {
                case '&' -> out.append("&amp;");
                case '<' -> out.append("&lt;");
                case '>' -> out.append("&gt;");
                case '"' -> out.append("&quot;");
                case '\'' -> out.append("&apos;");
                case '`' -> out.append("&bpos;");
                default ->
                {
                    if (c < 0x20 || c == 0x7f)
                    {
                        out.append("&#").append((int) c).append(';');
                    }
                    else
                    {
                        out.append(c);
                    }
                }
            }
        }
        return out.toString();
    }

    /**
     * The error answer: header ERROR, FILE, LINE, MESSAGE and one plain (not encoded) row. FILE
     * and LINE name the place in this service where the failure was caught.
     */
    static String[][] errorChunk(String code, Throwable failure)
    {
        String file = "?";
        String line = "0";
        String packagePrefix = ServiceSession.class.getPackageName() + ".";
        for (StackTraceElement frame : failure.getStackTrace())
        {
            if (frame.getClassName().startsWith(packagePrefix))
            {
                file = String.valueOf(frame.getFileName());
                line = String.valueOf(frame.getLineNumber());
                break;
            }
        }
        String message = failure.getMessage() != null ? failure.getMessage() : failure.toString();
        return new String[][] {
            { "ERROR", "FILE", "LINE", "MESSAGE" },
            { "1", "End" },
            { code, file, line, message } };
    }
}
