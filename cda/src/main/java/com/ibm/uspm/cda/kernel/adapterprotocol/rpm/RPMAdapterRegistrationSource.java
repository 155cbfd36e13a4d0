package com.ibm.uspm.cda.kernel.adapterprotocol.rpm;

import com.ibm.uspm.cda.kernel.Session;
import com.ibm.uspm.cda.kernel.adapterprotocol.XMLAdapterRegistrationSource_Base;
import com.ibm.uspm.cda.kernel.adapterprotocol.XMLAdapter_Base;
import com.ibm.uspm.cda.utilities.jarloader.AdapterXMLFileTable;

import javax.xml.parsers.DocumentBuilder;

import org.w3c.dom.Element;

/**
 * @see com.ibm.uspm.cda.kernel.adapterprotocol.XMLAdapterRegistrationSource_Base
 *
 * @see com.ibm.uspm.cda.kernel.adapterprotocol.rpm.RPMArtifactTypeRegistrationSource
 */
public class RPMAdapterRegistrationSource extends XMLAdapterRegistrationSource_Base
{
  /**
   *
   * @return the protocol name.
   */
  protected String getProtocolName()
  {
    // Adapter.xml entries whose protocol matches this name are handled by this registration
    // source.
    return "RPM";
  }
  
  /**
   * generates adapter from adapter registration source
   *
   * @param session the current session
   *
   * @param adapterName name of the adapter
   *
   * @param version version of the adapter
   *
   * @param protocolName protocol of the adapter
   *
   * @param adapterElem The element of a document builder that describes the adapter number, version and protocol as it exists in adapter.xml
   *
   * @param adapterTable all data the adapter.xml jar file
   *
   * @param classLoader the class loader for the adapter
   *
   * @param db the document builder
   *
   * @return the adapter
   *
   * @throws Exception If an error occurs attempting to create an adapter
   */
  protected XMLAdapter_Base createAdapter( Session session,
                                           String adapterName,
                                           String version,
                                           String protocolName,
                                           Element adapterElem,
                                           AdapterXMLFileTable adapterTable,
                                           ClassLoader classLoader,
                                           DocumentBuilder db ) throws Exception
  {
    // The customization package comes from the adapter element and is passed unchanged to
    // GenericAdapter.
    String customizationPackage = adapterElem.getAttribute("CustomizationPackage");
    
    XMLAdapter_Base newAdapter = new GenericAdapter(session, adapterName, version, protocolName, classLoader, null, customizationPackage);
    
    // The artifact type source reads from the same adapter table and adapter name as the adapter
    // being created.
    RPMArtifactTypeRegistrationSource artifactTypeRegistrationSource = new RPMArtifactTypeRegistrationSource(adapterTable, adapterName);

    // This is attached after construction, so the new adapter has no artifact type source until
    // this call.
    newAdapter.setArtifactTypeRegistrationSource(artifactTypeRegistrationSource);

    return newAdapter;
  }
  
}
