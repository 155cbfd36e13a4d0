package com.ibm.uspm.cda.adapterinterfaces;

/**
* This interface indicates that the {@link IAdapterObject} can be shown in some fashion.
* <P>
* While not all {@link Artifact} have the notion of being "shown", if this capability is present
* CDA will rely on the Adapter to display the item. Normally, this will cause some sort of native
* software product GUI to be shown. This is done with some sort of command in the client-side
* runtime such as the CDA Editor or AutoPilot.
* <P>
* For examples where this interface would be useful:
* <UL>
* <LI>A given {@link Artifact} is tied to an active job within a process management system,
* and the method implementation will launch the screen necessary to monitor the job and
* to then provide other controls.</LI>
* <LI>The problem resolution database uses this to bring up a screen that has a text
* description of the defect.</LI>
* <LI>Clicking on a security module artifact in IBM&reg; Security Access Manager 
* will cause that security module to be pulled up.</LI>
* </UL>
* <P>
* The fact that a given {@link Artifact} does not have this method does not mean
* that a Client cannot still bring up a similar screen in the native software product.
* For example, a job manager {@link Artifact} might not be {@link IShowableAdapterObject}
* but rather have a "Manage" method. This method would return IAdapterObject which is
* associated with an active and possibly UI enabled object, and then that object could be
* show()'ed  to launch the Client.
* <P>
* Finally, it is important to note that the "Show" option should be used for
* dynamic screens that provide unique data from the {@link Artifact}, rather than to
* do such mundane tasks as edit a {@link Artifact}. The fact that some screens, which may have
* only a subset of the information and only a subset of the editing capabilities of the CDA Editor, should
* not allow their use in place of the CDA Editor screen.
* <P>
* Refer to the 
* <A HREF="IMIFCapableAdapter.html">IMIFCapableAdapter interface - ShowFeatureOrArtifact method</A> for more
* information about Show and the CDA Editor.
*/
public interface IShowableAdapterObject {
    /**
     * Causes CDA to run Show on the {@link Artifact} associated with this {@link IAdapterObject}.
     */
    void show() throws Exception;
}
