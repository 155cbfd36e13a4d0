package com.ibm.uspm.cda.adapterinterfaces.kernel;

/**
* A simplified non-persistent collection object returned to the CDA when communicating a
* collection of relationship filters of {@link Artifact}.
*/
public interface IRelationshipFilterCollection {
    int							getCount				() throws Exception;
    /**
     * Each item is itself a filter that may hold further nested filters.
     */
    IRelationshipFilter		getRelationshipFilter	(int index) throws Exception;
}
