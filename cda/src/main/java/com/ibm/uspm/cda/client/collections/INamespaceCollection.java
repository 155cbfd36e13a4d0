package com.ibm.uspm.cda.client.collections;

/**
* Base interface implemented by types that allow for named and numbered (or key'd) access.
* <P>
* While named access are generally the only forms of lookups, some older collections allow for
* numerically indexed lookups of items inside collections as well.  It is recommended that only named access be used for correctness. 
*/
public interface INamespaceCollection extends ICollection {
    /**
     * This is the preferred lookup. Different names may return the same object, so don't assume
     * one object per name.
     */
    Object getObject (String pName);
}
