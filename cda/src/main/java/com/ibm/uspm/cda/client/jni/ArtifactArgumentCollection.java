/*
 * Proxy for a native collection of artifact arguments, reached through its ref. Count, item
 * access, name search and editing go to ArtifactArgumentCollectionJNI, with items wrapped as
 * ArtifactArgument proxies; getArtifactArgument and getObject(int) both delegate to getItem.
 * Iteration is offered two ways: over every item, and over items matching a target name through
 * NamedObjectCollectionIteratorImpl.
 */
package com.ibm.uspm.cda.client.jni;

import com.ibm.uspm.cda.client.IArtifactArgument;
import com.ibm.uspm.cda.client.collections.IArtifactArgumentCollection;
import com.ibm.uspm.cda.client.common.CollectionIteratorImpl;
import com.ibm.uspm.cda.client.common.NamedObjectCollectionIteratorImpl;

import java.util.Iterator;

public class ArtifactArgumentCollection extends JNIProxyObject implements IArtifactArgumentCollection
{
    public static ArtifactArgumentCollection construct(long ref) throws Exception
    {
        // A zero ref means no native collection and yields null.
        if (ref == 0)
        {
            return null;
        }

        // return running object if found
        ArtifactArgumentCollection thisObject = (ArtifactArgumentCollection) constructRunning(ref);
        if (thisObject != null)
        {
            return thisObject;
        }

        // otherwise, construct new
        return new ArtifactArgumentCollection(ref);
    }


    // public constructor. caller needs to do caveat emptor
    public ArtifactArgumentCollection(long ref) throws Exception
    {
        super(ref);
    }


    public ArtifactArgumentCollection() throws Exception
    {
        // Creates an empty native collection and keeps its ref as this proxy's handle.
        setRef(ArtifactArgumentCollectionJNI.nativeCreateObject());
    }
    
    //
    // IArtifactArgumentCollection implementation
    //
    public int getCount()
    {
        try
        {
            return ArtifactArgumentCollectionJNI.nativeGetCount(ref);
        }
        catch (Exception e)
        {
            // Native failures make the collection look empty.
            return 0;
        }
    }// getCount()


    public IArtifactArgument getItem(int index) throws Exception
    {
        long refReturn = ArtifactArgumentCollectionJNI.nativeGetItem(ref, index);
        return ArtifactArgument.construct(refReturn);
    }// getItem()


    public int findFirstIndex(String name)
    {
        try
        {
            // Search failures are swallowed and reported as -1, the same value as no match, so
            // callers can't tell the two apart.
            return ArtifactArgumentCollectionJNI.nativeFindFirstIndex(ref, name);
        }
        catch (Exception e)
        {
            return -1;
        }
    }// findFirstIndex()


    public int findNextIndex(int currentIndex, String name)
    {
        try
        {
            // Passes currentIndex with the name to the native search; any exception also gives -1.
            return ArtifactArgumentCollectionJNI.nativeFindNextIndex(ref, currentIndex, name);
        }
        catch (Exception e)
        {
            return -1;
        }
    }// findNextIndex()


    public boolean isModifiable() throws Exception
    {
        return ArtifactArgumentCollectionJNI.nativeIsModifiable(ref);
    }// isModifiable()


    public void remove(int index) throws Exception
    {
        ArtifactArgumentCollectionJNI.nativeRemove(ref, index);
    }// remove()


    public void removeAll() throws Exception
    {
        ArtifactArgumentCollectionJNI.nativeRemoveAll(ref);
    }// removeAll()


    public void add(IArtifactArgument pArtifactArgument) throws Exception
    {
        // Only the jni ArtifactArgument class is accepted; a null argument is sent as ref 0.
        ArtifactArgument jniArtifactArgument = (ArtifactArgument) pArtifactArgument;
        ArtifactArgumentCollectionJNI.nativeAdd(ref, (pArtifactArgument == null) ? 0 : jniArtifactArgument.ref);
    }// add()


    public void addCollection(IArtifactArgumentCollection pCollection) throws Exception
    {
        // The other collection must be this jni class too; null is passed as 0.
        ArtifactArgumentCollection jniArtifactArguments = (ArtifactArgumentCollection) pCollection;
        ArtifactArgumentCollectionJNI.nativeAddCollection(ref, (pCollection == null) ? 0 : jniArtifactArguments.ref);
    }// addCollection()
    
    
	public IArtifactArgument getArtifactArgument(int index) throws Exception
	{
		return getItem(index);
	}
	
	
	public Iterator getNamedObjectIterator(String targetName)
	{
		// Returns an iterator that is given this collection and the target name.
		return new NamedObjectCollectionIteratorImpl(this, targetName);
	}
	
		
	public Iterator getIterator()
	{
		return new CollectionIteratorImpl(this);
	}
	
	
	public Object getObject(int index) throws Exception
	{
		return getItem(index);
	}
}//ArtifactArgumentCollection
