package com.ibm.uspm.cda.client;

import com.ibm.uspm.cda.client.collections.IArtifactGraphicsFormatTypeCollection;
import com.ibm.uspm.cda.client.collections.IArtifactLocatorTypeCollection;
import com.ibm.uspm.cda.client.collections.IArtifactPropertyTypeCollection;
import com.ibm.uspm.cda.client.collections.IArtifactTypeCollection;
import com.ibm.uspm.cda.client.collections.IRelationshipTypeCollection;

/**
* Artifact type object corresponds to artifact type in USPM. It can be obtained by calling GetArtifactType property of IArtifact interface.
* Artifact type describes part of the functionality of artifact corresponding to it. This part of functionality is related to operations that can be performed on artifact in context of it's USPM type, to the properties it may have (mentioned under IArtifactPropertyType type) and to the relationships between the different artifact types (mentioned under IRelationshipType interface).
*/
public interface IArtifactType {

    /** Getting the name of the artifact type */
    public String getName();
    /** Getting the property indicating that an artifact type is an abstract type */
    public boolean isAbstractType() throws Exception;
    /** Checks whether the artifact type was registered in runtime.*/
    public boolean isDynamicType() throws Exception;
    /**
     * Checks whether the artifact type contains dynamic types or not.
     * It can be used for artifact types, which may contain instances
     * dynamically registered to the type.
     * Note that dynamic artifact types may be different for different instances of artifacts.
     * Most of the instances in a frame may contain only compile time artifact type,
     * but one instance may contain dynamically registered artifact type.
     * For this instance containsDynamicTypes is a dynamic type itself.
     */
    public boolean containsDynamicTypes() throws Exception;
    /** Checks whether the artifact type is derived from the given artifact type. */
    public boolean isDerivedFrom(IArtifactType type);
    /**
     * Checks if two artifact types are the same by comparing product type names.
     * This method is a faster alternative to comparing of two artifact type references, because in this way
     * a lot of unnecessary initialization can be avoided.
     * Note that this method can return misleading results in some cases.
     * Two of several possible scenarios:
     * - name of one of types is overwritten,
     * - types are of different adapters but have the same name and different ranks (types can be registered from different adapters which have same rank).
     */
    public boolean isSameType(IArtifactType otherType);
    /** Checks if artifact type supports HotSpot map. */
    public boolean supportsHotSpotMap() throws Exception;
    /** Checks if the art type is clone type. */
    public boolean isClone();
    /** If the art type is clone type, gets the original type. */
    public IArtifactType getOriginal();
    /**
     * Creates an artifact locator of specified category referencing an artifact of this type.
     * This method attempts to create the most suitable artifact locator.
     * If only one type of artifact locator is supported by the adapter then
     * this method always returns an artifact locator of that type.
     * If multiple types of artifact locators are supported by the adapter then
     * this method uses the following steps to create the artifact locator.
     * 1. Get default locator type.
     * 2. If default locator type is missing then use the first supported absolute locator.
     * 3. If supported absolute locators are missing then use the first relative locator.
     */
    public IArtifactLocator createLocator(int locatorCategory) throws Exception;
    /** Get property type collection */
    public IArtifactPropertyTypeCollection getPropertyTypes() throws Exception;
    /**
     * Get relationship type collection.
     * This method returns collection of relationship types from all artifact classes from which
     * this artifact class is derived. If the artifact class is a clone class then the returned collection
     * will contain relationship types from the parent artifact class also.
     */
    public IRelationshipTypeCollection getRelationshipTypes() throws Exception;
    /**
     * Gets the relationships of a specific category supported by this artifact type.
     * This method returns collection of relationship types from all artifact classes from which
     * this artifact class is derived. If the artifact class is a clone class then the returned collection
     * will contain relationship types from the parent artifact class also.
     */
    public IRelationshipTypeCollection getRelationshipTypesOfCategory(int category) throws Exception;
    /**
     * Getting the artifact types which are related to current artifact type through
     * the specified relationship category. For example:
     * ArtifactType.getRelatedTypes(relationshipCategory.rcAll) returns all
     * artifact types related to the current artifact type.
     * Note that each result of this method will have immutable ID based locator.
     * So source adapter is also should be able to return immutable ID based locators.
     * Note that returned relatedArtType object cannot be used such way
     * to return IArtifact object interface.
     */
    public IArtifactTypeCollection getRelatedTypes(int category) throws Exception;
    /**
     * Getting a collection of relationship types connecting the current artifact type
     * with given relatedArtType. For example:
     * ArtType.RelationshipsOfType(relationshipCategory.rcAll, relatedArtType, true)
     * gets all relationships connecting artType and relatedArtType artifact interfaces.
     * The includeDerived parameter can be used for
     * including derived artifact types.
     *
     * If this artifact type is clone type then searching is done in original artifact type's database
     */
    public IRelationshipTypeCollection getRelationshipsOfType(int category,
                                                               IArtifactType relatedArtifactType,
                                                               boolean includeDerived) throws Exception;
    /**
     * Gets the first direct super class of this artifact class or an uninitialized value if this class is a base class.
     * If the artifact class is a clone class then the first super class of this clone class is also a clone class.
     */
    public IArtifactType getFirstSuperClass() throws Exception;
    /** Gets all super classes of this artifact class. */
    public IArtifactTypeCollection getSuperClasses() throws Exception;
    /** Getting the sub classes */
    public IArtifactTypeCollection getSubClasses() throws Exception;
    /**  Gets all graphic formats supported by the artifact. */
    public IArtifactGraphicsFormatTypeCollection getGraphicsFormats() throws Exception;
    //*The pair of artifact type ID and tool name.*/
    public String getKey() throws Exception;
    //* A platform wide unique identifier that uniquely identifies the artifact type.*/
    public int getClassID() throws Exception;
    /** Returns collection of possible locator types. */
    public IArtifactLocatorTypeCollection getLocatorTypes() throws Exception;
    /**
     * Creates an artifact locator referencing an artifact of the specified type.
     * The context parameter may be NULL. If the context is not NULL,
     * then artifact locator can be context dependent (if the specified locator type
     * is relative). Note that type dependent arguments are ignored.
     */
    public IArtifactLocator createLocatorEx(IArtifactLocatorType locatorType, IArtifactLocator context) throws Exception;

}
