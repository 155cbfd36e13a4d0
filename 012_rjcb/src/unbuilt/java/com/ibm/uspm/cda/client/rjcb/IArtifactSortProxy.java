package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;

/**
 * Java proxy over a native IArtifactSort. The sort string lives on the native object, not in a
 * Java field.
 */
public class IArtifactSortProxy extends CDA_COMBridgeObjectProxy implements IArtifactSort
{
	// protected constructor used only by sub-classes
	protected IArtifactSortProxy(String clsid, String iid) throws IOException {
		super(clsid, iid);
	}

	// public constructor used when a Java app needs to create a COM object
	// that implements this interface
	public IArtifactSortProxy(String clsid, String dumb1, Object dumb2) throws IOException {
		super(clsid, "E0757C0D-1A00-499D-8295-DC33D08D30C1");
	}

	// public constructor used when need to construct a Java object
	// over a native IArtifactSort
    public IArtifactSortProxy(long native_object) {
        super(native_object);
    }

	// public constructor used when caller has a live com object proxy
	public IArtifactSortProxy(Object com_proxy_object) throws IOException {
		super(com_proxy_object, "E0757C0D-1A00-499D-8295-DC33D08D30C1");
	}

	protected IArtifactSortProxy(Object com_proxy_object, String iid) throws IOException {
		super(com_proxy_object, iid);
	}



  // --- [IArtifactSort] ---------------------------------------------------------
          

  // property IArtifactSort.ArtifactType.get (())
  public IArtifactType getArtifactType() 
    throws IOException
  {
    long nativePpType = IArtifactSortJNI.getArtifactType(native_object);
	return (nativePpType == 0) ? null : new IArtifactTypeProxy(nativePpType);
  }

  // property IArtifactSort.SortString.get (())
  public String getSortString() 
    throws IOException
  {
    String pVal = IArtifactSortJNI.getSortString(native_object);
    return pVal;
  }

  // property IArtifactSort.SortString.set ((BSTR))
  public void setSortString(String pVal) 
    throws IOException
  {
    // pVal is forwarded as given, with no check for null or empty. getSortString reads the value
    // back from the native side, so it returns whatever that side stored.
    IArtifactSortJNI.setSortString(native_object, pVal);
  }

} // public class IArtifactSortProxy
