/*
 * Java side of one native adapter object. Each method passes the stored native reference, together
 * with IDs taken from the kernel's type, property and relationship objects, to a native method.
 * Native results that are references are wrapped again: zero becomes null, a parent reference
 * reuses the proxy constructRunning returns or gets a new one, and a related-objects reference
 * becomes a JniAdapterObjectCollectionProxy. The proxy can be attached to the JniArtifact that
 * uses it, which it holds only weakly.
 */
package com.ibm.uspm.cda.kernel.adapterprotocol.jni;

import com.ibm.uspm.cda.adapterinterfaces.IAdapterObject;
import com.ibm.uspm.cda.kernel.Artifact;
import com.ibm.uspm.cda.kernel.ArtifactFilter;
import com.ibm.uspm.cda.kernel.ArtifactLocatorType_Relative;
import com.ibm.uspm.cda.kernel.ArtifactPropertyType;
import com.ibm.uspm.cda.kernel.ArtifactSort;
import com.ibm.uspm.cda.kernel.ArtifactType;
import com.ibm.uspm.cda.kernel.RelationshipType;
import com.ibm.uspm.cda.kernel.TypeContainer;
import com.ibm.uspm.cda.kernel.collections.ArtifactArgumentCollection;

import java.lang.ref.WeakReference;

public class JniAdapterObjectProxy extends JniTypeContainerProxy implements IAdapterObject
    {
    /**
     * A weak reference, so the proxy does not keep its artifact reachable; it is null until
     * attachToArtifact runs.
     */
    private WeakReference m_jniArtifactRef;


    public JniAdapterObjectProxy(long ref) throws Exception
        {
        super(ref);
        }

    public Artifact resolveRelativeLocator(TypeContainer contextTypeContainer, ArtifactLocatorType_Relative locatorType, ArtifactArgumentCollection localArguments) throws Exception
        {
        // Wraps the kernel arguments for the native call.
        JniLocatorArguments arguments = new JniLocatorArguments(localArguments);
        ArtifactType artifactTypeToLocate = locatorType.locateKArtifactType();
        // Passes the target type's ID and the locator type ID. The native reference that comes
        // back goes to JniArtifact.createInstance, together with the context container and the
        // original arguments.
        long proxyRef = nativeResolveRelativeLocator(ref, artifactTypeToLocate.getTypeID(), locatorType.getLocatorTypeID(), arguments);

        return JniArtifact.createInstance(contextTypeContainer, localArguments, proxyRef);
        }

    public Object getPropertyValue(ArtifactPropertyType pType) throws Exception
        {
        // The native lookup is keyed by the property type's class ID and property ID.
        return nativeGetPropertyValue(ref, pType.getClassID(), pType.getPropertyID());
        }

    public JniAdapterObjectCollectionProxy getRelatedAdapterObjects(RelationshipType relationshipType, ArtifactFilter filter, ArtifactSort sort) throws Exception
        {
        JniArtifactFilterSink filterSink;
        JniArtifactSortSink sortSink;

        // A null filter or sort is passed to native code as null, not as an empty sink.
        if (filter == null)
            {
            filterSink = null;
            }
        else
            {
            filterSink = new JniArtifactFilterSink(filter);
            }

        if (sort == null)
            {
            sortSink = null;
            }
        else
            {
            sortSink = new JniArtifactSortSink(sort);
            }

        long collectionRef = nativeGetRelatedArtifacts(ref, relationshipType.getClassID(), relationshipType.getRelatedArtifactTypeID(), relationshipType.getRelationshipID(), filterSink, sortSink);
        // Zero means no collection, so callers get null rather than an empty collection.
        if (collectionRef == 0)
            {
            return null;
            }

        JniAdapterObjectCollectionProxy artifactCollectionSink = new JniAdapterObjectCollectionProxy(collectionRef);

        return artifactCollectionSink;
        }

    public IAdapterObject getParentArtifact() throws Exception
		{
        long parentRef = nativeGetParent(ref);

        if (parentRef == 0)
            {
            return null;	// Parent is not defined
            }

        // The proxy returned by constructRunning for the parent reference is used; a new one is
        // built only when it returns null.
        JniAdapterObjectProxy proxy = (JniAdapterObjectProxy)JniObjectProxy.constructRunning(parentRef, Class.forName("com.ibm.uspm.cda.kernel.adapterprotocol.jni.JniAdapterObjectProxy"));
        if (proxy != null)
            {
            return proxy;
            }

        return new JniAdapterObjectProxy(parentRef);
		}

    public String renderToFile(int idGraphicsFormatType, String FileName, String Parameters) throws Exception
		{
		return nativeRenderToFile(ref, idGraphicsFormatType, FileName, Parameters);
		}

    /**
     * Returns null in every case; this proxy has no Java product object.
     */
    public Object getProductObject() throws Exception
		{
		return null;
		}	
    
	public int getTypeID() throws Exception
		{
		return nativeGetArtifactTypeID(ref);
		}

	public boolean canRefresh()
        {
	    return nativeCanRefresh(ref);
        }

	public boolean canUnload()
	    {
	    return nativeCanUnload(ref);
	    }

	/**
	 * The native answer is an int, not a boolean.
	 */
	public int needsRefresh()
        {
	    return nativeNeedsRefresh(ref);
        }

	public void refresh()
		{
	    nativeRefresh(ref);
		}

	public void unload()
		{
	    nativeUnload(ref);
		}

	public boolean canShow()
	    {
		return nativeCanShow(ref);
	    }

	public void show()
        {
	    nativeShow(ref);
        }
	/**
	 * Only artifactTypeID and propertyTypeID are forwarded, with artifactTypeID in the class ID
	 * position; propertyName and propertyCallbackData are not used.
	 */
	public Object getDynamicProperty( int artifactTypeID, int propertyTypeID, String propertyName, Object propertyCallbackData ) throws Exception
		{
        return nativeGetPropertyValue(ref, artifactTypeID, propertyTypeID);
		}

    /**
     * Returns null when no artifact was attached and also when the attached artifact has been
     * garbage collected.
     */
    public JniArtifact getJniArtifact()
        {
        if (m_jniArtifactRef == null)
            {
            return null;
            }
        else
            {
            return (JniArtifact)m_jniArtifactRef.get();
            }
        }

    /**
     * Replaces any earlier attachment.
     */
    protected void attachToArtifact(JniArtifact thisArtifact)
        {
        m_jniArtifactRef = new WeakReference(thisArtifact);
        }

    private native int nativeGetArtifactTypeID(long ref);
    private native Object nativeGetPropertyValue(long ref, int classID, int propertyID);
    private native long nativeResolveRelativeLocator(long ref, int typeID, int locatorTypeID, JniLocatorArguments arguments)  throws Exception;

    private native long nativeGetRelatedArtifacts(long ref, int classID, int relatedArtifactTypeID, int relationshipID, JniArtifactFilterSink filterSink, JniArtifactSortSink sortSink);
    private native long nativeGetParent(long ref);
    private native String nativeRenderToFile(long ref, int formatType, String fileName, String parameters);

    private native boolean nativeCanRefresh(long ref);
    private native boolean nativeCanUnload(long ref);
    private native int nativeNeedsRefresh(long ref);
    private native void nativeRefresh(long ref);
	private native void nativeUnload(long ref);
    private native boolean nativeCanShow(long ref);
    private native void nativeShow(long ref);

    }
