package com.ibm.uspm.cda.adapterinterfaces.kernel;

/**
* Used to communicate information about an {@link Artifact} type locator.
* <P>
* Once an {@link Artifact} type locator has been requested this will allow for naming and retrieval
* of locator attributes. Values will be of the datatype returned from the calling method. 
*/
public interface ILocatorArgument {
    String getName	() throws Exception;
    /**
     * The value keeps the datatype of the calling method, and getStringValue gives its String
     * form.
     */
    Object getValue	() throws Exception;
    String getStringValue() throws Exception;
}
