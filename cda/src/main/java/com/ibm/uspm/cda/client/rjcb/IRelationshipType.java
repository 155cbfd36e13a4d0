/*
 * Declares proxy methods for one relationship type: its name, key, numeric ID, cardinality and
 * category, its two artifact types, and factories for filter and sort objects, each able to throw
 * IOException.
 */
package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;

public interface IRelationshipType {
    String IID = "06880001-EB3D-4D83-B730-55F6681EFABA";
    Class BRIDGECLASS = CDA_COMBridgeObjectProxy.class;
    String CLSID = "3F7910D1-56BA-45F3-8B46-DD135D8A0F96";

    // method proxies
    String getName() throws IOException;

    int getCardinality() throws IOException;

    int getCategory() throws IOException;

    IArtifactType GetRelatedArtifactType() throws IOException;

    /**
     * The flag comes back as an int, not a boolean.
     */
    int IsDynamicType() throws IOException;

    IArtifactFilter CreateArtifactFilter() throws IOException;

    IArtifactSort CreateArtifactSort() throws IOException;

    String getKey() throws IOException;

    int getRelationshipID() throws IOException;

    IArtifactType getArtifactType() throws IOException;
}
