/*
 * Declares proxy methods for a collection of relationship types, reachable by enumeration, by int
 * index through getItem, or by string key through getGetObject; every call may throw IOException.
 */
package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;
import java.util.Enumeration;

public interface IRelationshipTypeCollection {
    String IID = "137E3483-8C51-4A4E-8102-5ED55A49F26C";
    Class BRIDGECLASS = CDA_COMBridgeObjectProxy.class;
    String CLSID = "DA7B2329-42BF-4ACA-8D32-86070DC54A7D";

    // method proxies
    Enumeration getEnumeration() throws IOException;

    int getCount() throws IOException;

    IRelationshipType getItem(int index) throws IOException;

    IRelationshipType getGetObject(String key) throws IOException;
}
