package com.ibm.uspm.cda.kernel.adapterprotocol.emf;

import com.ibm.uspm.cda.client.IArtifactFilter;
import com.ibm.uspm.cda.client.IArtifactSort;
import com.ibm.uspm.cda.kernel.Adapter;
import com.ibm.uspm.cda.kernel.Artifact;
import com.ibm.uspm.cda.kernel.INamedObject;
import com.ibm.uspm.cda.kernel.TypeContainer;
import com.ibm.uspm.cda.kernel.collections.providers.Collection;
import com.ibm.uspm.cda.kernel.collections.providers.ICollectionProvider;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Read-only collection of the artifacts related to one EMFArtifact through one relationship type.
 * The list is built on first access and then kept, so later model changes are not seen by this
 * instance.
 */
public class EMFArtifactCollectionProvider implements ICollectionProvider
{
	private EMFArtifact m_thisArtifact;
	private Adapter m_adapter;
	private TypeContainer m_thisTypeContainer;
	private EMFProtocolRelationshipType m_emfProtocolRelationshipType;
	private IArtifactFilter m_filter;
	private IArtifactSort m_sort;
	private ArrayList m_artifactList;

	public EMFArtifactCollectionProvider(
		EMFArtifact thisArtifact,
		EMFProtocolRelationshipType emfProtocolRelationshipType,
		IArtifactFilter filter,
		IArtifactSort sort)
	{
		m_thisArtifact = thisArtifact;
		m_emfProtocolRelationshipType = emfProtocolRelationshipType;

		// determine adapter and thisTypeContainer for artifact
		// these are used to construct related Artifacts
		try
		{
			// If either lookup throws, the exception is only printed. The field stays null, and
			// createArtifact then returns null for every object, so those objects are left out
			// of the list.
			m_adapter = m_thisArtifact.getKAdapter();
			m_thisTypeContainer = m_thisArtifact.getActiveTypeContainer();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		m_filter = filter;
		m_sort = sort;
	}

	// Implementation of ICollectionProvider interface

	/**
	 * <p>Returns a count of the number of items in the collection.</p>
	 *
	 * @returns int
	 */
	public int getCount()
	{
		// Builds the list on first call. An empty or failed retrieval gives 0, not an exception.
		ArrayList list = getArtifactList();
		return list.size();
	}

	/**
	 * <p>Returns the item at the specified index in the collection.</p>
	 *
	 * @returns Object
	 * @param index int
	 */
	public Object getItem(int index) throws Exception
	{
		ArrayList list = getArtifactList();

		// Throws IndexOutOfBoundsException for an index outside 0..count-1.
		return list.get(index);
	}

	/**
	 * <p>Returns an iterator object used to iterate through the items in the
	 * collection.</p>
	 *
	 * @returns Iterator
	 */
	public java.util.Iterator getIterator()
	{
		EMFArtifactCollectionIterator iterator =
			new EMFArtifactCollectionIterator(this);
		return iterator;
	}

	/**
	 * <p>Returns an iterator object used to iterate through the items in the
	 * collection, starting at the given position.</p>
	 *
	 * @returns Iterator
	 */
	public java.util.Iterator getIteratorAtPosition(int startPosition)
	{
		EMFArtifactCollectionIterator DMDArtifactColIterator =
			new EMFArtifactCollectionIterator(this, startPosition);
		return DMDArtifactColIterator;
	}

	/**
	 * The mutators below do nothing: addItem always returns 0, remove returns false, and the
	 * removal methods leave the list unchanged.
	 */
	public boolean isModifiable()
	{
		return false;
	}

	public int addItem(Object pObject) throws Exception
	{
		return 0;
	}

	public void addCollection(Collection pCollection) throws Exception
	{
	}

	public boolean remove(Object target) throws Exception
	{
		return false;
	}

	public void removeAt(int index) throws Exception
	{
	}

	public void removeAll() throws Exception
	{
	}

	/**
	 * Matches by reference identity, not equals(), and returns the first matching position or -1.
	 */
	public int findIDByObject(Object targetObject) throws Exception
	{
		ArrayList artifactList = getArtifactList();

		int currentID = 0;

		// cycle thru list
		Iterator iterator = artifactList.iterator();
		while (iterator.hasNext())
		{
			Object currentObject = iterator.next();

			// first instance here
			if (currentObject == targetObject)
				return currentID;

			currentID++;
		}
		// did not find a match
		return -1;
	}

	public Object getFirstItem(String objectName) throws Exception
	{
		ArrayList artifactList = getArtifactList();

		int currentID = 0;

		// cycle thru list
		Iterator iterator = artifactList.iterator();
		while (iterator.hasNext())
		{
			// Every element must be a non-null INamedObject with a non-null name. Otherwise
			// ClassCastException or NullPointerException propagates. A null objectName never
			// matches.
			INamedObject currentObject = (INamedObject) iterator.next();

			// first instance here
			if (currentObject.getName().equals(objectName))
				return currentObject;

			currentID++;
		}
		// did not find a match
		return null;
	}

	public Object getFirstItemWithKey(String objectName) throws Exception
	{
		ArrayList artifactList = getArtifactList();

		int currentID = 0;

		// cycle thru list
		Iterator iterator = artifactList.iterator();
		while (iterator.hasNext())
		{
			INamedObject currentObject = (INamedObject) iterator.next();

			// first instance here
			if (currentObject.getKey().equals(objectName))
				return currentObject;

			currentID++;
		}
		// did not find a match
		return null;
	}

	public int findFirstIndex(String name) throws Exception
	{
		ArrayList artifactList = getArtifactList();

		int currentID = 0;

		// cycle thru list
		Iterator iterator = artifactList.iterator();
		while (iterator.hasNext())
		{
			INamedObject currentObject = (INamedObject) iterator.next();
			// first instance here
			if (currentObject.getName().equals(name))
				return currentID;

			currentID++;
		}
		// did not find a match
		return -1;
	}

	public int findNextIndex(int currentIndex, String name) throws Exception
	{
		ArrayList artifactList = getArtifactList();

		// check if there are anymore items in list
		int size = artifactList.size();

		// The search starts after currentIndex, so passing back the previous result walks
		// successive matches. Passing -1 scans from index 0.
		for (int index = currentIndex + 1; index < size; index++)
		{
			if (((INamedObject) getItem(index)).getName().equals(name))
				return index;
		}

		// went to end of list without finding (or empty list)
		return -1;
	}

	public int findFirstIndexNoCase(String name) throws Exception
	{
		ArrayList artifactList = getArtifactList();

		int currentID = 0;

		// cycle thru list
		Iterator iterator = artifactList.iterator();
		while (iterator.hasNext())
		{
			INamedObject currentObject = (INamedObject) iterator.next();
			// first instance here
			if (currentObject.getName().equalsIgnoreCase(name))
				return currentID;

			currentID++;
		}
		// did not find a match
		return -1;
	}

	public int findNextIndexNoCase(int currentIndex, String name)
		throws Exception
	{
		ArrayList artifactList = getArtifactList();

		// check if there are anymore items in list
		int size = artifactList.size();

		for (int index = currentIndex + 1; index < size; index++)
		{
			if (((INamedObject) getItem(index)).getName().equalsIgnoreCase(
				name))
				return index;
		}

		// went to end of list without finding (or empty list)
		return -1;
	}


	/*
	 * Creates a new Artifact of the target class type
	 */
	public Artifact createArtifact(Object eObject)
	{
		try
		{
			EMFAdapter emfAdapter = null;
			// Assumes the adapter is an EMFAdapter. A ClassCastException is caught below as well
			// and yields null.
			emfAdapter = (EMFAdapter) m_adapter;
			return emfAdapter.createArtifactFromObject(
				eObject,
				m_thisTypeContainer,
				null);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	private ArrayList getArtifactList()
	{
		// The field is assigned before it is filled, so a failed retrieval leaves a partial or
		// empty list that is cached and never retried.
		if (m_artifactList == null)
		{
			m_artifactList = new ArrayList();

			try
			{
				// retrieve the registered related Artifacts
				Iterator emfObjectIterator = getEObjectIterator();
				// A null iterator gives an empty collection.
				if (emfObjectIterator != null)
				{
					while (emfObjectIterator.hasNext())
					{
						// get this objectKey
						Object currentObject = emfObjectIterator.next();

						// retrieve or construct each associated Artifact
						Artifact currentArtifact = createArtifact(currentObject);

						// add as potential candidate
						if (currentArtifact != null)
							m_artifactList.add(currentArtifact);
					}
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		return m_artifactList;
	}

	/**
	 * Filtering and sorting are done by the relationship type, not by this provider.
	 */
	protected java.util.Iterator getEObjectIterator() throws Exception
	{
		return m_emfProtocolRelationshipType.getEMFRelatedArtifacts(
			m_thisArtifact,
			m_filter,
			m_sort);
	}
}
