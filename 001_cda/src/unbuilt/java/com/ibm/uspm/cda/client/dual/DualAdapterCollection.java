/*
 * Holds adapters in insertion order in a Vector and finds them by position or by name. DualSession
 * fills it through addAdapter and then reads it back through the IAdapterCollection methods.
 */
package com.ibm.uspm.cda.client.dual;

import com.ibm.uspm.cda.client.IAdapter;
import com.ibm.uspm.cda.client.collections.IAdapterCollection;

import java.util.Iterator;
import java.util.Vector;

public class DualAdapterCollection implements IAdapterCollection
{

	private Vector m_adapters;

	public DualAdapterCollection()
	{
		m_adapters = new Vector();
	}

	public IAdapter getAdapter(int pi_index) throws Exception
	{
		return (IAdapter) m_adapters.get(pi_index);
	}

	/**
	 * Scans the list in order and returns the first adapter whose name equals the argument, or
	 * null when none does; a null name throws NullPointerException.
	 */
	public Object getObject(String pi_adapterName)
	{
		IAdapter currentAdapter;
		for (Iterator it = getIterator(); it.hasNext();)
		{
			currentAdapter = (IAdapter) it.next();
			if (pi_adapterName.equals(currentAdapter.getName()))
				return currentAdapter;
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

	public Object getObject(int pi_index) throws Exception
	{
		return m_adapters.get(pi_index);
	}

	public void addAdapter(IAdapter pi_currentAdapter)
	{
		m_adapters.add(pi_currentAdapter);
	}

}
