/*
 * Connects one RPM server and exposes its web service context, name, application name and
 * published projects. The constructor builds the single context that every query here uses. It
 * also adds a String dynamic property to the GeneralScopeElementsPivotRow type for each system
 * classification row. Each property carries a DynamicAttributePropertyInfo that
 * GeneralScopeElementsPivotRow later uses to look up its value.
 */
package com.ibm.uspm.cda.adapter.rational.portfoliomanager;

import com.ibm.uspm.cda.adapterinterfaces.IDynamicTypeSource;
import com.ibm.uspm.cda.adapterinterfaces.IObjectType;
import com.ibm.uspm.cda.adapterinterfaces.kernel.IArtifactTypeRegistrar;
import com.ibm.uspm.cda.adapterinterfaces.kernel.ILocatorArgumentCollection;
import com.ibm.uspm.cda.adapterinterfaces.kernel.ITypeRegistrar;
import com.ibm.uspm.cda.adapters.protocol.rpm.rpmadapter.framework.ClassNameObjectType;
import com.ibm.uspm.cda.adapters.protocol.rpm.rpmadapter.framework.DynamicAttributePropertyInfo;
import com.ibm.uspm.cda.kernel.adapterprotocol.rpm.interfaces.IWebServiceContainer;
import com.ibm.uspm.cda.kernel.utilities.CDAProperties;
import com.ibm.uspm.cda.utilities.rpmwebservice.RPMWebServiceContext;
import com.ibm.uspm.cda.utilities.rpmwebservice.RPMWebServiceResultSet;
import com.ibm.uspm.cda.utilities.rpmwebservice.RPMWebServiceResultSetRow;

public class Repository extends ClassNameObjectType
implements
	IWebServiceContainer,
	IDynamicTypeSource
{
	public Repository (String serverAddress, String protocol, String applicationName)
	throws Exception
	{
		// The configured timeout is in seconds and the context expects milliseconds, so 30 becomes
		// 30000.
		int timeOutMS = CDAProperties.getRPMWebServiceTimeout() * 1000;
		m_webServiceContext = new RPMWebServiceContext (serverAddress, protocol, applicationName, timeOutMS);
		m_serverAddress = serverAddress;
	}
	
	/**
	 * Register information with the registrar to allow CDA to properly define the type
	 * in the type system.
	 *
	 * @param registrar The ITypeRegistrar this adapter must register with to
	 * 		provide the necessary dynamic type information
	 */
	public void registerDynamicTypeInformation(ITypeRegistrar registrar) throws Exception
	{
		// This call sits outside the try, so a failure to extend the type reaches the caller.
		IArtifactTypeRegistrar typeregistrar = registrar.extendArtifactType("GeneralScopeElementsPivotRow");
		try {
			// load the system classification attributes.
			RPMWebServiceResultSet resultSet = m_webServiceContext.storedProcedure (
				"CALL SP_LOAD_FLAT_CRI_ATTR('" + "SYSTEM_CLASSIFICATION" +"',0,'ED6D78742C884FB6AFF70E05963DBD57')");
			// hasNext is checked before nextRow, and nextRow must run before any field is read
			// from the current row.
			RPMWebServiceResultSetRow iterator = new RPMWebServiceResultSetRow(resultSet, null);
	
			// column indexes of the category and classification names
			int categoryNameID = resultSet.findColumnID ("CATEGORY_NAME");
			// Both column indexes are looked up once and reused for every row.
			int classificationNameID = resultSet.findColumnID ("CLASSIFICATION_NAME");
			int iAttributeCount = 0;
			while (iterator.hasNext()) {
				iterator.nextRow();
				iAttributeCount++;
				String categoryNameValue = iterator.getFieldValue (categoryNameID);
				String classificationNameValue = iterator.getFieldValue (classificationNameID);
				// For category Risk and classification High, the name is "Attribute (Risk, High)".
				String dynamicPropertyName =
					"Attribute (" + categoryNameValue + ", " + classificationNameValue + ")";
				// The same two names passed here are later matched against lines of the row's
				// ATTRIBUTES text.
				DynamicAttributePropertyInfo propertyInfo =
					new DynamicAttributePropertyInfo (categoryNameValue, classificationNameValue);
				// Create dynamic attribute 
				typeregistrar.registerProperty (dynamicPropertyName, "String", 0, propertyInfo);
			}
			return;
		}
		catch(Exception e) {
				// Any failure while loading or registering is printed and not rethrown. Properties
				// registered before the failure stay registered.
				e.printStackTrace();
		}
	}



	/**
	 * @return the web service context for this connection - from
	 * 		IWebServiceContainer
	 */
	public RPMWebServiceContext getWebServiceContext()
	{
		return m_webServiceContext;
	}

	/**
	 * Called to create an instance of this artifact type from the locator arguments:
	 * 	server address, protocol and application name.
	 */

	public static IObjectType LocateWithUserName(ILocatorArgumentCollection arguments) throws Exception {
		try {
			// Arguments 0, 1 and 2 must be the server address, protocol and application name, in
			// that order.
			String serverAddress = arguments.getArg(0).getStringValue();
			String protocol = arguments.getArg(1).getStringValue();
			String applicationName = arguments.getArg(2).getStringValue();
			return new Repository(serverAddress, protocol, applicationName);
		} catch (Exception ex) {
			System.out.println("RPMAdapter.Repository.LocateWithUserName () failed.");
			ex.printStackTrace();
			// The exception is logged and then rethrown, so the locator's caller still sees the
			// failure.
			throw ex;
		}
	}


	public String getName(Object thisObject) throws Exception
	{
		// The argument is ignored; the name is the server address given to the constructor.
		return m_serverAddress;
	}


	public String getApplicationName(Object thisObject) throws Exception
	{
		return m_webServiceContext.getApplicationName();
	}

	public RPMWebServiceResultSet getPublishedProjects(RPMWebServiceContext webServiceContext, com.ibm.uspm.cda.kernel.adapterprotocol.IArtifactProxy artifact)
    throws Exception
	{

        return m_webServiceContext.storedProcedure("call SP_WS_GET_PROJECT_LIST(1)");
	}
	//
	// Private data members...
	//
	private RPMWebServiceContext m_webServiceContext;
	private String m_serverAddress;
}
