package com.ibm.uspm.cda.adapter.rsa;

import com.ibm.uspm.cda.adapterinterfaces.kernel.ILocatorArgumentCollection;

import java.util.Iterator;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.Namespace;

public class UMLNamedElement {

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
	 * Verifies that the fully qualified name starts with the expected model name
	 * 
	 * @param model the model to find the element in
	 * @param fullyQualifiedName the name to verify
	 * 
	 * @return integer indicating the starting position in the string from which to start searching for the next element
	 * 
	 * @throws Exception if the fully qualified name is invalid for this model
	 */
	protected static int validateFullyQualifiedName(Model model, String fullyQualifiedName) throws Exception
	{
		// the starting index for the element search
		int startIndex= 0;
		// the index of the first separator : "::"
		int endIndex= fullyQualifiedName.indexOf("::");
		// look for the separator
		if (endIndex == -1)
		{
			// no separator - we assume this a fully qualified name that is only the name of the model
			if (!fullyQualifiedName.equals(model.getName()))
			{
				// the qualified name is not valid for this model
				throw new Exception("The qualified name "+ fullyQualifiedName +" not valid for the "+ model.getName() +" model.");
			}
			else
			{
				// the fully qualified name must be the name of the model - return 0 so that the element search will start with the next element in this model
				return 0;
			}
		}
		else
		{
			// there is a separator we must find the model name - you _never_ know!
			String expectedModelName= fullyQualifiedName.substring(startIndex,endIndex);
			// increment
			startIndex= endIndex + 2;
			// For "Mine::Pkg::Cls" the first separator is at 4, so the model part is "Mine" and
			// the search resumes at 6. The comparison is case-sensitive.
			if (!expectedModelName.equals(model.getName()))
			{
				// this qualified name is not for this model
				throw new Exception("The qualified name "+ fullyQualifiedName +" belongs to a different model than the "+ model.getName() +" model.");
			}
			else
			{
				// the qualified name is valid so far for this model
				return startIndex;
			}
		}
	}

	/**
	 * Uses a fully qualified name to find the specified element in the model
	 * 
	 * @param model the context in which to search
	 * @param fullyQualifiedName the name of the form <model name>(::<parent element name>)*::<element name>  
	 * 
	 * @return the element in model matching the fully qualified name, otherwise null if not found
	 * 
	 * @throws Exception error message if the model name in the qualified name is not the model name 
	 */
	protected static NamedElement findElementByFullyQualifiedName(Model model, String fullyQualifiedName) throws Exception
	{
		// to begin with we need to verify that the model is correct
		int startIndex= validateFullyQualifiedName(model, fullyQualifiedName);
		// start the search from the model
		Object parentElement= model;
		// the index of the next separator
		int endIndex= fullyQualifiedName.indexOf("::",startIndex);
		// extract the parent elements in the path
		while (endIndex != -1)
		{
			// extract the parent element name
			String parentElementName= fullyQualifiedName.substring(startIndex,endIndex);
			// find it
			parentElement= findElementByName((NamedElement)parentElement, parentElementName);
			// A missing intermediate segment ends the search with null rather than an exception.
			if (parentElement == null)
			{
				// no longer a valid path - can't find it
				return null;
			}
			else
			{
				// increment the start index by the length of the "::" separator
				startIndex= endIndex + 2;
				// increment the end index by the length of the "::" separator
				endIndex= fullyQualifiedName.indexOf("::",startIndex);
			}
		}
		// we have reached the final element
		String elementName= fullyQualifiedName.substring(startIndex);
		// find it and return it
		return findElementByName((NamedElement)parentElement, elementName);
	}

	/**
	 * Finds a named element in the model based on name and parent element
	 * @param parentElement the parent element in the search
	 * @param name the name of the child element
	 * @return the child element with the specified name, otherwise null if not found 
	 */
	protected static NamedElement findElementByName(NamedElement parentElement, String name)
	{
		NamedElement result= null;
		// Every segment on the path must resolve to a Namespace. An element that is not one fails
		// this cast, and the locator turns that into null.
		Namespace namespace= (Namespace)parentElement;
		// Only directly owned elements are searched. Nested elements are reached only through
		// further path segments.
		EList elements= namespace.getOwnedElements();
		for (Iterator it=elements.iterator(); it.hasNext();)
		{
			Object next= it.next();
			if (next instanceof NamedElement)
			{
				NamedElement element= (NamedElement)next;
				// The first owned element with an exactly equal name wins. Unnamed elements never
				// match.
				if (name.equals(element.getName()))
				{
					result= element;
					break;
				}
			}
		}
		return result;
	}
}
