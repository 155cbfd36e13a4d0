package com.ibm.uspm.cda.adapter.rsa;

import com.ibm.uspm.cda.adapterinterfaces.kernel.ILocatorArgumentCollection;
import com.ibm.uspm.cda.kernel.adapterprotocol.emf.interfaces.IEMFCustomization;
import com.ibm.uspm.cda.kernel.utilities.CDATrace;
import com.ibm.xtools.modeler.ui.UMLModeler;

import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.gmf.runtime.emf.core.util.ResourceUtil;
import org.eclipse.uml2.uml.Model;

/**
 * Wraps one UML2 Model for the CDA EMF adapter. getEObject hands that model back, and setEObject
 * replaces it.
 */
public class UMLModel implements IEMFCustomization {

    private Model m_model;

    /**
     * No-arg constructor.
     *
     */
    public UMLModel() {
    }

    public UMLModel(Model model, String location)
    {
        this.m_model = model;
    }

    /**
     * Opens the model at the path given in the first locator argument. A null from openModel still
     * yields a wrapper around a null model. The result is null only when an exception was thrown.
     */
    public static IEMFCustomization LocateWithLocation(
        ILocatorArgumentCollection args)
    {
        if (CDATrace.isEnabled())
        {
            // The trace class is looked up once, on first traced use, and cached in umlModelClass.
            // Lookups happen only while tracing is enabled.
            CDATrace.Trace(
                "com.ibm.uspm.cda.adapter.uml2.Model.LocateWithLocation",
                umlModelClass == null ? (umlModelClass = UMLModel.classForName(
                    "com.ibm.uspm.cda.adapter.rsa.UMLModel")) : umlModelClass);
        }
        UMLModel uml2modelWrapper = null;
        try
        {
            // A first argument that is not a String fails this cast, and the catch below turns
            // that into a null result.
            String path = (String) args.getArg(0).getValue();
            if (CDATrace.isEnabled())
            {
                CDATrace.Trace("Locating model " + path,
                    umlModelClass == null ? (umlModelClass = UMLModel.classForName(
                        "com.ibm.uspm.cda.adapter.rsa.UMLModel")) : umlModelClass);
            }
            // locate Model
            Model uml2Model = UMLModeler.openModel(path);
            if (CDATrace.isEnabled())
            {
                if (uml2Model != null)
                {
                    CDATrace.Trace("Located model " + uml2Model,
                        umlModelClass == null ? (umlModelClass = UMLModel.classForName(
                            "com.ibm.uspm.cda.adapter.rsa.UMLModel")) : umlModelClass);
                }
                else
                {
                    CDATrace.Trace("Did not locate a model.",
                        umlModelClass == null ? (umlModelClass = UMLModel.classForName(
                            "com.ibm.uspm.cda.adapter.rsa.UMLModel")) : umlModelClass);
                }
            }
            // The path is passed here but not kept, so getLocation derives the location from a
            // resource instead.
            uml2modelWrapper = new UMLModel(uml2Model, path);
        }
        catch (Exception e)
        {
            CDATrace.TraceException(
                e,
                true,
                "Failure in UMLModel.LocateWithPath()",
                umlModelClass == null ? (umlModelClass = UMLModel.classForName(
                    "com.ibm.uspm.cda.adapter.rsa.UMLModel")) : umlModelClass);
            uml2modelWrapper = null;
        }
        return uml2modelWrapper;
    }

    /**
     * Locate an already open model by name.
     * If the model is not already open we'll fall through to opening the model with the input name
     * @param args the input name
     * @return the wrapped model, or null on failure
     */
    public static IEMFCustomization LocateWithName(ILocatorArgumentCollection args)
    {
        if (CDATrace.isEnabled())
        {
            CDATrace.Trace(
                "com.ibm.uspm.cda.adapter.uml2.Model.LocateWithName",
                umlModelClass == null ? (umlModelClass = UMLModel.classForName(
                    "com.ibm.uspm.cda.adapter.rsa.UMLModel")) : umlModelClass);
        }
        UMLModel uml2modelWrapper = null;
        try
        {
            String name = (String) args.getArg(0).getValue();
            if (CDATrace.isEnabled())
            {
                CDATrace.Trace("Locating model " + name,
                    umlModelClass == null ? (umlModelClass = UMLModel.classForName(
                        "com.ibm.uspm.cda.adapter.rsa.UMLModel")) : umlModelClass);
            }
            // locate Model
            Model uml2Model = findOpenModel(name);
            if (CDATrace.isEnabled())
            {
                if (uml2Model != null)
                {
                    CDATrace.Trace("Located model " + uml2Model,
                        umlModelClass == null ? (umlModelClass = UMLModel.classForName(
                            "com.ibm.uspm.cda.adapter.rsa.UMLModel")) : umlModelClass);
                }
                else
                {
                    CDATrace.Trace("Did not locate a model.",
                        umlModelClass == null ? (umlModelClass = UMLModel.classForName(
                            "com.ibm.uspm.cda.adapter.rsa.UMLModel")) : umlModelClass);
                }
            }
            // As in LocateWithLocation, a null model from findOpenModel is still wrapped rather
            // than reported as null.
            uml2modelWrapper = new UMLModel(uml2Model, null);
        }
        catch (Exception e)
        {
            CDATrace.TraceException(
                e,
                true,
                "Failure in UMLModel.LocateWithPath()",
                umlModelClass == null ? (umlModelClass = UMLModel.classForName(
                    "com.ibm.uspm.cda.adapter.rsa.UMLModel")) : umlModelClass);
            uml2modelWrapper = null;
        }
        return uml2modelWrapper;
    }
    
    /**
     * find one of the opened models based on the friendly name item,
     * opening the model with that name if none matches
     * @param name - the expected model name
     * 
     * @return the matching model or <code>null</code> if it could not be opened
     */
    protected static Model findOpenModel(String name)
	{
    	Model openedModelToTest;
    	Model foundModel;
    	// get the opened models
    	Collection openedModels= UMLModeler.getOpenedModels();
    	// walk the models
		for (Iterator<Model> it=openedModels.iterator(); it.hasNext();)
		{
			// the current opened model
			openedModelToTest= it.next();
			// look for a name match
			if (name.equals(openedModelToTest.getName()))
			{
				// we have a winner
				foundModel= openedModelToTest;
				// The first opened model whose name equals the input wins, and later models with
				// the same name are never examined. A null name throws here, and LocateWithName's
				// catch turns that into null.
				return foundModel;
			}
		}

		// the model is not already open
		try {
			// With no name match, the name itself is handed to openModel as the model to open.
			foundModel= UMLModeler.openModel(name);
		} catch (IOException e) {
			// Only IOException maps to null. Runtime exceptions from openModel reach the caller.
			foundModel= null;
		}
		// done
		return foundModel;
	}

    /**
     * Compute the filesystem location for this Model.
     *
     */
    public String getLocation(EObject modelRoot)
    {
        String modelPath = null;
        // modelRoot must belong to a resource. The path comes from that resource, not from
        // m_model.
        Resource modelResource = modelRoot.eResource();
        modelPath = ResourceUtil.getFilePath(modelResource);
        return modelPath;
    }

    /*
     * Warning to users: this code is unprepared to handle UML model fragments.
     * A model fragment is actually an actor, package, use case, or class--not a 
     * full UML model.
     */
    public EObject getEObject()
    {
        return m_model;
    }

    public void setEObject(EObject eModelObject)
    {
        // Any EObject that is not a Model, such as a package fragment, fails this cast. Null is
        // accepted.
        m_model = (Model) eModelObject;
    }

    // Static Class field for tracing
    static Class umlModelClass;

    /**
     * ClassNotFoundException becomes NoClassDefFoundError, an Error, so the catch (Exception)
     * blocks in the locate methods do not intercept it.
     */
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
