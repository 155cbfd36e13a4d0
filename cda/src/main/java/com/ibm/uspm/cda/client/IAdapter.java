package com.ibm.uspm.cda.client;

import com.ibm.uspm.cda.client.collections.IArtifactTypeCollection;

/**
 * getName is the only member here declared without throws Exception, so it can be read without
 * handling a failure; every other call may throw and must be handled.
 */
public interface IAdapter {

    /** Getting the name of the adapter */
    public String getName();

    /** Get the version string of the adapter, technically anything but an "empty string" is OK */
    public String getVersionString() throws Exception;
    /**
     * Returns a static set of artifact types supported by the adapter.
     * This set will only contain types which are known at the adapter level, no
     * dynamic types can be included here.
     */
    public IArtifactTypeCollection getStaticArtifactTypes() throws Exception ;


    /**
     * If it is found that given productObject corresponds to an artifact interface, 
     * the corresponding artifact is returned.
     * Otherwise null is returned.
     */
    public IArtifact findCorrespondingArtifact(Object productObject) throws Exception ;

    /** Reduces the memory used by the adapter */
    void hibernate() throws Exception;
}
