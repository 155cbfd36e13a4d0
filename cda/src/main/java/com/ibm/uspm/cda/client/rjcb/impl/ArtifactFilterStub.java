/*
 * Adapts a CDA client artifact filter to the rjcb IArtifactFilter interface by holding the client
 * filter and forwarding every call to it. Client objects that come back are wrapped through the
 * matching stub's returnValue, and rjcb objects passed in are unwrapped through paramValue. This
 * class's own two helpers map null to null in both directions. Each forwarding method turns any
 * exception into an IOException that carries only the message, and ArtifactApplies turns its
 * boolean into 1 or 0.
 */
package com.ibm.uspm.cda.client.rjcb.impl;

import com.ibm.uspm.cda.client.rjcb.IArtifact;
import com.ibm.uspm.cda.client.rjcb.IArtifactFilter;
import com.ibm.uspm.cda.client.rjcb.IArtifactFilterCollection;
import com.ibm.uspm.cda.client.rjcb.IArtifactType;
import com.ibm.uspm.cda.client.rjcb.IFilterComparison;
import com.ibm.uspm.cda.client.rjcb.IFilterComparisonCollection;

import java.io.IOException;

public class ArtifactFilterStub implements IArtifactFilter
{
    /**
     * Client filter that receives every forwarded call; it is set once in the constructor. A stub
     * built directly around null would throw a NullPointerException inside each try block, and the
     * caller would see it as an IOException.
     */
    private com.ibm.uspm.cda.client.IArtifactFilter m_this;

    /**
     * Constructs the artifact filter stub. 
     *
     *@param artifactFilter Artifact filter.
     */
    public ArtifactFilterStub(com.ibm.uspm.cda.client.IArtifactFilter artifactFilter)
    {
        m_this = artifactFilter;
    }

    /**
     * Returns the parameter value. 
     *
     *@param rjcbInterface Filter interface.
     *@return              The filter interface.
     */
    static com.ibm.uspm.cda.client.IArtifactFilter paramValue(IArtifactFilter rjcbInterface)
    {
        if (rjcbInterface == null)
        {
            return  null;
        }
        // Precondition: a non-null argument must be an ArtifactFilterStub, such as one made by
        // returnValue or AddFilter; any other IArtifactFilter implementation fails here with a
        // ClassCastException.
        ArtifactFilterStub stubClassInstance = (ArtifactFilterStub) rjcbInterface;
        // Hands back the very object held by the stub, so wrapping with returnValue and then
        // unwrapping yields the original client filter.
        return stubClassInstance.m_this;
    }

    /**
     * Returns the return value. 
     *
     *@param cdaInterface   CDA artifact filter interface.
     *@return               Artifact filter interface.
     */
    static IArtifactFilter returnValue(com.ibm.uspm.cda.client.IArtifactFilter cdaInterface)
    {
        if (cdaInterface == null)
        {
            return  null;
        }
        else
        {
            // A new stub is made on every call, so two calls for the same client filter give
            // distinct wrappers that are not == to each other.
            return (IArtifactFilter)(new ArtifactFilterStub(cdaInterface));
        }
    }

    public IArtifactType getArtifactType() throws IOException {
        try {
            return ArtifactTypeStub.returnValue(m_this.getArtifactType());
        }
        catch (Exception e)
        {
            // Only the message carries over; the type and stack trace of the original exception
            // are not part of the thrown IOException.
            throw new IOException(e.getMessage());
        }
    }

    public String GetFilterString() throws IOException {
        try {
            return m_this.getFilterString();
        }
        catch (Exception e)
        {
            throw new IOException(e.getMessage());
        }
    }

    public void SetFilterString(String newVal) throws IOException {
        try {
            m_this.setFilterString(newVal);
        }
        catch (Exception e)
        {
            throw new IOException(e.getMessage());
        }
    }

    public int getLogicalOp() throws IOException {
        try {
            return m_this.getLogicalOp();
        }
        catch (Exception e)
        {
            throw new IOException(e.getMessage());
        }
    }

    public void setLogicalOp(int newValue) throws IOException {
        try {
            m_this.setLogicalOp(newValue);
        }
        catch (Exception e)
        {
            throw new IOException(e.getMessage());
        }
    }

    public IArtifactFilterCollection getFilters() throws IOException {
        try {
            return ArtifactFilterCollectionStub.returnValue(m_this.getFilters());
        }
        catch (Exception e)
        {
            throw new IOException(e.getMessage());
        }
    }

    public IFilterComparisonCollection getComparisons() throws IOException {
        try {
            return FilterComparisonCollectionStub.returnValue(m_this.getComparisons());
        }
        catch (Exception e)
        {
            throw new IOException(e.getMessage());
        }
    }

    public IArtifactFilter AddFilter(int logicalOp) throws IOException {
        try {
            // The child filter created by the client filter comes back in a fresh stub, so it can
            // later be passed to DeleteFilter, whose paramValue unwraps it.
            return ArtifactFilterStub.returnValue(m_this.addFilter(logicalOp));
        }
        catch (Exception e)
        {
            throw new IOException(e.getMessage());
        }
    }

    public IFilterComparison AddComparison(String propertyPath, int comparisonOp, Object val) throws IOException {
        try {
            // The value is passed on unchanged as an Object, and the comparison the client creates
            // is wrapped for the rjcb caller.
            return FilterComparisonStub.returnValue(m_this.addComparison(propertyPath, comparisonOp, val));
        }
        catch (Exception e)
        {
            throw new IOException(e.getMessage());
        }
    }

    public void DeleteFilter(IArtifactFilter rjcbFilter) throws IOException {
        try {
            // No value is returned
            com.ibm.uspm.cda.client.IArtifactFilter cdaFilter = paramValue(rjcbFilter);
            // A null rjcbFilter reaches the client filter as null, because paramValue maps null to
            // null.
            m_this.deleteFilter(cdaFilter);
        }
        catch (Exception e)
        {
            throw new IOException(e.getMessage());
        }
    }

    public void DeleteComparison(IFilterComparison rjcbComparison) throws IOException {
        try {
            // No value is returned
            com.ibm.uspm.cda.client.IFilterComparison cdaComparison =
                FilterComparisonStub.paramValue(rjcbComparison);
            m_this.deleteComparison(cdaComparison);
        }
        catch (Exception e)
        {
            throw new IOException(e.getMessage());
        }
    }

    public int ArtifactApplies(IArtifact rjcbArtifact) throws IOException {
        try {
            com.ibm.uspm.cda.client.IArtifact cdaArtifact = ArtifactStub.paramValue(rjcbArtifact);
            // The client's boolean answer becomes 1 for true and 0 for false, the same encoding
            // the other rjcb stubs use.
            return (m_this.artifactApplies(cdaArtifact) ? 1 : 0);
        }
        catch (Exception e)
        {
            throw new IOException(e.getMessage());
        }
    }
}
