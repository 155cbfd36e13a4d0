/*
 * Fetches a project's data from the RPM web service by its ProjectID property. Each method escapes
 * the ID, puts it into a quoted SQL literal, and sends it to the given context. Two methods first
 * check the server version on the context to choose which stored procedure and arguments to call.
 * The health call returns a single row object, while the others return the whole result set.
 */
package com.ibm.uspm.cda.adapter.rational.portfoliomanager;

import com.ibm.uspm.cda.adapters.protocol.rpm.rpmadapter.framework.ClassNameObjectType;
import com.ibm.uspm.cda.utilities.rpmwebservice.RPMWebServiceContext;
import com.ibm.uspm.cda.utilities.rpmwebservice.RPMWebServiceResultSet;
import com.ibm.uspm.cda.utilities.rpmwebservice.RPMWebServiceResultSetRow;

public class Project extends ClassNameObjectType
{	
	public RPMWebServiceResultSetRow getGeneralHealthPivot (RPMWebServiceContext webServiceContext, com.ibm.uspm.cda.kernel.adapterprotocol.IArtifactProxy artifact)
    throws Exception
	{
        // A ProjectID containing an apostrophe, such as O'Neil, becomes O''Neil, so it cannot end
        // the surrounding quoted literal early.
        String projectID = escapeSqlLiteral(artifact.findPropertyValue_String("ProjectID"));
        RPMWebServiceResultSet resultSet;
        if (webServiceContext.isEarlierVersion ("7.0.3.4")) {
        	resultSet = webServiceContext.storedProcedure (
    			"call SP_GENERAL_HEALTH('" + projectID + "', 2, ' ')");
        } else {
        	resultSet = webServiceContext.storedProcedure (
    			"call SP_PJC_GENERAL_HEALTH('" + projectID + "', 2, ' ')");
        }

        // If the stored procedure returns no result set, the method returns null instead of
        // calling createRowObject on it.
        if (resultSet == null) {
    	    return null;
        }
        return resultSet.createRowObject();
	}	

	public RPMWebServiceResultSet getGeneralScopeElementsPivot (RPMWebServiceContext webServiceContext, com.ibm.uspm.cda.kernel.adapterprotocol.IArtifactProxy artifact)
    throws Exception
	{
        String projectID = escapeSqlLiteral(artifact.findPropertyValue_String("ProjectID"));
        if (webServiceContext.isEarlierVersion ("7.0.3.3")) {
            return webServiceContext.storedProcedure (
                "call SP_EXCEPTION_PIVOT(511,'" + projectID + "',' ',null,null,0,1,0)");
        } else if (webServiceContext.isVersion ("7.0.3.3")) {
            return webServiceContext.storedProcedure (
                "call SP_EXCEPTION_PIVOT(511,'" + projectID + "',' ',null,null,0,2,0)");
        } else {
            return webServiceContext.storedProcedure (
                "call SP_PJC_EXCEPTION_PIVOT(511,'" + projectID + "',' ',null,null,0,2,0)");
        }
	}	

	public RPMWebServiceResultSet getWorkManagementItems (RPMWebServiceContext webServiceContext, com.ibm.uspm.cda.kernel.adapterprotocol.IArtifactProxy artifact)
    throws Exception
	{
        String projectID = escapeSqlLiteral(artifact.findPropertyValue_String("ProjectID"));
        return webServiceContext.select (
			"select * from TMT_WBS where PROJECT_ID='" + projectID + "'");
	}

	/**
	 * Doubles single quotes so the value can be placed inside a quoted SQL literal.
	 */
	private static String escapeSqlLiteral (String value)
	{
		// A null value is passed through as null, and a value with no quotes comes back with the
		// same text.
		return value == null ? null : value.replace("'", "''");
	}
}
