/*
 * Serves the artifacts related to one JniArtifact through a relationship type, filter and sort as
 * a read-only kernel collection. The constructor asks the artifact's proxy once for a native
 * collection proxy. getCount and getItem read that proxy by zero-based index, and getItem turns
 * each native object into an Artifact through the type container captured at construction. The
 * name, key and identity searches walk the items in order, each step building or fetching an
 * Artifact, while the add and remove methods change nothing.
 */
package com.ibm.uspm.cda.kernel.adapterprotocol.jni;

import com.ibm.uspm.cda.adapterinterfaces.IAdapterObject;
import com.ibm.uspm.cda.client.IArtifactFilter;
import com.ibm.uspm.cda.client.IArtifactSort;
import com.ibm.uspm.cda.kernel.Adapter;
import com.ibm.uspm.cda.kernel.Artifact;
import com.ibm.uspm.cda.kernel.ArtifactFilter;
import com.ibm.uspm.cda.kernel.ArtifactSort;
import com.ibm.uspm.cda.kernel.ArtifactType;
import com.ibm.uspm.cda.kernel.INamedObject;
import com.ibm.uspm.cda.kernel.RelationshipType;
import com.ibm.uspm.cda.kernel.TypeContainer;
import com.ibm.uspm.cda.kernel.collections.providers.Collection;
import com.ibm.uspm.cda.kernel.collections.providers.ICollectionProvider;

import java.util.Iterator;

public class JniArtifactCollectionProvider 
	implements ICollectionProvider
{
	//  Collection Provider instance variables
	private JniArtifact m_thisArtifact;
	private Adapter m_adapter;
	/**
	 * Captured once at construction; the ArtifactType of every item is looked up here.
	 */
	private TypeContainer m_thisTypeContainer;
	private RelationshipType m_relationshipType;
	private ArtifactFilter m_filter;
	private ArtifactSort m_sort;
	
	// Our DataSource
	private JniAdapterObjectCollectionProxy m_dataSource;
	
	//  Constructor
	public JniArtifactCollectionProvider( JniArtifact thisArtifact, 
										  RelationshipType relationshipType, 
										  IArtifactFilter filter, 
										  IArtifactSort sort )
	{
		m_thisArtifact = thisArtifact;
		m_relationshipType = relationshipType;

		//  Set the Filter and Sort
		m_filter = (ArtifactFilter)filter;
		// Both casts require the kernel implementations, and a null filter or sort passes the cast
		// unchanged.
		m_sort = (ArtifactSort)sort;
		
		//  Create the DataSource - the list of IAdapatrObjectProxy(s)
		try
		{
			// If any step throws, the trace is printed and the constructor throws a
			// RuntimeException wrapping the cause, so no half-built provider is returned.
			m_adapter = m_thisArtifact.getKAdapter();
			m_thisTypeContainer = m_thisArtifact.getActiveTypeContainer();
			JniAdapterObjectProxy adapterObjectProxy = m_thisArtifact.getJniAdapterObjectProxy();
			// The related objects are fetched from native code here, once; later counts and items
			// come from this proxy.
			m_dataSource = adapterObjectProxy.getRelatedAdapterObjects( m_relationshipType, m_filter, m_sort );
		}
		catch( Exception e )
		{
			e.printStackTrace();
			throw new RuntimeException( e );
		}
	}
	
	//  The Iterator Interface
    public int getCount()
    {
    	return m_dataSource.getCount();
    }

	public Object getItem(int index) throws Exception
    {
		IAdapterObject adapterObject = m_dataSource.getItem( index );
	    // The native object's type ID selects the ArtifactType; for a JniArtifactType,
	    // createArtifact returns the artifact already attached to that proxy instead of building a
	    // second one.
	    ArtifactType artifactType = m_thisTypeContainer.getKArtifactType( adapterObject.getTypeID() );
	    Artifact artifact =	artifactType.createArtifact( m_adapter, adapterObject, m_thisTypeContainer, null );
		return artifact;
    }

    public java.util.Iterator getIterator()
    {
		return new JniArtifactCollectionIterator( this );
    }
    
    public java.util.Iterator getIteratorAtPosition( int startPosition )
    {
		return new JniArtifactCollectionIterator( this, startPosition );
    }
    
    //  The New Collection Interface
    public boolean isModifiable()
    {
    	// Reported as false to match the add and remove methods, which leave the collection as it
    	// is.
    	return false;
    }

	 public int addItem( Object pObject ) throws Exception 
	 { 
		 // Nothing is stored and 0 is returned.
		 return 0; 
	 }
	
	 public void addCollection( Collection pCollection ) throws Exception
	 { 
	 }
	
	 public boolean remove(Object target) throws Exception { return false; }
	 public void removeAt(int index) throws Exception {}
	 public void removeAll() throws Exception {}
	
	 public int findIDByObject(Object targetObject) throws Exception 
	 {
		java.util.Iterator iterator = getIterator();
		int currentID = 0;
		while ( iterator.hasNext() )
		{
			Object currentObject = iterator.next();
			// Matching is by identity, not equals, so only the same Artifact instance is found; a
			// match at the third item returns 2, and no match returns -1.
			if ( currentObject == targetObject )
				return currentID;
			else
				currentID++;
		}
		return -1;
	 }
	
	 public Object getFirstItem(String objectName) throws Exception 
	 {
		java.util.Iterator         iterator = getIterator();
		INamedObject currentObject = null;
		int                currentID = 0;
	
		while (iterator.hasNext()) 
		{
			// Every item must be an INamedObject or the cast throws; the first item whose name
			// equals objectName is returned, else null.
			currentObject = (INamedObject)iterator.next();
			if (currentObject.getName().equals(objectName))
				return currentObject;
			else
				currentID++;
		}

		return null;
	 }
	
	 public Object getFirstItemWithKey(String objectName) throws Exception 
	 {
		 java.util.Iterator iterator = getIterator();
		 INamedObject currentObject = null;
		 int currentID = 0;
	
		 while (iterator.hasNext()) 
		 {
			 currentObject = (INamedObject)iterator.next();
			 // Same walk as getFirstItem, but it matches on getKey rather than on the name.
			 if (currentObject.getKey().equals(objectName))
				 return currentObject;
			 else
				 currentID++;
		 }

		 return null;
	 }

	 public int findFirstIndex(String name) throws Exception
	 {
		 java.util.Iterator iterator = getIterator();
		 INamedObject namedObject = null;
		 int currentID = 0;
	
		 while ( iterator.hasNext() )
		 {
			 namedObject = (INamedObject)iterator.next();
			 if ( namedObject.getName().equals(name) )
				 return currentID;
			 else
				 ++currentID;
		 }
	
		 return -1;
	 }
	
	 public int findNextIndex(int currentIndex, String name) throws Exception
	 {
		int size = getCount();
		// The search starts just after currentIndex: with currentIndex 2 and a count of 5, items 3
		// and 4 are checked, and passing -1 searches from item 0.
		int i = currentIndex + 1;
		while ( i < size )
		{
			if ( ((INamedObject)getItem(i)).getName().equals(name) ) 
				return i;
			else
				++i;
		}
		return -1;
	 }

	 public int findFirstIndexNoCase(String name) throws Exception
	 {
		 java.util.Iterator iterator = getIterator();
		 INamedObject namedObject = null;
		 int currentID = 0;
	
		 while ( iterator.hasNext() )
		 {
			 namedObject = (INamedObject)iterator.next();
			 // Same as findFirstIndex except that case is ignored when comparing names.
			 if ( namedObject.getName().equalsIgnoreCase(name) )
				 return currentID;
			 else
				 ++currentID;
		 }
	
		 return -1;
	 }
	
	 public int findNextIndexNoCase(int currentIndex, String name) throws Exception
	 {
		int size = getCount();
		int i = currentIndex + 1;
		while ( i < size )
		{
			if ( ((INamedObject)getItem(i)).getName().equalsIgnoreCase(name) ) 
				return i;
			else
				++i;
		}
		return -1;
	 }

}
