/*
 * Wraps a COM object for its proxy parent in three ways: from a native pointer, from another proxy
 * under the fixed interface ID, or from this CLSID plus that ID.
 */
package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;

public class ArtifactArgument extends IArtifactArgumentProxy {

    public static final String CLSID = "D4D2F756-C8A3-40CB-AEEA-FA557D409F3A";

    public ArtifactArgument(long native_object) {
        super(native_object);
    }

    public ArtifactArgument(Object com_proxy_object) throws IOException {
        super(com_proxy_object, "205F1E51-1E22-4473-9853-B2A668A1E65F");
    }

    public ArtifactArgument() throws IOException {
        super(CLSID, "205F1E51-1E22-4473-9853-B2A668A1E65F");
    }
}
