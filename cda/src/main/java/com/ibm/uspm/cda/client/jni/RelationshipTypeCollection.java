/*
 * Presents a native collection of relationship types as IRelationshipTypeCollection. Item handles
 * returned by RelationshipTypeCollectionJNI are wrapped through RelationshipType.construct. Name
 * lookups combine the native index search with getItem, and iteration goes through
 * CollectionIteratorImpl over this object.
 */
package com.ibm.uspm.cda.client.jni;

import com.ibm.uspm.cda.client.IRelationshipType;
import com.ibm.uspm.cda.client.collections.IRelationshipTypeCollection;
import com.ibm.uspm.cda.client.common.CollectionIteratorImpl;

import java.util.Iterator;

public class RelationshipTypeCollection extends JNIProxyObject implements
		IRelationshipTypeCollection {

	/**
	 * Returns null for a zero handle. It reuses a proxy already registered for the handle and
	 * creates one only if none is found.
	 */
	public static RelationshipTypeCollection construct(long ref)
			throws Exception {
		if (ref == 0)
			return null;
		RelationshipTypeCollection thisObject = (RelationshipTypeCollection) constructRunning(ref);
		if (thisObject != null)
			return thisObject;
		return new RelationshipTypeCollection(ref);
	}

	public RelationshipTypeCollection(long refParm) throws Exception {
		super(refParm);
	}

	/**
	 * Creates a new native collection rather than wrapping an existing handle.
	 */
	public RelationshipTypeCollection() throws Exception {
		setRef(RelationshipTypeCollectionJNI.nativeCreateObject());
	}

	public IRelationshipType getItem(int index) throws Exception {
		long refReturn = RelationshipTypeCollectionJNI.nativeGetItem(ref,
				index);
		return RelationshipType.construct(refReturn);
	}

	public int findFirstIndex(String name) throws Exception {
		return RelationshipTypeCollectionJNI.nativeFindFirstIndex(ref, name);
	}

	public int findNextIndex(int currentIndex, String name) throws Exception {
		return RelationshipTypeCollectionJNI.nativeFindNextIndex(ref,
				currentIndex, name);
	}

	public boolean isModifiable() throws Exception {
		return RelationshipTypeCollectionJNI.nativeIsModifiable(ref);
	}

	public void remove(int index) throws Exception {
		RelationshipTypeCollectionJNI.nativeRemove(ref, index);
	}

	public void removeAll() throws Exception {
		RelationshipTypeCollectionJNI.nativeRemoveAll(ref);
	}

	public void add(IRelationshipType pRelationshipType) throws Exception {
		// The argument must be this package's RelationshipType, or the cast throws
		// ClassCastException. A null argument is passed to the native side as handle 0.
		RelationshipType jniRelationshipType = (RelationshipType) pRelationshipType;
		RelationshipTypeCollectionJNI.nativeAdd(ref,
				(pRelationshipType == null) ? 0 : jniRelationshipType.ref);
	}

	public void addCollection(IRelationshipTypeCollection pCollection)
			throws Exception {
		// The same rule holds here: only this package's collection class is accepted, and null
		// becomes handle 0.
		RelationshipTypeCollection jniCollection = (RelationshipTypeCollection) pCollection;
		RelationshipTypeCollectionJNI.nativeAddCollection(ref,
				(pCollection == null) ? 0 : jniCollection.ref);
	}

	public IRelationshipType getFirstItem(String name) throws Exception {
		// An index of -1 from the native search means no item has the name, and null is returned
		// without calling getItem.
		int firstIndex = findFirstIndex(name);
		if (firstIndex == -1)
			return null;
		return getItem(firstIndex);
	}

	public IRelationshipType getRelationship(int index) throws Exception {
		return getItem(index);
	}

	/**
	 * Lookup failures are swallowed and give null, the same result as a name that is not found.
	 */
	public Object getObject(String itemName) {
		try {
			return getFirstItem(itemName);
		} catch (Exception e) {
			return null;
		}
	}

	public Iterator getIterator() {
		return new CollectionIteratorImpl(this);
	}

	/**
	 * If the native count fails, 0 is returned, so any iteration over the collection sees it as
	 * empty instead of throwing.
	 */
	public int getCount() {
		try {
			return RelationshipTypeCollectionJNI.nativeGetCount(ref);
		} catch (Exception e) {
			return 0;
		}
	}

	public Object getObject(int index) throws Exception {
		return getItem(index);
	}

}
