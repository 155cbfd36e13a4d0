/*
 * Holds a merged list of adapters in a Vector, filled through addAdapter and read back by index,
 * by iteration or by name, where the name lookup scans in insertion order.
 */
package com.ibm.uspm.cda.client.dual;

import com.ibm.uspm.cda.client.IAdapter;
import com.ibm.uspm.cda.client.collections.IAdapterCollection;

import java.util.Iterator;
import java.util.Vector;

/**
 * Combines RSE and CDA adapters.
 */
public class DualAdapterCollection implements IAdapterCollection
{
	//
	// IAdapterCollection implementation
	//
	public IAdapter getAdapter(int index) throws Exception
	{
		return (IAdapter) m_adapters.get(index);
	}


	public Object getObject(String itemName)
	{
		Iterator it = getIterator();
		while (it.hasNext())
		{
			IAdapter currentAdapter = (IAdapter) it.next();
			// Calls equals on itemName, so a null name throws; when names repeat, the first
			// adapter added wins.
			if (itemName.equals(currentAdapter.getName()))
			{
				return currentAdapter;
			}
		}
		return null;
	}


	public Iterator getIterator()
	{
		return m_adapters.iterator();
	}


	public int getCount()
	{
		return m_adapters.size();
	}


	public Object getObject(int index) throws Exception
	{
		return m_adapters.get(index);
	}

	//
	// Public methods
	//
	public void addAdapter(IAdapter currentAdapter)
	{
		m_adapters.add(currentAdapter);
	}
	
	
	//
	// Properties
	//
	private Vector m_adapters = new Vector();
}
