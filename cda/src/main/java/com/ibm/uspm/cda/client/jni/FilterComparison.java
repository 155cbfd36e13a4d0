/*
 * Java proxy for one native filter comparison, exposing its property name, comparison operator and
 * value. It holds no state beyond the inherited ref, and each getter forwards that ref to
 * FilterComparisonJNI.
 */
package com.ibm.uspm.cda.client.jni;

import com.ibm.uspm.cda.client.IFilterComparison;

public class FilterComparison
    extends JNIProxyObject
    implements IFilterComparison
{
    public static FilterComparison construct( long copyRef ) throws Exception
    {
        // A zero handle means there is no native object, so callers get null rather than an
        // unconnected proxy.
        if (copyRef == 0)
            return null;

        // If a proxy is already registered for this handle, constructRunning releases the extra
        // native reference and returns that proxy, so one handle never gets two wrappers.
        FilterComparison thisObject = (FilterComparison) constructRunning( copyRef );
        if (thisObject != null)
            return thisObject;

        return new FilterComparison( copyRef );
    }

    public FilterComparison( long copyRef ) throws Exception
    {
        super( copyRef );
    }
    
    public String getPropertyName() throws Exception
    {
        return FilterComparisonJNI.nativeGetPropertyName( ref );
    }
    
    public int getComparisonOp() throws Exception
    {
	    return FilterComparisonJNI.nativeGetComparisonOp( ref );
    }
    
    public Object getValue() throws Exception
    {
        return FilterComparisonJNI.nativeGetValue( ref );
    }
}
