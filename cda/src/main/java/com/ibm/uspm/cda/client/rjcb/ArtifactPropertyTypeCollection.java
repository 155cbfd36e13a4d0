/*
 * Collection proxy whose constructors take a raw native pointer, another proxy paired with the
 * fixed interface ID, or nothing, in which case this CLSID and that ID go to the parent.
 */
package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;

public class ArtifactPropertyTypeCollection extends IArtifactPropertyTypeCollectionProxy {

    public static final String CLSID = "8F013BAE-96F0-44C2-BACF-D1D9EFACCF3B";

    public ArtifactPropertyTypeCollection(long native_object) {
        super(native_object);
    }

    public ArtifactPropertyTypeCollection(Object com_proxy_object) throws IOException {
        super(com_proxy_object, "5F874209-BE6B-478F-870D-F9E016033F7B");
    }

    public ArtifactPropertyTypeCollection() throws IOException {
        super(CLSID, "5F874209-BE6B-478F-870D-F9E016033F7B");
    }
}
