/*
 * Proxy for one COM class whose constructors take a native pointer, another proxy paired with the
 * fixed interface ID, or nothing, in which case this CLSID and that ID are used.
 */
package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;

public class ArtifactPropertyType extends IArtifactPropertyTypeProxy {

    public static final String CLSID = "E15D178A-196E-4DD4-BDD3-26C4825EE8A2";

    public ArtifactPropertyType(long native_object) {
        super(native_object);
    }

    public ArtifactPropertyType(Object com_proxy_object) throws IOException {
        super(com_proxy_object, "7CC99DD0-B94B-4EFC-B8E1-F09D4750424F");
    }

    public ArtifactPropertyType() throws IOException {
        super(CLSID, "7CC99DD0-B94B-4EFC-B8E1-F09D4750424F");
    }
}
