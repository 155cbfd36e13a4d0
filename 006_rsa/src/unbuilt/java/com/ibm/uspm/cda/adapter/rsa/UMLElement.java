package com.ibm.uspm.cda.adapter.rsa;

import com.ibm.uspm.cda.adapterinterfaces.kernel.ILocatorArgumentCollection;
import com.ibm.xtools.modeler.ui.UMLModeler;
import com.ibm.xtools.uml.core.IUMLHelper;
import com.ibm.xtools.uml.msl.internal.operations.ElementOperations;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Comment;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.Stereotype;

/**
 * Static locators turn arguments into EObjects. Instance accessors read ids, URIs, documentation,
 * keywords and stereotypes from a given EObject.
 */
public class UMLElement 
{
	public static final String BLANK = "";
	public static final String SPACE = " ";
	public static final String COMMA = ",";

	public UMLElement(){}	
	
    /**
     * Locates an EObject based on its <code>modelUniqueId</code> 
     * @param eModelObject
     * @param arguments
     * @return objectLocated EObject
     */
    public static EObject LocateWithModelUniqueId(EObject eModelObject, ILocatorArgumentCollection arguments) {
        System.out.println("com.ibm.uspm.cda.adapter.uml2.UMLElement.locateWithModelUniqueId");
        try 
        {
            // The model argument must be a Model. A failed cast, a bad argument or a lookup error
            // is caught, and null is returned.
            Model model = (Model)eModelObject;
            // The first locator argument is expected to hold the id as a String.
            String id = (String)arguments.getArg(0).getValue();
            IUMLHelper umlHelper = UMLModeler.getUMLHelper();
            org.eclipse.uml2.uml.Element element = (org.eclipse.uml2.uml.Element) umlHelper.findElementById(model, id);
            return element;
        } catch (Exception e) 
        {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Locates an EObject by its URI
     * @param arguments
     * @return resultEObject EObject
     */
    public static EObject LocateWithURI(ILocatorArgumentCollection arguments) {
        System.out.println("com.ibm.uspm.cda.adapter.uml2.UMLEObject.LocateWithURI");
        
        try 
        {
	        String uriString = (String)arguments.getArg(0).getValue();
	        org.eclipse.emf.common.util.URI uri = org.eclipse.emf.common.util.URI.createURI(uriString);
	        // With loadOnDemand true, the containing resource is loaded into the editing domain's
	        // resource set if needed.
	        EObject eObject = UMLModeler.getEditingDomain().getResourceSet().getEObject(uri, true);
	        return eObject;
        } catch (Exception e)
        {
        	e.printStackTrace();
        	return null;
        }
    }	
    
	/**
	 * Returns the URI of the EObject
	 * @param thisObject
	 * @return URI URI of the EObject
	 */
	public String getURI(EObject thisObject)
	{
        // The URI is the resource URI plus the object's fragment, the same form LocateWithURI
        // resolves.
        org.eclipse.emf.common.util.URI uri = org.eclipse.emf.ecore.util.EcoreUtil.getURI((EObject)thisObject);
        String uriString = uri.toString();
        
		return uriString;
	}
	
	/**
	 * Returns the <code>modelUniqueId</code> of the EObject
	 * @param thisObject
	 * @return modelUniqueId ID attribute for the EObject
	 */
	public String getModelUniqueId(EObject thisObject)
	{
		return org.eclipse.gmf.runtime.emf.core.util.EObjectUtil.getID(thisObject);
	}

	public String getDocumentation(EObject thisObject)
	{
		Element thisElement = (Element)thisObject;
		return ElementOperations.getDocumentation(thisElement);
	}
	
	public String getHTMLDocumentation(EObject thisObject)
	{
		Element thisElement = (Element)thisObject;
		
		// Unlike getDocumentation, this returns the raw body of the documentation comment, or
		// BLANK when there is none.
		Comment ownedComment = doGetDocumentationComment(thisElement);

		if (ownedComment == null)
			return BLANK;
		
		String htmlText = ownedComment.getBody();
		
		return htmlText;
	}
	/**
	 * Get the element documentation
	 * @param thisElement
	 * @return The Elements documentation
	 */
	public static String doGetElementDocumentation(Element thisElement)
	{
		Comment ownedComment = doGetDocumentationComment(thisElement);
		if (ownedComment == null)
			return BLANK;
		return ownedComment.getBody();
	}

	/**
	 * Get the documentation Comment: the element itself if it is a Comment,
	 * otherwise its first owned Comment with the Default::Documentation stereotype
	 * 
	 * @param thisElement
	 *            element to get Comment for
	 * @return Comment or null
	 */
	private static Comment doGetDocumentationComment(Element thisElement)
	{
		// A Comment is treated as its own documentation.
		if (thisElement instanceof Comment)
			return (Comment) thisElement;

		EList ownedComments = thisElement.getOwnedComments();
		Iterator commentsIterator = ownedComments.iterator();
		Comment currentComment;
		while (commentsIterator.hasNext())
		{
			currentComment = (Comment) commentsIterator.next();
			// Only the first owned comment carrying Default::Documentation counts. Null entries
			// and unstereotyped comments are skipped.
			if ((currentComment != null) && (currentComment.getAppliedStereotype("Default::Documentation") != null))
			{
				return currentComment;
			}
		}
		return null;
	}
		
	/**
	 * Read the Keywords defined for this element
	 * @param thisObject
	 * @return Returns a string comma delimited. Returns BLANK(default) if there are no keywords for this element.
	 */
	public String getKeywords (EObject thisObject)
    {
    	Element thisElement = (Element)thisObject;
    	return doGetElementKeywords(thisElement);
	}

	/**
	 * Method to return the keywords defined for this element
	 * @param thisElement Input element
	 * @return Returns a string comma delimited. Returns BLANK(default) if there are no keywords for this element.
	 */
	private static String doGetElementKeywords(Element thisElement)
	{
		String keywords = BLANK; // default string value
		
		List keywordsList = thisElement.getKeywords();
		Iterator keywordsIterator = keywordsList.iterator();
		
		while (keywordsIterator.hasNext())
		{
			// Each keyword gets a trailing ", ", so ["a","b"] builds "a, b, ".
			keywords = keywords + (String)keywordsIterator.next() + COMMA + SPACE;
		}
		if(keywords.length() > 0)
		{
			// Cutting at the last comma drops the trailing separator: "a, b, " becomes "a, b". An
			// empty keyword list returns BLANK.
			return	keywords.substring(0,keywords.lastIndexOf(COMMA));
		}
		else
			return keywords;
	}

	/**
	 * Read the Stereotype defined for this element
	 * @param thisObject
	 * @return Returns a string comma delimited. Returns BLANK(default) if there are no stereotype for this element.
	 */
	public String getStereotype (EObject thisObject)
    {
    	Element thisElement = (Element)thisObject;
    	return doGetElementStereotype(thisElement);
	}

	/**
	 * Method to return the names of the stereotypes applied to this element
	 * @param thisElement Input element
	 * @return Returns a string comma delimited. Returns BLANK(default) if there are no stereotypes for this element.
	 */
	private static String doGetElementStereotype(Element thisElement)
	{
		String stereotype = BLANK; // default string value
		
		Stereotype st;
		List stereotypeList = thisElement.getAppliedStereotypes();
		Iterator stereotypeIterator = stereotypeList.iterator();
		
		while (stereotypeIterator.hasNext())
		{
			st = (Stereotype)stereotypeIterator.next();
			// This uses the same separator scheme as the keywords. Stereotypes "A" and "B" build
			// "A, B, " and return "A, B".
			stereotype = stereotype + st.getName() + COMMA + SPACE;
		}
		if(stereotype.length() > 0)
		{
			return	stereotype.substring(0,stereotype.lastIndexOf(COMMA));
		}
		else
			return stereotype;
	}
	
	/**
	 * Returns the list of applied Stereotypes to the Element
	 * 
	 * @param obj
	 *            EObject for which we need to get all applied stereotypes
	 * @return The list of applied Stereotypes
	 */
	public Iterator getAppliedStereotypes(EObject obj)
	{
        List results = AppliedStereotype.getAppliedStereotypeInstances(obj);
        return results.iterator();
    }

}
