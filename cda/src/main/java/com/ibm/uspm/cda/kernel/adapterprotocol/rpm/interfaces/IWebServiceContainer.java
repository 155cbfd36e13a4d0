/*
 * Contract for objects that can hand out their RPM web service context.
 */
package com.ibm.uspm.cda.kernel.adapterprotocol.rpm.interfaces;

import com.ibm.uspm.cda.utilities.rpmwebservice.RPMWebServiceContext;

public interface IWebServiceContainer {
    public RPMWebServiceContext getWebServiceContext();
}
