/*
 * Collection proxy whose constructors take a native pointer, another proxy paired with the fixed
 * interface ID, or nothing, in which case this CLSID and that ID go to the parent.
 */
package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;

public class ArtifactFilterCollection extends IArtifactFilterCollectionProxy {

    public static final String CLSID = "2782DCBE-B487-4CCD-B7A7-0D1B9BA3DFFC";

    public ArtifactFilterCollection(long native_object) {
        super(native_object);
    }

    public ArtifactFilterCollection(Object com_proxy_object) throws IOException {
        super(com_proxy_object, "FB15802F-ECD9-4F5E-85DD-078E2E4AA6D3");
    }

    public ArtifactFilterCollection() throws IOException {
        super(CLSID, "FB15802F-ECD9-4F5E-85DD-078E2E4AA6D3");
    }
}
