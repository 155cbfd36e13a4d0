package com.ibm.uspm.cda.adapterinterfaces;

/**
* This interface allows the {@link IAdapterObjectResultSet} to pull data on their schedule from a implementer 
* of this method.
*/
public interface IAdapterObjectDataSource {
    /**
     * Read together with getCount, so the result set pulls items only when it needs them.
     */
    IAdapterObject getItem(int index) throws Exception;
    int getCount();
}
