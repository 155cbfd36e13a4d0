package com.ibm.uspm.cda.kernel.adapterprotocol.jdbc;

import com.ibm.uspm.cda.kernel.Artifact;
import com.ibm.uspm.cda.kernel.Session;
import com.ibm.uspm.cda.kernel.TypeContainer;
import com.ibm.uspm.cda.kernel.adapterprotocol.XMLAdapter_Base;
import com.ibm.uspm.cda.kernel.collections.ArtifactArgumentCollection;

/**
 * The JDBC Adapter Class
 *
 */
public class JDBCAdapter extends XMLAdapter_Base
{
	/**
	 * Constructor.
	 * 
	 * @param session - the session with which CDA is running with.
	 * @param displayName - the name of the adapter
	 * @param version - the adapter version
	 * @param protocolName - the name of the adapter protocol
	 * @param classLoader - the classLoader for this adapter.
	 * @param adapterInstanceClassName - the name of the adapter instance class; may be null.
	 * @param defaultAdapterPackage - the default adapter package; may be null.
	 */
	public JDBCAdapter( Session session, String displayName, String version, 
														String protocolName, ClassLoader classLoader,
														String adapterInstanceClassName,
														String defaultAdapterPackage)throws Exception
	{
		// All arguments go unchanged to XMLAdapter_Base. JDBCAdapterRegistrationSource passes null
		// for the instance class name and the default package.
		super(session, displayName, version, protocolName, classLoader, adapterInstanceClassName, defaultAdapterPackage);
	}

   /**
    * This adapter holds no state that needs releasing when it hibernates.
    */
   public void hibernate() throws Exception
   {
   // Nothing to do
   }



	/**
	 * @see com.ibm.uspm.cda.adapterinterfaces.kernel.IAdapter#createArtifactFromObject(java.lang.Object, com.ibm.uspm.cda.adapterinterfaces.kernel.ITypeContainer, com.ibm.uspm.cda.kernel.collections.ArtifactArgumentCollection)
	 */
	public Artifact createArtifactFromObject(
		Object productObject,
		TypeContainer preferredTypeContainer,
		ArtifactArgumentCollection localArguments)
		throws Exception
	{
		// Returns null for every product object, so this adapter builds no Artifact from one.
		return null;
	}
        
/**
 * Gives Adapter_Base a chance to process a ClassNotFound exception that it produced.
 */
 
protected void onCustomizationClassNotFoundError( ClassNotFoundException e, String fullClassPath) throws Exception
{
	// do nothing.. the customization class not finding is acceptable for JDBC
}

}
