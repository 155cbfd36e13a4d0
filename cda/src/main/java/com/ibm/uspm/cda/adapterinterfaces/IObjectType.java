package com.ibm.uspm.cda.adapterinterfaces;

/**
* For internal use only.
*/
public interface IObjectType {
    /**
     * Internal use only; exposes just the artifact type name as a String.
     */
    String getArtifactTypeName();
}
