/*
 * Wraps a native artifact object so Java code can read its adapter, parent, type, name,
 * description and properties, follow relationships to other artifacts, build locators and render
 * the artifact to a file. Every call forwards to a static IArtifactJNI method together with the
 * inherited native_object handle. A returned native handle of 0 becomes null, and any other handle
 * is wrapped in a new proxy of the matching interface. Methods that take interface arguments first
 * open a ComProxyLocalFrame, convert each argument to a native handle through it, make the native
 * call and then release the frame before wrapping the result.
 */
package com.ibm.uspm.cda.client.rjcb;

import com.ibm.rjcb.ComProxyLocalFrame;

import java.io.IOException;

public class IArtifactProxy extends CDA_COMBridgeObjectProxy implements IArtifact
{
	// protected constructor used only by sub-classes
	protected IArtifactProxy(String clsid, String iid) throws IOException {
		// Unlike the public class-ID constructor below, the interface ID here comes from the
		// caller rather than from the fixed string.
		super(clsid, iid);
	}

	// public constructor used when a Java app needs to create a COM object
	// that implements this interface
	public IArtifactProxy(String clsid, String dumb1, Object dumb2) throws IOException {
		// dumb1 and dumb2 are never read; the extra Object parameter only keeps this overload
		// apart from the protected two-String one, and the interface ID is the fixed string also
		// used by the live-proxy constructor.
		super(clsid, "884EAAAD-D1CB-4F6C-8B3B-1B3D9FB39B71");
	}

	// public constructor used when need to construct a Java object
	// over a native IArtifact
    public IArtifactProxy(long native_object) {
        // Within this class this constructor is only reached with a non-zero handle, because each
        // getter maps 0 to null before wrapping.
        super(native_object);
    }

	// public constructor used when caller has a live com object proxy
	public IArtifactProxy(Object com_proxy_object) throws IOException {
		super(com_proxy_object, "884EAAAD-D1CB-4F6C-8B3B-1B3D9FB39B71");
	}

	protected IArtifactProxy(Object com_proxy_object, String iid) throws IOException {
		super(com_proxy_object, iid);
	}



  // --- [IArtifact] ---------------------------------------------------------
          

  // property IArtifact.Adapter.get (())
  public IAdapter getAdapter() 
    throws IOException
  {
    // A handle of 0 yields null instead of a proxy; every call builds a new IAdapterProxy, so two
    // calls return distinct Java objects.
    long nativePApp = IArtifactJNI.getAdapter(native_object);
	return (nativePApp == 0) ? null : new IAdapterProxy(nativePApp);
  }

  // property IArtifact.Parent.get (())
  public IArtifact getParent() 
    throws IOException
  {
    // The parent is wrapped as another IArtifactProxy, so a walk up the hierarchy stops when this
    // yields null, which happens exactly when the native handle is 0.
    long nativePpParent = IArtifactJNI.getParent(native_object);
	return (nativePpParent == 0) ? null : new IArtifactProxy(nativePpParent);
  }

  // property IArtifact.Type.get (())
  public IArtifactType getType() 
    throws IOException
  {
    long nativePpType = IArtifactJNI.getType(native_object);
	return (nativePpType == 0) ? null : new IArtifactTypeProxy(nativePpType);
  }

  // property IArtifact.RegisteredTypes.get (())
  public IArtifactTypeCollection getRegisteredTypes() 
    throws IOException
  {
    long nativePpArtifactTypes = IArtifactJNI.getRegisteredTypes(native_object);
	return (nativePpArtifactTypes == 0) ? null : new IArtifactTypeCollectionProxy(nativePpArtifactTypes);
  }

  // method IArtifact.CreateLocator (int)
  public IArtifactLocator CreateLocator(int locatorType) 
    throws IOException
  {
    // locatorType is a plain int passed straight through; CreateLocatorEx does the same job with a
    // locator type object and an optional relative locator.
    long nativePpArtifactLocator = IArtifactJNI.CreateLocator(native_object, locatorType);
	return (nativePpArtifactLocator == 0) ? null : new IArtifactLocatorProxy(nativePpArtifactLocator);
  }

  // method IArtifact.GetDefaultArtifactID (int)
  public String GetDefaultArtifactID(int locatorType) 
    throws IOException
  {
    String pArtifactID = IArtifactJNI.GetDefaultArtifactID(native_object, locatorType);
    return pArtifactID;
  }

  // property IArtifact.Persist.get (())
  public IArtifactPersist getPersist() 
    throws IOException
  {
    long nativePpPersist = IArtifactJNI.getPersist(native_object);
	return (nativePpPersist == 0) ? null : new IArtifactPersistProxy(nativePpPersist);
  }

  // property IArtifact.GUI.get (())
  public IArtifactGUI getGUI() 
    throws IOException
  {
    long nativePpGUI = IArtifactJNI.getGUI(native_object);
	return (nativePpGUI == 0) ? null : new IArtifactGUIProxy(nativePpGUI);
  }

  // property IArtifact.Name.get (())
  public String getName() 
    throws IOException
  {
    String pName = IArtifactJNI.getName(native_object);
    return pName;
  }

  // property IArtifact.Description.get (())
  public String getDescription() 
    throws IOException
  {
    String pDescription = IArtifactJNI.getDescription(native_object);
    return pDescription;
  }

  // property IArtifact.Properties.get (())
  public IArtifactPropertyCollection getProperties() 
    throws IOException
  {
    long nativePVal = IArtifactJNI.getProperties(native_object);
	return (nativePVal == 0) ? null : new IArtifactPropertyCollectionProxy(nativePVal);
  }

  // method IArtifact.GetPropertyValue (IArtifactPropertyType)
  public Object GetPropertyValue(IArtifactPropertyType pType) 
    throws IOException
  {
	// result is whatever Object the JNI layer returns; it is passed back with no conversion here.
	java.lang.Object result;
	// The frame holds the native handles obtained for proxy arguments during this call and is
	// released once the native call returns.
	ComProxyLocalFrame com_proxy_locals = new ComProxyLocalFrame();

    // A null pType is sent as handle 0 without touching the frame; otherwise nativeObject supplies
    // the native handle for pType viewed as an IArtifactPropertyType.
    result = IArtifactJNI.GetPropertyValue(native_object, (pType == null) ? 0 : com_proxy_locals.nativeObject(pType, IArtifactPropertyType.class));
	com_proxy_locals.release();
    return result;
  }

  // method IArtifact.GetRelatedArtifacts (IRelationshipType, IArtifactFilter, IArtifactSort)
  public IArtifactCollection GetRelatedArtifacts(IRelationshipType pRelationshipType, IArtifactFilter pFilter, IArtifactSort pSort) 
    throws IOException
  {
	ComProxyLocalFrame com_proxy_locals = new ComProxyLocalFrame();

    // Each of the three optional arguments is converted on its own, so any mix may be null; for
    // example, a relationship type with no filter and no sort sends its handle followed by 0 and
    // 0.
    long nativePpArtifacts = IArtifactJNI.GetRelatedArtifacts(native_object, (pRelationshipType == null) ? 0 : com_proxy_locals.nativeObject(pRelationshipType, IRelationshipType.class), (pFilter == null) ? 0 : com_proxy_locals.nativeObject(pFilter, IArtifactFilter.class), (pSort == null) ? 0 : com_proxy_locals.nativeObject(pSort, IArtifactSort.class));
	// The frame is released before the result is examined; the result handle comes from the JNI
	// call, not from the frame.
	com_proxy_locals.release();
	return (nativePpArtifacts == 0) ? null : new IArtifactCollectionProxy(nativePpArtifacts);
  }

  // method IArtifact.RenderToFile (IArtifactGraphicsFormatType, BSTR)
  public void RenderToFile(IArtifactGraphicsFormatType pFormat, String fileName)
    throws IOException
  {
	ComProxyLocalFrame com_proxy_locals = new ComProxyLocalFrame();

    // Only the format object goes through the frame; fileName is passed as a Java String with no
    // null check.
    IArtifactJNI.RenderToFile(native_object, (pFormat == null) ? 0 : com_proxy_locals.nativeObject(pFormat, IArtifactGraphicsFormatType.class), fileName);
	com_proxy_locals.release();
  }

  // method IArtifact.RenderToFileEx (IArtifactGraphicsFormatType, BSTR)
  public String RenderToFileEx(IArtifactGraphicsFormatType pFormat, String parameters)
    throws IOException
  {
    String pResults;
	ComProxyLocalFrame com_proxy_locals = new ComProxyLocalFrame();

    // Same conversion as RenderToFile, but the second argument is a parameters string and the
    // native side hands back a results string.
    pResults = IArtifactJNI.RenderToFileEx(native_object, (pFormat == null) ? 0 : com_proxy_locals.nativeObject(pFormat, IArtifactGraphicsFormatType.class), parameters);
	com_proxy_locals.release();
    return pResults;
  }

  // method IArtifact.GetPropertyValue_ID (int, int)
  public Object GetPropertyValue_ID(int classID, int propertyID) 
    throws IOException
  {
	java.lang.Object result;

    // Only primitive IDs are passed, so no ComProxyLocalFrame is needed here, unlike
    // GetPropertyValue.
    result = IArtifactJNI.GetPropertyValue_ID(native_object, classID, propertyID);
    return result;
  }

  // method IArtifact.GetRelatedArtifacts_ID (int, int, IArtifactFilter, IArtifactSort)
  public IArtifactCollection GetRelatedArtifacts_ID(int classID, int relationshipID, IArtifactFilter pFilter, IArtifactSort pSort) 
    throws IOException
  {
	ComProxyLocalFrame com_proxy_locals = new ComProxyLocalFrame();

    // The class and relationship IDs take the place of the IRelationshipType object used by
    // GetRelatedArtifacts; the filter and sort still go through the frame and map to 0 when null.
    long nativePpArtifacts = IArtifactJNI.GetRelatedArtifacts_ID(native_object, classID, relationshipID, (pFilter == null) ? 0 : com_proxy_locals.nativeObject(pFilter, IArtifactFilter.class), (pSort == null) ? 0 : com_proxy_locals.nativeObject(pSort, IArtifactSort.class));
	com_proxy_locals.release();
	return (nativePpArtifacts == 0) ? null : new IArtifactCollectionProxy(nativePpArtifacts);
  }

  // method IArtifact.CreateLocatorEx (IArtifactLocatorType, IArtifactLocator)
  public IArtifactLocator CreateLocatorEx(IArtifactLocatorType pLocatorType, IArtifactLocator pRelativeLocator) 
    throws IOException
  {
	ComProxyLocalFrame com_proxy_locals = new ComProxyLocalFrame();

    long nativePpArtifactLocator = IArtifactJNI.CreateLocatorEx(native_object, (pLocatorType == null) ? 0 : com_proxy_locals.nativeObject(pLocatorType, IArtifactLocatorType.class), (pRelativeLocator == null) ? 0 : com_proxy_locals.nativeObject(pRelativeLocator, IArtifactLocator.class));
	com_proxy_locals.release();
	return (nativePpArtifactLocator == 0) ? null : new IArtifactLocatorProxy(nativePpArtifactLocator);
  }

  // method IArtifact.CreateLocatorEx_ID (int, int, IArtifactLocator)
  public IArtifactLocator CreateLocatorEx_ID(int classID, int locatorTypeID, IArtifactLocator pRelativeLocator) 
    throws IOException
  {
	ComProxyLocalFrame com_proxy_locals = new ComProxyLocalFrame();

    // Only pRelativeLocator is an object, so it is the only value registered in the frame; the two
    // IDs pass straight through.
    long nativePpArtifactLocator = IArtifactJNI.CreateLocatorEx_ID(native_object, classID, locatorTypeID, (pRelativeLocator == null) ? 0 : com_proxy_locals.nativeObject(pRelativeLocator, IArtifactLocator.class));
	com_proxy_locals.release();
	return (nativePpArtifactLocator == 0) ? null : new IArtifactLocatorProxy(nativePpArtifactLocator);
  }

  // property IArtifact.HotSpotMap.get (())
  public IHotSpotMap getHotSpotMap() 
    throws IOException
  {
    long nativePVal = IArtifactJNI.getHotSpotMap(native_object);
	return (nativePVal == 0) ? null : new IHotSpotMapProxy(nativePVal);
  }

} // public class IArtifactProxy
