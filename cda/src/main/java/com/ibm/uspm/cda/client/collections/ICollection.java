package com.ibm.uspm.cda.client.collections;

import java.util.Iterator;

/**
* Base interface for all collections.
* <P>
* Collections are different from the Java Collection.  Some collections are specialized and others, like namespaces, might return the same object for different names.  Also a collection's size might be an approximation only.
*/
public interface ICollection {
    Iterator getIterator ();
    /**
     * The count may only be an approximation, so an index below it can still throw.
     */
    int getCount();
    Object getObject (int index) throws Exception;
}
