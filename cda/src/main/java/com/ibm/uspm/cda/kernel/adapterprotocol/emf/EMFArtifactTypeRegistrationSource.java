package com.ibm.uspm.cda.kernel.adapterprotocol.emf;

import com.ibm.uspm.cda.kernel.ArtifactType;
import com.ibm.uspm.cda.kernel.TypeContainer;
import com.ibm.uspm.cda.kernel.adapterprotocol.ArtifactMapFileReader;
import com.ibm.uspm.cda.kernel.adapterprotocol.CustomizableArtifactType;
import com.ibm.uspm.cda.kernel.adapterprotocol.XMLArtifactTypeRegistrationSource_Base;
import com.ibm.uspm.cda.kernel.utilities.CDATrace;
import com.ibm.uspm.cda.utilities.jarloader.AdapterXMLFileTable;

import java.util.Hashtable;

import org.w3c.dom.Element;

/**
 * Builds EMFArtifactType objects from the adapter XML and indexes them by EMFName, so an EObject's
 * class name can be mapped back to its type.
 */
public class EMFArtifactTypeRegistrationSource extends XMLArtifactTypeRegistrationSource_Base
{
	/* Used during execution of getEMFArtifactType_UsingEClassName()
	 * to obtain the ArtifactType when the EMF object class name is known.
	 * Key: EMF object class name, Data: ArtifactType
	 */
	private Hashtable m_emfNameToArtifactTypeMap = new Hashtable();

	/**
	 * Creates a registration source for the given adapter XML file table and adapter name.
	 */
	public EMFArtifactTypeRegistrationSource(AdapterXMLFileTable adapterTable, String adapterName)
	{
		super(adapterTable, adapterName);
	}

	// This version qualifies the customization class name through the adapter
	protected String qualifyCustomizationClassName(TypeContainer typeContainer, CustomizableArtifactType artifactType, String customizationClassName)
	{
		// obtain Adapter to resolve qualified name
		EMFAdapter adapter = (EMFAdapter) typeContainer.getAdapter();
		// The customizationClassName argument is ignored; the name comes from the adapter. Assumes
		// the container's adapter is an EMFAdapter.
		return adapter.getCustomizationClassName(artifactType);
	}

	// Create an artifact type
	protected ArtifactType createArtifactType(String artifactTypeName, String customizationClassName, ArtifactMapFileReader mapFile, TypeContainer typeContainer, Element artifactTypeElement) throws Exception
	{
		String emfName = artifactTypeElement.getAttribute("EMFName");

		// create the supporting detail registration source
		// and create the EMFArtifactType
		EMFArtifactTypeDetailRegistrationSource detailRegistrationSource = new EMFArtifactTypeDetailRegistrationSource(m_adapterName, artifactTypeName, m_adapterXMLFileTable, emfName, customizationClassName);

		// instantiate the ArtifactType
		EMFArtifactType artifactType = new EMFArtifactType(artifactTypeName, typeContainer, detailRegistrationSource);

		// for recovering the EMFArtifactType when we have the object class name
		if ((emfName != null) && (emfName.length() > 0))
			m_emfNameToArtifactTypeMap.put(emfName, artifactType);
		else
			CDATrace.Trace("No EMF name for " + artifactTypeName + " artifact type.", getClass());

		// A type without an EMFName is still returned but cannot be found by class name. A later
		// type with the same EMFName replaces the earlier map entry.
		return artifactType;
	}

	/*
	 * Once you have an EMF object class name this method can be used to obtain its owning ArtifactType
	 */
	public EMFArtifactType getEMFArtifactType_UsingEClassName(String emfClassName)
	{
		// Returns null for an unknown name. Keys match exactly and are case-sensitive.
		return (EMFArtifactType) m_emfNameToArtifactTypeMap.get(emfClassName);
	}
}
