package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;

/**
 * Argument proxy. Every call forwards native_object to IArtifactArgumentJNI and returns the native
 * result unchanged.
 */
public class IArtifactArgumentProxy extends CDA_COMBridgeObjectProxy implements IArtifactArgument
{
	//this constructor is for generation of the derived class (e.g. SomeClass extends SomeClassProxy)
	protected IArtifactArgumentProxy(String clsid, String iid) throws IOException{
	super(clsid,iid);
	}

	//this constructor is for generation of the derived class (e.g. SomeClass extends SomeClassProxy)
	//dumb1 and dumb2 are ignored, the interface id is fixed
	public IArtifactArgumentProxy(String clsid, String dumb1, Object dumb2) throws IOException{
	super(clsid,"205F1E51-1E22-4473-9853-B2A668A1E65F");
	}

	/* THIS METHOD IS FOR JNI USE ONLY */
	public IArtifactArgumentProxy(long native_object) { super(native_object); }
	
	/* THIS CONSTRUCTOR ONLY TAKES OBJECTS NEWLY ACQUIRED FROM A JINTEROPPROXY INSTANCE */
	public 	  IArtifactArgumentProxy(Object com_proxy_object) throws IOException {
	super(com_proxy_object, "205F1E51-1E22-4473-9853-B2A668A1E65F") ;
	}
	
	/* THIS CONSTRUCTOR ONLY TAKES OBJECTS NEWLY ACQUIRED FROM A JINTEROPPROXY INSTANCE */
	protected 	  IArtifactArgumentProxy(Object com_proxy_object, String iid) throws IOException {
	super(com_proxy_object, iid) ; 
	}

	public  String getArgumentName() throws IOException {
		String native_value = IArtifactArgumentJNI.
				getArgumentName( native_object );
		return( native_value ) ;
	}

	public String getArtifactTypeName() throws IOException {
		String native_value = IArtifactArgumentJNI.
				getArtifactTypeName( native_object );
		return( native_value ) ;
	}

	/**
	 * Returned as the native int, so callers must interpret it rather than expect a boolean.
	 */
	public int getRequired() throws IOException {
		int native_value = IArtifactArgumentJNI.
				getRequired( native_object );
		return( native_value ) ;
	}

	public Object getValue() throws IOException {
		Object native_value = IArtifactArgumentJNI.
				getValue( native_object );
		return native_value ;
	}

	/**
	 * newVal is forwarded without any conversion or null check.
	 */
	public  void setValue( Object newVal ) throws IOException {
		IArtifactArgumentJNI.
				setValue( native_object , newVal );
	}

	/**
	 * Kept separate from getValue, so a value that was set does not replace the default reported
	 * here.
	 */
	public Object getDefaultValue() throws IOException {
		Object native_value = IArtifactArgumentJNI.
				getDefaultValue( native_object );
		return native_value ;
	}

	/**
	 * The data type (short) and the semantic data type (int) are two separate native codes, and no
	 * mapping between them happens here.
	 */
	public short getDataType() throws IOException {
		short native_value = IArtifactArgumentJNI.
				getDataType( native_object );
		return( native_value ) ;
	}

	public int getSemanticDataType() throws IOException {
		int native_value = IArtifactArgumentJNI.
				getSemanticDataType( native_object );
		return( native_value ) ;
	}
}
