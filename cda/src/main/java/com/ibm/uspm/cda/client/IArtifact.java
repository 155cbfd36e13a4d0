package com.ibm.uspm.cda.client;

import com.ibm.uspm.cda.client.collections.IArtifactCollection;
import com.ibm.uspm.cda.client.collections.IArtifactPropertyCollection;
import com.ibm.uspm.cda.client.collections.IArtifactTypeCollection;

/**
 * The locatorCategory parameters take ILocatorCategory values. Only ImmutableID references are
 * meant for storing, so use getDefaultArtifactReference(ILocatorCategory.ImmutableID) for anything
 * persisted. Calling getRelatedArtifacts with a bare null first argument does not compile, because
 * both overloads accept it. Cast it to IRelationshipType to ask for all relationships. The filter
 * and sort arguments may be null. A null from getPropertyValue means the property has no value and
 * must be checked before use. getHotSpotMap can return null, so test
 * getType().supportsHotSpotMap() first or check the result. renderToFile reports nothing back,
 * while renderToFileEx returns the saved full path or null. Use the Ex form when the caller needs
 * to know whether and where the file was written. getName is the only member that declares no
 * exception.
 */
public interface IArtifact {

    /** Getting the adapter of the artifact */
    public IAdapter getAdapter() throws Exception;
    /** Gets the parent of the artifact. Artifact may not have a parent. */
    public IArtifact getParent() throws Exception;
    /** Getting the type of the artifact */
    public IArtifactType getType() throws Exception;
    /**
     * Getting all types that artifact can represent.
     * The set always contains type records, which match the type of the artifact and
     * all its ancestral types. In addition to this, the set can contain
     * additional types dynamically registered to the artifact.
     */
    public IArtifactTypeCollection getRegisteredTypes() throws Exception;
    /**
     * Creates an artifact locator referencing the artifact.
     * This method attempts to create the most suitable artifact locator.
     * If only one type of artifact locator is supported by the adapter then
     * this method always returns an artifact locator of that type.
     * If multiple types of artifact locators are supported by the adapter
     * then this method uses the following steps to create the artifact locator.
     * 1. Get the default locator type.
     * 2. If default locator type is missing then use the first supported
     *    absolute locator.
     * 3. If supported absolute locators are missing then use the first
     *    relative locator.
     */
    public IArtifactLocator createLocator(int locatorCategory) throws Exception;
    /**
     * Creates a specified de facto type artifact locator referencing
     * the artifact. The context parameter may be NULL. If the context is not NULL,
     * then artifact locator can be context dependent (if the specified locator type
     * is relative). Note that type dependent arguments are ignored.
     */
    public IArtifactLocator createLocatorEx(IArtifactLocatorType locatorType, IArtifactLocator context) throws Exception;
    /**
     * Returns artifact reference by the specified category.
     * First a default locator is created. Then this artifact locator
     * is used for getting the artifact reference.
     */
    public String getDefaultArtifactReference(int locatorCategory) throws Exception;
    /**
     * Gets the artifact persist object.
     * Persist objects is used for artifact persistence: refreshing
     * and deallocating the artifact.
     */
    public IArtifactPersist getPersist() throws Exception;
    /** Get artifact GUI object */
    public IArtifactGUI getGUI() throws Exception;
    /** Gets the product level object behind this artifact. */
    public Object getProductObject() throws Exception;
    /** Getting the name of the artifact */
    public String getName();
    /** Getting the platform independent description of the artifact */
    public String getDescription() throws Exception;
    /** Get property collection */
    public IArtifactPropertyCollection getProperties() throws Exception;
    /**
     * Getting the property value of an artifact.
     * If property value of requested property type does not exist then null is returned.
     */
    public Object getPropertyValue(IArtifactPropertyType propertyType) throws Exception;

    /**
     * Retrieves related artifacts.
     * The artifact filter and artifact sort parameters can be null.
     */

    /** Retrieves a collection of related artifacts. If filter exists then 
     *   only those related artifacts are returned which match with the filter.
     * Relationship type can be uninitialized (null),
     * which means that all relationships are considered.
     */
    public IArtifactCollection getRelatedArtifacts(IRelationshipType relationshipType,
                                                    IArtifactFilter filter,
                                                    IArtifactSort sort) throws Exception;
    /**
     * Retrieves a collection of related artifacts.
     * If filter exists then only those related artifacts
     * are returned which match with the filter.
     */
    public IArtifactCollection getRelatedArtifacts(IRelationshipSelection relationshipSelection,
                                                    IArtifactFilter filter,
                                                    IArtifactSort sort) throws Exception;
    /** Getting the image binary of artifact. */
    public void renderToFile(IArtifactGraphicsFormatType artifactGraphicsFormatType, String fileNameToSaveTo) throws Exception;
    /**
     * Getting the image binary of artifact with extended feedback information.
     * If successful this functions creates the rendered file and returns the string which
     * represents full path to saved file. Otherwise returns null.
     */
    public String renderToFileEx(IArtifactGraphicsFormatType artifactGraphicsFormatType, String fileNameToSaveTo) throws Exception;
    /**
     * Gets the HotSpot map for the artifact,
     * If a HotSpot map is not supported by the adapter then returns an uninitialized reference.
     */
    public IHotSpotMap getHotSpotMap() throws Exception;
}
