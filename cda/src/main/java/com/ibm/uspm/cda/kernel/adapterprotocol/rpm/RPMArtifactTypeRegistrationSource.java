/*
 * Registers RPM artifact types: createArtifactType pairs each new GenericArtifactType with its own
 * RPMArtifactTypeDetailRegistrationSource. That detail source turns the type's XML metadata into
 * property types, relationship types and locator providers. The base class fields m_adapterName
 * and m_adapterXMLFileTable are passed to every detail source created here.
 */
package com.ibm.uspm.cda.kernel.adapterprotocol.rpm;

import com.ibm.uspm.cda.kernel.ArtifactType;
import com.ibm.uspm.cda.kernel.TypeContainer;
import com.ibm.uspm.cda.kernel.adapterprotocol.ArtifactMapFileReader;
import com.ibm.uspm.cda.kernel.adapterprotocol.XMLArtifactTypeRegistrationSource_Base;
import com.ibm.uspm.cda.utilities.jarloader.AdapterXMLFileTable;

import org.w3c.dom.Element;

public class RPMArtifactTypeRegistrationSource extends XMLArtifactTypeRegistrationSource_Base {
    
    /**
     * Constructor
     * @param adapterXMLFileTable xml file table for the adapter
     */
    public RPMArtifactTypeRegistrationSource(AdapterXMLFileTable adapterXMLFileTable, String adapterName) {
        super(adapterXMLFileTable,adapterName);
    }
 
    protected ArtifactType createArtifactType(  String name, 
                                                String customizationClassName, 
                                                ArtifactMapFileReader mapFile, 
                                                TypeContainer typeContainer,
                                                Element artifactTypeElement) throws Exception {
        
        // Each artifact type gets a separate detail source bound to its own name and customization
        // class name (null if none), so metadata is looked up per type.
        RPMArtifactTypeDetailRegistrationSource detailRegistrationSource = new RPMArtifactTypeDetailRegistrationSource(m_adapterName, name, m_adapterXMLFileTable, customizationClassName);
        GenericArtifactType artifactType = new GenericArtifactType(name,typeContainer,detailRegistrationSource);
        return artifactType;
    }
    
}
