package com.ibm.uspm.cda.kernel;

import com.ibm.uspm.cda.client.IArtifact;
import com.ibm.uspm.cda.client.IArtifactLocator;
import com.ibm.uspm.cda.client.ISession;
import com.ibm.uspm.cda.client.collections.IAdapterCollection;
import com.ibm.uspm.cda.kernel.adapterprotocol.IAdapterRegistrationSource;
import com.ibm.uspm.cda.kernel.adapterprotocol.emf.EMFAdapterRegistrationSource;
import com.ibm.uspm.cda.kernel.adapterprotocol.jdbc.JDBCAdapterRegistrationSource;
import com.ibm.uspm.cda.kernel.adapterprotocol.jni.JniAdapterRegistrationSource;
import com.ibm.uspm.cda.kernel.adapterprotocol.jni.JniObjectProxy;
import com.ibm.uspm.cda.kernel.adapterprotocol.rpm.RPMAdapterRegistrationSource;
import com.ibm.uspm.cda.kernel.collections.AdapterCollection;
import com.ibm.uspm.cda.kernel.utilities.CDATrace;

/**
 * Default implementation of ISession for the local implementation
 */
public class Session implements ISession
{
	/**
	 * Stays null until the first getKAdapters or getAdapters call. sessionTerminate sets it back
	 * to null, so a later access loads the adapters again.
	 */
	protected AdapterCollection m_adapters;
	/**
	 * These static settings are shared by every session in the class loader and are not reset by
	 * sessionTerminate.
	 */
	private static boolean ms_isRunningInEclipse = false;
	private static ClassLoader ms_customClassLoader;
	private static String ms_cdaDirectory;

	public Session() throws Exception
	{
		// JNI initialization
		JniObjectProxy.rseInitialize();

        // Trace initialization.
        CDATrace.cdaInitialize();
	}

	public static void setIsRunningInEclipse(boolean bRunningInEclipse)
	{
		ms_isRunningInEclipse = bRunningInEclipse;
	}
	public static boolean isRunningInEclipse()
	{
		return ms_isRunningInEclipse;
	}

	public static void setCustomClassLoader(ClassLoader classLoader)
	{
		ms_customClassLoader = classLoader;
	}
	public static ClassLoader getCustomClassLoader()
	{
		return ms_customClassLoader;
	}
	public static void setCDADirectory(String directory)
	{
		ms_cdaDirectory = directory;
	}
	public static String getCDADirectory()
	{
		return ms_cdaDirectory;
	}

	/**
	 * Load a class, using the custom class loader if one is set.
	 * @return the class, or null if it cannot be found
	 */
	public static Class getClass(String fullyQualifiedClassName)
	{
		try
		{
			Class theClass;
			if (ms_customClassLoader != null)
			{
				// Passing true runs the class's static initializers when it loads. Only
				// ClassNotFoundException becomes a null return; other loading errors propagate to
				// the caller.
				theClass = Class.forName(fullyQualifiedClassName, true, ms_customClassLoader);
			}
			else
			{			
				theClass = Class.forName(fullyQualifiedClassName);
			}
			if(CDATrace.isEnabled())
            {
                CDATrace.Trace("com.ibm.uspm.cda.Session.getClass: Loaded load class " +  fullyQualifiedClassName, null);
            }
			return theClass;			
		}
		catch(ClassNotFoundException ex)
		{
			// Unlike the success message above, this trace is not gated on CDATrace.isEnabled().
			CDATrace.Trace("Failed to load class " + fullyQualifiedClassName, null);
			return null;
		}
	}
	
	/**
	 * Create an ArtifactLocator from an ArtifactID string
	 * created with ArtifactLocator.getAbsoluteString()
	 * @param absoluteID
	 * @return ArtifactLocator
	 * @throws Exception
	 */
	public IArtifactLocator createArtifactLocator(String absoluteID) throws Exception
	{
		return ArtifactLocatorDisplayName.parseAbsoluteArtifactID(this, absoluteID);
	}

	/**
	 * Access the AdapterCollection for this session, loading the 
	 * adapters on the first reference
	 * @return Adapters
	 * @throws Exception
	 */
	public IAdapterCollection getAdapters() throws Exception
	{
		return (IAdapterCollection) getKAdapters();
	}

	/**
	 * Internal access to the AdapterCollection for this session, loading the 
	 * adapters on the first reference
	 * @return Adapters
	 * @throws Exception
	 */
	public AdapterCollection getKAdapters() throws Exception
	{
		// Loading happens once per session; an empty collection still counts as loaded.
		if (!areAdaptersLoaded()) 
		{
			loadAdapters();
		}
		return m_adapters;
	}

	public void hibernateAll() throws Exception
	{
		// If the adapters were never loaded, there is nothing to hibernate.
		if (m_adapters == null) 
		{
			return;
		}
		int adapterCount = m_adapters.getCount();
		Adapter currentAdapter;
		boolean bErrorHibernating = false;
		// A failing adapter does not stop the loop, so every adapter gets a hibernate call. The
		// failures become one exception after the loop.
		for (int currentAdapterIndex = 0; currentAdapterIndex < adapterCount; currentAdapterIndex++) 
		{
			currentAdapter = m_adapters.getKItem(currentAdapterIndex);
			try
			{
			    currentAdapter.hibernate();
			}
			catch (Exception ex)
			{
                CDATrace.TraceException(ex, false, "Error while hibernating " + currentAdapter.getName() + " adapter.", this.getClass());
                bErrorHibernating = true;
			}
		}
		if (bErrorHibernating)
		{
			throw new RSEKernelException(280);
		}
	}

	/**
	 * Verify if logging is enabled.
	 * @return true if logging is enabled, false otherwise.
	 * @throws Exception
	 */
    public boolean isLoggingEnabled() throws Exception
	{
		// Always false here.
		return false;
	}

	/**
	 * Locate an artifact given its absolute ID
	 * @param absoluteID the absolute ID of the artifact to retrieve
	 * @throws Exception
	 * @return an artifact object if found, or null 
	 */
	public IArtifact locateArtifact(String absoluteID) throws Exception
	{
		return locateKArtifact(absoluteID);
	}

	/**
	 * Locate an artifact given its absolute ID, internal version
	 * @param absoluteID the absolute ID of the artifact to retrieve
	 * @throws Exception
	 * @return an artifact object if found, or null 
	 */
	public Artifact locateKArtifact(String absoluteID) throws Exception
	{
		// Returns null rather than throwing when no locator can be built. The cast requires the
		// kernel ArtifactLocator type.
		ArtifactLocator locator =
			(ArtifactLocator) createArtifactLocator(absoluteID);
		if (locator == null)
		{
			return null;
		}
		return locator.locateKArtifact();
	}

	/**
	 * Locate an object for the requested type of product given 
	 * an absolute ID.
	 * @return the product object, or null if no locator could be created
	 * @see ISession#locateArtifact
	 */
	public Object locateProductObject(String absoluteID) throws Exception
	{
		ArtifactLocator locator =
			(ArtifactLocator) createArtifactLocator(absoluteID);
		if (locator == null)
		{
			return null;
		}
		return locator.locateProductObject();
	}


	/**
	 * Does nothing.
	 */
	public void WriteStringToLog(String i_message) throws Exception
	{
	}
	
	//==========================================================
	// Private methods
	//==========================================================

	private boolean areAdaptersLoaded()
	{
		return m_adapters != null;
	}

	private void loadAdapters() throws Exception
	{
        // The collection must exist before any source runs, because the sources call back into
        // addAdapter on this session.
        m_adapters = new AdapterCollection();
        IAdapterRegistrationSource registrationSource;
        
        // Each source has its own try block, so a failing source is traced and skipped without
        // stopping the rest. Adapters enter the collection in source order: JNI, EMF, JDBC, RPM.
        // Registration failures never reach the caller, and the collection may end up empty.
        try
        {
            registrationSource = new JniAdapterRegistrationSource();
            registrationSource.registerAdapters(this);
        }
        catch(Exception ex)
        {
            CDATrace.Trace("Registration of RSE adapters threw an exception.", this.getClass());
            CDATrace.TraceException(ex, true, this.getClass());
        }

        try
        {
            registrationSource = new EMFAdapterRegistrationSource();
            registrationSource.registerAdapters(this);
        }
        catch(Exception ex)
        {
            CDATrace.Trace("Registration of EMF adapters threw an exception.", this.getClass());
            CDATrace.TraceException(ex, true, this.getClass());
        }

        try
        {
            registrationSource = new JDBCAdapterRegistrationSource();
            registrationSource.registerAdapters(this);
        }
        catch(Exception ex)
        {
            CDATrace.Trace("Registration of JDBC adapters threw an exception.", this.getClass());
            CDATrace.TraceException(ex, true, this.getClass());
        }

        try
        {
            registrationSource = new RPMAdapterRegistrationSource();
            registrationSource.registerAdapters(this);
        }
        catch(Exception ex)
        {
            CDATrace.Trace("Registration of RPM adapters threw an exception.", this.getClass());
            CDATrace.TraceException(ex, true, this.getClass());
        }
	}

	/**
	 * Add an adapter.
	 * This is meant to only be used during adapter registration.
	 * @param adapterToBeAdded
	 * @throws Exception
	 */
	public void addAdapter(Adapter adapterToBeAdded) throws Exception
	{
		// Requires m_adapters to be non-null, which holds only while loadAdapters is running or
		// after it has run.
		m_adapters.add(adapterToBeAdded);
	}

	public void garbageCollect() throws Exception
	{
		// Java collection and finalization are requested before the native-side collection.
		System.gc();
		System.runFinalization();
		JniObjectProxy.garbageCollect();
	}

	public void sessionTerminate() throws Exception
	{
		// Clearing the collection means any later adapter access reloads everything, including
		// after rseTerminate.
		m_adapters = null;

		JniObjectProxy.rseTerminate();
	}
}
