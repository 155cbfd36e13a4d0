package com.ibm.uspm.cda.adapter.rsa;

import com.ibm.uspm.cda.adapterinterfaces.kernel.ILocatorArgumentCollection;
import com.ibm.xtools.modeler.ui.UMLModeler;

import java.util.Iterator;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.Namespace;

/**
 *  This is to provide additional UML functionality for unique UML Elements or properties.
 */

public class UMLNamedElement {
	/**
	 * Given a fully qualified name for a NamedElement and the locator for
	 * the containing model, open the containing model and find the requested
	 * named element.  
	 * 
	 * This method will only be called with names starting at either the
	 * packaged element name or the package element name.  We won't be 
	 * asked to find the package element itself. 
	 * 
	 */
	public static EObject LocateWithQualifiedName(ILocatorArgumentCollection args)
	{
		System.out.println("com.ibm.uspm.cda.adapter.uml2.UMLNamedElement.LocateWithQualifiedName");

		try
		{
			org.eclipse.uml2.uml.Package pkg = null;
			
			// Open the resource or model
			String location = (String) args.getArg(0).getValue();
			// Argument 0 is the model location and argument 1 the qualified name. A missing
			// argument or a non-String value throws, and the method then returns null below.
			Element e = UMLModeler.openModelResource(location);	
			// The opened root must be a Package. Any other element throws ClassCastException,
			// which the catch turns into null.
			pkg = (org.eclipse.uml2.uml.Package) e;
			
			// Determine if the fully qualified name is for a namespace or for an element
			// under the namespace 
			// Check to see if the name begins with the model name, followed by ::
		
			String qualifiedName = (String) args.getArg(1).getValue();
			int modelNameEndIndex = qualifiedName.indexOf("::");
			if (modelNameEndIndex == -1) {
				// We only have the model name to locate.  Return the namespace itself
				return pkg;
			}	
			
			// Find the element
			return findElementByFullyQualifiedName(pkg, qualifiedName);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
				
		// Reached only after a caught exception. A failed lookup returns null from
		// findElementByFullyQualifiedName instead.
		return null;
	}
	
	/**
	 * Resolves the qualified name in the first locator argument inside the given model. Any
	 * failure is printed and reported as null, including a model-name mismatch or a context that
	 * is not a Model.
	 */
	public static EObject LocateWithQualifiedName(EObject eModelObject,
            ILocatorArgumentCollection args) 
    {
    	System.out.println("com.ibm.uspm.cda.adapter.uml2.UMLNamedElement.LocateWithQualifiedName");
        
    	try
    	{
    	    Model umlModel = (Model)eModelObject;
		    String name = (String) args.getArg(0).getValue();
		    // A bare model name with no separator is searched as a child of the model with that
		    // same name. The model itself is never returned.
		    return findElementByFullyQualifiedName(umlModel, name);
    	}
    	catch(Exception e)
    	{
    		e.printStackTrace();
    	}
    	return null;
    }

	/**
	 * Determine if the fully qualified name has the same model name as
	 * the package provided.  We know there is a model name here when we 
	 * reach this method.
	 *
	 * @param pkg
	 * @param fullyQualifiedName
	 * @return a paths starting index within the name
	 * @throws an exception if we are not working with the same model
	 */
	protected static int validateFullyQualifiedName(org.eclipse.uml2.uml.Package pkg,
			String fullyQualifiedName)
			throws Exception{
		
		// To support finding elements without a model name, (fully qualified name
		// does not have two colons, we may not find the second colon.  
		
		int startIndex = 0;
		// Returns where the path after the model name begins. For example, "Model::A::B" with pkg
		// named "Model" gives 7, and a bare "Model" gives 0. The name comparison is
		// case-sensitive.
		int modelNameEndIndex = fullyQualifiedName.indexOf("::");
		if (modelNameEndIndex == -1) {
			// There is no separator after the element name.  Namespaces themselves
			// always get names.  We can handle the empty name in other areas.  We
			// will do a direct comparison for validation purposes
			if (fullyQualifiedName.equals(pkg.getName()) == false){
				throw new Exception("The qualified name " +
						fullyQualifiedName + " not valid for the " +
						pkg.getName() + " model.");
			}
		}
		else {
			// There is a name before the separator
			String unqualifiedName = fullyQualifiedName.substring(startIndex, modelNameEndIndex);
			startIndex = modelNameEndIndex + 2;		// skip ::
			if (unqualifiedName.equals(pkg.getName())==false){
				throw new Exception("The qualified name " +
						fullyQualifiedName + " belongs to a different model than the " +	
						pkg.getName() + " model.");
			}

		}
		return startIndex;
	}
	
	/**
	 * Given the fully qualified name of a element and the package containing
	 * the element we want to find, attempt to locate the element using 
	 * iterative calls to find each scoping element.  A fully qualified name can
	 * start from any point. If no nesting element is given, the nesting element
	 * will be negative and will simply define the top level scope of the search.
	 * @param pkg
	 * @param fullyQualifiedName
	 * @return the element sought or null
	 */
	protected static NamedElement findElementByFullyQualifiedName(org.eclipse.uml2.uml.Package pkg,
			String fullyQualifiedName) throws Exception{
		
		int startIndex = validateFullyQualifiedName(pkg, fullyQualifiedName);	
		Object o = pkg;
		String unqualifiedName;
		// Each pass handles one "::" segment and narrows the scope. From index 7 in "Model::A::B"
		// it finds A, moves to index 10, then looks up B below A. Every segment but the last must
		// name a Namespace, or findElementByName throws ClassCastException.
		int endIndex = fullyQualifiedName.indexOf("::", startIndex);
		while ( endIndex != -1) {
			// Extract the substring.
			unqualifiedName = fullyQualifiedName.substring(startIndex, endIndex);
			o = findElementByName((NamedElement) o, unqualifiedName);
			if (o == null) {
				// We can't find the model element we are looking for
				return null;
			}
			startIndex = endIndex + 2;
			endIndex = fullyQualifiedName.indexOf("::", startIndex);
		}
		unqualifiedName = fullyQualifiedName.substring(startIndex);
		// The last segment is searched after the loop because it has no trailing "::".
		return findElementByName((NamedElement) o, unqualifiedName);

	}
	
	/**
	 * Because we can locate several objects with the same name (issue),
	 * we will find the first matching in the list.  This is an incorrect
	 * behavior.
	 * @param parentElement
	 * @param unqualifiedName
	 * @return the named element matching or null
	 */
	protected static NamedElement findElementByName(NamedElement parentElement,String unqualifiedName){
		NamedElement result = null;
		
		Namespace currentNamespace = (Namespace) parentElement;
		EList ownedElements = currentNamespace.getOwnedElements();
		Iterator iter = ownedElements.iterator();
		// The search goes one level deep and returns the first match in owned-element order.
		// Elements with a null name never match, and no match gives null.
		while (iter.hasNext()) {
			Object item = iter.next();
			if (!(item instanceof NamedElement)) {
				//We skipped something in the collection that was the wrong type
				continue;
			}
			NamedElement element = (NamedElement) item;
			if ((element.getName() != null) && (element.getName().equals(unqualifiedName))){
				result = element;
				break;
			}
		}
		return result;
	}
	
}
