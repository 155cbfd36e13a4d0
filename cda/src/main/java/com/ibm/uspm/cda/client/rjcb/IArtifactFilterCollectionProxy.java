package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;
import java.util.Enumeration;

/**
 * Each method forwards native_object to IArtifactFilterCollectionJNI. A handle of 0 becomes null.
 */
public class IArtifactFilterCollectionProxy extends CDA_COMBridgeObjectProxy implements IArtifactFilterCollection
{
	//this constructor is for generation of the derived class (e.g. SomeClass extends SomeClassProxy)
	protected IArtifactFilterCollectionProxy(String clsid, String iid) throws IOException{
	super(clsid,iid);
	}

	//this constructor is for generation of the derived class (e.g. SomeClass extends SomeClassProxy)
	//dumb1 and dumb2 are ignored, the interface id is fixed
	public IArtifactFilterCollectionProxy(String clsid, String dumb1, Object dumb2) throws IOException{
	super(clsid,"FB15802F-ECD9-4F5E-85DD-078E2E4AA6D3");
	}

	/* THIS METHOD IS FOR JNI USE ONLY */
	public IArtifactFilterCollectionProxy(long native_object) { super(native_object); }
	
	/* THIS CONSTRUCTOR ONLY TAKES OBJECTS NEWLY ACQUIRED FROM A JINTEROPPROXY INSTANCE */
	public 	  IArtifactFilterCollectionProxy(Object com_proxy_object) throws IOException {
	super(com_proxy_object, "FB15802F-ECD9-4F5E-85DD-078E2E4AA6D3") ;
	}
	
	/* THIS CONSTRUCTOR ONLY TAKES OBJECTS NEWLY ACQUIRED FROM A JINTEROPPROXY INSTANCE */
	protected 	  IArtifactFilterCollectionProxy(Object com_proxy_object, String iid) throws IOException {
	super(com_proxy_object, iid) ; 
	}

	public  Enumeration getEnumeration() throws IOException {
		long native_value = IArtifactFilterCollectionJNI.
				getEnumeration( native_object );
		// A zero handle gives null rather than an enumerator.
		return ( (native_value == 0) ? null : new NewEnum( native_value ) );
	}

	public  int getCount() throws IOException {
		int native_value = IArtifactFilterCollectionJNI.
				getCount( native_object );
		// The count is passed through from native without adjustment.
		return( native_value ) ;
	}
 
	public  IArtifactFilter getItem( int index ) throws IOException {
		long native_interface = IArtifactFilterCollectionJNI.
				getItem( native_object , index );
		
		// Null when the native call gives handle 0, so callers must check before use.
		return( (native_interface == 0) ? null : new IArtifactFilterProxy( native_interface ) );
	}
}
