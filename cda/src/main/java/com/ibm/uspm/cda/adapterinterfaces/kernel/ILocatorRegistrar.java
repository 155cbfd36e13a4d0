package com.ibm.uspm.cda.adapterinterfaces.kernel;

/**
* Use this interface to register a locator for a given type during the metadata
* registration phase of the Adapter initialization process.
*/
public interface ILocatorRegistrar extends ILocatorArgumentCollection {
    int	                	getLocatorID	   		() throws Exception;	
    ITypeContainer           getTypeContainer		() throws Exception;
    /**
     * Inherits getArg and getCount, so arguments added here can be read back by index or by name.
     */
    int	                	addArgument	       		(int propertyTypeID, int encloserPropertyTypeID, String propertyValue, boolean isRequiredParameter) throws Exception;	
}
