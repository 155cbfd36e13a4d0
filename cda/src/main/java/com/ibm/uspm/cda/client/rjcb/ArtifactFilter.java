/*
 * Proxy for one COM class: it wraps a native pointer, wraps another proxy under the fixed
 * interface ID, or passes this CLSID with that ID.
 */
package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;

public class ArtifactFilter extends IArtifactFilterProxy {

    public static final String CLSID = "BCFD03F2-9C43-425A-9738-5528435266E5";

    public ArtifactFilter(long native_object) {
        super(native_object);
    }

    public ArtifactFilter(Object com_proxy_object) throws IOException {
        super(com_proxy_object, "433EF76B-B77D-4E86-994A-F349DB382638");
    }

    public ArtifactFilter() throws IOException {
        super(CLSID, "433EF76B-B77D-4E86-994A-F349DB382638");
    }
}
