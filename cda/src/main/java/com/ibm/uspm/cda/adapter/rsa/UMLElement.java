package com.ibm.uspm.cda.adapter.rsa;

import com.ibm.uspm.cda.adapterinterfaces.kernel.ILocatorArgumentCollection;
import com.ibm.uspm.cda.kernel.utilities.CDADirectory;
import com.ibm.uspm.cda.utilities.StringUtilities;
import com.ibm.xtools.modeler.ui.UMLModeler;
import com.ibm.xtools.uml.core.IUMLHelper;
import com.ibm.xtools.uml.ui.internal.textcontrol.TextControlUtil;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.gmf.runtime.emf.core.util.EObjectUtil;
import org.eclipse.uml2.uml.Comment;
import org.eclipse.uml2.uml.DirectedRelationship;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Stereotype;

/**
 * UMLElement implementation
 */
public class UMLElement
{

   public static final String BLANK = "";
   public static final String SPACE = " ";
   public static final String COMMA = ",";


	/** 
	 * Method which locates an EObject using a ModelUniqueId
	 *                 
	 * @param eModelObject the model to search in
	 * @param arguments      arguments collection
	 * @return null or reference
	 */
	public static EObject LocateWithModelUniqueId(EObject eModelObject, ILocatorArgumentCollection arguments) {
		System.out.println("com.ibm.uspm.cda.adapter.uml2.UMLElement.locateWithModelUniqueId");

	      try 
	      { 
	    	 // The cast fails for anything but a Model, and that failure lands in the catch below,
	    	 // so a wrong argument yields null, not an exception.
	    	 org.eclipse.uml2.uml.Model model = (org.eclipse.uml2.uml.Model)eModelObject;
	         // Only the first argument is read, and it must hold the id as a String.
	         String id = (String)arguments.getArg(0).getValue();
	  	     IUMLHelper umlHelper = UMLModeler.getUMLHelper();
	  	     
	  	     org.eclipse.uml2.uml.Element element = umlHelper.findElementById( model, id );
			 return element;
	      }
	      catch (Exception e)
	      {
	         // Every failure is printed and swallowed, so callers must treat a null return as "not
	         // found".
	         e.printStackTrace();
	      }
	      return null;
	}
	
	
    /**
     * Method to load a eobject from a specified URI.
     * @param arguments the locatorArgumentCollection.
     * @return the eobject, or null on failure.
     */
    public static EObject LocateWithURI(ILocatorArgumentCollection arguments)
    {
        System.out.println( "com.ibm.uspm.cda.adapter.uml2.UMLEObject.LocateWithURI");

        try
        {
            // I am only going to use the first arguement to msg.
            String uriString = (String) arguments.getArg(0).getValue();
            URI uri = URI.createURI(uriString);
            // With loadOnDemand set to true, the resource named by the URI is loaded into the
            // shared editing domain's resource set if it is not already there.
            EObject eObject = UMLModeler.getEditingDomain().getResourceSet().getEObject(uri, true);
            return eObject;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }


    /** 
	 * Method which returns the URI of an Element.
	 * Not through the formal Locator
	 *                 
	 * @param thisObject      this element
	 * @return URI string
	 */   
	public String getURI( EObject thisObject ) 
	{
		// The URI includes the fragment that identifies the object inside its resource, not just
		// the file.
		URI uri = EcoreUtil.getURI(thisObject);
		String uriString = uri.toString();
		return uriString;
	}

	 /** 
		 * Method which returns the ModelUniqueId of an Element.
		 *                 
		 * @param thisObject      this element
		 * @return ModelUniqueId
		 */
		public String getModelUniqueId( EObject thisObject ){
			return EObjectUtil.getID(thisObject);
		}


   /** 
    * Method which returns the documentation of an Element as plain text
    *                 
    * @param thisObject      this element
    * @return documentation
    */
   public String getDocumentation( EObject thisObject )
   {
      Element thisElement = (org.eclipse.uml2.uml.Element) thisObject;
      return doGetElementDocumentation( thisElement );
   }


   /** 
    * Method which returns the body of the documentation comment
    *                 
    * @param thisObject this element
    * @return documentation body
    */   
	public String getHTMLDocumentation( EObject thisObject ) 
	{
		org.eclipse.uml2.uml.Element thisElement = (org.eclipse.uml2.uml.Element) thisObject;
		Comment ownedComment = doGetDocumentationComment( thisElement );
		// No documentation comment gives an empty string, never null.
		if ( ownedComment == null ) return BLANK;
		String htmlText = ownedComment.getBody();
		return htmlText;
	}
   
	
	/** 
    * Method which returns the body of the documentation comment
    *                 
    * @param thisObject this element
    * @return documentation body
    */   
	public String getRichTextDocumentation( EObject thisObject ) 
	{
		org.eclipse.uml2.uml.Element thisElement = (org.eclipse.uml2.uml.Element) thisObject;
		Comment ownedComment = doGetDocumentationComment( thisElement );
		if ( ownedComment == null ) return BLANK;
		String rtfText = ownedComment.getBody();
		return rtfText;
	}
	
	/** 
    * Method which writes the body of the documentation comment to a UTF-8 file
    *                 
    * @param thisObject this element
    * @return path of the written file, or empty string
    */   
	public String getUTF8Documentation( EObject thisObject ) {
		org.eclipse.uml2.uml.Element thisElement = (org.eclipse.uml2.uml.Element) thisObject;
		String sOutputFile = BLANK;
		Comment ownedComment = doGetDocumentationComment( thisElement );
		// With no documentation comment, no file is written and nothing is overwritten.
		if ( ownedComment == null ) return BLANK;
		String rtfText = ownedComment.getBody();
		try {
			String cdaDirectory = CDADirectory.getCDARootDirectory();
			// Every call writes to the same temp.txt in the CDA root and replaces what an earlier
			// call wrote, so the caller must read the file before the next call.
			sOutputFile = StringUtilities.addPath( cdaDirectory, "temp.txt" );
			OutputStream oS = new FileOutputStream(sOutputFile);
			try {
		    // "UTF8" is the Java charset name for UTF-8, so the file holds the raw comment body in
		    // that encoding.
		    Writer w = new OutputStreamWriter(oS, "UTF8"); 
		    w.write( rtfText );
		    w.flush();
		    w.close();
			}
			finally {
				oS.close();
			}
		}
		catch (Exception e) {
			// A write failure returns an empty string, which the caller cannot tell apart from "no
			// documentation".
			sOutputFile = BLANK;
		}
		return sOutputFile;
	}

   
   /** 
    * Method which returns the Keywords of an Element.
    *                 
    * @param thisObject this element
    * @return concatenated String (empty if Keywords do not exist)
    */
   public String getKeywords( EObject thisObject )
   {
      Element thisElement = (org.eclipse.uml2.uml.Element) thisObject;
      return doGetElementKeywords( thisElement );
   }
   

	/** 
	 * Method which returns the Stereotypes of an Element.
	 *                 
	 * @param thisObject this element
	 * @return concatenated String (empty if stereotypes do not exist)
	 */   
	public String getStereotype( EObject thisObject )
	{
		Element thisElement = (Element) thisObject;
		return doGetElementStereotype( thisElement );
	}

	
   /** 
    * Method which returns the Iterator for each of the SourceDirectedRelationships
    *                 
    * @param thisObject this element 
    *                 
    * @return iterator, or null if there is no list
    */
   public Iterator getSourceDirectedRelationships( EObject thisObject )
   {
      org.eclipse.uml2.uml.Element thisElement = (org.eclipse.uml2.uml.Element) thisObject;
      EList<DirectedRelationship> sourceDRs = thisElement.getSourceDirectedRelationships();
      
      if ( sourceDRs == null ) return null;
      return sourceDRs.iterator();
   }

   
   /** 
    * Method which returns the Iterator for each of the TargetDirectedRelationships
    *                 
    * @param thisObject this element 
    *                 
    * @return iterator, or null if there is no list
    */
   public Iterator getTargetDirectedRelationships( EObject thisObject )
   {
      org.eclipse.uml2.uml.Element thisElement = (org.eclipse.uml2.uml.Element) thisObject;
      EList targetDRs = thisElement.getTargetDirectedRelationships();
      
      if ( targetDRs == null ) return null;
      return targetDRs.iterator();
   }

	
	/**
	 * Returns source relationships first, then target ones. Duplicates are not removed, so a
	 * relationship found in both lists appears twice.
	 */
	public Iterator getDirectedRelationships( EObject thisObject ){
		org.eclipse.uml2.uml.Element thisElement = (org.eclipse.uml2.uml.Element) thisObject;
		java.util.List<DirectedRelationship> alResult = new ArrayList<DirectedRelationship>();
		EList<DirectedRelationship> sourceDRs = thisElement.getSourceDirectedRelationships();
		EList<DirectedRelationship> targetDRs = thisElement.getTargetDirectedRelationships();
		if ( sourceDRs != null )alResult.addAll( sourceDRs ); 
		if ( targetDRs != null )alResult.addAll( targetDRs ); 
		return alResult.iterator();
	}

	
   /** 
    * Method which returns the documentation of an Element.
    *                 
    * @param thisElement this element
    * @return documentation (empty if documentation does not exist)
    */   
   static public String doGetElementDocumentation( Element thisElement ) {
      Comment ownedComment = doGetDocumentationComment( thisElement );
      if ( ownedComment == null ) return BLANK;
      String richText = ownedComment.getBody();
      // A new TextControlUtil is made for each call and disposed straight after the conversion, so
      // none is kept between calls.
      TextControlUtil textControl = new TextControlUtil();
      String plainText = textControl.getPlainText( richText );
      textControl.dispose();
      return plainText;
   }   

   /** 
    * Method which returns the documentation comment of an Element
    *                 
    * @param thisElement this element
    * @return the comment, or null if none exists
    */   
   static private Comment doGetDocumentationComment( Element thisElement ) {
	   // A Comment passed in is treated as its own documentation.
	   if ( thisElement instanceof Comment ) return (Comment)thisElement;
	   EList ownedComments = thisElement.getOwnedComments();
	   Iterator commentsIterator = ownedComments.iterator();
	   while ( commentsIterator.hasNext() ) {
		   Comment currentComment = (Comment)commentsIterator.next();
		   if ( currentComment != null ) {
			  // Only a comment carrying the Default::Documentation stereotype counts. The first
			  // such comment wins and plain comments are ignored.
			  if ( currentComment.getAppliedStereotype( "Default::Documentation" ) != null ) {
		         return currentComment;
			  }
		   }
	   }
	   return null;
   }
   
   /** 
    * Method which returns the Keywords of an Element.
    *                 
    * @param thisElement this element
    * @return concatenated String (empty if Keywords do not exist)
    */
   static private String doGetElementKeywords( Element thisElement )
   {
      String keywords = BLANK;
      List keywordsList = thisElement.getKeywords();
      
      Iterator keywordsIterator = keywordsList.iterator();
      while ( keywordsIterator.hasNext() )
      {
         // Each keyword gets ", " after it; the last one is trimmed below. Example: [a, b] builds
         // "a, b, " and ends as "a, b".
         keywords += ( (String) keywordsIterator.next() ) +
                     COMMA + SPACE;
      }
      if ( keywords.length() > 0 ) 
      {
         // Cutting at the last comma drops only the trailing ", ", even if a keyword contains a
         // comma itself.
         keywords = keywords.substring( 0, keywords.lastIndexOf( COMMA ) );
      }
      return keywords;
   }

	/** 
	 * Method which returns the stereotypes of an Element.
	 *                 
	 * @param thisElement owner element
	 * @return stereotype string (separated by comma)
	 */
	static private String doGetElementStereotype( Element thisElement )
	{
		String stereotype = BLANK;
		List stereotypeList = thisElement.getAppliedStereotypes();

		Iterator stereotypeIterator = stereotypeList.iterator();
      
		while ( stereotypeIterator.hasNext() )
		{
			Stereotype st = (Stereotype) stereotypeIterator.next();
			// Names are joined the same way as keywords. Example: two stereotypes x and y give "x,
			// y".
			stereotype += st.getName() + COMMA + SPACE;
		}
		if ( stereotype.length() > 0 ) 
		{
			stereotype = stereotype.substring( 0, stereotype.lastIndexOf( COMMA ) );
		}
		return stereotype;
	}
	
	/**
	 * Returns the stereotype instances from AppliedStereotype, not the names that getStereotype
	 * joins.
	 */
	public Iterator getAppliedStereotypes( EObject obj )
	{
      List results = AppliedStereotype.getAppliedStereotypeInstances( obj );
      return results.iterator();
   }

}
