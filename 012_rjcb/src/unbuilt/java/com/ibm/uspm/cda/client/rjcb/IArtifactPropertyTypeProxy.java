package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;

/**
 * Java proxy over a native IArtifactPropertyType. Each getter passes the handle in native_object
 * to IArtifactPropertyTypeJNI and returns the result unchanged.
 */
public class IArtifactPropertyTypeProxy extends CDA_COMBridgeObjectProxy implements IArtifactPropertyType
{
	// protected constructor used only by sub-classes
	protected IArtifactPropertyTypeProxy(String clsid, String iid) throws IOException {
		super(clsid, iid);
	}

	// public constructor used when a Java app needs to create a COM object
	// that implements this interface
	public IArtifactPropertyTypeProxy(String clsid, String dumb1, Object dumb2) throws IOException {
		// dumb1 and dumb2 are never read. They only make this signature differ from the protected
		// (clsid, iid) constructor. The interface ID is fixed here, so callers cannot choose a
		// different one.
		super(clsid, "7CC99DD0-B94B-4EFC-B8E1-F09D4750424F");
	}

	// public constructor used when need to construct a Java object
	// over a native IArtifactPropertyType
    public IArtifactPropertyTypeProxy(long native_object) {
        super(native_object);
    }

	// public constructor used when caller has a live com object proxy
	public IArtifactPropertyTypeProxy(Object com_proxy_object) throws IOException {
		super(com_proxy_object, "7CC99DD0-B94B-4EFC-B8E1-F09D4750424F");
	}

	protected IArtifactPropertyTypeProxy(Object com_proxy_object, String iid) throws IOException {
		super(com_proxy_object, iid);
	}



  // --- [IArtifactPropertyType] ---------------------------------------------------------
          

  // property IArtifactPropertyType.Name.get (())
  public String getName() 
    throws IOException
  {
    String pVal = IArtifactPropertyTypeJNI.getName(native_object);
    return pVal;
  }

  // property IArtifactPropertyType.ArtifactType.get (())
  public IArtifactType getArtifactType() 
    throws IOException
  {
    long nativePpType = IArtifactPropertyTypeJNI.getArtifactType(native_object);
	// A zero handle means there is no artifact type and becomes null. Any other handle gets a new
	// proxy on every call, so two calls return distinct Java objects.
	return (nativePpType == 0) ? null : new IArtifactTypeProxy(nativePpType);
  }

  // property IArtifactPropertyType.DataType.get (())
  public short getDataType() 
    throws IOException
  {
    short pVal = IArtifactPropertyTypeJNI.getDataType(native_object);
    return pVal;
  }

  // property IArtifactPropertyType.SemanticDataType.get (())
  public int getSemanticDataType() 
    throws IOException
  {
    int pVal = IArtifactPropertyTypeJNI.getSemanticDataType(native_object);
    return pVal;
  }

  // property IArtifactPropertyType.MaxSize.get (())
  public int getMaxSize() 
    throws IOException
  {
    int pVal = IArtifactPropertyTypeJNI.getMaxSize(native_object);
    return pVal;
  }

  // method IArtifactPropertyType.IsDynamicType (())
  public int IsDynamicType() 
    throws IOException
  {
    // The native int is returned as is and is not turned into a boolean.
    int pIsDynamicType = IArtifactPropertyTypeJNI.IsDynamicType(native_object);
    return pIsDynamicType;
  }

  // property IArtifactPropertyType.Key.get (())
  public String getKey() 
    throws IOException
  {
    String pVal = IArtifactPropertyTypeJNI.getKey(native_object);
    return pVal;
  }

  // property IArtifactPropertyType.PropertyID.get (())
  public int getPropertyID() 
    throws IOException
  {
    int pVal = IArtifactPropertyTypeJNI.getPropertyID(native_object);
    return pVal;
  }

} // public class IArtifactPropertyTypeProxy
