/*
 * Presents a native relationship type as IRelationshipType by passing its handle `ref` to static
 * functions in RelationshipTypeJNI. Related objects come back as handles and are wrapped through
 * each class's `construct` factory. Instances should be obtained through `construct`, so that one
 * handle resolves to the proxy already running.
 */
package com.ibm.uspm.cda.client.jni;

import com.ibm.uspm.cda.client.IArtifactFilter;
import com.ibm.uspm.cda.client.IArtifactSort;
import com.ibm.uspm.cda.client.IArtifactType;
import com.ibm.uspm.cda.client.IRelationshipSelection;
import com.ibm.uspm.cda.client.IRelationshipType;

public class RelationshipType extends JNIProxyObject implements
		IRelationshipType {

	/**
	 * A zero handle yields null. Otherwise an existing proxy for the handle is returned if
	 * constructRunning finds one, and a new proxy is built only when it does not.
	 */
	public static RelationshipType construct(long ref) throws Exception {
		if (ref == 0)
			return null;

		RelationshipType thisObject = (RelationshipType) constructRunning(ref);
		if (thisObject != null)
			return thisObject;
		return new RelationshipType(ref);
	}

	public RelationshipType(long refParm) throws Exception {
		super(refParm);
	}

	/**
	 * Unlike the other getters, failures are caught and printed here, and null is returned, so
	 * callers cannot tell an error from a missing name.
	 */
	public String getName() {
		try {
			return RelationshipTypeJNI.nativeGetName(ref);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public IRelationshipSelection createRelationshipSelection()
			throws Exception {
		return null;
	}

	public int getCardinality() throws Exception {
		return RelationshipTypeJNI.nativeGetCardinality(ref);
	}

	public int getCategory() throws Exception {
		return RelationshipTypeJNI.nativeGetCategory(ref);
	}

	public IArtifactType getRelatedArtifactType() throws Exception {
		// The returned handle goes through ArtifactType.construct, so a zero handle gives null
		// rather than a proxy.
		long refReturn = RelationshipTypeJNI
				.nativeGetRelatedArtifactType(ref);
		return ArtifactType.construct(refReturn);
	}

	public IArtifactType getArtifactType() throws Exception {
		long refReturn = RelationshipTypeJNI.nativeGetArtifactType(ref);
		return ArtifactType.construct(refReturn);
	}

	public boolean isDynamicType() throws Exception {
		return RelationshipTypeJNI.nativeIsDynamicType(ref);
	}

	public IArtifactFilter createArtifactFilter() throws Exception {
		long refReturn = RelationshipTypeJNI.nativeCreateArtifactFilter(ref);
		return ArtifactFilter.construct(refReturn);
	}

	public IArtifactSort createArtifactSort() throws Exception {
		long refReturn = RelationshipTypeJNI.nativeCreateArtifactSort(ref);
		return ArtifactSort.construct(refReturn);
	}

	public String getKey() throws Exception {
		return RelationshipTypeJNI.nativeGetKey(ref);
	}

	public int getRelationshipID() throws Exception {
		return RelationshipTypeJNI.nativeGetRelationshipID(ref);
	}

}
