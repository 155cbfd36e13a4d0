/*
 * Presents the rows of a JDBC ResultSet as a read-only collection of artifacts. Rows are read
 * lazily: the first call that needs the list goes through getArtifactList. That method maps
 * property type IDs to column positions, walks the result set once, wraps each row in a
 * ResultSetRowCache and asks the adapter to turn it into an Artifact. The list is then kept, so
 * later calls never read the result set again. The name and key searches cast every element to
 * INamedObject, and the add and remove methods leave the list unchanged.
 */
package com.ibm.uspm.cda.kernel.adapterprotocol.jdbc;

import com.ibm.uspm.cda.kernel.Artifact;
import com.ibm.uspm.cda.kernel.ArtifactPropertyType;
import com.ibm.uspm.cda.kernel.ArtifactType;
import com.ibm.uspm.cda.kernel.INamedObject;
import com.ibm.uspm.cda.kernel.TypeContainer;
import com.ibm.uspm.cda.kernel.adapterprotocol.XMLAdapter_Base;
import com.ibm.uspm.cda.kernel.collections.ArtifactPropertyTypeCollection;
import com.ibm.uspm.cda.kernel.collections.providers.Collection;
import com.ibm.uspm.cda.kernel.collections.providers.ICollectionProvider;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Links a ResultSet collection to a Collection.
 */
public class ResultSetCollectionProvider implements ICollectionProvider
    {
    /**
     * Turns each cached row into an Artifact in createArtifact.
     */
    private XMLAdapter_Base m_adapter;
    private TypeContainer m_thisTypeContainer;
    /**
     * Null until the first call to getArtifactList, which builds it once and keeps it.
     */
    private ArrayList m_artifactList;
    /**
     * Consumed by a single forward pass in getArtifactList; after that its cursor is past the last
     * row and it is not read again.
     */
    private ResultSet m_resultSet;
    /**
     * Indexed by property ID and holding a zero-based column position, or -1 for an unmapped ID.
     * It is set in getArtifactList before any row is converted, because createArtifact hands it to
     * every ResultSetRowCache.
     */
    private int[] m_propertyTypeIDtoColumnIndexMap;
    /**
     * Supplies the property types whose names are matched against the result set's column names.
     */
    private ArtifactType m_resultArtifactType;


    public ResultSetCollectionProvider(XMLAdapter_Base adapter, TypeContainer thisTypeContainer, ArtifactType resultArtifactType, ResultSet resultSet)
    	{
        m_adapter = adapter;
        m_thisTypeContainer = thisTypeContainer;
        m_resultArtifactType = resultArtifactType;
        m_resultSet = resultSet;
    	}


    /**
     * The first call reads the whole result set.
     */
    public int getCount()
        {
        ArrayList list = getArtifactList();

        return list.size();
        }

    /**
     * The index is zero-based in row order; an index outside 0 to size - 1 makes ArrayList.get
     * throw IndexOutOfBoundsException.
     */
    public Object getItem(int index) throws Exception
        {
        ArrayList list = getArtifactList();

        return list.get(index);
        }

    /**
     * The iterator is given this provider rather than the list.
     */
    public java.util.Iterator getIterator()
    	{
    	return new ResultSetCollectionIterator(this);
    	}

    public java.util.Iterator getIteratorAtPosition(int startPosition)
    	{
    	return new ResultSetCollectionIterator(this, startPosition);
    	}

    /**
     * Returns false, and the add and remove methods below change nothing: addItem returns 0 and
     * remove returns false.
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

    public void removeAt(int index) throws Exception {
        }

    public void removeAll() throws Exception
        {
        }

    /**
     * Matches by identity (==), not equals, so only the very instance held in the list is found;
     * positions count from 0, and -1 means no match.
     */
    public int findIDByObject(Object targetObject) throws Exception
        {
        ArrayList artifactList = getArtifactList();
        Iterator iterator = artifactList.iterator();
        int currentID = 0;

        while (iterator.hasNext())
        	{
        	Object currentObject = iterator.next();

        	if (currentObject == targetObject)
        		{
        		return currentID;
        		}

        	currentID += 1;
        	}

        return -1;
        }

    /**
     * Returns the first artifact whose name equals objectName, case-sensitively, or null when none
     * matches.
     */
    public Object getFirstItem(String objectName) throws Exception
        {
        ArrayList artifactList = getArtifactList();
        Iterator iterator = artifactList.iterator();
        int currentID = 0;

        while (iterator.hasNext())
        	{
        	INamedObject currentObject = (INamedObject)iterator.next();

        	if (currentObject.getName().equals(objectName))
        		{
        		return currentObject;
        		}

        	currentID += 1;
        	}

        return null;
        }

    /**
     * Same scan as getFirstItem, but it compares each element's key instead of its name.
     */
    public Object getFirstItemWithKey(String objectName) throws Exception
        {
        ArrayList artifactList = getArtifactList();
        Iterator iterator = artifactList.iterator();
        int currentID = 0;

        while (iterator.hasNext())
        	{
        	INamedObject currentObject = (INamedObject)iterator.next();

        	if (currentObject.getKey().equals(objectName))
        		{
        		return currentObject;
        		}

        	currentID += 1;
        	}

        return null;
        }

    /**
     * Returns the zero-based index of the first exact name match, or -1; findNextIndex continues
     * from the index it returns.
     */
    public int findFirstIndex(String name) throws Exception
        {
        ArrayList artifactList = getArtifactList();
        Iterator iterator = artifactList.iterator();
        int currentID = 0;

        while (iterator.hasNext())
        	{
        	INamedObject currentObject = (INamedObject)iterator.next();

        	if (currentObject.getName().equals(name))
        		{
        		return currentID;
        		}

        	currentID += 1;
        	}

        return -1;
        }

    /**
     * The scan starts at currentIndex + 1. With names A, B, A, findFirstIndex("A") gives 0,
     * findNextIndex(0, "A") gives 2 and findNextIndex(2, "A") gives -1; passing -1 scans from the
     * start.
     */
    public int findNextIndex(int currentIndex, String name) throws Exception
        {
        ArrayList artifactList = getArtifactList();
        int size = artifactList.size();

        for (int index = currentIndex + 1; index < size; index += 1)
        	{
        	if (((INamedObject)getItem(index)).getName().equals(name))
        		{
        		return index;
        		}
        	}

        return -1;
        }

    /**
     * Like findFirstIndex, but the names are compared with equalsIgnoreCase.
     */
    public int findFirstIndexNoCase(String name) throws Exception
        {
        ArrayList artifactList = getArtifactList();
        Iterator iterator = artifactList.iterator();
        int currentID = 0;

        while (iterator.hasNext())
        	{
        	INamedObject currentObject = (INamedObject)iterator.next();

        	if (currentObject.getName().equalsIgnoreCase(name))
        		{
        		return currentID;
        		}

        	currentID += 1;
        	}

        return -1;
        }

    /**
     * Like findNextIndex, but case-insensitive; it starts after currentIndex in the same way.
     */
    public int findNextIndexNoCase(int currentIndex, String name) throws Exception
        {
        ArrayList artifactList = getArtifactList();
        int size = artifactList.size();

        for (int index = currentIndex + 1; index < size; index += 1)
        	{
        	if (((INamedObject)getItem(index)).getName().equalsIgnoreCase(name))
        		{
        		return index;
        		}
        	}

        return -1;
        }

    /**
     * Given a ResultSetMetaData for the given result set, create an array of integers, which can be used to
     * convert ArtifactPropertyType IDs to associated ResultSet columns.  The array has a number of elements
     * equivalent to the highest property type ID.  Element index corresponds to property type ID.  Value is
     * the normalised ResultSet column number.
     */
    private int[] createPropertyTypeIDToColumnMap(ResultSetMetaData metaData)
    	{
    	try
    		{
			ArtifactPropertyTypeCollection propertyTypes = m_resultArtifactType.getKPropertyTypes();
	        // The array length is the number of property types, and each property ID is used
	        // directly as an index, so IDs are expected to run from 0 to count - 1.
	        int highestTypeID = propertyTypes.getCount();
	        int[] columnMap = new int[highestTypeID];
	        int i;

	        // Initialise the entire array to -1, so we know which elements have not been set
			for (i = 0; i < highestTypeID; i += 1)
	    		{
	    		columnMap[i] = -1;
	    		}

			// Assign the elements from the ArtifactPropertyTypeCollection to the various values for each column
			int columnCount = metaData.getColumnCount();

			// The stored value is the zero-based columnID, so JDBC column 1 maps to 0, which
			// matches the positions in ResultSetRowCache's value array. For example, with columns
			// NAME and SIZE and a property SIZE of ID 3, columnMap[3] becomes 1.
			for (int columnID = 0; columnID < columnCount; columnID += 1)
	        	{
	        	// JDBC column numbers start at 1
	        	String columnName = metaData.getColumnName(columnID + 1);
	        	// Each column is matched to a property type by the column's name; when no property
	        	// type has that name, nothing is stored.
	        	ArtifactPropertyType currentPropertyType = (ArtifactPropertyType)propertyTypes.getObject(columnName);

	        	if (currentPropertyType != null)
	        		{
	        		columnMap[currentPropertyType.getPropertyID()] = columnID;
	        		}
	        	}

	        return columnMap;
    		}
    	catch (Exception e)
    		{
    		// On failure the stack trace is printed and null is returned, so the map stays null
    		// for every row that follows.
    		e.printStackTrace();
    		}

    	return null;
    	}

    public Artifact createArtifact(ResultSet resultSet)
    	{
        try
            {
	        // The cache copies the values of the row under the cursor, so this must run after
	        // next() and before the following next().
	        ResultSetRowCache cache = new ResultSetRowCache(resultSet, m_resultArtifactType, m_propertyTypeIDtoColumnIndexMap);
	        Artifact newArtifact = m_adapter.createArtifactFromObject(cache, m_thisTypeContainer, null);

	        return newArtifact;
            }
        catch (Exception e)
        	{
        	// When one row fails, null is returned, and getArtifactList leaves that row out.
        	e.printStackTrace();
        	}

        return null;
    	}

    protected ArrayList getArtifactList()
    	{
    	if (m_artifactList == null)
    		{
            m_artifactList = new ArrayList();

            // With a null result set the list stays empty but is still kept, so later calls return
            // the empty list.
            if (m_resultSet != null)
                {
                try
                    {
                    ResultSetMetaData metaData = m_resultSet.getMetaData();
                    Artifact currentArtifact;

                	// Creates a mapping between ArtifactPropertyTypes and a ResultSet column
                    m_propertyTypeIDtoColumnIndexMap = createPropertyTypeIDToColumnMap(metaData);

                    XMLAdapter_Base adapter = m_adapter;
                    metaData.getColumnCount();

                    // Read rows from result set.  Create an artifact for each row.
                    while (m_resultSet.next())
                        {
                        currentArtifact = createArtifact(m_resultSet);
                        // A null from createArtifact is skipped, so every element is an artifact.
                        if (currentArtifact != null)
                            {
                            m_artifactList.add(currentArtifact);
                            }
                        }
                    }
                catch (Exception e)
                    {
                    // An exception stops the loop; the rows already converted stay in the list.
                    // The list is kept, so later calls do not try to read again.
                    e.printStackTrace();
                    }
                }
    		}

		return m_artifactList;
    	}
    }
