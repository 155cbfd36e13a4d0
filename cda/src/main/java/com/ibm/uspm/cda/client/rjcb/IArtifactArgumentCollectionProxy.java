package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;
import java.util.Enumeration;

/**
 * Each method forwards native_object to IArtifactArgumentCollectionJNI. A handle of 0 becomes
 * null, and indices are passed through unchanged.
 */
public class IArtifactArgumentCollectionProxy extends CDA_COMBridgeObjectProxy implements IArtifactArgumentCollection
{
	//this constructor is for generation of the derived class (e.g. SomeClass extends SomeClassProxy)
	protected IArtifactArgumentCollectionProxy(String clsid, String iid) throws IOException{
	super(clsid,iid);
	}

	//this constructor is for generation of the derived class (e.g. SomeClass extends SomeClassProxy)
	//dumb1 and dumb2 are ignored, the interface id is fixed
	public IArtifactArgumentCollectionProxy(String clsid, String dumb1, Object dumb2) throws IOException{
	super(clsid,"5F3E1AA0-8F58-461D-A060-CCE4B11D0D8E");
	}

	/* THIS METHOD IS FOR JNI USE ONLY */
	public IArtifactArgumentCollectionProxy(long native_object) { super(native_object); }
	
	/* THIS CONSTRUCTOR ONLY TAKES OBJECTS NEWLY ACQUIRED FROM A JINTEROPPROXY INSTANCE */
	public 	  IArtifactArgumentCollectionProxy(Object com_proxy_object) throws IOException {
	super(com_proxy_object, "5F3E1AA0-8F58-461D-A060-CCE4B11D0D8E") ;
	}
	
	/* THIS CONSTRUCTOR ONLY TAKES OBJECTS NEWLY ACQUIRED FROM A JINTEROPPROXY INSTANCE */
	protected 	  IArtifactArgumentCollectionProxy(Object com_proxy_object, String iid) throws IOException {
	super(com_proxy_object, iid) ; 
	}

	public  Enumeration getEnumeration() throws IOException {
		long native_value = IArtifactArgumentCollectionJNI.
				getEnumeration( native_object );
		// A zero handle gives null instead of an enumerator wrapping nothing.
		return ( (native_value == 0) ? null : new NewEnum( native_value ) );
	}

	public  int getCount() throws IOException {
		int native_value = IArtifactArgumentCollectionJNI.
				getCount( native_object );
		return( native_value ) ;
	}
 
	public  IArtifactArgument getItem( int index ) throws IOException {
		long native_interface = IArtifactArgumentCollectionJNI.
				getItem( native_object , index );
		
		// Null when the native call gives handle 0 for this index.
		return( (native_interface == 0) ? null : new IArtifactArgumentProxy( native_interface ) );
	}

	/**
	 * The native index is returned as is, and what marks "no match" is decided natively.
	 */
	public  int getFindFirstIndex( String argumentName ) throws IOException {
		int native_value = IArtifactArgumentCollectionJNI.
				getFindFirstIndex( native_object , argumentName );
		return( native_value ) ;
	}

	/**
	 * Feed back the index from getFindFirstIndex or a previous call to step to the next argument
	 * with the same name.
	 */
	public  int getFindNextIndex( int startAfterIndex , String argumentName ) throws IOException {
		int native_value = IArtifactArgumentCollectionJNI.
				getFindNextIndex( native_object , startAfterIndex , argumentName );
		return( native_value ) ;
	}
}
