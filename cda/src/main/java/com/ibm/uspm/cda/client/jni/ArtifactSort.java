/*
 * Wraps a native sort handle as an IArtifactSort. The sort string is read and written through
 * ArtifactSortJNI, and the artifact-type handle is wrapped by ArtifactType.construct, which gives
 * null for handle 0.
 */
package com.ibm.uspm.cda.client.jni;

import com.ibm.uspm.cda.client.IArtifactSort;
import com.ibm.uspm.cda.client.IArtifactType;

public class ArtifactSort extends JNIProxyObject implements  IArtifactSort {

    /**
     * Returns null for handle 0 and reuses any object constructRunning finds before making a new
     * wrapper.
     */
    public static ArtifactSort construct( long ref ) throws Exception {
        if ( ref == 0 ) {
          return null;
        }

        ArtifactSort thisObject = ( ArtifactSort ) constructRunning( ref );
        if ( thisObject != null ) {
          return thisObject;
        }

        return new ArtifactSort( ref );
    }
	
  /**
   * Wraps an existing native reference.
   */
  public ArtifactSort( long ref ) throws Exception {
    super( ref );
  }

  public IArtifactType getArtifactType() throws Exception {

    long refReturn = ArtifactSortJNI.nativeGetArtifactType( ref );
    return ArtifactType.construct( refReturn );
  }

  public String getSortString() throws Exception {
    return ArtifactSortJNI.nativeGetSortString( ref );
  }

  public void setSortString( String pVal ) throws Exception {
    ArtifactSortJNI.nativeSetSortString( ref, pVal );
  }
}
