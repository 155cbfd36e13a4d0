/*
 * Proxy for a COM artifact that holds native pointers to two secondary interfaces, for persistence
 * and display, besides its main interface. Every constructor queries both right after the parent
 * has set up the main object. Release and finalization free them before the parent's own cleanup.
 * The persistence and display methods pass the matching pointer to their JNI calls, and
 * nativeObject picks which pointer belongs to a requested interface class.
 */
package com.ibm.uspm.cda.client.rjcb;

import com.ibm.rjcb.ComObjectProxy;

import java.io.IOException;

public class Artifact
        extends IArtifactProxy
        implements IArtifactPersist, IArtifactGUI {

    public static final String CLSID = "5BECE4E9-A2A5-4072-93A8-9D994FBB412A";

    /**
     * Must run after super(), since the queries go through the already wrapped main object; the
     * zero field initializers run before it, so they don't overwrite the results.
     */
    private void initNonDefaults()
            throws IOException {

        native_IArtifactPersist = QueryInterface("B0997B35-F163-4F6F-8698-B25A0184700A");
        native_IArtifactGUI = QueryInterface("DDDD282E-57DC-4985-AC43-F351A411942E");
    }

    /**
     * Null, IArtifact and any unknown class give the main pointer; IArtifactPersist and
     * IArtifactGUI give their secondary pointers.
     */
    public long nativeObject(Class rjcbInterface) {

        // Each class is looked up by name only while its static cache is null, then stored, so
        // later calls compare against the cached class.
        if (rjcbInterface == null || rjcbInterface == artifactClass || rjcbInterface == (artifactClass == null ? (artifactClass = classForName("com.ibm.uspm.cda.client.rjcb.IArtifact")) : artifactClass)) {
            return native_object;
        } else if (rjcbInterface == artifactPersistClass || rjcbInterface == (artifactPersistClass == null ? (artifactPersistClass = classForName("com.ibm.uspm.cda.client.rjcb.IArtifactPersist")) : artifactPersistClass)) {
            return native_IArtifactPersist;
        } else if (rjcbInterface == artifactGUIClass || rjcbInterface == (artifactGUIClass == null ? (artifactGUIClass = classForName("com.ibm.uspm.cda.client.rjcb.IArtifactGUI")) : artifactGUIClass)) {
            return native_IArtifactGUI;
        }
        return native_object;
    }
    public Artifact(long native_object)
            throws IOException {

        super(native_object);
        initNonDefaults();
    }

    public Artifact(Object com_proxy_object)
            throws IOException {

        super(com_proxy_object, "884EAAAD-D1CB-4F6C-8B3B-1B3D9FB39B71");
        initNonDefaults();
    }

    public Artifact()
            throws IOException {

        super(CLSID, "884EAAAD-D1CB-4F6C-8B3B-1B3D9FB39B71");
        initNonDefaults();
    }

    /**
     * Zeroing each pointer after release means a later call, such as finalize after release, skips
     * it rather than releasing it twice.
     */
    private void releaseNonDefault()
            throws IOException {

        if (native_IArtifactPersist != 0) {
            ComObjectProxy.release(native_IArtifactPersist);
            native_IArtifactPersist = 0;
        }
        if (native_IArtifactGUI != 0) {
            ComObjectProxy.release(native_IArtifactGUI);
            native_IArtifactGUI = 0;
        }
    }

    protected void finalize()
            throws Throwable {

        releaseNonDefault();
        super.finalize();
    }

    public void release()
            throws IOException {

        releaseNonDefault();
        // Secondary pointers are freed first, then the parent releases the main object.
        super.release();
    }

    public int CanRefresh()
            throws IOException {

        return IArtifactPersistJNI.CanRefresh(native_IArtifactPersist);
    }

    public void Refresh()
            throws IOException {

        IArtifactPersistJNI.Refresh(native_IArtifactPersist);
    }

    public int NeedsRefresh()
            throws IOException {

        return IArtifactPersistJNI.NeedsRefresh(native_IArtifactPersist);
    }

    public int CanUnload()
            throws IOException {

        return IArtifactPersistJNI.CanUnload(native_IArtifactPersist);
    }

    public void Unload()
            throws IOException {

        IArtifactPersistJNI.Unload(native_IArtifactPersist);
    }

    public int CanShow()
            throws IOException {

        return IArtifactGUIJNI.CanShow(native_IArtifactGUI);
    }

    public void Show()
            throws IOException {

        IArtifactGUIJNI.Show(native_IArtifactGUI);
    }

    // Native pointers to the secondary interfaces, obtained in initNonDefaults()
    long native_IArtifactPersist = 0;
    long native_IArtifactGUI = 0;

    static Class artifactClass;
    static Class artifactPersistClass;
    static Class artifactGUIClass;

    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch ( ClassNotFoundException e )
        {
            // A missing interface class becomes an unchecked error, so nativeObject needs no
            // throws clause.
            throw (NoClassDefFoundError) new NoClassDefFoundError( e.getMessage() );
        }
    }
}
