package com.ibm.uspm.cda.adapterinterfaces;

import com.ibm.uspm.cda.adapterinterfaces.kernel.ITypeContainer;

/**
* This base interface defines methods for an Adapter Instance.
* <P>
* Adapter Instance is an object instantiated by CDA whenever the Adapter is first
* loaded into the Configuration namespace. CDA momentarily holds the instance. Whenever CDA needs
* to communicate with the Adapter, it does this through this Adapter Instance.
*/
public interface IAdapterInstance
{
    /**
     * This method initializes the Adapter Instance. CDA invokes this method after a successful
     * instantiation of the Adapter Instance and prior to any registration
     * activity. Therefore, this is the first user callable method of the AdapterInstance object.
     */
    void initialize (ITypeContainer pTypes) throws Exception;
    
    /**
     * This method suspends the Adapter Instance in order to allow CDA to shutdown gracefully. CDA
     * invokes this method as a part of shutdown process.
     */
    void hibernate () throws Exception;
}
