/*
 * A GenericArtifact that also carries the RPM web service context supplied when it is built. The
 * context is stored in the constructor and read back through getWebServiceContext; no other state
 * is added to the parent's.
 */
package com.ibm.uspm.cda.kernel.adapterprotocol.rpm;

import com.ibm.uspm.cda.kernel.Adapter;
import com.ibm.uspm.cda.kernel.ArtifactType;
import com.ibm.uspm.cda.kernel.TypeContainer;
import com.ibm.uspm.cda.kernel.collections.ArtifactArgumentCollection;
import com.ibm.uspm.cda.utilities.rpmwebservice.RPMWebServiceContext;

public class WebServiceArtifact extends GenericArtifact {

    /**
     * Package-visible, so classes in this package can reach it without the getter.
     */
    RPMWebServiceContext m_webServiceContext;
    
    public WebServiceArtifact(  Adapter adapter, 
                                ArtifactType artifactType,
                                TypeContainer contextTypeContainer,
                                ArtifactArgumentCollection arguments,
                                RPMWebServiceContext webServiceContext,
                                Object productObject) throws Exception {
                                
            super(adapter,artifactType,contextTypeContainer,arguments,productObject);
            m_webServiceContext = webServiceContext;
    }
    
    public RPMWebServiceContext getWebServiceContext() {
        return m_webServiceContext;
    }

}
