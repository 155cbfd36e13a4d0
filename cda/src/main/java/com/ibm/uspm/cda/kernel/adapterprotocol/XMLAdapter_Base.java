package com.ibm.uspm.cda.kernel.adapterprotocol;

import com.ibm.uspm.cda.adapterinterfaces.IAdapterInstance;
import com.ibm.uspm.cda.kernel.Adapter;
import com.ibm.uspm.cda.kernel.Artifact;
import com.ibm.uspm.cda.kernel.Session;
import com.ibm.uspm.cda.kernel.TypeContainer;
import com.ibm.uspm.cda.kernel.collections.ArtifactArgumentCollection;
import com.ibm.uspm.cda.kernel.utilities.CDATrace;

/**
 * This is an abstract class representing the overall operation of 
 * any type of adapter that uses an XML file for its input.
 *
 */
public abstract class XMLAdapter_Base extends Adapter {

	protected String m_adapterInstanceClassName;
	protected String m_defaultAdapterPackage;
	
	private String m_protocolName;

	/**
	 * Created on first use by getAdapterInstance and reused afterwards.
	 */
	private IAdapterInstance m_adapterInstance; 

	/*
	 * The classloader used for this adapter's customization classes.
	 */
	private ClassLoader m_customizationClassLoader;
	
///===========================================================

	public XMLAdapter_Base(Session session, String displayName, String version, 
		String protocolName, ClassLoader classLoader, 
		String adapterInstanceClassName, String defaultAdapterPackage) throws Exception 
	{
		super(session, displayName, version);
		m_customizationClassLoader = classLoader;
		m_adapterInstanceClassName = adapterInstanceClassName;
		m_defaultAdapterPackage = defaultAdapterPackage;
		m_protocolName = protocolName;

	}

///===========================================================

	/**
	 * Creates the Artifact for an object returned by the 
	 * customization class.
	 * 
	 * @param returnedArtifact Object representing the object created by 
	 * a locator or by a process defined in the XML file.
	 * @return Artifact
	 */
	abstract public Artifact createArtifactFromObject(
		Object returnedArtifact, 
		TypeContainer typeContainer, 
		ArtifactArgumentCollection arguments)
		throws Exception;
		
///===========================================================

	public String getDefaultAdapterPackageName()
	{
			return m_defaultAdapterPackage;
	}

///===========================================================

	public  IAdapterInstance getAdapterInstance() throws Exception
	{
		// Loaded through the customization class loader and built with the no-argument
		// constructor. It is initialized with this adapter before being returned, and then cached.
		if (m_adapterInstance == null) {
			String adapterInstanceClassName = getAdapterInstanceClassName();
			if (adapterInstanceClassName == null) {
				return null;
			}
			ClassLoader classLoader = getCustomizationClassLoader();
			Class adapterInstanceClass = classLoader.loadClass(getAdapterInstanceClassName());
			IAdapterInstance adapterInstance = (IAdapterInstance) adapterInstanceClass.newInstance();
			adapterInstance.initialize(this);
			m_adapterInstance = adapterInstance;
			
		}
		return m_adapterInstance;
	}

///===========================================================

	public String getAdapterInstanceClassName()
	{
		if (m_adapterInstanceClassName == null) {
			return null;
		}

		// A name with no dot is qualified with the default package and stored back, so "Inst" with
		// package "pkg" becomes "pkg.Inst" from then on.
		if (m_adapterInstanceClassName.indexOf(".") == -1) {
			m_adapterInstanceClassName = getDefaultAdapterPackageName() + "." 
				+ m_adapterInstanceClassName;
		}

		return m_adapterInstanceClassName;
	}

	/*
	 * This will get the customization class name as defined in the adapter XML file.
	 * A name containing a dot is used as is; otherwise the default adapter
	 * package is prepended.
	 */
	public String getCustomizationClassName(CustomizableArtifactType artifactType)
	{
		String customizationClassName = artifactType.getCustomizationClassName();
		// An empty name means no customization class, and null is returned.
		if (customizationClassName.length() == 0) {
			return null;
		}
		if (customizationClassName.indexOf('.') != -1) {
			return customizationClassName;
		}
        
		// For example, "Req" with package "pkg" becomes "pkg.Req".
		return getDefaultAdapterPackageName() + "." + customizationClassName;
	}

///===========================================================

	protected abstract void onCustomizationClassNotFoundError(
		ClassNotFoundException ex, 
		String fullClassName) throws Exception;

///===========================================================

	/*
	 * The following method loads the customization class specific to this artifact type.  
	 * Note that the adapter's customization class loader is used. 
	 * See the getCustomizationClassLoader method of this class.
	 */
	public Class getCustomizationClass(CustomizableArtifactType artifactType) throws Exception {

		String fullClassName = getCustomizationClassName(artifactType);
		ClassLoader classLoader = getCustomizationClassLoader();
		if (fullClassName == null || fullClassName.length() == 0) {
			throw new Exception("No customization class specifed for the " + getName() +
				"." + artifactType.getName() + " artifact type.");
		}
		
		try {
			Class customizationClass = classLoader.loadClass(fullClassName);
			if (CDATrace.isEnabled()) {
				CDATrace.Trace("Loaded " + fullClassName + " customization class for the " 
					+ getName() + " adapter.", this.getClass());
			}
			return customizationClass;	
		} 
		catch (ClassNotFoundException ex) {
			// The subclass hook runs first. If it returns normally, a generic failure is still
			// thrown, so this method never returns null.
			onCustomizationClassNotFoundError(ex, fullClassName);
			String message = "Failed to load " + fullClassName + " customization class for the "
						+ getName() + " adapter.";
			CDATrace.Trace(message, this.getClass());
			throw new Exception(message);
		}
	}

	public ClassLoader getCustomizationClassLoader() 
	{
		return m_customizationClassLoader;
	}

	/**
	* To get the name of the adapter protocol of this adapter
	*/
	public String getProtocolName()
	{
		return m_protocolName;
	}

///===========================================================

}
