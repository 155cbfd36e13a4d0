/*
 * Proxy for one COM class: constructors wrap a native pointer, wrap another proxy under the fixed
 * interface ID, or pass this CLSID with that ID.
 */
package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;

public class Adapter extends IAdapterProxy {

    public static final String CLSID = "A54103BF-EBEA-4A83-BAAA-902595299C03";

    public Adapter(long native_object) {
        super(native_object);
    }

    public Adapter(Object com_proxy_object) throws IOException {
        super(com_proxy_object, "51A2787F-D93F-4D7B-B616-D20D07DDA958");
    }

    public Adapter() throws IOException {
        super(CLSID, "51A2787F-D93F-4D7B-B616-D20D07DDA958");
    }
}
