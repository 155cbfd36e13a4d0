/*
 * Collection proxy whose constructors take a raw native pointer, another proxy paired with the
 * fixed interface ID, or nothing, in which case this CLSID and that ID go to the parent.
 */
package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;

public class ArtifactLocatorTypeCollection extends IArtifactLocatorTypeCollectionProxy {

    public static final String CLSID = "75A89617-E821-48BA-8C43-1B3F61CF36A9";

    public ArtifactLocatorTypeCollection(long native_object) {
        super(native_object);
    }

    public ArtifactLocatorTypeCollection(Object com_proxy_object) throws IOException {
        super(com_proxy_object, "74077611-FFDE-4ECE-BF8F-4A2C7293F0E6");
    }

    public ArtifactLocatorTypeCollection() throws IOException {
        super(CLSID, "74077611-FFDE-4ECE-BF8F-4A2C7293F0E6");
    }
}
