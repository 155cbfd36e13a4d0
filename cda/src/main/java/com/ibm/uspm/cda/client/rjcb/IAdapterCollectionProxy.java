package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;
import java.util.Enumeration;

/**
 * Every method forwards native_object to IAdapterCollectionJNI. A returned handle of 0 becomes
 * null, and any other handle is wrapped in a new proxy.
 */
public class IAdapterCollectionProxy extends CDA_COMBridgeObjectProxy implements IAdapterCollection
{
	//this constructor is for generation of the derived class (e.g. SomeClass extends SomeClassProxy)
	protected IAdapterCollectionProxy(String clsid, String iid) throws IOException{
	super(clsid,iid);
	}

	//this constructor is for generation of the derived class (e.g. SomeClass extends SomeClassProxy)
	//dumb1 and dumb2 are ignored, the interface id is fixed
	public IAdapterCollectionProxy(String clsid, String dumb1, Object dumb2) throws IOException{
	// Any interface id a caller supplies has no effect, because this literal is always used.
	super(clsid,"1E79D915-0794-4F7C-A6D7-275532F56782");
	}

	/* THIS METHOD IS FOR JNI USE ONLY */
	public IAdapterCollectionProxy(long native_object) { super(native_object); }
	
	/* THIS CONSTRUCTOR ONLY TAKES OBJECTS NEWLY ACQUIRED FROM A JINTEROPPROXY INSTANCE */
	public 	  IAdapterCollectionProxy(Object com_proxy_object) throws IOException {
	super(com_proxy_object, "1E79D915-0794-4F7C-A6D7-275532F56782") ;
	}
	
	/* THIS CONSTRUCTOR ONLY TAKES OBJECTS NEWLY ACQUIRED FROM A JINTEROPPROXY INSTANCE */
	protected 	  IAdapterCollectionProxy(Object com_proxy_object, String iid) throws IOException {
	super(com_proxy_object, iid) ; 
	}

	public  Enumeration getEnumeration() throws IOException {
		long native_value = IAdapterCollectionJNI.
				getEnumeration( native_object );
		// A zero handle means no enumerator, so callers get null rather than a wrapper around an
		// empty handle.
		return ( (native_value == 0) ? null : new NewEnum( native_value ) );
	}

	public  int getCount() throws IOException {
		int native_value = IAdapterCollectionJNI.
				getCount( native_object );
		// The count comes straight from the native call with no check or adjustment.
		return( native_value ) ;
	}
 
	public  IAdapter getItem( int index ) throws IOException {
		long native_interface = IAdapterCollectionJNI.
				getItem( native_object , index );
		
		// Callers must check for null, which is returned whenever the native call gives handle 0.
		return( (native_interface == 0) ? null : new IAdapterProxy( native_interface ) );
	}

	public  IAdapter getGetObject( String uniqueName ) throws IOException {
		long native_interface = IAdapterCollectionJNI.
				getGetObject( native_object , uniqueName );
		
		// Also null when the native lookup by uniqueName yields handle 0.
		return( (native_interface == 0) ? null : new IAdapterProxy( native_interface ) );
	}
}
