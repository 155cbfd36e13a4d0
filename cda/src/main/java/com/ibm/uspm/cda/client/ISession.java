package com.ibm.uspm.cda.client;

import com.ibm.uspm.cda.client.collections.IAdapterCollection;

/**
 * A reference string that no registered adapter supports makes createArtifactLocator,
 * locateArtifact and locateProductObject fail. locateProductObject returns the same instance for
 * an already resolved reference, so repeated calls can be compared by identity. hibernateAll
 * removes only references held by adapters, and the product may still reach artifacts afterwards.
 * Check isLoggingEnabled before building costly messages for WriteStringToLog.
 */
public interface ISession {

    /**  Retrieves collection registered adapters */
    public IAdapterCollection getAdapters() throws Exception;
    /**
     * Creates artifact locator for given string representation of artifact reference.
     * If the string does not represent the artifact reference supported by any of the adapters then the
     * method will fail.
     */
    public IArtifactLocator createArtifactLocator(String artifactID) throws Exception;
    /**
     * Resolves artifact locator for given string representation of artifact reference.
     * If the string does not represent the artifact reference supported by any of the adapters then the
     * method will fail.
     */
    public IArtifact locateArtifact(String artifactID) throws Exception;
    /**
     * Resolves artifact locator for given string representation of artifact reference.
     * If the string does not represent the artifact reference, supported by any of the adapters then the
     * method will fail.
     * The locate result is product object. If the corresponding artifact
     * was already resolved, then the same instance of product object is returned.
     */
    public Object locateProductObject(String artifactReference) throws Exception;
    /**
     * The adapters should implement DO memory saving methods which are called by the CDA Session to
     * save the used memory. As a result the adapter should release references of other Artifact Framework
     * objects from its artifact objects. One example of the result of this is it should release the
     * references to relationships. Having this memory saving method implemented, adapter can avoid
     * unused artifact objects with major amount of memory usage.
     * Note that the product may still have references to the artifact object.
     * So this method should only be used to ensure that references kept by the adapter are removed.
     */
    public void hibernateAll() throws Exception;
    /**
     * Garbage collection.
     */
    public void garbageCollect() throws Exception;
    /**
     * Terminates the session.
     * Clears resources used by adapter sessions.
     */
    public void sessionTerminate() throws Exception;

    /** Checks whether logging is enabled for the session. */
    public boolean isLoggingEnabled() throws Exception;

    /** Writes the given message to the session log. */
    public void WriteStringToLog(String messageID) throws Exception;
}
