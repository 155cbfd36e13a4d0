package com.ibm.uspm.cda.client;

/**
 * show raises no error when showing is unavailable, so check canShow to know it will act.
 */
public interface IArtifactGUI {

    /**
     * Checks if Artifact GUI object is in state, that allows Show/Edit operations
     */
    public boolean canShow() throws Exception;

    /**
     * Opens/displays Artifact GUI. This call is ignored in states where Show/Edit operation is unavailable.
     */
    public void show() throws Exception;
}
