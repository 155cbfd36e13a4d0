/*
 * Contract for adapter objects that are set up from one web service result set row and the
 * artifact proxy they belong to.
 */
package com.ibm.uspm.cda.kernel.adapterprotocol.rpm.interfaces;

import com.ibm.uspm.cda.kernel.adapterprotocol.IArtifactProxy;
import com.ibm.uspm.cda.utilities.rpmwebservice.RPMWebServiceResultSetRow;

public interface IIndexedAdapterObject {
	void initialize(IArtifactProxy artifactProxy, RPMWebServiceResultSetRow resultSetRow) throws Exception;
}
