/*
 * Proxy for one COM class whose constructors take a raw native pointer, another proxy paired with
 * the fixed interface ID, or nothing, in which case this CLSID and that ID are used.
 */
package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;

public class ArtifactGraphicsFormatType extends IArtifactGraphicsFormatTypeProxy {

    public static final String CLSID = "F4762F3F-4770-4FB4-B143-40FE5710C61B";

    public ArtifactGraphicsFormatType(long native_object) {
        super(native_object);
    }

    public ArtifactGraphicsFormatType(Object com_proxy_object) throws IOException {
        super(com_proxy_object, "D7E39E34-87CB-4D83-ABCD-C3BC58A84271");
    }

    public ArtifactGraphicsFormatType() throws IOException {
        super(CLSID, "D7E39E34-87CB-4D83-ABCD-C3BC58A84271");
    }
}
