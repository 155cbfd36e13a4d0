/*
 * Artifact type whose behaviour comes from a customization class. The class name comes from the
 * XML registration source, or from the type name when none is given. The class is loaded through
 * the type's XMLAdapter_Base and kept once loaded.
 */
package com.ibm.uspm.cda.kernel.adapterprotocol;

import com.ibm.uspm.cda.kernel.ArtifactType;
import com.ibm.uspm.cda.kernel.TypeContainer;
import com.ibm.uspm.cda.kernel.utilities.CDATrace;

abstract public class CustomizableArtifactType extends ArtifactType 
{

	private Class m_customizationClass; 


///===========================================================

	public CustomizableArtifactType(String name, TypeContainer typeContainer, 
		IArtifactTypeDetailRegistrationSource artifactTypeDetailRegistrationSource) throws Exception
	{
		super(name, typeContainer, artifactTypeDetailRegistrationSource);
	}

///===========================================================

	public Class getCustomizationClass() throws Exception
	{
		// The class is cached after the first successful load. When the adapter throws, the field
		// stays null and the failure is traced and rethrown, so the next call tries the load
		// again.
		if (m_customizationClass == null) {
			try {
				XMLAdapter_Base myAdapter = (XMLAdapter_Base) getAdapter(); 
				m_customizationClass = myAdapter.getCustomizationClass(this);
			}
			catch (Exception ex) {
				CDATrace.TraceException (ex, true, 
					"Could not load the customization class for " + getName() + ".", 
					this.getClass());
				throw ex;
			}
		}
		return m_customizationClass;
	}

///===========================================================

	public String getCustomizationClassName()
	{
		// This cast needs the detail registration source to be an
		// XMLArtifactTypeDetailRegistrationSource_Base.
		XMLArtifactTypeDetailRegistrationSource_Base registrationSource = (XMLArtifactTypeDetailRegistrationSource_Base) getDetailRegistrationSource();
		String className = registrationSource.getCustomizationClassName();
		// A null or empty name falls back to the type's own name.
		if (className == null 
			|| className.length() == 0) {
			className = getName();
		}
		return className;
	}

}
