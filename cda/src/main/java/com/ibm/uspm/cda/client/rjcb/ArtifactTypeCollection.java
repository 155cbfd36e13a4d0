/*
 * Collection proxy whose constructors take a native pointer, another proxy paired with the fixed
 * interface ID, or nothing, in which case this CLSID and that ID are used.
 */
package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;

public class ArtifactTypeCollection extends IArtifactTypeCollectionProxy {

    public static final String CLSID = "0A0FFD24-B178-448E-82AF-156AA0317D7C";

    public ArtifactTypeCollection(long native_object) {
        super(native_object);
    }

    public ArtifactTypeCollection(Object com_proxy_object) throws IOException {
        super(com_proxy_object, "B3329A66-BD7B-4E46-ACE6-F0B9ACC415C4");
    }

    public ArtifactTypeCollection() throws IOException {
        super(CLSID, "B3329A66-BD7B-4E46-ACE6-F0B9ACC415C4");
    }
}
