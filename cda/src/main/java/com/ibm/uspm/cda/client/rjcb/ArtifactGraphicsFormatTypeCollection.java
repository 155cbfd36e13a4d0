/*
 * Collection proxy built in one of three ways: from a raw native pointer, from another proxy under
 * the fixed interface ID, or from this CLSID together with that same interface ID.
 */
package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;

public class ArtifactGraphicsFormatTypeCollection extends IArtifactGraphicsFormatTypeCollectionProxy {

    public static final String CLSID = "278AB674-D2AB-448C-AAD0-00929313193D";

    public ArtifactGraphicsFormatTypeCollection(long native_object) {
        super(native_object);
    }

    public ArtifactGraphicsFormatTypeCollection(Object com_proxy_object) throws IOException {
        super(com_proxy_object, "BA322B52-9BD0-436B-B6FD-F20808FF0172");
    }

    public ArtifactGraphicsFormatTypeCollection() throws IOException {
        super(CLSID, "BA322B52-9BD0-436B-B6FD-F20808FF0172");
    }
}
