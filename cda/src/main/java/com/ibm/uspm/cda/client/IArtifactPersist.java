package com.ibm.uspm.cda.client;

/**
 * needsRefresh returns one of the rs values 0 to 3, and 0 means nothing to do. rsNormalRefresh
 * also requires updating related artifacts, while rsQuickRefresh only rereads persisted data.
 * Check canRefresh before refresh and canUnload before unload. As interface members these ints are
 * implicitly static and final.
 */
public interface IArtifactPersist {

    /** No refresh required.*/
    int rsNoRefresh = 0;

    /**
     * Full refresh required for the artifact.
     * This state can result from an event such as artifact moved or deleted
     * which directly effects the pointed artifact.
     * The refresh to the artifact has to be applied according to related artifacts.
     */
    int rsNormalRefresh = 1;

    /**
     *Only quick refresh (reread of persistence data) is required for the artifact.
     * This state can result from an event that may effect artifacts that depend on the artifact.
     * The refresh to the artifact does not have to be applied according to related artifacts.
     */
    int rsQuickRefresh = 2;

    /** Release transient data held by product and deallocate the provider level artifact.*/
    int rsReleaseAllArtifacts = 3;


    /** Indicates whether artifact object can be refreshed or not. */
    public boolean canRefresh() throws Exception;
    /**
     * "Refreshes" underlying product object that the artifact refers to.
     * "Refresh" means that a (provider dependent) new product object will be produced
     * and the given artifact will be updated accordingly. Note that the underlying
     * product object can stay the same as before as well such that it has been
     * modified to incorporate external changes. In any case, after the refresh, all
     * artifact state has been updated according to the resfreshed product object. This
     * method must be called when needsRefresh indicates that refresh is needed.
     */
    public void refresh() throws Exception;
    /**
     * Returns one of the rs* constants to indicate whether the artifact needs to be refreshed or not.
     * Artifacts need refresh when it is detected
     * that underlying product has changed and it needs to be re-synchronized.
     */
    public int needsRefresh() throws Exception;
    /** Indicates whether artifact object can be unloaded or not. */
    public boolean canUnload() throws Exception;
    /** Release transient data held by product and deallocate provider level artifact */
    public void unload() throws Exception;
}
