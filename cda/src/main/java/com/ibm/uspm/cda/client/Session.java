/*
 * Wraps one ISession picked at construction, either the Java kernel session or the native RDSI
 * session, and forwards each ISession call to it unchanged, except locateProductObject. Callers
 * work through this class only, so switching backends needs just the constructor flag.
 */
package com.ibm.uspm.cda.client;

import com.ibm.uspm.cda.client.jni.RDSISession;
import com.ibm.uspm.cda.client.collections.IAdapterCollection;

public class Session implements ISession{

    /**
     * Assigned once in the constructor and never reassigned. Every forwarding method reads it.
     */
    private ISession  m_session = null;

    /** Uses the Java CDA kernel session if bUseCDA is set, otherwise the native RDSI session. */
    public Session(boolean bUseCDA) throws Exception {
        if (bUseCDA)
            m_session = new com.ibm.uspm.cda.kernel.Session();
        else
            m_session = new RDSISession();
    }

    public IAdapterCollection getAdapters() throws Exception{
        return m_session.getAdapters();
    }

    public IArtifactLocator createArtifactLocator(String artifactID) throws Exception {
        return m_session.createArtifactLocator(artifactID);
    }

    public IArtifact locateArtifact(String artifactID)throws Exception {
        return m_session.locateArtifact(artifactID);
    }

    /**
    * Not supported by this session; always returns null.
    */
 public Object locateProductObject(String artifactReference)throws Exception{
     // The reference is never passed to the wrapped session, so this result is the same whichever
     // backend the constructor chose.
     return null;
 }
    /**
     * Hibernates all adapters of the underlying session.
     */
 public void hibernateAll() throws Exception{
        m_session.hibernateAll();
 }

    public boolean isLoggingEnabled() throws Exception{
        return m_session.isLoggingEnabled();
    }

    public void WriteStringToLog(String messageID) throws Exception{
        m_session.WriteStringToLog(messageID);
    }

    public void garbageCollect() throws Exception{
        m_session.garbageCollect();
    }

    public void sessionTerminate() throws Exception {
        m_session.sessionTerminate();
    }

}
