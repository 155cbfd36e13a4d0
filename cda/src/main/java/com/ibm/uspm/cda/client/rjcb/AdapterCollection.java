/*
 * Collection proxy for one COM class, built from a raw native pointer, from another proxy plus its
 * fixed interface ID, or from this CLSID with that same ID.
 */
package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;

public class AdapterCollection extends IAdapterCollectionProxy {

    public static final String CLSID = "F5EA6ADE-5033-4A63-8EA4-9DC73A7229DA";

    public AdapterCollection(long native_object) {
        super(native_object);
    }

    public AdapterCollection(Object com_proxy_object) throws IOException {
        super(com_proxy_object, "1E79D915-0794-4F7C-A6D7-275532F56782");
    }

    public AdapterCollection() throws IOException {
        super(CLSID, "1E79D915-0794-4F7C-A6D7-275532F56782");
    }
}
