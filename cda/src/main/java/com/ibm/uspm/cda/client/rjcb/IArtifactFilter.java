/*
 * Declares a filter tied to one artifact type that can be set whole as a filter string or built as
 * a tree: AddFilter nests a child filter with its own logical operator, AddComparison adds a
 * property test, and the Delete methods remove either kind.
 */
package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;

public interface IArtifactFilter {

	public static final String IID = "433EF76B-B77D-4E86-994A-F349DB382638";
	public static final Class BRIDGECLASS = CDA_COMBridgeObjectProxy.class;
	public static final String CLSID = "ECC93028-577F-4C4C-AC4F-B1CBD4CAAB3A";	

	public abstract IArtifactType getArtifactType() throws IOException;
	public abstract String GetFilterString() throws IOException;
	public abstract void SetFilterString(String filterStr) throws IOException;
	public abstract int getLogicalOp() throws IOException;
	public abstract void setLogicalOp(int value) throws IOException;
	public abstract IArtifactFilterCollection getFilters() throws IOException;
	public abstract IFilterComparisonCollection getComparisons() throws IOException;
	public abstract IArtifactFilter AddFilter(int logicalOp) throws IOException;
	public abstract IFilterComparison AddComparison(String name, int comparisonOp, Object value) throws IOException;
	public abstract void DeleteFilter(IArtifactFilter filter) throws IOException;
	public abstract void DeleteComparison(IFilterComparison comparison) throws IOException;
	/**
	 * Tests one artifact against the filter and reports the outcome as an int.
	 */
	public abstract int ArtifactApplies(IArtifact artifact) throws IOException;

}
