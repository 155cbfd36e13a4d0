/*
 * Wraps a UML2 Model so the adapter kernel can treat it as an EMF customization object, holding it
 * in m_model for getEObject and setEObject. Two static locators build that wrapper from the first
 * locator argument: one opens a model file location, the other matches a model name among the
 * modeler's opened models and otherwise opens the name as a location. getLocation and
 * getReferencedModels read the EObject passed to them, not m_model. Failures are traced through
 * CDATrace and end in a null wrapper or a partial or empty string.
 */
package com.ibm.uspm.cda.adapter.rsa;

import com.ibm.uspm.cda.adapterinterfaces.kernel.ILocatorArgumentCollection;
import com.ibm.uspm.cda.kernel.adapterprotocol.emf.interfaces.IEMFCustomization;
import com.ibm.uspm.cda.kernel.utilities.CDATrace;
import com.ibm.xtools.emf.index.search.IIndexSearchManager;
import com.ibm.xtools.emf.index.search.IndexContext;
import com.ibm.xtools.modeler.ui.UMLModeler;

import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.gmf.runtime.emf.core.util.ResourceUtil;
import org.eclipse.uml2.uml.Model;

/**
 * UMLModel implementation.
 */
public class UMLModel extends UMLPackage implements IEMFCustomization {

    /**
     * The wrapped model; it stays null after the no-argument constructor, and either locator
     * stores null here when nothing was found.
     */
    private Model m_model;

    public UMLModel() throws Exception {
        super();
    }

    /**
     * Constructor.
     *
     * @param model The model.
     */
    public UMLModel(Model model, String location) throws Exception {
        super();
        // The location argument is not kept; only the model is stored.
        m_model = model;
    }

    /**
     * Method which loads a model from a specified location.
     *
     * @param arguments the locator argument collection containing the location
     * @return a UMLModel instance
     */
    public static IEMFCustomization LocateWithLocation(ILocatorArgumentCollection arguments) {

        // Each trace call is guarded by isEnabled so the message strings are built only when
        // tracing is on.
        if (CDATrace.isEnabled()) {
            CDATrace.Trace("com.ibm.uspm.cda.adapter.uml2.Model.LocateWithLocation", UMLModel.class);
        }

        try {

            // I am only going to use the first arguement to msg.
            String location = (String) arguments.getArg(0).getValue();

            if (CDATrace.isEnabled()) {
                CDATrace.Trace("Locating model " + location, UMLModel.class);
            }

            // A null result from openModel is still wrapped below, so the caller gets a UMLModel
            // whose getEObject is null; this method returns null only when an exception is thrown.
            Model model = UMLModeler.openModel(location);

            if (CDATrace.isEnabled()) {
                if (model != null) {
                    CDATrace.Trace("Located model " + model, UMLModel.class);
                } else {
                    CDATrace.Trace("Did not locate a model.", UMLModel.class);
                }
            }

            return new UMLModel(model, location);

        } catch (Exception e) {
            CDATrace.TraceException(e, true, "Failure in UMLModel.LocateWithPath()", UMLModel.class);
        }

        return null;
    }
    
    /**
     * Method which loads a model from a specified model name.
     *
     * @param arguments the locator argument collection containing the model name
     * @return a UMLModel instance
     */
    public static IEMFCustomization LocateWithName(ILocatorArgumentCollection arguments) {

        if (CDATrace.isEnabled()) {
            CDATrace.Trace("com.ibm.uspm.cda.adapter.uml2.Model.LocateWithName", UMLModel.class);
        }

        try {

            // I am only going to use the first arguement to msg.
            String modelName = (String) arguments.getArg(0).getValue();

            if (CDATrace.isEnabled()) {
                CDATrace.Trace("Locating model " + modelName, UMLModel.class);
            }

            // findOpenModel checks the opened models first, then tries to open the name as a
            // location.
            Model model = findOpenModel(modelName);

            if (CDATrace.isEnabled()) {
                if (model != null) {
                    CDATrace.Trace("Located model " + model, UMLModel.class);
                } else {
                    CDATrace.Trace("Did not locate a model.", UMLModel.class);
                }
            }

            return new UMLModel(model,null);

        } catch (Exception e) {
            CDATrace.TraceException(e, true, "Failure in UMLModel.LocateWithPath()", UMLModel.class);
        }

        return null;
    }

    @SuppressWarnings("rawtypes")
    protected static Model findOpenModel(String modelName) {
        // Matching is an exact, case-sensitive name comparison, and the first opened model with
        // that name wins when several share it.
        Collection openedModels = UMLModeler.getOpenedModels();
        Iterator it = openedModels.iterator();
        while (it.hasNext()) {
            Model currentModel = (Model) it.next();
            if (modelName.equals(currentModel.getName())) {
                return currentModel;
            } 
        }
		try {
			// An IOException from this fallback is swallowed, so the method returns null.
			Model currentModel = UMLModeler.openModel(modelName);
			return currentModel;
		} catch (IOException ex) {
		}
        return null;
    }

    /**
     * Method which returns the location the model was loaded.
     *       
     * @return location of the model.
     */
    public String getLocation(EObject thisObject) {
        String location = ResourceUtil.getFilePath(thisObject.eResource());
        return location;
    }
    
    /**
     * Method to return the file paths of the imported models, separated by newlines
     * @param thisObject
     * @return
     */
    public String getReferencedModels(EObject thisObject){
    	String referencedModels="";
		// The index search gets a new ResourceSetImpl, separate from the modeler's editing domain
		// resource set, along with the two option flags set below.
		IndexContext context = IndexContext.createPlatformContext( new ResourceSetImpl() );
		context.getOptions().put( "SEARCH_UNLOADED_RESOURCES", Boolean.TRUE );
		context.getOptions().put( "RESOLVE_PROXIES", Boolean.FALSE );
		try{
			Collection imports = IIndexSearchManager.INSTANCE.findImports(context, thisObject.eResource(), null);
			Iterator iter = imports.iterator();
			while (iter.hasNext()){
				Resource resource = (Resource)iter.next();
				URI uri = resource.getURI();
				String sLastSeg = uri.lastSegment();
				// Only imports whose last URI segment ends in "emx" are listed; any other import
				// is skipped.
				if ( sLastSeg.endsWith("emx") ){
					try{
					// For "platform:/resource/Proj/m/A.emx", the decoded URI minus the prefix is
					// "/Proj/m/A.emx", which is resolved through the workspace root to an absolute
					// OS path.
					IPath p = new Path(URI.decode(uri.toString()).substring("platform:/resource".length()));
					String fullPath = ResourcesPlugin.getWorkspace().getRoot().getFile(p).getLocation().makeAbsolute().toOSString();
					// The first path is stored as is and each later one is appended after a
					// newline, so paths A and B give "A\nB".
					if ( referencedModels == "" )referencedModels = fullPath; else referencedModels += "\n"+fullPath;				
					}catch (Exception e){
						// A failure on one import is traced and the loop moves on; the outer catch
						// stops the search but still returns the paths gathered so far.
						CDATrace.TraceException(e, true, "Failure resolving import " + uri + " in UMLModel.getReferencedModels()", UMLModel.class);
					}
				}
			}
		}catch (Exception e){
			CDATrace.TraceException(e, true, "Failure in UMLModel.getReferencedModels()", UMLModel.class);
		}
    	return referencedModels;
    }

    /**
     * @see com.ibm.uspm.cda.kernel.adapterprotocol.emf.interfaces.IEMFCustomization#getEObject()
     */
    public EObject getEObject() {
        return m_model;
    }

    /**
     * @see com.ibm.uspm.cda.kernel.adapterprotocol.emf.interfaces.IEMFCustomization#setEObject(org.eclipse.emf.ecore.EObject)
     */
    public void setEObject(EObject thisObject) {
        // Any object that is not a Model makes this cast throw ClassCastException.
        m_model = (Model) thisObject;
    }


}
