package com.ibm.uspm.cda.client.collections;

import java.util.Iterator;

/**
* Base interface for a named object collection.
* <P>
* Existing AE namespace objects derive directly from this type of collections or one of its children.  For example, see: {@link IArtifactCollection} or {@link IArtifactArgumentCollection}
*/
public interface INamedObjectCollection extends ICollection {
    Iterator getNamedObjectIterator (String pName);
    /**
     * Names can repeat. Start with findFirstIndex and then continue with findNextIndex from a
     * starting point.
     */
    int findFirstIndex (String pName);
    int findNextIndex(int startingPoint, String name);
}
