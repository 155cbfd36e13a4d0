package com.ibm.uspm.cda.client.rjcb;

import com.ibm.rjcb.ComObjectProxy;

import java.io.IOException;
import java.util.Enumeration;

/**
 * Java proxy over a native IArtifactTypeCollection. Item lookups return a new IArtifactTypeProxy
 * per call, or null for a zero handle.
 */
public class IArtifactTypeCollectionProxy extends CDA_COMBridgeObjectProxy implements IArtifactTypeCollection
{
	// protected constructor used only by sub-classes
	protected IArtifactTypeCollectionProxy(String clsid, String iid) throws IOException {
		super(clsid, iid);
	}

	// public constructor used when a Java app needs to create a COM object
	// that implements this interface
	public IArtifactTypeCollectionProxy(String clsid, String dumb1, Object dumb2) throws IOException {
		super(clsid, "B3329A66-BD7B-4E46-ACE6-F0B9ACC415C4");
	}

	// public constructor used when need to construct a Java object
	// over a native IArtifactTypeCollection
    public IArtifactTypeCollectionProxy(long native_object) {
        super(native_object);
    }

	// public constructor used when caller has a live com object proxy
	public IArtifactTypeCollectionProxy(Object com_proxy_object) throws IOException {
		super(com_proxy_object, "B3329A66-BD7B-4E46-ACE6-F0B9ACC415C4");
	}

	protected IArtifactTypeCollectionProxy(Object com_proxy_object, String iid) throws IOException {
		super(com_proxy_object, iid);
	}



  // --- [IArtifactTypeCollection] ---------------------------------------------------------
          

  // property IArtifactTypeCollection.Enumeration.get (())
  public Enumeration getEnumeration() 
    throws IOException
  {
    long nativePVal = IArtifactTypeCollectionJNI.getEnumeration(native_object);
	// The enumeration is wrapped in ComObjectProxy.NewEnum and not in a typed proxy. A zero handle
	// gives null rather than an empty Enumeration.
	return (nativePVal == 0) ? null : new ComObjectProxy.NewEnum(nativePVal);
  }

  // property IArtifactTypeCollection.Count.get (())
  public int getCount() 
    throws IOException
  {
    int pVal = IArtifactTypeCollectionJNI.getCount(native_object);
    return pVal;
  }

  // property IArtifactTypeCollection.Item.get ((int))
  public IArtifactType getItem(int index) 
    throws IOException
  {
    // index is passed to the native side unchecked. There is no Java range check against getCount.
    long nativePpVal = IArtifactTypeCollectionJNI.getItem(native_object, index);
	return (nativePpVal == 0) ? null : new IArtifactTypeProxy(nativePpVal);
  }

  // property IArtifactTypeCollection.Get_Object.get ((BSTR))
  public IArtifactType getGetObject(String name) 
    throws IOException
  {
    // Lookup by name. When the native side returns 0, the caller gets null instead of an
    // exception.
    long nativePpVal = IArtifactTypeCollectionJNI.getGetObject(native_object, name);
	return (nativePpVal == 0) ? null : new IArtifactTypeProxy(nativePpVal);
  }

} // public class IArtifactTypeCollectionProxy
