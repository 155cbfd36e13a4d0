/*
 * Serves adapter objects either from a list filled by add or from a delegated data source.
 * Whenever the list exists it takes precedence over the source for both getCount and getItem.
 */
package com.ibm.uspm.cda.kernel.adapterprotocol;

import com.ibm.uspm.cda.adapterinterfaces.IAdapterObject;
import com.ibm.uspm.cda.adapterinterfaces.IAdapterObjectDataSource;
import com.ibm.uspm.cda.adapterinterfaces.kernel.IAdapterObjectResultSet;

import java.util.ArrayList;

public class AdapterObjectCollection implements IAdapterObjectResultSet, IAdapterObjectDataSource
{
    IAdapterObjectDataSource m_dataSource;
    /**
     * Stays null until the first add, and a null list is what routes getCount and getItem to the
     * data source.
     */
    ArrayList m_list = null;

    public void add(IAdapterObject adapterObject)
        throws Exception
    {
        if (m_list == null)
            m_list = new ArrayList();
        m_list.add(adapterObject);
    }

    public void setDataSource(IAdapterObjectDataSource dataSource)
        throws Exception
    {
        m_dataSource = dataSource;
        // Dropping the list discards objects added before, so reads go to the new source until add
        // is called again.
        m_list = null;
    }

    public int getCount()
    {
        if (m_list == null)
        {
            if (m_dataSource == null)
                return 0;
            return m_dataSource.getCount();
        }

        return m_list.size();
    }

    public IAdapterObject getItem(int index)
        throws Exception
    {
        if (m_list == null)
        {
            // With neither a list nor a source, the collection reads as empty: count 0 and every
            // item null.
            if (m_dataSource == null)
                return null;
            return m_dataSource.getItem(index);
        }

        return (IAdapterObject)m_list.get(index);
    }

    public IAdapterObjectDataSource getDataSource()
    {
        if (m_dataSource != null)
            return m_dataSource;
		
        // Without a delegated source, the collection acts as its own data source.
        return this;
    }
}
