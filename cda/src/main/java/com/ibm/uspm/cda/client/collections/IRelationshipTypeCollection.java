package com.ibm.uspm.cda.client.collections;

import com.ibm.uspm.cda.client.IRelationshipType;

/**
* This interface represents a collection of {@link IRelationshipType} objects.
* {@link INamespaceCollection} also provides access to this collection.
*/
public interface IRelationshipTypeCollection extends INamespaceCollection {
    /**
     * Index access sits beside the inherited name lookup that INamespaceCollection recommends.
     */
    IRelationshipType getRelationship (int index) throws Exception;
}
