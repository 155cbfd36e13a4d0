/*
 * Native side of HotSpotPointCollection, where every call except nativeCreateObject takes the
 * collection handle.
 */
package com.ibm.uspm.cda.client.jni;

    public class HotSpotPointCollectionJNI
{
    /**
     * Supplies the handle that the no-argument HotSpotPointCollection constructor registers.
     */
    public static native long nativeCreateObject() throws Exception;
    public static native int nativeGetCount( long ref ) throws Exception;
    public static native long nativeGetItem( long ref, int index ) throws Exception;
    public static native int nativeFindFirstIndex( long ref, String hotspotName ) throws Exception;
    /**
     * Continues a search from the index returned by a previous find call.
     */
    public static native int nativeFindNextIndex( long ref, int currIndex, String hotspotName ) throws Exception;
	public static native boolean nativeIsModifiable( long ref  ) throws Exception;
	
	public static native void nativeRemove( long ref, int index  ) throws Exception;
	public static native void nativeRemoveAll( long ref  ) throws Exception;
	/**
	 * The wrapper passes 0 for a null point.
	 */
	public static native void nativeAdd( long ref, long pHotSpotPointRef  ) throws Exception;
    public static native void nativeAddCollection( long ref, long collectionRef  ) throws Exception;
        
        
}
