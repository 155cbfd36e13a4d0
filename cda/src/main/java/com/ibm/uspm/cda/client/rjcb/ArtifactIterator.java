/*
 * Iterator proxy over a COM object, built from a raw native pointer, from another proxy with the
 * fixed interface ID, or from this CLSID with that same ID.
 */
package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;

public class ArtifactIterator extends IArtifactIteratorProxy {

    public static final String CLSID = "1466FCED-24A7-4C7F-BEE5-721C7D3B2DE8";

    public ArtifactIterator(long native_object) {
        super(native_object);
    }

    public ArtifactIterator(Object com_proxy_object) throws IOException {
        super(com_proxy_object, "2CB7408D-10CC-4459-B5F5-8B3A2DB4B260");
    }

    public ArtifactIterator() throws IOException {
        super(CLSID, "2CB7408D-10CC-4459-B5F5-8B3A2DB4B260");
    }
}
