/*
 * Collection proxy whose constructors take a native pointer, another proxy paired with the fixed
 * interface ID, or nothing, in which case this CLSID and that ID go to the parent.
 */
package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;

public class ArtifactPropertyCollection extends IArtifactPropertyCollectionProxy {

    public static final String CLSID = "8FE15B07-BB0D-4247-AFF2-AFF754401CDC";

    public ArtifactPropertyCollection(long native_object) {
        super(native_object);
    }

    public ArtifactPropertyCollection(Object com_proxy_object) throws IOException {
        super(com_proxy_object, "BD69CC21-6A86-4B01-BC2B-2FB677850FAF");
    }

    public ArtifactPropertyCollection() throws IOException {
        super(CLSID, "BD69CC21-6A86-4B01-BC2B-2FB677850FAF");
    }
}
