/*
 * Proxy for one COM class: it wraps a native pointer, wraps another proxy under the fixed
 * interface ID, or passes this CLSID with that ID.
 */
package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;

public class ArtifactSort extends IArtifactSortProxy {

    public static final String CLSID = "23D085D6-56CF-4BF6-BA81-62A351078585";

    public ArtifactSort(long native_object) {
        super(native_object);
    }

    public ArtifactSort(Object com_proxy_object) throws IOException {
        super(com_proxy_object, "E0757C0D-1A00-499D-8295-DC33D08D30C1");
    }

    public ArtifactSort() throws IOException {
        super(CLSID, "E0757C0D-1A00-499D-8295-DC33D08D30C1");
    }
}
