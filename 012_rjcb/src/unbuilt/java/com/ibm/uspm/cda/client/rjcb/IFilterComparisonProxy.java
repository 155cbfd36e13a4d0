package com.ibm.uspm.cda.client.rjcb;

import java.io.IOException;

/**
 * Java proxy over a native IFilterComparison, with read-only access to property name, comparison
 * operator and value.
 */
public class IFilterComparisonProxy extends CDA_COMBridgeObjectProxy implements IFilterComparison
{
	// protected constructor used only by sub-classes
	protected IFilterComparisonProxy(String clsid, String iid) throws IOException {
		super(clsid, iid);
	}

	// public constructor used when a Java app needs to create a COM object
	// that implements this interface
	public IFilterComparisonProxy(String clsid, String dumb1, Object dumb2) throws IOException {
		super(clsid, "DC04C9DF-4F67-40C5-8829-D1C12210F050");
	}

	// public constructor used when need to construct a Java object
	// over a native IFilterComparison
    public IFilterComparisonProxy(long native_object) {
        super(native_object);
    }

	// public constructor used when caller has a live com object proxy
	public IFilterComparisonProxy(Object com_proxy_object) throws IOException {
		super(com_proxy_object, "DC04C9DF-4F67-40C5-8829-D1C12210F050");
	}

	protected IFilterComparisonProxy(Object com_proxy_object, String iid) throws IOException {
		super(com_proxy_object, iid);
	}



  // --- [IFilterComparison] ---------------------------------------------------------
          

  // property IFilterComparison.PropertyName.get (())
  public String getPropertyName() 
    throws IOException
  {
    String pVal = IFilterComparisonJNI.getPropertyName(native_object);
    return pVal;
  }

  // property IFilterComparison.ComparisonOp.get (())
  public int getComparisonOp() 
    throws IOException
  {
    // The operator is returned as the raw int code from the native side.
    int pVal = IFilterComparisonJNI.getComparisonOp(native_object);
    return pVal;
  }

  // property IFilterComparison.Value.get (())
  public Object getValue() 
    throws IOException
  {
	java.lang.Object result;

    // The value comes back as whatever Object the JNI layer builds. No conversion or type check
    // happens here, so callers must check its runtime type.
    result = IFilterComparisonJNI.getValue(native_object);
    return result;
  }

} // public class IFilterComparisonProxy
