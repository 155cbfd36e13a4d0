/*
 * Proxy for one COM class: it wraps a native pointer, wraps another proxy under the fixed
 * interface ID, or passes this CLSID with that ID.
 */
package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;

public class ArtifactType extends IArtifactTypeProxy {

    public static final String CLSID = "C2C20940-EFB6-4A5B-BE2E-CB5A43111261";

    public ArtifactType(long native_object) {
        super(native_object);
    }

    public ArtifactType(Object com_proxy_object) throws IOException {
        super(com_proxy_object, "1864B6E3-C3A7-4F4A-BBA1-95B08F145A62");
    }

    public ArtifactType() throws IOException {
        super(CLSID, "1864B6E3-C3A7-4F4A-BBA1-95B08F145A62");
    }
}
