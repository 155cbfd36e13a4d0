package com.ibm.uspm.cda.client.jni;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * This class provides infrastructure for C++ to Java native proxy links.
 **/
abstract class JNIProxyObject
{
    /**
     * Wraps copyRef and registers this proxy under it. The construct methods check the registry
     * before calling this constructor.
     */
    protected JNIProxyObject( long copyRef ) throws Exception
    {
        setRef( copyRef );
    }


    public JNIProxyObject()
    {
    }

    /**
     * Hash map implements a registry of instantiated objects, so constructors can avoid
     * duplicates of existing native references.
     **/
    private static HashMap m_RunningInstanceMap = new HashMap();

    /**
     * Find an object in the registry.
     **/
    public static JNIProxyObject findRunning( long copyRef ) throws Exception
    {
        if (copyRef==0) return null;

        // Keys are the decimal string of the reference, so reference 4096 is stored under "4096".
        String key = Long.toString( copyRef );
        JNIProxyObject jniProxyObject = (JNIProxyObject) m_RunningInstanceMap.get( key );
        return jniProxyObject;
    }

    /**
     * Check to see if the native reference passed to a constructor is an already instantiated
     * proxy, and if so, then release the native reference and return the existing proxy,
     * else return null so a new proxy can be constructed.
     **/
    public static JNIProxyObject constructRunning( long copyRef ) throws Exception
    {
        // Is the proxy already instantiated?
        JNIProxyObject jniProxyObject = findRunning( copyRef );
        if (jniProxyObject == null) return null;

        // Yes, then release native side of new reference.
        JNIProxyObjectJNI.nativeReleaseObject( copyRef );
        // The caller was handed its own native reference while the existing proxy already holds
        // one. Releasing the new one keeps it from staying held natively.
        return jniProxyObject;
    }

    /**
     * Perform VM-based garbage collection.
     */
    public static void doGarbageCollect() throws Exception
    {
        // Run finalizers so pending native objects get queued, then flush them natively.
        System.gc();
        System.runFinalization();
        // Runs last so that it sees every object queued by finalize.
        JNIProxyObjectJNI.nativeGarbageCollect();
    }

    /**
     * Runs garbage collection so that unreferenced proxies release their native objects.
     */
    public static void disconnectAll() throws Exception
    {
        doGarbageCollect();
    }

    /**
     * Releases the native references of all running proxies except RDSI sessions,
     * clears the registry and runs garbage collection.
     */
    public static void doRseTerminate() throws Exception
    {
        // RDSI session objects are left connected.
        Set entries = m_RunningInstanceMap.entrySet();
        Iterator iterator = entries.iterator();
        while(iterator.hasNext())
        {
            Map.Entry entry = (Map.Entry)iterator.next();
            JNIProxyObject currentObject = (JNIProxyObject) entry.getValue();
            // Entries whose ref is 0, such as proxies cleared with clearRef, are skipped.
            if (!(currentObject instanceof com.ibm.uspm.cda.client.jni.RDSISession) && (currentObject.ref != 0))
            {
                JNIProxyObjectJNI.nativeReleaseObject( currentObject.ref );
                // Zeroing ref makes any later disconnect or finalize on this proxy do nothing.
                currentObject.ref = 0;
            }
        }
        // Cleared after the loop, since removing entries from the map while iterating would break
        // the iterator. RDSI sessions also leave the registry here, so a later construct for their
        // reference builds a new proxy.
        m_RunningInstanceMap.clear();

        doGarbageCollect();
    }

    /**
     * Add an object to the running object registry.
     */
    private void registerRunning()
    {
        String key = Long.toString( ref );
        JNIProxyObject existingObject = (JNIProxyObject) m_RunningInstanceMap.get( key );
        if (existingObject != null)
        {
            // A duplicate is only reported. The put below replaces the earlier proxy in the
            // registry.
            System.out.println( "Error!  JNIProxyObject.registerRunning - Object "+ key + " already exists." );
        }
        m_RunningInstanceMap.put( key, this );
    }

    /**
     * Remove an object from the running object registry.
     */
    private void revokeRunning()
    {
        String key = Long.toString( ref );
        // Removes whatever proxy is registered under this reference, not necessarily this one.
        m_RunningInstanceMap.remove( key );
    }


    /**
     * Native reference held by this proxy; 0 when not connected.
     */
    protected long ref;

    /**
     * The VM-based garbage collection process calls this method to queue the native object for release.
     */
    protected void finalize() throws Exception
    {
       try
       {
    	   if (ref != 0)
            {
                // Must run before ref is zeroed, because the registry key is derived from ref.
                revokeRunning();
                // Queued rather than released here. doGarbageCollect flushes the queue.
                JNIProxyObjectJNI.nativeAddObjectToGarbageCollection( ref );
                ref = 0;
            }
        }
        catch (Exception e)
        {
        }
    }


    /**
     * Releases the native reference and removes this proxy from the registry.
     */
    public void disconnect() throws Exception
    {
        // Once ref is 0, repeated calls do nothing.
        if (this.ref != 0)
        {
            revokeRunning();
            JNIProxyObjectJNI.nativeReleaseObject( this.ref );
            ref = 0;
        }
    }


    /**
     * Establishes a new native linkage, first disconnecting any existing one,
     * and registers this proxy under the new reference.
     */
    protected final void setRef( long copyRef ) throws Exception
    {
        // The old reference is released and unregistered first. Overwriting it directly would
        // leave it held natively and in the registry.
        if (ref != 0)
		    disconnect();
        ref = copyRef;
        registerRunning();
    }

    /**
     * Clears an existing native linkage.
     */
    protected final void clearRef() throws Exception
    {
        // This registers the proxy under key "0", which findRunning never looks up.
        setRef( 0 );
    }


    /**
     * Reports whether this proxy holds a native reference.
     */
    public final boolean isConnected()
    {
        return ref != 0;
    }
}
