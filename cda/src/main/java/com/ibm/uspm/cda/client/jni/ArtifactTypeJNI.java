/*
 * Static native entry points for an artifact type held on the native side, each addressed by the
 * long handle passed as ref. Results typed long are native handles to other objects, such as
 * locators, type collections or a superclass. In this package's proxy classes such handles go to a
 * construct method that maps 0 to null.
 */
package com.ibm.uspm.cda.client.jni;

public class ArtifactTypeJNI
{
    public static native String nativeGetName( long ref ) throws Exception;
    public static native long nativeCreateLocator( long ref, int locatorType ) throws Exception;
    /**
     * Takes the locator type and the parameters block as native handles, not as the int locator
     * type used by nativeCreateLocator.
     */
    public static native long nativeCreateLocatorEx( long ref, long rLocatorType, long rParametersBlock ) throws Exception;
    /**
     * Same as nativeCreateLocatorEx, but names the locator type by two int ids in place of a
     * locator type handle.
     */
    public static native long nativeCreateLocatorEx_ID( long ref, int idLocatorType, int idLocatorClass, long rParametersBlock ) throws Exception;
    public static native boolean nativeIsDynamicType( long ref ) throws Exception;
    public static native long nativeGetPropertyTypes( long ref ) throws Exception;
    public static native long nativeGetRelationshipTypes( long ref, int direction ) throws Exception;
    public static native long nativeGetRelatedTypes( long ref, int direction ) throws Exception;
    /**
     * Narrows the relationships by direction, by a related artifact type passed as a handle, and
     * by an int relationship type.
     */
    public static native long nativeGetRelationshipsOfType( long ref, int direction, long rArtifactType, int relationshipType ) throws Exception;
    public static native long nativeGetSuperClass( long ref ) throws Exception;
    public static native long nativeGetSubClasses( long ref ) throws Exception;
    public static native boolean nativeIsDescendentType( long ref, String typeName ) throws Exception;
    public static native long nativeGetGraphicsFormats( long ref ) throws Exception;
    public static native String nativeGetKey( long ref ) throws Exception;
    public static native int nativeGetClassID( long ref ) throws Exception;
    public static native long nativeGetMethodTypes( long ref ) throws Exception;
    public static native long nativeGetLocatorTypes( long ref ) throws Exception;
    public static native boolean nativeIsAbstractType( long ref ) throws Exception;
    public static native boolean nativeSupportsHotSpotMap( long ref ) throws Exception;
}
