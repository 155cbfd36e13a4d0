package com.ibm.uspm.cda.adapterinterfaces;

/**
* This interface indicates an {@link IAdapterObject} can be Unloaded.
* <P>
* This interface should currently only be used by Resource Managers that need to release
* locks or control over native resource manager objects. CDA uses this to break deadlock. 
* The following is a typical use:
* <UL>
* <LI>Client 1 opens a native object.</LI>
* <LI>Client 1 downloads {@link IAdapterObject}s corresponding to this native object.</LI>
* <LI>Client 1 modifies a single {@link Artifact}.</LI>
* <LI>Client 1 does not immediately "put upstream" all the modifications in a single batch.</LI>
* <LI>Some other Client 2 goes to modify the same object, and thus CDA has <I>deadlock</I>.</LI>
* </UL>
* In most cases, CDA will automatically resolve the deadlock situation with fail-fast
* processing and retry logic contained inside of CDA. However, a given Adapter may not want to
* use fail-fast techniques inside of CDA. For example, a long running operation should be attempted
* once as it would be very discouraging to have a large amount of work thrown out, especially if the
* user is a typical user and believes CDA to be at fault. Alternatively, a Resource Manager
* itself may have a long period of time where locks are held upstream, rather than only for a short
* transaction. CDA cannot realistically time a "very long time" of use, and it may cause
* frequent errors if a deadlock timer was set too quickly. Adapter developers can simply work
* around these issues. The following is an example from above:
* <UL>
* <LI>Client 2 attempts to get some {@link IAdapterObject}s from Client 1 and discovers that
* Client 1 owns this object.
* <LI>Client 2 see if the {@link IAdapterObject} can be Unloaded (meaning none of the {@link Artifact}s
* are being modified.)</LI>
* <LI>If the {@link IAdapterObject} cannot be unloaded, then a standard deadlock technique is used.</LI>
* <LI>If this is the case, Client 2 calls Unload() on the object. This causes Client 1 to lose its locks
* on the native object and loses all of its modifications.</LI>
* <LI>Client 2 can now rebrowse for the object and get past the deadlock situation.</LI>
* </UL>
* Obviously, deadlock still caused problems for Client 1, but it can be resolved by clever
* use of this interface.
*/
public interface IUnloadableAdapterObject {
    /**
     * Check this before calling unload(). It should report whether no Artifact under this object
     * is being modified. When it reports false, the object must not be unloaded, and a standard
     * deadlock technique is used instead.
     */
    boolean canUnload() throws Exception;
    /**
     * Releases the owning client's locks on the native object and discards all of that client's
     * unsaved modifications. Only call it after canUnload() has allowed it. The other client can
     * then browse for the object again.
     */
    void unload() throws Exception;
}
