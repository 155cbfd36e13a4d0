/*
 * Holds artifact property types in a collection backed by a HashSetCollectionProvider. Items are
 * added through the shared m_provider and read back by index, by name or by key through the
 * inherited _getItem_impl, _getFirstItem_impl and _getFirstItemWithKey_impl. Most getters pass
 * exceptions on to the caller, but findNoCase and getObject by name turn any failure into null.
 */
package com.ibm.uspm.cda.kernel.collections;

import com.ibm.uspm.cda.client.IArtifactPropertyType;
import com.ibm.uspm.cda.client.collections.IArtifactPropertyTypeCollection;
import com.ibm.uspm.cda.client.common.CollectionIteratorImpl;
import com.ibm.uspm.cda.kernel.ArtifactPropertyType;
import com.ibm.uspm.cda.kernel.collections.providers.Collection;
import com.ibm.uspm.cda.kernel.collections.providers.HashSetCollectionProvider;
import com.ibm.uspm.cda.kernel.utilities.CDAMessage;
import com.ibm.uspm.cda.kernel.utilities.CDATrace;
import com.ibm.uspm.cda.kernel.utilities.ResourceFile;

import java.util.Iterator;

public class ArtifactPropertyTypeCollection extends Collection implements IArtifactPropertyTypeCollection
{

    public ArtifactPropertyTypeCollection()
    {
        super(new HashSetCollectionProvider());
    }

    public IArtifactPropertyType getItem(int index) throws Exception
    {
        return (IArtifactPropertyType) _getItem_impl(index);
    }

    /**
     * Same index lookup as getItem, but the result is cast to the kernel class instead of the
     * client interface.
     */
    public ArtifactPropertyType getKItem(int index) throws Exception
    {
        return (ArtifactPropertyType) _getItem_impl(index);
    }

    public int add(ArtifactPropertyType pPropertyType) throws Exception
    {
        return m_provider.addItem(pPropertyType);
    }

    public void addCollection(ArtifactPropertyTypeCollection pCollection) throws Exception
    {
        m_provider.addCollection(pCollection);
    }

    /**
     * Delegates to getKFirstItem, so the client and kernel name lookups share one implementation
     * and any change there affects both.
     */
    public IArtifactPropertyType getFirstItem(String name) throws Exception
    {
        return getKFirstItem(name);
    }

    public ArtifactPropertyType getKFirstItem(String name) throws Exception
    {
        return (ArtifactPropertyType) _getFirstItem_impl(name);
    }

    public ArtifactPropertyType getKFirstItemWithKey(String name) throws Exception
    {
        return (ArtifactPropertyType) _getFirstItemWithKey_impl(name);
    }

    /**
     * Case-insensitive search: findFirstIndexNoCase gives -1 when nothing matches, which falls
     * through to the final null; a found index is read back with getItem and then cast to the
     * kernel class.
     */
    public ArtifactPropertyType findNoCase(String propName)
    {
        try
        {
            int index = findFirstIndexNoCase(propName);
            if (index > -1)
            {
                return (ArtifactPropertyType) getItem(index);
            }
        }
        catch (Exception e)
        {
            // Any exception from the search, the read or the cast is reported through CDATrace
            // with the searched name in the message, and null is returned, so this method never
            // throws to its caller.
            String msg = CDAMessage.getMessageString(
                    "com.ibm.uspm.cda.resources.CDAKernel",
                    ResourceFile.getResourceCodeString(9),
                    new Object[]
                        { propName });
            CDATrace.Trace(-1, 2, msg, this.getClass());
            return null;
        }
        return null;
    }

    public IArtifactPropertyType getPropertyType(int index) throws Exception
    {
        return (IArtifactPropertyType) _getItem_impl(index);
    }

    /**
     * Every exception from getFirstItem is swallowed and returned as null, so callers cannot tell
     * a failed lookup from a null result.
     */
    public Object getObject(String itemName)
    {
        try
        {
            return (getFirstItem(itemName));
        }
        catch (Exception e)
        {
            return null;
        }
    }

    public Iterator getIterator()
    {
        return (Iterator) new CollectionIteratorImpl(this);
    }

    public Object getObject(int index) throws Exception
    {
        return (Object) _getItem_impl(index);
    }
}
