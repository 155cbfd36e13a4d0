// A stand-in for the portfolio server's web service: the stored procedures the adapter calls, as
// H2 functions over the stand-in's tables. rpm-stand-in/schema.sql creates the tables and registers
// these methods with CREATE ALIAS; H2 passes the calling connection as the first argument.
package com.ibm.rpm.ws.service;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * The stored procedures. Arguments the stand-in has no use for are accepted and ignored.
 */
public final class StoredProcedures
{
    private StoredProcedures()
    {
    }

    /** SP_GET_VERSION(): one row, column ID = the server version. */
    public static ResultSet getVersion(Connection conn) throws SQLException
    {
        return query(conn, "SELECT ID FROM SERVER_VERSION");
    }

    /** SP_WS_GET_PROJECT_LIST(publishedOnly): the projects by name; 1 lists the published ones only. */
    public static ResultSet getProjectList(Connection conn, int publishedOnly) throws SQLException
    {
        return query(conn, "SELECT PROJECT_ID, NAME, MANAGER FROM PROJECTS WHERE PUBLISHED OR ? <> 1 ORDER BY NAME",
                publishedOnly);
    }

    /**
     * SP_GENERAL_HEALTH / SP_PJC_GENERAL_HEALTH(projectId, level, filter): one row for the project
     * with its scope element and work item counts and the work items' average percent complete.
     */
    public static ResultSet generalHealth(Connection conn, String projectId, int level, String filter)
            throws SQLException
    {
        return query(conn, "SELECT P.PROJECT_ID, P.NAME AS PROJECT_NAME,"
                + " (SELECT COUNT(*) FROM SCOPE_ELEMENTS S WHERE S.PROJECT_ID = P.PROJECT_ID) AS SCOPE_ELEMENTS,"
                + " (SELECT COUNT(*) FROM TMT_WBS W WHERE W.PROJECT_ID = P.PROJECT_ID) AS WORK_ITEMS,"
                + " (SELECT COALESCE(CAST(ROUND(AVG(W.PERCENT_COMPLETE)) AS INT), 0) FROM TMT_WBS W"
                + " WHERE W.PROJECT_ID = P.PROJECT_ID) AS PERCENT_COMPLETE"
                + " FROM PROJECTS P WHERE P.PROJECT_ID = ?", projectId);
    }

    /**
     * SP_EXCEPTION_PIVOT / SP_PJC_EXCEPTION_PIVOT(typeMask, projectId, ...): the project's scope
     * elements whose TYPE_ID bit is in typeMask (511 = all nine types).
     */
    public static ResultSet exceptionPivot(Connection conn, int typeMask, String projectId, String filter,
            String from, String to, int option1, int layout, int option2) throws SQLException
    {
        return query(conn, "SELECT ELEMENT_ID, NAME, TYPE_ID, ATTRIBUTES FROM SCOPE_ELEMENTS"
                + " WHERE PROJECT_ID = ? AND BITAND(TYPE_ID, CAST(? AS INT)) <> 0 ORDER BY ELEMENT_ID", projectId, typeMask);
    }

    /**
     * SP_LOAD_FLAT_CRI_ATTR(kind, level, rootId): the category and classification names of one
     * kind of classification, sorted.
     */
    public static ResultSet loadFlatClassificationAttributes(Connection conn, String kind, int level, String rootId)
            throws SQLException
    {
        return query(conn, "SELECT CATEGORY_NAME, CLASSIFICATION_NAME FROM CLASSIFICATION_ATTRIBUTES"
                + " WHERE CLASSIFICATION_KIND = ? ORDER BY CATEGORY_NAME, CLASSIFICATION_NAME", kind);
    }

    private static ResultSet query(Connection conn, String sql, Object... values) throws SQLException
    {
        PreparedStatement statement = conn.prepareStatement(sql);
        for (int i = 0; i < values.length; i++)
        {
            statement.setObject(i + 1, values[i]);
        }
        return statement.executeQuery();
    }
}
