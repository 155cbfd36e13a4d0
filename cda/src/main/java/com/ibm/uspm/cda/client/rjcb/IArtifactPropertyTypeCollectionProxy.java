/*
 * Exposes a native collection of property types through IArtifactPropertyTypeCollectionJNI, always
 * passing the inherited native_object handle. It offers enumeration, count, indexed access and
 * lookup by name. Each nonzero item handle becomes a new IArtifactPropertyTypeProxy and each zero
 * handle becomes null, so callers must check results for null instead of relying on exceptions.
 */
package com.ibm.uspm.cda.client.rjcb;

public class IArtifactPropertyTypeCollectionProxy extends CDA_COMBridgeObjectProxy implements IArtifactPropertyTypeCollection {
	protected IArtifactPropertyTypeCollectionProxy(String clsid, String iid) throws java.io.IOException {
		super(clsid, iid);
	}

	public IArtifactPropertyTypeCollectionProxy(String clsid, String dumb1, Object dumb2) throws java.io.IOException {
		super(clsid, "5F874209-BE6B-478F-870D-F9E016033F7B");
	}

	public IArtifactPropertyTypeCollectionProxy(long native_object) {
		super(native_object);
	}

	public IArtifactPropertyTypeCollectionProxy(Object com_proxy_object) throws java.io.IOException {
		super(com_proxy_object, "5F874209-BE6B-478F-870D-F9E016033F7B");
	}

	protected IArtifactPropertyTypeCollectionProxy(Object com_proxy_object, String iid) throws java.io.IOException {
		super(com_proxy_object, iid);
	}

	public java.util.Enumeration getEnumeration() throws java.io.IOException {
		long nativePVal = IArtifactPropertyTypeCollectionJNI.getEnumeration(native_object);
		return (nativePVal == 0 ? null : new com.ibm.rjcb.ComObjectProxy.NewEnum(nativePVal));
	}

	public int getCount() throws java.io.IOException {
		int pVal = IArtifactPropertyTypeCollectionJNI.getCount(native_object);
		return pVal;
	}

	public IArtifactPropertyType getItem(int index) throws java.io.IOException {
		long nativePVal = IArtifactPropertyTypeCollectionJNI.getItem(native_object, index);
		return (nativePVal == 0 ? null : new IArtifactPropertyTypeProxy(nativePVal));
	}

	/**
	 * Lookup by name follows the same zero-to-null rule as getItem; the name string itself is
	 * forwarded unchanged.
	 */
	public IArtifactPropertyType getGetObject(String name) throws java.io.IOException {
		long nativePpVal = IArtifactPropertyTypeCollectionJNI.getGetObject(native_object, name);
		return (nativePpVal == 0 ? null : new IArtifactPropertyTypeProxy(nativePpVal));
	}
}
