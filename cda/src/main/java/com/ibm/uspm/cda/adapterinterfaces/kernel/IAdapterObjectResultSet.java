package com.ibm.uspm.cda.adapterinterfaces.kernel;

import com.ibm.uspm.cda.adapterinterfaces.IAdapterObject;
import com.ibm.uspm.cda.adapterinterfaces.IAdapterObjectDataSource;

/**
* This non-persistent interface is returned to CDA or Clients when collecting objects and providing
* them to the caller of the collection operation.
*/
public interface IAdapterObjectResultSet {
    /**
     * The set can be filled in two ways: by a data source it pulls from, or by pushing objects one
     * at a time with add.
     */
    void setDataSource(IAdapterObjectDataSource dataSource) throws Exception;  
    void add(IAdapterObject pObject) throws Exception;    
}
