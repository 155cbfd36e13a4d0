/*
 * Presents a kernel Session and an RDSISession to callers as a single ISession. On first use,
 * getAdapters builds one merged adapter list in which an RSE adapter takes precedence over a CDA
 * adapter of the same name. Calls that take an artifact reference read the adapter name before the
 * first '|' and look that adapter up in the merged list. They forward to the CDA session only when
 * the adapter is a kernel Adapter, and to the RSE session otherwise. Lifecycle calls go to both
 * sessions, CDA first, while logging uses the CDA session alone.
 */
package com.ibm.uspm.cda.client.dual;

import com.ibm.uspm.cda.client.IAdapter;
import com.ibm.uspm.cda.client.IArtifact;
import com.ibm.uspm.cda.client.IArtifactLocator;
import com.ibm.uspm.cda.client.ISession;
import com.ibm.uspm.cda.client.collections.IAdapterCollection;
import com.ibm.uspm.cda.client.jni.RDSISession;
import com.ibm.uspm.cda.kernel.Adapter;
import com.ibm.uspm.cda.kernel.Session;

import java.util.Iterator;

public class DualSession implements ISession
{

	private ISession m_cdaSession;
	private ISession m_rseSession;
	private DualAdapterCollection m_dualAdapters;

	public DualSession() throws Exception
	{
		m_cdaSession = new Session();
		m_rseSession = new RDSISession();

		// Left null so that getAdapters builds the merged list lazily; any reference-based call
		// also triggers that build through isCDAArtifactReference.
		m_dualAdapters = null;
	}

	public IAdapterCollection getAdapters() throws Exception
	{
		if (m_dualAdapters == null)
		{
			m_dualAdapters = new DualAdapterCollection();
			IAdapterCollection rseAdapters = (IAdapterCollection) m_rseSession.getAdapters();
			IAdapterCollection cdaAdapters = (IAdapterCollection) m_cdaSession.getAdapters();

			IAdapter currentAdapter;
			for (Iterator it = rseAdapters.getIterator(); it.hasNext();)
			{
				currentAdapter = (IAdapter) it.next();
				// Adapter names listed in forceCDASession are skipped here, so the CDA adapter of
				// that name can take the slot in the second pass.
				if (!forceCDASession(currentAdapter))
					m_dualAdapters.addAdapter(currentAdapter);
			}

			// CDA adapters only fill in names not already provided by the RSE session
			for (Iterator it = cdaAdapters.getIterator(); it.hasNext();)
			{
				currentAdapter = (IAdapter) it.next();
				if (m_dualAdapters.getObject(currentAdapter.getName()) == null)
					m_dualAdapters.addAdapter(currentAdapter);
			}
		}

		return m_dualAdapters;
	}

	public IArtifactLocator createArtifactLocator(String pi_artifactReference) throws Exception
	{
		if (isCDAArtifactReference(pi_artifactReference))
			return m_cdaSession.createArtifactLocator(pi_artifactReference);
		else
			return m_rseSession.createArtifactLocator(pi_artifactReference);
	}

	public IArtifact locateArtifact(String pi_artifactReference) throws Exception
	{
		if (isCDAArtifactReference(pi_artifactReference))
			return m_cdaSession.locateArtifact(pi_artifactReference);
		else
			return m_rseSession.locateArtifact(pi_artifactReference);

	}

	public Object locateProductObject(String pi_artifactReference) throws Exception
	{
		if (isCDAArtifactReference(pi_artifactReference))
			return m_cdaSession.locateProductObject(pi_artifactReference);
		else
			return m_rseSession.locateProductObject(pi_artifactReference);
	}

	public void hibernateAll() throws Exception
	{
		// If the CDA call throws, the RSE session is never reached, because nothing catches the
		// exception between the two calls; the same holds for garbageCollect and sessionTerminate.
		m_cdaSession.hibernateAll();
		m_rseSession.hibernateAll();
	}

	public void garbageCollect() throws Exception
	{
		m_cdaSession.garbageCollect();
		m_rseSession.garbageCollect();
	}

	public void sessionTerminate() throws Exception
	{
		m_cdaSession.sessionTerminate();
		m_rseSession.sessionTerminate();
	}

	public boolean isLoggingEnabled() throws Exception
	{
		return m_cdaSession.isLoggingEnabled();
	}

	public void WriteStringToLog(String pi_logEntry) throws Exception
	{
		m_cdaSession.WriteStringToLog(pi_logEntry);
	}

	/*** Helpers ********************************************/
	private boolean forceCDASession(IAdapter pi_adapter)
	{
		// Names whose adapter must come from the CDA session even when RSE provides one. While the
		// array is empty, every RSE adapter is kept.
		String[] m_useCDA =
			{
			};
		String adapterName = pi_adapter.getName();
		for (int i = 0; i < m_useCDA.length; i++)
			if (adapterName.equals(m_useCDA[i]))
				return true;

		return false;
	}

	private boolean isCDAAdapter(IAdapter pi_adapter) throws Exception
	{
		if (pi_adapter == null)
			throw new Exception("Adapter argument is null.");

		// Decides the owning session by implementation class: the kernel Adapter means CDA, the
		// jni Adapter means RSE, and any other class is rejected with an exception.
		if (pi_adapter instanceof Adapter)
			return true;
		else if (pi_adapter instanceof com.ibm.uspm.cda.client.jni.Adapter)
			return false;
		else
		{
			throw new Exception("Unexpected IAdapter implementation class: " + pi_adapter.getClass().getName());
		}
	}

	private String getAdapterNameFromArtifactReference(String pi_ArtifactReference)
	{
		// The adapter name is the text before the first '|', so "A|x|y" gives "A". With no '|',
		// indexOf returns -1 and substring throws StringIndexOutOfBoundsException.
		int separatorIndex = pi_ArtifactReference.indexOf('|');
		return pi_ArtifactReference.substring(0, separatorIndex);
	}

	private boolean isCDAArtifactReference(String pi_artifactReference) throws Exception
	{
		String adapterName = getAdapterNameFromArtifactReference(pi_artifactReference);
		// Calling getAdapters here builds the merged list on first use, so routing works even if
		// the caller never fetched the adapters first.
		IAdapterCollection adapters = getAdapters();
		IAdapter adapter = (IAdapter) adapters.getObject(adapterName);
		if (adapter == null)
		{
			throw new Exception(
				"Invalid adapter name "
					+ adapterName
					+ " in reference + "
					+ pi_artifactReference
					+ ".");
		}
		return isCDAAdapter(adapter);
	}

}
