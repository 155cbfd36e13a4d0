/*
 * Ties a Java object to a native handle held as a long, and keeps a registry from each nonzero
 * handle to its live proxy so that native handles can be mapped back to existing Java objects.
 * setRef keeps the registry in step with the handle. disconnect, finalize and disconnectAll
 * release or hand off the handle and set it to zero. rseInitialize loads the bridge library and
 * rseTerminate releases everything. Each native call in this class swallows UnsatisfiedLinkError,
 * so these methods still return when the library is absent.
 */
package com.ibm.uspm.cda.kernel.adapterprotocol.jni;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class JniObjectProxy
{
	/**
	 * Native handle. 0 means not connected, and a zero handle is never registered.
	 */
	protected long ref;

	private native void nativeReleaseObject (long ref) throws Exception;

	// add this object to the collection of objects being garbage collected
	//
	private native void nativeAddObjectToGarbageCollection (long ref)
		throws Exception;

	private static native void nativeGarbageCollect () throws Exception;

	private static native void nativeInitThread () throws Exception;

	private static native void nativeTerminateThread () throws Exception;

	protected JniObjectProxy (long ref) throws Exception
	{
		setRef (ref);
	}

	public JniObjectProxy ()
	{

	}

	/**
	 * Unlike disconnect, this hands the handle to native collection instead of releasing it
	 * directly. revokeRunning must run while ref still holds the handle, because the registry key
	 * is built from it. Every exception is swallowed, so finalization never passes an error on.
	 */
	protected void finalize () throws Exception
	{
		try
		{
			if (this.ref != 0L)
			{
				revokeRunning ();

				try
				{
					nativeAddObjectToGarbageCollection (ref);
				}
				catch (UnsatisfiedLinkError e)
				{
				}

				this.ref = 0L;
			}
		}
		catch (Exception e)
		{
		} // if exception, just return
	}

	/**
	 * Returns null for a zero handle, an unknown handle or a proxy that has already been
	 * reclaimed. Throws if the registered proxy's handle no longer matches the key.
	 */
	public static JniObjectProxy findRunning (long ref) throws Exception
	{
		// will possibly return null
		//
		if(ref == 0)
			return null;

		String key = Long.toString (ref);
		WeakReference weakObjectRef;
		synchronized (m_RunningInstanceMap)
		{
			weakObjectRef = (WeakReference) m_RunningInstanceMap.get (key);
		}

		if(weakObjectRef == null)
			return null;

		JniObjectProxy objectProxy = (JniObjectProxy) weakObjectRef.get ();

		if(objectProxy == null)
			return null;

		// ensure we have the correct object for this reference
		if(ref != objectProxy.ref)
			throw new Exception ("JniObjectProxy: findRunning is not returning the correct object!");

		return (JniObjectProxy) weakObjectRef.get (); // get referenced object otherwise return null
	}

	/**
	 * When a live proxy of expectedClass already owns this handle, the incoming duplicate
	 * reference is released and the existing proxy is returned. Otherwise this returns null and
	 * the caller still owns ref. Example: if handle 42 is registered to a JniTypeContainerProxy,
	 * constructRunning(42, JniTypeContainerProxy.class) releases the incoming 42 and returns that
	 * proxy.
	 */
	public static JniObjectProxy constructRunning (long ref, Class expectedClass)
		throws Exception
	{
		// returns the running object for this reference, if one is available
		//
		JniObjectProxy thisObject = findRunning (ref);

		if(thisObject == null)
			return null; // nothing exists for this reference

		if(expectedClass.isInstance (thisObject) == false)
			return null; // not correct class

		// the running object already holds this native reference,
		// so release the one passed in
		//
		try
		{
			thisObject.nativeReleaseObject (ref);
		}
		catch (UnsatisfiedLinkError e)
		{
		}

		return thisObject;
	}

	public static void garbageCollect () throws Exception
	{
		try
		{
			nativeGarbageCollect ();
		}
		catch (UnsatisfiedLinkError e)
		{
		}
	}

	/**
	 * Live proxies are released and set to zero, so a later finalize or disconnect on them does
	 * nothing. Entries whose proxy was already reclaimed are simply dropped by the clear.
	 */
	public static void disconnectAll () throws Exception
	{
		synchronized (m_RunningInstanceMap)
		{
			if(!m_RunningInstanceMap.isEmpty ())
			{
				Set entries = m_RunningInstanceMap.entrySet ();
				Iterator iterator = entries.iterator ();

				while (iterator.hasNext ())
				{
					Map.Entry currentEntry = (Map.Entry) iterator.next ();

					JniObjectProxy currentObject;
					WeakReference weakObjectRef =
						(WeakReference) currentEntry.getValue ();
					currentObject = (JniObjectProxy) weakObjectRef.get (); // get referenced object
					// release objects that are still connected
					if(currentObject != null && currentObject.ref != 0L)
					{
						try
						{
							currentObject.nativeReleaseObject (currentObject.ref);
						}
						catch (UnsatisfiedLinkError e)
						{
						}

						currentObject.ref = 0L;
					}
				}

				m_RunningInstanceMap.clear ();
			}
		}

		JniObjectProxy.garbageCollect ();
	}

	public static void rseInitialize () throws Exception
	{
		try
		{
			System.loadLibrary ("RSEJAdapterBridge");
			nativeInitThread ();
		}
		catch (UnsatisfiedLinkError e)
		{
		}
	}

	/**
	 * Proxies are released and collected before the native thread state is torn down.
	 */
	public static void rseTerminate () throws Exception
	{
		disconnectAll ();
		garbageCollect ();

		try
		{
			nativeTerminateThread ();
		}
		catch (UnsatisfiedLinkError e)
		{
		}
	}

	private void registerRunning () throws Exception
	{
		String key = Long.toString (ref);
		synchronized (m_RunningInstanceMap)
		{
			// The WeakReference keeps the registry from holding proxies alive, so unreferenced
			// proxies can still be finalized. A second proxy with the same handle replaces the
			// earlier entry.
			m_RunningInstanceMap.put (key, new WeakReference (this));
		}
	}

	private void revokeRunning () throws Exception
	{
		String key = Long.toString (ref);
		synchronized (m_RunningInstanceMap)
		{
			WeakReference weakObjectRef = (WeakReference) m_RunningInstanceMap.get (key);
			Object current = (weakObjectRef == null) ? null : weakObjectRef.get ();
			// Removes the entry only when it is empty or belongs to this proxy, so an older proxy
			// that shares a handle cannot unregister a newer one.
			if(current == null || current == this)
				m_RunningInstanceMap.remove (key);
		}
	}

	public void disconnect () throws Exception
	{
		if(this.ref != 0L)
		{
			try
			{
				this.nativeReleaseObject (this.ref);
			}
			catch (UnsatisfiedLinkError e)
			{
			}

			// object handle, not currently valid
			revokeRunning ();
			// Setting ref to zero makes repeat calls and finalize do nothing.
			this.ref = 0L;
		}
	}

	protected final void setRef (long nativeReference) throws Exception
	{
		// The old key is removed first, because it is derived from ref and could not be rebuilt
		// once ref changes.
		if(this.ref != 0L)
			revokeRunning ();

		this.ref = nativeReference;

		if(this.ref != 0L)
			registerRunning (); // register under the new reference
	}

	protected final void clearRef () throws Exception
	{
		setRef (0L);
	}

	public final boolean isConnected ()
	{
		return (this.ref != 0L);
	}

	/**
	 * Keyed by the decimal string of the handle. Every access is synchronized on the map itself.
	 */
	private static HashMap m_RunningInstanceMap = new HashMap ();
}
