package com.ibm.uspm.cda.client.rjcb;

import com.ibm.rjcb.ComProxyLocalFrame;

import java.io.IOException;

/**
 * Adapter proxy. Methods returning objects turn handle 0 into null and wrap any other handle in a
 * new proxy of the matching type.
 */
public class IAdapterProxy extends CDA_COMBridgeObjectProxy implements IAdapter
{
	//this constructor is for generation of the derived class (e.g. SomeClass extends SomeClassProxy)
	protected IAdapterProxy(String clsid, String iid) throws IOException{
	super(clsid,iid);
	}

	//this constructor is for generation of the derived class (e.g. SomeClass extends SomeClassProxy)
	//dumb1 and dumb2 are ignored, the interface id is fixed
	public IAdapterProxy(String clsid, String dumb1, Object dumb2) throws IOException{
	super(clsid,"51A2787F-D93F-4D7B-B616-D20D07DDA958");
	}

	/* THIS METHOD IS FOR JNI USE ONLY */
	public IAdapterProxy(long native_object) { super(native_object); }
	
	/* THIS CONSTRUCTOR ONLY TAKES OBJECTS NEWLY ACQUIRED FROM A JINTEROPPROXY INSTANCE */
	public 	  IAdapterProxy(Object com_proxy_object) throws IOException {
	super(com_proxy_object, "51A2787F-D93F-4D7B-B616-D20D07DDA958") ;
	}
	
	/* THIS CONSTRUCTOR ONLY TAKES OBJECTS NEWLY ACQUIRED FROM A JINTEROPPROXY INSTANCE */
	protected 	  IAdapterProxy(Object com_proxy_object, String iid) throws IOException {
	super(com_proxy_object, iid) ; 
	}

	public  String getName() throws IOException {
		String native_value = IAdapterJNI.
				getName( native_object );
		return( native_value ) ;
	}

	public String getVersionString() throws IOException {
		String native_value = IAdapterJNI.
				getVersionString( native_object );
		return( native_value ) ;
	}

	public IArtifactTypeCollection getStaticArtifactTypes() throws IOException {
		long native_interface = IAdapterJNI.
				getStaticArtifactTypes( native_object );
		
		return( (native_interface == 0) ? null : new IArtifactTypeCollectionProxy( native_interface ) );
	}

	public  IArtifact FindCorrespondingArtifact( Object inOMAObject ) throws IOException {
		// The local frame converts the Java argument into a native handle for the duration of the
		// call. A null argument skips conversion and is sent as 0.
		ComProxyLocalFrame com_proxy_local_frame = new ComProxyLocalFrame() ;
		long native_interface;
		try {
			native_interface = IAdapterJNI.
				FindCorrespondingArtifact( native_object , ( (inOMAObject == null) ? 0 : com_proxy_local_frame.nativeObject( inOMAObject , null ) ) );
		} finally {
			// The frame is released only after the native call returns, since the converted handle
			// must stay valid during the call.
			com_proxy_local_frame.release();
		}
		// The result handle is independent of the frame, so it is wrapped after release.
		return( (native_interface == 0) ? null : new IArtifactProxy( native_interface ) );
	}
	
	public IArtifactType GetStaticArtifactType_ID( int inArtifactTypeID ) throws IOException {
		long native_interface = IAdapterJNI.
				GetStaticArtifactType_ID( native_object , inArtifactTypeID );
		
		return( (native_interface == 0) ? null : new IArtifactTypeProxy( native_interface ) );
	}

	/**
	 * No return value. A failure reaches the caller as IOException from the native call.
	 */
	public void Hibernate() throws IOException {
		IAdapterJNI.
				Hibernate( native_object );
	}
}
