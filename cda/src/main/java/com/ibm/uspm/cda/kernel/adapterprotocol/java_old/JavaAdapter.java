package com.ibm.uspm.cda.kernel.adapterprotocol.java_old;

import com.ibm.uspm.cda.adapterinterfaces.IAdapterInstance;
import com.ibm.uspm.cda.kernel.Adapter;
import com.ibm.uspm.cda.kernel.Session;

/**
 * Represents an active adapter that runs within the same JVM as the DAD
 */
public class JavaAdapter extends Adapter
{
	/**
	 * Fully-qualified or local name. getAdapterInstanceClassName() rewrites it in place to the
	 * qualified form on first call.
	 */
	private String m_adapterInstanceClassName;
	private String m_defaultAdapterPackage;
	private String m_defaultProductPackage;
	private boolean m_bRegisterAllProductClasses;
	
	/**
	 * Created lazily by getAdapterInstance() and then kept. It stays null until the first call.
	 */
	private IAdapterInstance m_adapterInstance;
	
	/**
	 * Constructs a JavaAdapter
	 * 
	 * @param session  Handle to the current CDA session
	 * @param displayName  Name of the adapter
	 * @param version  Version of the adapter
	 * @param adapterInstanceClassName  Fully-qualified or local name of the implementation-specific adapter instance implementation
	 * @param defaultAdapterPackage  Name of default package for internal adapter classes
	 * @param defaultProductPackage  Name of default package for built-in product classes
	 * @param bRegisterAllProductClasses  If true, register all product classes in the default product package on initialization
	 * @throws Exception  Any exception that occurs during construction or registration of the requested adapter
	 */
	public JavaAdapter(Session session,
			String displayName,
			String version,
			String adapterInstanceClassName,
			String defaultAdapterPackage,
			String defaultProductPackage,
			boolean bRegisterAllProductClasses) 
		throws Exception
	{
		super(session, displayName, version);

		m_adapterInstanceClassName = adapterInstanceClassName;
		m_defaultAdapterPackage = defaultAdapterPackage;
		m_defaultProductPackage = defaultProductPackage;
		m_bRegisterAllProductClasses = bRegisterAllProductClasses;
	}

	/* (non-Javadoc)
	 * @see com.ibm.uspm.cda.kernel.Adapter#hibernate()
	 */
	public void hibernate() throws Exception
	{
		// If no instance was ever created there is nothing to hibernate. Returning here avoids
		// loading the implementation class only to hibernate it.
		if (m_adapterInstance == null) { return; }

		m_adapterInstance.hibernate();
	}

	/**
	 * Returns the fully-qualified name of the adapter implementation class,
	 * given a fully-qualified name or a local name
	 * 
	 * @param className  Fully-qualified or local (adapter implementation class name 
	 * @return  Fully-qualified adapter implementation class name
	 */
	public String getFullAdapterClassName(String className)
	{
		// Any dot marks the name as already qualified. For example, "pkg.Impl" is returned
		// unchanged, while "Impl" with default package "pkg" becomes "pkg.Impl".
		if (className.indexOf('.') != -1)
		{
			return className;
		}
		else
		{
			return new StringBuffer().append(getDefaultAdapterPackage()).append(".").append(className).toString();
		}
	}

	/**
	 * Returns the fully-qualified name of the adapter implementation class
	 * @return  Fully-qualified adapter implementation class name
	 */
	public String getAdapterInstanceClassName()
	{
		// The qualified name is stored back, so the default package is prepended at most once.
		// Later calls see the dot and return the stored value.
		if (m_adapterInstanceClassName.indexOf(".") == -1)
		{
			m_adapterInstanceClassName = new StringBuffer().append(getDefaultAdapterPackage()).append(".").append(m_adapterInstanceClassName).toString();
		}
		
		return m_adapterInstanceClassName;
	}

	/**
	 * Instantiates a new instance of the adapter instance implementation class,
	 * which acts as the dispatcher for this adapter.
	 * 
	 * @return New IAdapterInstance interface for this JavaAdapter
	 * @throws Exception  Unable to find, load, or instantiate the Java class for the IAdapterInstance implementation
	 */
	public IAdapterInstance getAdapterInstance() throws Exception
	{
		if (m_adapterInstance == null)
		{
			// The class needs a no-argument constructor and must implement IAdapterInstance, or
			// this throws. initialize() runs before the instance is first returned, and later
			// calls reuse the same instance; if initialize throws, the field is cleared so a later
			// call creates and initializes a new instance.
			m_adapterInstance = (IAdapterInstance) Class.forName(getAdapterInstanceClassName()).newInstance();
			try
			{
				m_adapterInstance.initialize(this);
			}
			catch(Exception e)
			{
				m_adapterInstance = null;
				throw e;
			}
		}
		
		return m_adapterInstance;
	}

	/**
	 * Returns flag indicating if all product classes are to be built in the default product package will be
	 * registered when the adapter is loaded
	 * 
	 * @return  True if all built-in product classes should be registered on load, otherwise false
	 */
	public boolean isRegisterAllProductClasses() { return m_bRegisterAllProductClasses; }
	
	/**
	 * Returns the default package name for Java adapter implementation classes
	 * 
	 * @return  Adapter implementation class package name   
	 */
	public String getDefaultAdapterPackage() { return m_defaultAdapterPackage; }

	/**
	 *  Returns the default package name for built-in Java product classes
	 *  
	 * @return Product class package name
	 */
	public String getDefaultProductPackage() { return m_defaultProductPackage; }
}
