/*
 * Registers the adapters of a protocol with the given session in one call.
 */
package com.ibm.uspm.cda.kernel.adapterprotocol;

import com.ibm.uspm.cda.kernel.Session;

public interface IAdapterRegistrationSource 
{

	public void registerAdapters(Session session) throws Exception;
}
