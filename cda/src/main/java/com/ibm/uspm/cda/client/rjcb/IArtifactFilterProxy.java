package com.ibm.uspm.cda.client.rjcb;

import com.ibm.rjcb.ComProxyLocalFrame;

import java.io.IOException;

/**
 * Java proxy for a native artifact filter. Every method forwards native_object to
 * IArtifactFilterJNI and wraps any returned handle in a new proxy.
 */
public class IArtifactFilterProxy extends CDA_COMBridgeObjectProxy implements IArtifactFilter {

	/**
	 * Class objects used by nativeObject, looked up by name on first use and cached here. Each
	 * stays null until its method first runs with a non-null argument.
	 */
	static Class artifactFilterClass;
	static Class filterComparisonClass;
	static Class artifactClass;

	/*
	 * Constructor for this class. The parameter is a handle to a
	 * native resource. Typically used natively to return an instance of this
	 * class to Java code.
	 */
	public IArtifactFilterProxy(long native_object) {
		super(native_object);
	}
	/*
	 * Constructor for this class. The parameter is an object which
	 * implements this interface. Typically used to pass an instance
	 * of the implementation to native code.
	 */ 
	public IArtifactFilterProxy(Object com_proxy_object) throws IOException {
		super(com_proxy_object, "433EF76B-B77D-4E86-994A-F349DB382638");
	}

	protected IArtifactFilterProxy (String clsid, String iid) throws IOException {
		super(clsid, iid);
	}

	public IArtifactFilterProxy(String clsid, String dumb1, Object dumb2) throws IOException {
		// Only clsid is forwarded. The interface ID is always this interface's, whatever the other
		// two arguments hold.
		super(clsid, "433EF76B-B77D-4E86-994A-F349DB382638");
	}

	protected IArtifactFilterProxy(Object com_proxy_object, String iid) throws IOException {
		super(com_proxy_object, iid);
	}

	/*
	 * This method should return a smart interface pointer.
	 */
	public IArtifactType getArtifactType() throws IOException {
		// A 0 handle from native code means no object, so callers get null rather than a proxy
		// around 0.
		long ppType = IArtifactFilterJNI.getArtifactType(native_object);
		return ppType == 0 ? null : new IArtifactTypeProxy(ppType);
	}

	/*
	 * This method is a simple get.
	 */
	public String GetFilterString() throws IOException {
		String pVal = IArtifactFilterJNI.GetFilterString(native_object);
		return pVal;
	}

	/*
	 * This method is a simple set.
	 */
	public void SetFilterString(String newVal) throws IOException {
		IArtifactFilterJNI.SetFilterString(native_object, newVal);
	}

	/*
	 * This method is a simple get.
	 */
	public int getLogicalOp() throws IOException {
		int pVal = IArtifactFilterJNI.getLogicalOp(native_object);
		return pVal;
	}

	/*
	 * This method is a simple set.
	 */
	public void setLogicalOp(int pVal) throws IOException {
		IArtifactFilterJNI.setLogicalOp(native_object, pVal);
	}

	/*
	 * This method should return a smart interface pointer.
	 */
	public IArtifactFilterCollection getFilters() throws IOException {
		long ppFilters = IArtifactFilterJNI.getFilters(native_object);
		return ppFilters == 0 ? null : new IArtifactFilterCollectionProxy(ppFilters);
	}

	/*
	 * This method should return a smart interface pointer.
	 */
	public IFilterComparisonCollection getComparisons() throws IOException {
		long ppComparisons = IArtifactFilterJNI.getComparisons(native_object);
		return ppComparisons == 0 ? null : new IFilterComparisonCollectionProxy(ppComparisons);
	}

	/*
	 * This method should return a smart interface pointer.
	 */
	public IArtifactFilter AddFilter(int logicalOp) throws IOException {
		// The new child is wrapped in a proxy of this same class. A 0 handle yields null.
		long ppFilter = IArtifactFilterJNI.AddFilter(native_object, logicalOp);
		return ppFilter == 0 ? null : new IArtifactFilterProxy(ppFilter);
	}

	/*
	 * This method should return a smart interface pointer.
	 */
	public IFilterComparison AddComparison(String propertyPath, int comparisonOp, Object val) throws IOException {
		long ppComparison = IArtifactFilterJNI.AddComparison(native_object, propertyPath, comparisonOp, val);
		return ppComparison == 0 ? null : new IFilterComparisonProxy(ppComparison);
	}

	/*
	 * This method takes a smart interface pointer.
	 */
	public void DeleteFilter(IArtifactFilter pFilter) throws IOException {
		// The frame holds the native reference made for pFilter for the length of the call and is
		// released once DeleteFilter returns. A null pFilter is sent as handle 0.
		ComProxyLocalFrame _frame = new ComProxyLocalFrame();
		IArtifactFilterJNI.DeleteFilter(native_object, pFilter == null ? 0 : _frame.nativeObject(pFilter, artifactFilterClass == null ? (artifactFilterClass = loadClass("com.ibm.uspm.cda.client.rjcb.IArtifactFilter")) : artifactFilterClass));
		_frame.release();
	}

	/*
	 * This method takes a smart interface pointer.
	 */
	public void DeleteComparison(IFilterComparison pComparison) throws IOException {
		ComProxyLocalFrame _frame = new ComProxyLocalFrame();
		// Same pattern as DeleteFilter: a null comparison goes down as handle 0.
		IArtifactFilterJNI.DeleteComparison(native_object, pComparison == null ? 0 : _frame.nativeObject(pComparison, filterComparisonClass == null ? (filterComparisonClass = loadClass("com.ibm.uspm.cda.client.rjcb.IFilterComparison")) : filterComparisonClass));
		_frame.release();
	}

	/*
	 * This method takes a smart interface pointer.
	 */
	public int ArtifactApplies(IArtifact pArtifact) throws IOException {
		ComProxyLocalFrame _frame = new ComProxyLocalFrame();
		// A null artifact is passed as handle 0. The int result is returned unchanged, after the
		// frame is released.
		int pVal = IArtifactFilterJNI.ArtifactApplies(native_object, pArtifact == null ? 0 : _frame.nativeObject(pArtifact, artifactClass == null ? (artifactClass = loadClass("com.ibm.uspm.cda.client.rjcb.IArtifact")) : artifactClass));
		_frame.release();
		return pVal;
	}

	/*
	 * This method loads a Java class.
	 */
	static Class loadClass(String className) {
		// A missing interface class surfaces as NoClassDefFoundError, an Error, so the IOException
		// handling around these calls does not catch it.
		try {
			return Class.forName(className);
		} catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
