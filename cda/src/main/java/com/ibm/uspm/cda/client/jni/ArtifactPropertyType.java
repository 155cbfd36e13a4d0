/*
 * Wraps a native property-type handle as an IArtifactPropertyType and forwards each query to
 * ArtifactPropertyTypeJNI with the inherited ref. The native data type arrives as a short, which
 * DataTypeUtilities maps to a CDA type id and from there to a name. The owning artifact type's
 * handle is wrapped through ArtifactType.construct.
 */
package com.ibm.uspm.cda.client.jni;

import com.ibm.uspm.cda.client.IArtifactPropertyType;
import com.ibm.uspm.cda.client.IArtifactType;
import com.ibm.uspm.cda.kernel.utilities.DataTypeUtilities;

public class ArtifactPropertyType extends JNIProxyObject implements IArtifactPropertyType  {

    /**
     * A handle of 0 gives null; a non-null object from constructRunning is reused after a cast;
     * otherwise a new wrapper is made.
     */
    public static ArtifactPropertyType construct( long ref ) throws Exception {
        if ( ref == 0 ) {
            return null;
        }

        ArtifactPropertyType thisObject = ( ArtifactPropertyType ) constructRunning( ref );
        if ( thisObject != null ) {
            return thisObject;
        }

        return new ArtifactPropertyType( ref );
    }
	
  /**
   * Wraps an existing native reference.
   */
  public ArtifactPropertyType( long ref ) throws Exception {
    super( ref );
  }
	
  public String getName() {
        try {
            // Failures are printed and turned into null instead of thrown, so callers can test for
            // null but learn no cause.
            return ArtifactPropertyTypeJNI.nativeGetName( ref );
        } catch ( Exception e ) {
            e.printStackTrace();
            return null;
        }
    }

    public IArtifactType getArtifactType() throws Exception {
        long refReturn = ArtifactPropertyTypeJNI.nativeGetArtifactType( ref );
        return ArtifactType.construct( refReturn );
    }

    public String getDataType() throws Exception {
        // Both data-type getters read the same native short, and getDataType goes one step further
        // by turning the CDA id into its name.
        short rseDataType = ArtifactPropertyTypeJNI.nativeGetDataType( ref );
        int dataTypeId = DataTypeUtilities.rseDataType2CDADataTypeId( rseDataType );
        return DataTypeUtilities.getDataTypeName( dataTypeId );
    }

    public int getDataTypeId() throws Exception{
        short rseDataType = ArtifactPropertyTypeJNI.nativeGetDataType( ref );
        return DataTypeUtilities.rseDataType2CDADataTypeId( rseDataType );
    }

    
    public int getSemanticDataType( ) throws Exception {
        return ArtifactPropertyTypeJNI.nativeGetSemanticDataType( ref );
    }

    public long getMaxSize() throws Exception{
        // The native method returns int, which Java widens to this long result.
        return ArtifactPropertyTypeJNI.nativeGetMaxSize( ref );
    }

    public boolean setAllowed() throws Exception{
        return ArtifactPropertyTypeJNI.nativeSetAllowed( ref );
    }

    public boolean isDynamicType() throws Exception{
        return ArtifactPropertyTypeJNI.nativeIsDynamicType( ref );
    }

    public String getKey() throws Exception {
        return ArtifactPropertyTypeJNI.nativeGetKey( ref );
    }

    public int getPropertyID(){
    	try{
    		// A failing native call prints its stack trace and yields -1 instead of throwing.
    		return ArtifactPropertyTypeJNI.nativeGetPropertyID ( ref );
    	}catch( Exception e){
    		e.printStackTrace();
    		return -1;
    	}
    }
}
