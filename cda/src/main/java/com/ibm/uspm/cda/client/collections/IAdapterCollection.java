package com.ibm.uspm.cda.client.collections;

import com.ibm.uspm.cda.client.IAdapter;

/**
* <I>This interface is used by the IBM<FONT SIZE="1">&reg;</FONT>{@link IAdapter};
* clients typically do not see this collection.</I>
* <P>
* This interface represents a collection of {@link IAdapter} objects. This interface can 
* return n<SUP>th</SUP> {@link IAdapter} object definition provided by all the installed IBM<FONT SIZE="1">&reg;</FONT> 
* {@link IAdapter}s. {@link INamespaceCollection} also provides access to this collection.
*/
public interface IAdapterCollection extends INamespaceCollection {
    /**
     * Index access sits beside the inherited name lookup, which INamespaceCollection recommends
     * over index use.
     */
    IAdapter getAdapter (int index) throws Exception;
}
