/*
 * Exposes a native artifact type to Java: its name, key, class ID, flags such as dynamic, abstract
 * and hot-spot support, its property, relationship, locator and graphics-format types, its
 * superclass and subclass collections, and locator creation. Each method forwards to a static
 * IArtifactTypeJNI call with the inherited native_object handle. A returned handle of 0 becomes
 * null, and any other handle is wrapped in a new proxy of the matching interface. Methods that
 * take interface arguments convert them to native handles through a ComProxyLocalFrame, releasing
 * it in a finally block so it is freed whether or not the native call throws.
 */
package com.ibm.uspm.cda.client.rjcb;

import com.ibm.rjcb.ComProxyLocalFrame;

import java.io.IOException;

public class IArtifactTypeProxy extends CDA_COMBridgeObjectProxy implements IArtifactType
{
	// protected constructor used only by sub-classes
	protected IArtifactTypeProxy(String clsid, String iid) throws IOException {
		super(clsid, iid);
	}

	// public constructor used when a Java app needs to create a COM object
	// that implements this interface
	public IArtifactTypeProxy(String clsid, String dumb1, Object dumb2) throws IOException {
		// dumb1 and dumb2 are never read; the interface ID is the fixed string shared with the
		// live-proxy constructor.
		super(clsid, "1864B6E3-C3A7-4F4A-BBA1-95B08F145A62");
	}

	// public constructor used when need to construct a Java object
	// over a native IArtifactType
    public IArtifactTypeProxy(long native_object) {
        super(native_object);
    }

	// public constructor used when caller has a live com object proxy
	public IArtifactTypeProxy(Object com_proxy_object) throws IOException {
		super(com_proxy_object, "1864B6E3-C3A7-4F4A-BBA1-95B08F145A62");
	}

	protected IArtifactTypeProxy(Object com_proxy_object, String iid) throws IOException {
		super(com_proxy_object, iid);
	}



  // --- [IArtifactType] ---------------------------------------------------------
          

  // property IArtifactType.Name.get (())
  public String getName() 
    throws IOException
  {
    String pVal = IArtifactTypeJNI.getName(native_object);
    return pVal;
  }

  // method IArtifactType.CreateLocator (int)
  public IArtifactLocator CreateLocator(int locatorType) 
    throws IOException
  {
    long nativePpArtifactLocator = IArtifactTypeJNI.CreateLocator(native_object, locatorType);
	return (nativePpArtifactLocator == 0) ? null : new IArtifactLocatorProxy(nativePpArtifactLocator);
  }

  // method IArtifactType.IsDynamicType ()
  public int IsDynamicType() 
    throws IOException
  {
    // The flag comes back as an int, not a boolean, and this code passes it through without
    // interpreting it.
    int pIsDynamicType = IArtifactTypeJNI.IsDynamicType(native_object);
    return pIsDynamicType;
  }

  // property IArtifactType.PropertyTypes.get (())
  public IArtifactPropertyTypeCollection getPropertyTypes() 
    throws IOException
  {
    long nativePpPropertyTypes = IArtifactTypeJNI.getPropertyTypes(native_object);
	return (nativePpPropertyTypes == 0) ? null : new IArtifactPropertyTypeCollectionProxy(nativePpPropertyTypes);
  }

  // method IArtifactType.GetRelationshipTypes (int)
  public IRelationshipTypeCollection GetRelationshipTypes(int category) 
    throws IOException
  {
    // category is forwarded unchanged; GetRelatedTypes takes the same kind of argument but returns
    // artifact types instead of relationship types.
    long nativePpRelationshipTypes = IArtifactTypeJNI.GetRelationshipTypes(native_object, category);
	return (nativePpRelationshipTypes == 0) ? null : new IRelationshipTypeCollectionProxy(nativePpRelationshipTypes);
  }

  // method IArtifactType.GetRelatedTypes (int)
  public IArtifactTypeCollection GetRelatedTypes(int category) 
    throws IOException
  {
    long nativePpArtifactTypes = IArtifactTypeJNI.GetRelatedTypes(native_object, category);
	return (nativePpArtifactTypes == 0) ? null : new IArtifactTypeCollectionProxy(nativePpArtifactTypes);
  }

  // method IArtifactType.GetRelationshipsOfType (int, IArtifactType, int)
  public IRelationshipTypeCollection GetRelationshipsOfType(int category, IArtifactType pArtifactType, int includeUnspecifiedTypes) 
    throws IOException
  {
	// The frame is created before the try block so that the finally block can always release it.
	ComProxyLocalFrame com_proxy_locals = new ComProxyLocalFrame();

    // The variable is declared outside the try block so it is still in scope after finally; Java
    // accepts this because the try block either assigns it or throws.
    long nativePpRelationshipTypes;
    try {
      // A null pArtifactType is sent as 0; includeUnspecifiedTypes is an int passed straight
      // through.
      nativePpRelationshipTypes = IArtifactTypeJNI.GetRelationshipsOfType(native_object, category, (pArtifactType == null) ? 0 : com_proxy_locals.nativeObject(pArtifactType, IArtifactType.class), includeUnspecifiedTypes);
    } finally {
	com_proxy_locals.release();
    }
	// Wrapping happens after the frame is released; the result handle comes from the native call,
	// not from the frame.
	return (nativePpRelationshipTypes == 0) ? null : new IRelationshipTypeCollectionProxy(nativePpRelationshipTypes);
  }

  // property IArtifactType.SuperClasses.get (())
  public IArtifactTypeCollection getSuperClasses() 
    throws IOException
  {
    // The superclass and subclass collections reuse IArtifactTypeCollectionProxy, the same wrapper
    // that GetRelatedTypes returns.
    long nativePpSuperClassTypes = IArtifactTypeJNI.getSuperClasses(native_object);
	return (nativePpSuperClassTypes == 0) ? null : new IArtifactTypeCollectionProxy(nativePpSuperClassTypes);
  }

  // property IArtifactType.SubClasses.get (())
  public IArtifactTypeCollection getSubClasses() 
    throws IOException
  {
    long nativePpSubClassTypes = IArtifactTypeJNI.getSubClasses(native_object);
	return (nativePpSubClassTypes == 0) ? null : new IArtifactTypeCollectionProxy(nativePpSubClassTypes);
  }

  // method IArtifactType.IsDerivedFrom (IArtifactType)
  public int IsDerivedFrom(IArtifactType pSuperClassType) 
    throws IOException
  {
	ComProxyLocalFrame com_proxy_locals = new ComProxyLocalFrame();

    int pIsChildType;
    try {
      // With a null pSuperClassType the native side receives 0, and its int answer is returned as
      // is.
      pIsChildType = IArtifactTypeJNI.IsDerivedFrom(native_object, (pSuperClassType == null) ? 0 : com_proxy_locals.nativeObject(pSuperClassType, IArtifactType.class));
    } finally {
	com_proxy_locals.release();
    }
    return pIsChildType;
  }

  // property IArtifactType.GraphicsFormats.get (())
  public IArtifactGraphicsFormatTypeCollection getGraphicsFormats() 
    throws IOException
  {
    long nativePpFormats = IArtifactTypeJNI.getGraphicsFormats(native_object);
	return (nativePpFormats == 0) ? null : new IArtifactGraphicsFormatTypeCollectionProxy(nativePpFormats);
  }

  // property IArtifactType.Key.get (())
  public String getKey() 
    throws IOException
  {
    String pVal = IArtifactTypeJNI.getKey(native_object);
    return pVal;
  }

  // property IArtifactType.ClassID.get (())
  public int getClassID() 
    throws IOException
  {
    int pVal = IArtifactTypeJNI.getClassID(native_object);
    return pVal;
  }

  // method IArtifactType.IsAbstractType ()
  public int IsAbstractType() 
    throws IOException
  {
    int pIsAbstractType = IArtifactTypeJNI.IsAbstractType(native_object);
    return pIsAbstractType;
  }

  // property IArtifactType.LocatorTypes.get (())
  public IArtifactLocatorTypeCollection getLocatorTypes() 
    throws IOException
  {
    long nativePpLocatorTypes = IArtifactTypeJNI.getLocatorTypes(native_object);
	return (nativePpLocatorTypes == 0) ? null : new IArtifactLocatorTypeCollectionProxy(nativePpLocatorTypes);
  }

  // method IArtifactType.CreateLocatorEx (IArtifactLocatorType, IArtifactLocator)
  public IArtifactLocator CreateLocatorEx(IArtifactLocatorType pLocatorType, IArtifactLocator pRelativeLocator) 
    throws IOException
  {
	ComProxyLocalFrame com_proxy_locals = new ComProxyLocalFrame();

    long nativePpArtifactLocator;
    try {
      // Both arguments are optional and converted independently; for example, a null
      // pRelativeLocator sends 0 while pLocatorType still goes through the frame.
      nativePpArtifactLocator = IArtifactTypeJNI.CreateLocatorEx(native_object, (pLocatorType == null) ? 0 : com_proxy_locals.nativeObject(pLocatorType, IArtifactLocatorType.class), (pRelativeLocator == null) ? 0 : com_proxy_locals.nativeObject(pRelativeLocator, IArtifactLocator.class));
    } finally {
	com_proxy_locals.release();
    }
	return (nativePpArtifactLocator == 0) ? null : new IArtifactLocatorProxy(nativePpArtifactLocator);
  }

  // method IArtifactType.CreateLocatorEx_ID (int, int, IArtifactLocator)
  public IArtifactLocator CreateLocatorEx_ID(int classID, int locatorTypeID, IArtifactLocator pRelativeLocator) 
    throws IOException
  {
	ComProxyLocalFrame com_proxy_locals = new ComProxyLocalFrame();

    long nativePpArtifactLocator;
    try {
      // Only pRelativeLocator is an object, so it is the only value registered in the frame; the
      // two IDs pass straight through.
      nativePpArtifactLocator = IArtifactTypeJNI.CreateLocatorEx_ID(native_object, classID, locatorTypeID, (pRelativeLocator == null) ? 0 : com_proxy_locals.nativeObject(pRelativeLocator, IArtifactLocator.class));
    } finally {
	com_proxy_locals.release();
    }
	return (nativePpArtifactLocator == 0) ? null : new IArtifactLocatorProxy(nativePpArtifactLocator);
  }

  // method IArtifactType.SupportsHotSpotMap ()
  public int SupportsHotSpotMap() 
    throws IOException
  {
    // Like IsDynamicType and IsAbstractType, the answer is an int passed back without conversion.
    int pSupportsHotSpotMap = IArtifactTypeJNI.SupportsHotSpotMap(native_object);
    return pSupportsHotSpotMap;
  }

} // public class IArtifactTypeProxy
