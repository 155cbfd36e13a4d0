package com.ibm.uspm.cda.client;

import com.ibm.uspm.cda.client.collections.IArtifactArgumentCollection;
import com.ibm.uspm.cda.client.collections.IArtifactLocatorTypeCollection;

/**
 * A locator names an artifact through its arguments. Fill them with findArgument and setValue, and
 * test isResolved before locateArtifact. The locatorCategory parameters take ILocatorCategory
 * values, and only ImmutableID references are meant for storing. getRelativeArtifactReference
 * makes argument values relative only where they depend on the same type arguments as
 * relativeLocator.
 */
public interface IArtifactLocator {

    /** Get locator's arguments */
    public IArtifactArgumentCollection getArguments() throws Exception;
    /** Finds an argument corresponding to the given artifactTypeName and argument name. */
    public IArtifactArgument findArgument(String artifactTypeName,
                                           String argumentName) throws Exception;
    /** Resolve artifact. */
    public IArtifact locateArtifact() throws Exception;
    /**
     * Resolve artifact, but insteed a typed artifact gets product result.
     * Artifact interface can be created by adapter ultimately
     * by calling createArtifact method of the session, or by the CDA Kernel
     * using the adapter's default artifact class corresponding to the type of the artifact.
     */
    public Object locateProductObject() throws Exception;
    /** Checks whether the resolve can be done. */
    public boolean isResolved() throws Exception;
    /** Returns artifact reference by the specified category. */
    public String getArtifactReference(int locatorCategory) throws Exception;
    /**
     * Gets artifact reference relative to specified artifact locator by the specified category.
     * If arguments of this artifact locator depend on the same type arguments of the relative locator,
     * then these argument values are made relative.
     */
    public String getRelativeArtifactReference(IArtifactLocator relativeLocator, int locatorCategory) throws Exception;
    /** Returns the context locator. */
    public IArtifactLocator getContextLocator() throws Exception;

    //* Creates new relative artifact locator referencing the same type of artifact as this artifact locator.
    public IArtifactLocator createRelativeLocator(String artifactReference) throws Exception;
    /** Returns the locator type of the locator. */
    public IArtifactLocatorType getLocatorType() throws Exception;
    /** Sets the locator type. */
    public void setLocatorType(IArtifactLocatorType locatorType) throws Exception;    
    /** Returns collection of possible locator types. */
    public IArtifactLocatorTypeCollection getAvailableLocatorTypes() throws Exception;
}
