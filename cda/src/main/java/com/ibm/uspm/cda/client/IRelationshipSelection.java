package com.ibm.uspm.cda.client;

import com.ibm.uspm.cda.client.collections.IArtifactPropertyTypeCollection;
import com.ibm.uspm.cda.client.collections.IArtifactTypeCollection;
import com.ibm.uspm.cda.client.collections.IRelationshipSelectionCollection;

/** Relationship selection */
public interface IRelationshipSelection {

    /** Add new property type to relationship selection. */
    public void addPropertyType(IArtifactPropertyType propertyType) throws Exception;
    /**
     * Adds new nested selection to the current selection.
     * Nested selections are used for extending selection for large complex relationships.
     */
    public IRelationshipSelection addNestedSelection(IRelationshipType relationshipType) throws Exception;
    /**
     * For the current selection, get an collection of property types selected for specific selection.
     * Note that nested selection is not considered in this method.
     */
    public IArtifactPropertyTypeCollection getSelectedPropertyTypes() throws Exception;
    /** Getting the collection of nested selections. */
    public IRelationshipSelectionCollection getNestedSelections() throws Exception;
    /** The relationship type this selection configures.  */
    public IRelationshipType getRelationshipType() throws Exception;

    //* For the current selection and all nexted selections, get an collection of artifact types involved in selection.
    public IArtifactTypeCollection getSelectedArtifactTypes() throws Exception;
}
