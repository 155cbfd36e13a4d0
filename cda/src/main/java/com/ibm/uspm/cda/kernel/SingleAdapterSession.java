/*
 * Limits a session to one adapter: addAdapter passes on only an adapter whose name exactly equals
 * the constructor's name, and silently drops every other one.
 */
package com.ibm.uspm.cda.kernel;

public class SingleAdapterSession extends Session
{
    private String m_adapterName;
    
    public SingleAdapterSession(String adapterName) throws Exception    
    {
        super();
        m_adapterName = adapterName;
    }
    
    public void addAdapter(Adapter newAdapter) throws Exception
    {
        if ( newAdapter.getName().compareTo(m_adapterName) == 0)
        {
            super.addAdapter(newAdapter);           
        }
    }
   
}
