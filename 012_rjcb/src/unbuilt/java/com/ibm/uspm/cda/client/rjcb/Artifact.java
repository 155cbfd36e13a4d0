/*
 * Wraps one native artifact object so that a single Java instance serves three interfaces: the
 * base interface through the inherited native_object, plus persistence and GUI handles fetched
 * with QueryInterface right after each constructor's super call. nativeObject(Class) picks which
 * of these handles to give out for a requested interface class. The persistence and GUI methods
 * forward to static JNI wrappers with the matching handle. release and finalize drop the two extra
 * handles before the inherited cleanup runs.
 */
package com.ibm.uspm.cda.client.rjcb;

public class Artifact extends
        IArtifactProxy implements IArtifactPersist, IArtifactGUI
{
    public static final String CLSID = "5BECE4E9-A2A5-4072-93A8-9D994FBB412A";

    /**
     * Handle for the persistence interface, where 0 means not yet queried or already released;
     * releaseNonDefault relies on that 0 to skip a second release.
     */
    long native_IArtifactPersist = 0;
    long native_IArtifactGUI = 0;

    /**
     * Every constructor calls this only after super(...) has bound the object, so both queries run
     * against that object.
     */
    private void initNonDefaults() throws java.io.IOException
    {
        native_IArtifactPersist = QueryInterface("B0997B35-F163-4F6F-8698-B25A0184700A");
        native_IArtifactGUI = QueryInterface("DDDD282E-57DC-4985-AC43-F351A411942E");
    }

    public long nativeObject(Class objClass)
    {
        // A null class or the base interface class gets the base handle, and any class not matched
        // below falls back to it too.
        if (objClass == null || objClass == IArtifact.class)
        {
            return native_object;
        }
        else if (objClass == IArtifactPersist.class)
        {
            return native_IArtifactPersist;
        }
        else if (objClass == IArtifactGUI.class)
        {
			return native_IArtifactGUI;
		}
		else
		{
			return native_object;
		}
    }

    public Artifact(long nativeObject) throws java.io.IOException
    {
        super(nativeObject);
        initNonDefaults();
    }

    public Artifact(Object javaObject) throws java.io.IOException
    {
        super(javaObject, "884EAAAD-D1CB-4F6C-8B3B-1B3D9FB39B71");
        initNonDefaults();
    }

    public Artifact() throws java.io.IOException
    {
        super(CLSID, "884EAAAD-D1CB-4F6C-8B3B-1B3D9FB39B71");
        initNonDefaults();
    }

    private void releaseNonDefault() throws java.io.IOException
    {
		// Each handle is zeroed right after its release, so calling release() and later finalize()
		// does not release the same handle twice.
		if (native_IArtifactPersist != 0)
        {
            release(native_IArtifactPersist);
            native_IArtifactPersist = 0;
        }
		if (native_IArtifactGUI != 0)
        {
			release(native_IArtifactGUI);
            native_IArtifactGUI = 0;
		}
	}

    protected void finalize() throws Throwable
    {
        releaseNonDefault();
        super.finalize();
    }

    public void release() throws java.io.IOException
    {
        // The extra interface handles are dropped before the superclass releases the base object.
        releaseNonDefault();
        super.release();
    }

    public int CanRefresh() throws java.io.IOException
    {
        int nativeCanRefreshRetVal = IArtifactPersistJNI.CanRefresh(native_IArtifactPersist);

        return nativeCanRefreshRetVal;
    }

    public void Refresh() throws java.io.IOException
    {
        IArtifactPersistJNI.Refresh(native_IArtifactPersist);
    }

    public int NeedsRefresh() throws java.io.IOException
    {
        int nativeNeedsRefreshRetVal = IArtifactPersistJNI.NeedsRefresh(native_IArtifactPersist);

        return nativeNeedsRefreshRetVal;
    }

    public int CanUnload() throws java.io.IOException
    {
        int nativeCanUnloadRetVal = IArtifactPersistJNI.CanUnload(native_IArtifactPersist);

        return nativeCanUnloadRetVal;
    }

    public void Unload() throws java.io.IOException
    {
        IArtifactPersistJNI.Unload(native_IArtifactPersist);
    }

    /**
     * GUI calls go through the handle queried for the GUI interface, not through native_object.
     */
    public int CanShow() throws java.io.IOException
    {
        int nativeCanShowRetVal = IArtifactGUIJNI.CanShow(native_IArtifactGUI);

        return nativeCanShowRetVal;
    }

    public void Show() throws java.io.IOException
    {
        IArtifactGUIJNI.Show(native_IArtifactGUI);
    }
};
