/*
 * Proxy for one COM class, built from a raw native pointer, from another proxy with the fixed
 * interface ID, or from this CLSID with that same ID.
 */
package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;

public class ArtifactProperty extends IArtifactPropertyProxy {

    public static final String CLSID = "8FF61194-9562-41E2-8BDC-72976923838D";

    public ArtifactProperty(long native_object) {
        super(native_object);
    }

    public ArtifactProperty(Object com_proxy_object) throws IOException {
        super(com_proxy_object, "F981CAA9-BC97-4F3F-8AFE-827D7E6005E9");
    }

    public ArtifactProperty() throws IOException {
        super(CLSID, "F981CAA9-BC97-4F3F-8AFE-827D7E6005E9");
    }
}
