package com.ibm.uspm.cda.kernel.adapterprotocol.java;

import com.ibm.uspm.cda.adapterinterfaces.IAdapterInstance;
import com.ibm.uspm.cda.kernel.Adapter;
import com.ibm.uspm.cda.kernel.Session;

/**
 * Adapter whose instance is created by reflection from a class name. A name without a dot is
 * resolved against the default adapter package.
 */
public class JavaAdapter extends Adapter 
{

	
	/**
	 * The name of the java class which produces adapter instances.
	 */
	private String m_adapterInstanceClassName;
	
	
	/**
	 * The default package in which adapter classes are defined.
	 */
	private String m_defaultAdapterPackage;
	
	/**
	 * The default package in which product classes are defined
	 */
	private String m_defaultProductPackage;

	/**
	 * Defines whether all product classes should be registered automatically
	  or be encountered on an as-needed basis when navigators and locators are registered.
	 */
	private boolean m_bRegisterAllProductClasses;
	
	/**
	 * The adapter instance for this adapter. 
	 */
	private IAdapterInstance m_adapterInstance;
	
	public JavaAdapter
	(
			Session session, 
			String displayName, 
			String version, 
			String adapterInstanceClassName,		// Fully qualified or relative
			String defaultAdapterPackage,  		// The default package where adapter and 
				  								// custom classes are held if none is provided.	
			String defaultProductPackage,			// The default package for product classes
			boolean bRegisterAllProductClasses
	) throws Exception 
	{
		super(session, displayName, version);
		m_adapterInstanceClassName = adapterInstanceClassName;
		m_defaultAdapterPackage = defaultAdapterPackage;
		m_defaultProductPackage = defaultProductPackage;
		m_bRegisterAllProductClasses = bRegisterAllProductClasses;
	}
	public void hibernate() throws Exception
	{
		// Nothing to hibernate if the instance was never created; this call does not create it.
		if(m_adapterInstance == null) return;
			
		m_adapterInstance.hibernate();
	}
	
	/**
	 * Returns the fully qualified adapter class name for the given class name
	 * 
	 * @param className
	 * @return
	 */
	public String getFullAdapterClassName(String className)
	{
		// Any dot counts as qualified. With default package "a.b", "Foo" becomes "a.b.Foo" and
		// "x.Foo" is returned unchanged.
		if(className.indexOf('.') != -1) return className;
	
		//Here just prepend with the default package name for this adapter
		return getDefaultAdapterPackage()+"."+className;
	}

	/**
	 * @return full adapter instance class name
	 */
	public String getAdapterInstanceClassName()
	{
		//Lazy evaluation.
		if(m_adapterInstanceClassName.indexOf(".") == -1)
		{
			// Rewrites the field, so the package prefix is added only once. A null class name
			// throws NullPointerException at the check above.
			m_adapterInstanceClassName = 
					getDefaultAdapterPackage()+
					"."+
					m_adapterInstanceClassName;
		}
		return m_adapterInstanceClassName;
	}

	public IAdapterInstance getAdapterInstance() throws Exception 
	{
		//  Not synchronized: the adapter instance is created and
		//  initialized on first use.

		if(m_adapterInstance == null)
		{
			// The class needs a public no-argument constructor. The field is assigned before
			// initialize runs; if initialize throws, the field is cleared so a later call
			// creates and initializes a new instance.
			m_adapterInstance = (IAdapterInstance)Class.forName(getAdapterInstanceClassName()).newInstance();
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
	 * @return
	 */
	public boolean isRegisterAllProductClasses() {	return m_bRegisterAllProductClasses; }

	/**
	 * @return
	 */
	public String getDefaultAdapterPackage() { return m_defaultAdapterPackage; }

	/**
	 * @return
	 */
	public String getDefaultProductPackage() { return m_defaultProductPackage; }

}
