package com.ibm.uspm.cda.client.jni;

/**
 * Helper class for ArtifactFilter
 *
 */
public class ArtifactFilterJNI
{

    /**
     * @param thisRef
     * @return a long
     */
    public static native long nativeGetArtifactType(long thisRef)
            throws Exception;

    /**
     * @param thisRef
     * @return a String
     */
    public static native String nativeGetFilterString(long thisRef)
            throws Exception;

    /**
     * @param thisRef
     * @param newVal
     */
    public static native void nativeSetFilterString(long thisRef, String newVal)
            throws Exception;

    /**
     * @param thisRef
     * @return a int
     */
    public static native int nativeGetLogicalOp(long thisRef) throws Exception;

    /**
     * @param thisRef
     * @param pVal
     */
    public static native void nativeSetLogicalOp(long thisRef, int pVal)
            throws Exception;

    /**
     * @param thisRef
     * @return a long
     */
    public static native long nativeGetFilters(long thisRef) throws Exception;

    /**
     * @param thisRef
     * @return a long
     */
    public static native long nativeGetComparisons(long thisRef)
            throws Exception;

    /**
     * @param thisRef
     * @param logicalOp
     * @return a long
     */
    public static native long nativeAddFilter(long thisRef, int logicalOp)
            throws Exception;

    /**
     * @param thisRef
     * @param propertyPath
     * @param comparisonOp
     * @param val
     * @return a long
     */
    public static native long nativeAddComparison(long thisRef,
            String propertyPath, int comparisonOp, java.lang.Object val)
            throws Exception;

    /**
     * @param thisRef
     * @param pFilter
     */
    public static native void nativeDeleteFilter(long thisRef, long pFilter)
            throws Exception;

    /**
     * @param thisRef
     * @param pComparison
     */
    public static native void nativeDeleteComparison(long thisRef,
            long pComparison) throws Exception;

    /**
     * Returns an int, not a boolean. ArtifactFilter.artifactApplies counts only 1 as a match.
     * pArtifact is 0 when the caller passed a null artifact.
     */
    public static native int nativeArtifactApplies(long thisRef, long pArtifact)
            throws Exception;

}
