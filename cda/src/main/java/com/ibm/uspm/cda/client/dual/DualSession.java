package com.ibm.uspm.cda.client.dual;

import com.ibm.uspm.cda.client.IAdapter;
import com.ibm.uspm.cda.client.IArtifact;
import com.ibm.uspm.cda.client.IArtifactLocator;
import com.ibm.uspm.cda.client.ISession;
import com.ibm.uspm.cda.client.collections.IAdapterCollection;

import java.util.Iterator;

/**
 * Supports simultaneous use of different product adapters
 * implemented using the old RSE and new CDA server infrastructures.
 */
public class DualSession implements ISession
{
	/**
	 * Both underlying sessions are created by the field initializers before this body runs, so a
	 * failure creating either one propagates out of this constructor.
	 */
	public DualSession() throws Exception
	{
		
	}

	//
	// ISession implementation
	//

	/*
	 * Returns an IAdapterCollection for creating/retrieving artifact
	 * types and locators
	 */
	public IAdapterCollection getAdapters() throws Exception
	{
		// if adapter collection hasn't been retrieved...
		if (m_dualAdapters == null)
		{
			// The merged list is built once and cached; later calls return this same collection
			// without reading either session again.
			m_dualAdapters = new DualAdapterCollection();
			// get RSE adapters
			IAdapterCollection rseAdapters = m_rseSession.getAdapters();
			// get CDA adapters
			IAdapterCollection cdaAdapters = m_cdaSession.getAdapters();
			// add any adapters which should use the RSE infrastructure
			Iterator it = rseAdapters.getIterator();
			// RSE adapters go in first, so when both sessions offer an adapter of the same name,
			// the RSE one is kept unless forceCDASession claims it.
			while (it.hasNext())
			{
				IAdapter currentAdapter = (IAdapter) it.next();
				if (!forceCDASession(currentAdapter))
				{
					// adapter should be used with current RSE session
					m_dualAdapters.addAdapter(currentAdapter);
				}
			}
			// create adapter collection using RSE list and any other CDA adapters
			it = cdaAdapters.getIterator();
			while (it.hasNext())
			{
				IAdapter currentAdapter = (IAdapter) it.next();
				// Only names not already present are added. For example, RSE {A, B} and CDA {B, C}
				// give A, B from RSE, then C from CDA.
				if (m_dualAdapters.getObject(currentAdapter.getName()) == null)
				{
					// adapter is unique - add it
					m_dualAdapters.addAdapter(currentAdapter);
				}
			}
		}
		return m_dualAdapters;
	}


	/*
	 * Creates an IArtifactLocator object and returns it given a 
	 * serialized IArtifactLocator as a string (artifactReference)
	 */
	public IArtifactLocator createArtifactLocator(String artifactReference)
			throws Exception
	{
		// Routing depends only on which session supplied the adapter named at the start of the
		// reference.
		if (isCDAArtifactReference(artifactReference))
		{
			return m_cdaSession.createArtifactLocator(artifactReference);
		}
		return m_rseSession.createArtifactLocator(artifactReference);
	}


	/*
	 * Returns the implementation of IArtifact which corresponds 
	 * to the specified externalized artifact reference
	 */
	public IArtifact locateArtifact(String artifactReference) throws Exception
	{
		if (isCDAArtifactReference(artifactReference))
		{
			return m_cdaSession.locateArtifact(artifactReference);
		}
		return m_rseSession.locateArtifact(artifactReference);
	}


	/*
	 * Returns the underlying product object which corresponds
	 * to the specified externalized artifact reference
	 */
	public Object locateProductObject(String artifactReference)
			throws Exception
	{
		if (isCDAArtifactReference(artifactReference))
		{
			return m_cdaSession.locateProductObject(artifactReference);
		}
		return m_rseSession.locateProductObject(artifactReference);
	}


	/*
	 * Hibernates active objects in the session
	 */
	public void hibernateAll() throws Exception
	{
		// CDA goes first; if it throws, the RSE session is not hibernated.
		m_cdaSession.hibernateAll();
		m_rseSession.hibernateAll();
	}


	/*
	 * Garbage-collects inactive references
	 */
	public void garbageCollect() throws Exception
	{
		// If the CDA call throws, the RSE session is not collected.
		m_cdaSession.garbageCollect();
		m_rseSession.garbageCollect();
	}


	/*
	 * Terminates the session
	 */
	public void sessionTerminate() throws Exception
	{
		// If the CDA call throws, the RSE session is not terminated.
		m_cdaSession.sessionTerminate();
		m_rseSession.sessionTerminate();
	}


	/*
	 * Returns true if logging is enabled
	 */
	public boolean isLoggingEnabled() throws Exception
	{
		// Only the CDA session is asked; the RSE session's logging state is not consulted.
		return m_cdaSession.isLoggingEnabled();
	}


	/*
	 * Writes a string to the CDA system logs
	 */
	public void WriteStringToLog(String message) throws Exception
	{
		m_cdaSession.WriteStringToLog(message);
	}
    
    
	//
	// Private methods
	//
	private boolean forceCDASession(IAdapter adapter)
	{
		String[] m_useCDA = new String[0];
		
		String adapterName = adapter.getName();
		// An adapter whose name appears in m_useCDA is kept out of the RSE pass, leaving the
		// same-named CDA adapter to be added in the second pass.
		for (int i = 0; i < m_useCDA.length; i++)
		{
			if (adapterName.equals(m_useCDA[i]))
			{
				// force the specified adapter to be managed by the CDA session
				return true;
			}
		}
		// adapter will be used with the RDSI session
		return false;
	}
	
	
	/**
	 * The concrete class decides the session: the kernel Adapter means CDA and the jni Adapter
	 * means RSE. Any other class, or null, throws.
	 */
	private boolean isCDAAdapter(IAdapter adapter) throws Exception
	{
		if (adapter == null)
		{
			throw new Exception("Adapter argument is null.");
		}
		if (adapter instanceof com.ibm.uspm.cda.kernel.Adapter)
		{
			// a new style CDA adapter
			return true;
		}
		if (adapter instanceof com.ibm.uspm.cda.client.jni.Adapter)
		{
			// an old RSE adapter
			return false;
		}
		throw new Exception("Unexpected IAdapter implementation class: " +
							adapter.getClass().getName());
	}
	
	
	private String getAdapterNameFromArtifactReference(String artifactReference)
	{
		// the adapter name precedes the first '|' in the artifact reference
		int separatorIndex = artifactReference.indexOf('|');
		// For "Foo|rest" this returns "Foo". With no '|' indexOf gives -1 and substring(0, -1)
		// throws StringIndexOutOfBoundsException; a null reference throws NullPointerException.
		return artifactReference.substring(0, separatorIndex);
	}


	private boolean isCDAArtifactReference(String artifactReference)
			throws Exception
	{
		String adapterName = getAdapterNameFromArtifactReference(artifactReference);
		// This may trigger the one-time build of the merged adapter list.
		IAdapterCollection adapters = getAdapters();
		IAdapter adapter = (IAdapter) adapters.getObject(adapterName);
		// An unknown adapter name is an error rather than a fallback to either session.
		if (adapter == null)
		{
			throw new Exception("Invalid adapter name " + adapterName +
								" in reference + " + artifactReference + ".");
		}
		return isCDAAdapter(adapter);
	}

	//
	// Properties
	//
	private ISession m_cdaSession = new com.ibm.uspm.cda.kernel.Session();
	private ISession m_rseSession = new com.ibm.uspm.cda.client.jni.RDSISession();
	private DualAdapterCollection m_dualAdapters = null;
}
