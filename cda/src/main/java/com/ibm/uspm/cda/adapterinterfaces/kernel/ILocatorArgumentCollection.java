package com.ibm.uspm.cda.adapterinterfaces.kernel;

/**
* This is the collection for an array of {@link ILocatorArgument} objects.
*/
public interface ILocatorArgumentCollection {
    /**
     * Arguments can be fetched by position, bounded by getCount, or by name.
     */
    ILocatorArgument getArg	(int index) throws Exception;
    ILocatorArgument getArg	(String name) throws Exception;
    int getCount();
}
