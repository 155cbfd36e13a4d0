/*
 * Declares proxy methods for a collection of hot spot points, which can be enumerated, counted,
 * read by int index or searched for indexes by name; each call may throw IOException.
 */
package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;
import java.util.Enumeration;

public interface IHotSpotPointCollection {
    String IID = "33BE24F7-9EA3-4D7D-9C60-A43D19CDFA1D";
    Class BRIDGECLASS = CDA_COMBridgeObjectProxy.class;
    String CLSID = "FBA00355-A13E-4792-89C5-CD32B91406A4";

    // method proxies
    Enumeration getEnumeration() throws IOException;

    int getCount() throws IOException;

    IHotSpotPoint getItem(int index) throws IOException;

    int getFindFirstIndex(String name) throws IOException;

    /**
     * Unlike getFindFirstIndex, this also takes a start index along with the name.
     */
    int getFindNextIndex(int startIndex, String name) throws IOException;
}
