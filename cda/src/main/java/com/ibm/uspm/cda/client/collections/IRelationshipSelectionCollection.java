package com.ibm.uspm.cda.client.collections;

import com.ibm.uspm.cda.client.IRelationshipSelection;

/**
* This interface represents a collection of {@link IRelationshipSelection} objects.
* {@link ICollection} also provides access to this collection.
*/
public interface IRelationshipSelectionCollection extends ICollection {
    /**
     * Access is by index only, through ICollection; no lookup by name exists here.
     */
    IRelationshipSelection getRelationshipSelection (int index) throws Exception;
}
