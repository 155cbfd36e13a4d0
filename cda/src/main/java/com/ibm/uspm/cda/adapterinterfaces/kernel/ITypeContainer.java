package com.ibm.uspm.cda.adapterinterfaces.kernel;

/**
* This interface is used to look up {@link Artifact} types, properties of types, and
* relationships between those types. The general idea is to make these objects
* easily available to our objects as necessary for look up operations and to use the
* background caching/static information gathering functionality.
*/
public interface ITypeContainer {
    /**
     * Type names resolve to int IDs here. Property and relationship lookups are scoped by that
     * type ID, so resolve the type first.
     */
    int	 findArtifactTypeID           (String typeName) throws Exception;
    int	 findArtifactTypeSubclassID	 (int typeID, String typeName) throws Exception;
    String getArtifactTypeName	(int typeID) throws Exception;
    String getPropertyTypeName	(int typeID, int propertyID) throws Exception;
    String getRelationshipTypeName(int typeID, int relationshipID) throws Exception;
    int	 findPropertyTypeID           (int typeID, String propertyTypeName) throws Exception;
    int	 findRelationshipTypeID		 (int typeID, String relationshipTypeName) throws Exception;
}
