package com.ibm.uspm.cda.kernel;

import com.ibm.uspm.cda.client.IArtifact;
import com.ibm.uspm.cda.client.collections.IArtifactTypeCollection;
import com.ibm.uspm.cda.utilities.StringUtilities;

import java.lang.ref.WeakReference;

public abstract class Adapter extends TypeContainer implements com.ibm.uspm.cda.client.IAdapter, com.ibm.uspm.cda.kernel.INamedObject
{
    private String 					m_displayName;
    private String 					m_version;
    private RunningObjectTable 		m_RunningObjectTable;
	private WeakReference			m_sessionWeakRef;
	
	/**
	 * Constructor for Adapter
	 */
    public Adapter(Session session, String pName, String pVersion) throws java.lang.Exception
    {
        // call super
    	super();
				
        // set the member variables
        m_displayName = 	pName;
        m_version = 		pVersion;
    					
        // add the adapter
        session.addAdapter(this);
											
		// set the m_sessionWeakRef
		m_sessionWeakRef = new WeakReference(session);
		
    }
    /**
     * Returns the Session
     */
    public Session getSession()
    {
        // This returns null once the session has been garbage collected.
        return (Session) m_sessionWeakRef.get();
    }
    
	/* (non-Javadoc)
	 * @see com.ibm.uspm.cda.client.IAdapter#findCorrespondingArtifact(java.lang.Object)
	 */
	public IArtifact findCorrespondingArtifact(Object pInternalObject) throws Exception
	{
		// derived classes should handle this method (returning null here so derived 
		// classes don't need to provide an implementation)
		return null;
	}

	/* (non-Javadoc)
	 * @see com.ibm.uspm.cda.client.IAdapter#getName()
	 */
	public String getName()
	{
		return m_displayName;
	}

	/* (non-Javadoc)
	 * @see com.ibm.uspm.cda.kernel.TypeContainer#getKey()
	 */
	public String getKey()
	{
		// The key is derived from the display name, so it changes whenever the name does.
		return StringUtilities.unpunctuate(getName());
	}

	/* (non-Javadoc)
	 * @see com.ibm.uspm.cda.client.IAdapter#getStaticArtifactTypes()
	 */
	public IArtifactTypeCollection getStaticArtifactTypes() throws Exception
	{
	    return super.getArtifactTypes();
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.uspm.cda.client.IAdapter#getVersionString()
	 */
	public String getVersionString() throws Exception
	{
		return m_version;
	}
	
	public Adapter getKAdapter()
	{
		return this;
	}
	
	public TypeContainer getParentTypeContainer()
	{
		// this is the top of the heap so return null
	    return null;
	}
	
	protected boolean isActiveTypeContainer()
	{
		// this is the top of the heap so return true
	    return true;
	}

	public RunningObjectTable getRunningObjectTable()
	{
		// The table is created on first request, and the same instance is returned afterwards.
		if (m_RunningObjectTable == null)
		{
			m_RunningObjectTable = new RunningObjectTable();
		}
		return m_RunningObjectTable;
	}

    public boolean supportsDynamicTypeRegistration()
    {
        // Subclasses must override this to accept dynamic type registration.
        return false;
    }

}
