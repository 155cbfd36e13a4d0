package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;
import java.util.Enumeration;

/**
 * Each method forwards native_object to IArtifactCollectionJNI. A handle of 0 becomes null, and
 * index results pass through unchanged.
 */
public class IArtifactCollectionProxy extends CDA_COMBridgeObjectProxy implements IArtifactCollection
{
	//this constructor is for generation of the derived class (e.g. SomeClass extends SomeClassProxy)
	protected IArtifactCollectionProxy(String clsid, String iid) throws IOException{
	super(clsid,iid);
	}

	//this constructor is for generation of the derived class (e.g. SomeClass extends SomeClassProxy)
	//dumb1 and dumb2 are ignored, the interface id is fixed
	public IArtifactCollectionProxy(String clsid, String dumb1, Object dumb2) throws IOException{
	super(clsid,"A5802A27-F737-447E-BD47-3C82B4E0AD90");
	}

	/* THIS METHOD IS FOR JNI USE ONLY */
	public IArtifactCollectionProxy(long native_object) { super(native_object); }
	
	/* THIS CONSTRUCTOR ONLY TAKES OBJECTS NEWLY ACQUIRED FROM A JINTEROPPROXY INSTANCE */
	public 	  IArtifactCollectionProxy(Object com_proxy_object) throws IOException {
	super(com_proxy_object, "A5802A27-F737-447E-BD47-3C82B4E0AD90") ;
	}
	
	/* THIS CONSTRUCTOR ONLY TAKES OBJECTS NEWLY ACQUIRED FROM A JINTEROPPROXY INSTANCE */
	protected 	  IArtifactCollectionProxy(Object com_proxy_object, String iid) throws IOException {
	super(com_proxy_object, iid) ; 
	}

	public  Enumeration getEnumeration() throws IOException {
		long native_value = IArtifactCollectionJNI.
				getEnumeration( native_object );
		// A zero handle gives null, so callers must check before enumerating.
		return ( (native_value == 0) ? null : new NewEnum( native_value ) );
	}

	public  int getCount() throws IOException {
		int native_value = IArtifactCollectionJNI.
				getCount( native_object );
		return( native_value ) ;
	}
 
	public  IArtifact getItem( int index ) throws IOException {
		long native_interface = IArtifactCollectionJNI.
				getItem( native_object , index );
		
		// Null when the native call gives handle 0 for this index.
		return( (native_interface == 0) ? null : new IArtifactProxy( native_interface ) );
	}

	public  int getFindFirstIndex( String uniqueName ) throws IOException {
		int native_value = IArtifactCollectionJNI.
				getFindFirstIndex( native_object , uniqueName );
		// The index is returned unchanged, and the native side decides the value for "not found".
		return( native_value ) ;
	}

	/**
	 * Pass the index from getFindFirstIndex or a prior call to reach the next entry with the same
	 * unique name.
	 */
	public  int getFindNextIndex( int startAfterIndex , String uniqueName ) throws IOException {
		int native_value = IArtifactCollectionJNI.
				getFindNextIndex( native_object , startAfterIndex , uniqueName );
		return( native_value ) ;
	}

	/**
	 * An alternative to getEnumeration that returns an IArtifactIterator proxy, or null for handle
	 * 0.
	 */
	public IArtifactIterator GetIterator() throws IOException {
		long native_interface = IArtifactCollectionJNI.
				GetIterator( native_object );
		
		return( (native_interface == 0) ? null : new IArtifactIteratorProxy( native_interface ) );
	}
}
