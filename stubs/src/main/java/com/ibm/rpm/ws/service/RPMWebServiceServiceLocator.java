// A stand-in for the portfolio server's web service: the locator that hands out the service.
// Here it returns an in-process RPMWebServiceSoapBindingStub; the address is kept for messages
// only, and the data comes from the JDBC database named by the system property rpm.ws.jdbc.url.
package com.ibm.rpm.ws.service;

import java.net.URL;

/**
 * Hands out the service for a web-service address.
 */
public class RPMWebServiceServiceLocator
{
    public RPMWebService getRPMWebService(URL portAddress)
    {
        return new RPMWebServiceSoapBindingStub(portAddress);
    }
}
