/*
 * Implements the adapter instance interface with an empty constructor, initialize and hibernate,
 * so none of these calls changes any state.
 */
package com.ibm.uspm.cda.adapter.rsa;

import com.ibm.uspm.cda.adapterinterfaces.IAdapterInstance;
import com.ibm.uspm.cda.adapterinterfaces.kernel.ITypeContainer;

/**
 * Adapter Instance
 * 
 */
public class AdapterInstance implements IAdapterInstance 
{
	public AdapterInstance() 
	{}

	public void initialize(ITypeContainer pKernelTypeContainer) 
	throws Exception 
	{}

	public void hibernate() 
	throws Exception 
	{}

}
