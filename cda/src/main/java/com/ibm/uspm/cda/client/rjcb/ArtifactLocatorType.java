/*
 * Proxy for one COM class whose constructors take a native pointer, another proxy paired with the
 * fixed interface ID, or nothing, in which case this CLSID and that ID are used.
 */
package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;

public class ArtifactLocatorType extends IArtifactLocatorTypeProxy {

    public static final String CLSID = "41E89FA5-56AE-4BC4-945E-C76F025F5C28";

    public ArtifactLocatorType(long native_object) {
        super(native_object);
    }

    public ArtifactLocatorType(Object com_proxy_object) throws IOException {
        super(com_proxy_object, "CE4AD100-B973-498F-959B-56452E9B94C6");
    }

    public ArtifactLocatorType() throws IOException {
        super(CLSID, "CE4AD100-B973-498F-959B-56452E9B94C6");
    }
}
