/*
 * Declares proxy methods for a session: listing adapters, making a locator for a repository ID,
 * finding an artifact by key, hibernating, garbage collecting, terminating and logging.
 */
package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;

public interface ISession {
    String IID = "CC7ECB27-16A2-4B07-8D5A-141A7D2C6AD0";
    Class BRIDGECLASS = CDA_COMBridgeObjectProxy.class;
    String CLSID = "D796CF71-A5E6-423D-AA5E-AC5BC3482884";

    // method proxies
    IAdapterCollection getAdapters() throws IOException;

    IArtifactLocator CreateArtifactLocator(String repositoryID) throws IOException;

    IArtifact LocateArtifact(String artifactKey) throws IOException;

    void HibernateAll() throws IOException;

    void GarbageCollect() throws IOException;

    void SessionTerminate() throws IOException;

    /**
     * Logging state comes back as an int, not a boolean.
     */
    int IsLoggingEnabled() throws IOException;

    void WriteStringToLog(String messageString) throws IOException;
}
