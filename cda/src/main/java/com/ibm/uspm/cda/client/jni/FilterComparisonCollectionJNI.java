/*
 * Native side of FilterComparisonCollection, where every method but nativeCreateObject takes the
 * collection's handle as ref.
 */
package com.ibm.uspm.cda.client.jni;

    public class FilterComparisonCollectionJNI
{
    /**
     * Returns the handle for a new collection, which the no-argument FilterComparisonCollection
     * constructor registers through setRef.
     */
    public static native long nativeCreateObject() throws Exception;
    public static native int nativeGetCount( long ref ) throws Exception;
    /**
     * The element handle returned here goes to FilterComparison.construct, which turns 0 into
     * null.
     */
    public static native long nativeGetItem( long ref, int index ) throws Exception;
    public static native int nativeFindFirstIndex( long ref, String propertyName ) throws Exception;
    /**
     * currIndex is the index from an earlier find call, so repeated calls step through the
     * matches.
     */
    public static native int nativeFindNextIndex( long ref, int currIndex, String propertyName ) throws Exception;
	public static native boolean nativeIsModifiable( long ref  ) throws Exception;
	
	public static native void nativeRemove( long ref, int index  ) throws Exception;
	public static native void nativeRemoveAll( long ref  ) throws Exception;
	/**
	 * The wrapper passes 0 here when its Java argument is null.
	 */
	public static native void nativeAdd( long ref, long pFilterComparisonRef  ) throws Exception;
    public static native void nativeAddCollection( long ref, long collectionRef  ) throws Exception;
}
