/*
 * Exposes a native hot-spot map through IHotSpotMap, passing the inherited native handle to
 * IHotSpotMapJNI on each call. Margins and the empty-margins flag come back as raw ints.
 * GetArtifact and GetHotSpots turn a returned handle into an IArtifactProxy or an
 * IHotSpotCollectionProxy, or into null for zero, so the map's hot spots are reached through that
 * collection and its IHotSpotProxy items.
 */
package com.ibm.uspm.cda.client.rjcb;

import com.ibm.rjcb.ComObjectProxy;

import java.io.IOException;

public class IHotSpotMapProxy extends CDA_COMBridgeObjectProxy implements IHotSpotMap {
    protected IHotSpotMapProxy(String className, String iid) throws IOException {
        super(className, iid);
    }

    public IHotSpotMapProxy(String className, String serverName, Object authInfo) throws IOException {
        super(className, "4AE4E8F9-69B4-4F28-B399-623390C13B49");
    }

    public IHotSpotMapProxy(long native_object) {
        super(native_object);
    }

    public IHotSpotMapProxy(Object com_proxy_object) throws IOException {
        super(com_proxy_object, "4AE4E8F9-69B4-4F28-B399-623390C13B49");
    }

    protected IHotSpotMapProxy(Object com_proxy_object, String iid) throws IOException {
        super(com_proxy_object, iid);
    }

    @Override
    public int AreMarginsEmpty() throws IOException {
        // The flag stays an int as received from native code and is not turned into a boolean.
        int bMarginsEmpty = IHotSpotMapJNI.AreMarginsEmpty(this.native_object);
        return bMarginsEmpty;
    }

    @Override
    public int getLeftMargin() throws IOException {
        // Each margin is read by its own native call and nothing is cached, so repeated reads call
        // into native code again.
        int pLeftMargin = IHotSpotMapJNI.getLeftMargin(this.native_object);
        return pLeftMargin;
    }

    @Override
    public int getTopMargin() throws IOException {
        int pTopMargin = IHotSpotMapJNI.getTopMargin(this.native_object);
        return pTopMargin;
    }

    @Override
    public int getRightMargin() throws IOException {
        int pRightMargin = IHotSpotMapJNI.getRightMargin(this.native_object);
        return pRightMargin;
    }

    @Override
    public int getBottomMargin() throws IOException {
        int pBottomMargin = IHotSpotMapJNI.getBottomMargin(this.native_object);
        return pBottomMargin;
    }

    @Override
    public IArtifact GetArtifact() throws IOException {
        long nativePpArtifact = IHotSpotMapJNI.GetArtifact(this.native_object);
        // A zero handle yields null, so a map with no artifact reported must be null-checked
        // before use.
        return nativePpArtifact == 0 ? null : new IArtifactProxy(nativePpArtifact);
    }

    @Override
    public IHotSpotCollection GetHotSpots() throws IOException {
        // A zero handle yields null rather than an empty collection, so callers must null-check
        // before calling getCount.
        long nativePpHotSpots = IHotSpotMapJNI.GetHotSpots(this.native_object);
        return nativePpHotSpots == 0 ? null : new IHotSpotCollectionProxy(nativePpHotSpots);
    }
}
