package com.ibm.uspm.cda.client.rjcb;

import com.ibm.rjcb.ComObjectProxy;

import java.io.IOException;
import java.util.Enumeration;

/**
 * Java proxy over a native IFilterComparisonCollection. It is read-only here, with only
 * enumeration, count and item lookup.
 */
public class IFilterComparisonCollectionProxy extends CDA_COMBridgeObjectProxy implements IFilterComparisonCollection
{
	// protected constructor used only by sub-classes
	protected IFilterComparisonCollectionProxy(String clsid, String iid) throws IOException {
		super(clsid, iid);
	}

	// public constructor used when a Java app needs to create a COM object
	// that implements this interface
	public IFilterComparisonCollectionProxy(String clsid, String dumb1, Object dumb2) throws IOException {
		super(clsid, "EE9D11A6-2449-4DD9-AE12-72AB663052C0");
	}

	// public constructor used when need to construct a Java object
	// over a native IFilterComparisonCollection
    public IFilterComparisonCollectionProxy(long native_object) {
        super(native_object);
    }

	// public constructor used when caller has a live com object proxy
	public IFilterComparisonCollectionProxy(Object com_proxy_object) throws IOException {
		super(com_proxy_object, "EE9D11A6-2449-4DD9-AE12-72AB663052C0");
	}

	protected IFilterComparisonCollectionProxy(Object com_proxy_object, String iid) throws IOException {
		super(com_proxy_object, iid);
	}



  // --- [IFilterComparisonCollection] ---------------------------------------------------------
          

  // property IFilterComparisonCollection.Enumeration.get (())
  public Enumeration getEnumeration() 
    throws IOException
  {
    long nativePVal = IFilterComparisonCollectionJNI.getEnumeration(native_object);
	// A zero handle gives null. Otherwise the elements come from the generic
	// ComObjectProxy.NewEnum, not from typed proxies.
	return (nativePVal == 0) ? null : new ComObjectProxy.NewEnum(nativePVal);
  }

  // property IFilterComparisonCollection.Count.get (())
  public int getCount() 
    throws IOException
  {
    // The count comes from the native side on every call and is not cached.
    int pVal = IFilterComparisonCollectionJNI.getCount(native_object);
    return pVal;
  }

  // property IFilterComparisonCollection.Item.get ((int))
  public IFilterComparison getItem(int index) 
    throws IOException
  {
    // index is passed to the native side without a range check. A zero handle becomes null, and
    // any other handle gets a new IFilterComparisonProxy per call.
    long nativePpVal = IFilterComparisonCollectionJNI.getItem(native_object, index);
	return (nativePpVal == 0) ? null : new IFilterComparisonProxy(nativePpVal);
  }

} // public class IFilterComparisonCollectionProxy
