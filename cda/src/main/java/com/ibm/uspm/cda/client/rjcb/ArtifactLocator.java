/*
 * Proxy for one COM class, built from a raw native pointer, from another proxy with the fixed
 * interface ID, or from this CLSID with that same ID.
 */
package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;

public class ArtifactLocator extends IArtifactLocatorProxy {

    public static final String CLSID = "E6148520-F31C-4897-A8A9-A042EA30FA8B";

    public ArtifactLocator(long native_object) {
        super(native_object);
    }

    public ArtifactLocator(Object com_proxy_object) throws IOException {
        super(com_proxy_object, "D2C343E4-C3A2-41A2-9C3C-5E940BBA4A80");
    }

    public ArtifactLocator() throws IOException {
        super(CLSID, "D2C343E4-C3A2-41A2-9C3C-5E940BBA4A80");
    }
}
