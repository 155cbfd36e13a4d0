package com.ibm.uspm.cda.client;

import com.ibm.uspm.cda.client.collections.IArtifactArgumentCollection;

/**
 * The three values match ILocatorCategory Unspecified, ImmutableID and DisplayName one to one, so
 * either set can be passed to isDefault and supportsLocatorType. Interface fields are implicitly
 * static and final, so these are constants without the keyword.
 */
public interface IArtifactLocatorType {

    /** Standard locator type for unspecified locator types.*/
    public static int LOCATOR_UNSPECIFIED = 0;
    /** Standard locator type for immutable locators.*/
    public static int LOCATOR_IMMUTABLE_ID = 1;
    /** Standard locator type for used names as artifact identifier.*/
    public static int LOCATOR_DISPLAY_NAME = 2;

    /** The name of the artifact type that this locator type locates.*/
    public String getTypeName() throws Exception;
    /** The name of the adapter that this locator type belongs to. */
    public String getAdapterName() throws Exception;
    /** Gets the name of the locator type.*/
    public String getName();
    /** Gets collection of arguments this artifact locator type supports.*/
    public IArtifactArgumentCollection getArguments() throws Exception;
    /** Gets the artifact type that is located by this locator type.*/
    public IArtifactType locateArtifactType() throws Exception;
    /** Checks if this locator type is default in the specified category.*/
    public boolean isDefault(int locatorCategory) throws Exception;
    /**
     * Checks if this artifact locator type is relative or not.
     * If this locator type locates same type of objects as the relative locator type then it is relative.
     */
    public boolean isRelative() throws Exception;
    /** Checks if the artifact locator type supports certain locator category. */
    public boolean supportsLocatorType(int locatorCategory) throws Exception;
    /** Returns locator type ID.*/
    public int getLocatorTypeID() throws Exception;
    /**
     * Gets the relative artifact type that defines the context of this locator type.
     * This property exists whether the artifact locator type is relative or not.
     */
    public IArtifactType getRelativeArtifactType() throws Exception;
}
