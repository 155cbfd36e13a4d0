/*
 * Collection proxy whose constructors take a native pointer, another proxy paired with the fixed
 * interface ID, or nothing, in which case this CLSID and that ID go to the parent.
 */
package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;

public class ArtifactArgumentCollection extends IArtifactArgumentCollectionProxy {

    public static final String CLSID = "F9749C59-693B-45E4-91A3-9F55FE61E1D0";

    public ArtifactArgumentCollection(long native_object) {
        super(native_object);
    }

    public ArtifactArgumentCollection(Object com_proxy_object) throws IOException {
        super(com_proxy_object, "5F3E1AA0-8F58-461D-A060-CCE4B11D0D8E");
    }

    public ArtifactArgumentCollection() throws IOException {
        super(CLSID, "5F3E1AA0-8F58-461D-A060-CCE4B11D0D8E");
    }
}
