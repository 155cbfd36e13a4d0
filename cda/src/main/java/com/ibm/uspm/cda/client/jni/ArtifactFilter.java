/*
 * Proxies a native artifact filter, keeping its handle in the inherited ref field and forwarding
 * each call to a static method of ArtifactFilterJNI. A filter carries a filter string, an integer
 * logical operator, a collection of nested filters and a collection of property comparisons.
 * Handles returned by native code are wrapped by the construct method of the matching proxy class,
 * and proxies passed in are unwrapped to their ref handles, with null sent as 0. artifactApplies
 * turns the native integer verdict into a boolean.
 */
package com.ibm.uspm.cda.client.jni;

import com.ibm.uspm.cda.client.IArtifact;
import com.ibm.uspm.cda.client.IArtifactFilter;
import com.ibm.uspm.cda.client.IArtifactType;
import com.ibm.uspm.cda.client.IFilterComparison;
import com.ibm.uspm.cda.client.collections.IArtifactFilterCollection;
import com.ibm.uspm.cda.client.collections.IFilterComparisonCollection;

/**
 * ArtifactFilter
 *
 */
public class ArtifactFilter extends JNIProxyObject implements IArtifactFilter
{

    /**
     * Returns the proxy for a native reference, or null for a zero reference
     */

    public static ArtifactFilter construct(long refSeed) throws Exception
    {
        if (refSeed == 0)
            return null;
        // A non-null result from constructRunning for this handle is handed back, so a new proxy
        // is built only when that lookup yields null; the cast throws ClassCastException if the
        // object found is of another type.
        ArtifactFilter thisObject = (ArtifactFilter)ArtifactFilter.constructRunning(refSeed);
        if (thisObject != null)
            return thisObject;
        return new ArtifactFilter(refSeed);
    }

    /**
     * Constructor for creating the JNI reference to this object
     */

    public ArtifactFilter(long refSeed) throws Exception
    {
        // No check for 0 or lookup of an existing proxy is made here; construct is the path that
        // applies those.
        super(refSeed);
    }



    /**
     * @return an IArtifactType
     */
    public IArtifactType getArtifactType() throws Exception
    {
        long refReturn = ArtifactFilterJNI.nativeGetArtifactType(ref);
		// The native artifact type handle is wrapped through ArtifactType.construct.
		return ArtifactType.construct(refReturn);
    }

    /**
     * @return a String
     */
    public String getFilterString() throws Exception
    {
        return ArtifactFilterJNI.nativeGetFilterString(ref);
    }

    /**
     * @param newVal
     */
    public void setFilterString(String newVal) throws Exception
    {
        ArtifactFilterJNI.nativeSetFilterString(ref, newVal);
    }

    /**
     * @return a int
     */
    public int getLogicalOp() throws Exception
    {
        // The operator is a plain int; its meaning and valid range are decided on the native side.
        return ArtifactFilterJNI.nativeGetLogicalOp(ref);
    }

    /**
     * @param pVal
     */
    public void setLogicalOp(int pVal) throws Exception
    {
        // The value is forwarded unchecked, so any int reaches native code.
        ArtifactFilterJNI.nativeSetLogicalOp(ref, pVal);
    }

    /**
     * @return an IArtifactFilterCollection
     */
    public IArtifactFilterCollection getFilters() throws Exception
    {
        long refReturn = ArtifactFilterJNI.nativeGetFilters(ref);
		// The returned handle is wrapped as a collection proxy of this filter's nested filters.
		return ArtifactFilterCollection.construct(refReturn);
    }

    /**
     * @return an IFilterComparisonCollection
     */
    public IFilterComparisonCollection getComparisons() throws Exception
    {
        long refReturn = ArtifactFilterJNI.nativeGetComparisons(ref);
		return FilterComparisonCollection.construct(refReturn);
    }

    /**
     * @param logicalOp
     * @return an IArtifactFilter
     */
    public IArtifactFilter addFilter(int logicalOp) throws Exception
    {
        long refReturn = ArtifactFilterJNI.nativeAddFilter(ref, logicalOp);
		// The new nested filter is wrapped by this class's own construct, so a 0 handle from
		// native code yields null instead of a proxy.
		return construct(refReturn);
    }

    /**
     * @param propertyPath
     * @param comparisonOp
     * @param val
     * @return an IFilterComparison
     */
    public IFilterComparison addComparison(String propertyPath, int comparisonOp,
            java.lang.Object val) throws Exception
    {
        // The comparison value is passed as a plain Object with no conversion on the Java side.
        long refReturn = ArtifactFilterJNI.nativeAddComparison(ref, propertyPath, comparisonOp, val);
		return FilterComparison.construct(refReturn);
    }

    /**
     * @param pFilter
     */
    public void deleteFilter(IArtifactFilter pFilter) throws Exception
    {
        ArtifactFilter jni_pFilter = (ArtifactFilter)pFilter;
        // The argument must be this package's ArtifactFilter proxy or null; any other
        // implementation makes the cast throw ClassCastException, and null is sent as 0.
        ArtifactFilterJNI.nativeDeleteFilter(ref, pFilter == null ? 0 : jni_pFilter.ref);
    }

    /**
     * @param pComparison
     */
    public void deleteComparison(IFilterComparison pComparison) throws Exception
    {
        FilterComparison jni_pComparison = (FilterComparison)pComparison;
        // Same rule for comparisons: only a FilterComparison proxy or null is accepted, and null
        // becomes 0.
        ArtifactFilterJNI.nativeDeleteComparison(ref, pComparison == null ? 0 : jni_pComparison.ref);
    }


/** The native side reports a match as 1 */
    public boolean artifactApplies(IArtifact pArtifact) throws Exception
    {
        Artifact jni_pArtifact = (Artifact)pArtifact;
        int result = ArtifactFilterJNI.nativeArtifactApplies(ref, pArtifact == null ? 0 : jni_pArtifact.ref);
        // Any native result other than 1, for example 0 or 2, gives false.
        return result == 1;
    }

}
