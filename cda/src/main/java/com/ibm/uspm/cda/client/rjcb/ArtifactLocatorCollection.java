/*
 * Collection proxy whose constructors take a native pointer, another proxy paired with the fixed
 * interface ID, or nothing, in which case this CLSID and that ID go to the parent.
 */
package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;

public class ArtifactLocatorCollection extends IArtifactLocatorCollectionProxy {

    public static final String CLSID = "D94D69E2-86F4-4B96-8B65-A5171D888485";

    public ArtifactLocatorCollection(long native_object) {
        super(native_object);
    }

    public ArtifactLocatorCollection(Object com_proxy_object) throws IOException {
        super(com_proxy_object, "0185FE2D-4B39-4C17-B416-9B071791E8BC");
    }

    public ArtifactLocatorCollection() throws IOException {
        super(CLSID, "0185FE2D-4B39-4C17-B416-9B071791E8BC");
    }
}
