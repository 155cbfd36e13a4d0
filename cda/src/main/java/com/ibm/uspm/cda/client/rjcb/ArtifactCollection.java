/*
 * Proxy over a COM collection, built from a raw native pointer, from another proxy with the fixed
 * interface ID, or from this CLSID with that same ID.
 */
package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;

public class ArtifactCollection extends IArtifactCollectionProxy {

    public static final String CLSID = "79AD0032-99F6-4304-BFDB-67CC05207FC5";

    public ArtifactCollection(long native_object) {
        super(native_object);
    }

    public ArtifactCollection(Object com_proxy_object) throws IOException {
        super(com_proxy_object, "A5802A27-F737-447E-BD47-3C82B4E0AD90");
    }

    public ArtifactCollection() throws IOException {
        super(CLSID, "A5802A27-F737-447E-BD47-3C82B4E0AD90");
    }
}
