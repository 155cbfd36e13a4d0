package com.ibm.uspm.cda.adapter.rsa;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.OpaqueExpression;

/**
 * The UML Opaque Expression Adapter
 *
 */
public class UMLOpaqueExpression
{
	/**
	 * Returns a String containing the body of the item, as a comma-separated list of bodies
	 * 
     * @return a string containing the body of the item
	 */
	
	public String getBodyText(EObject eObject)
	{
		EList lst = null;
		lst = ((OpaqueExpression)eObject).getBodies();
		Iterator it=lst.iterator();
		boolean bFirst=true;
		String body="";
		// Joins bodies with ", " in list order, so ["x>0", "y"] gives "x>0, y". An empty list
		// gives "".
		while (it.hasNext())
		{
			if (bFirst)
				{body= (String)it.next();bFirst=false;}
			else
				body+=", " + (String)it.next(); 
		}

		return body;
		
	}
	
	/**
	 * Returns an Iterator over a collection of ExpressionDetail objects representing the bodies
	 * and associated languages of the named element
	 * 
	 * @return Iterator over a collection of ExpressionDetail objects representing the bodies
	 * and associated languages of the named element
	 */
	public Iterator getExpressionDetails (EObject eObject)
	{
		ArrayList aOut = new ArrayList();
		EList lst = null;
		EList lstLang=null;
		lst = ((OpaqueExpression)eObject).getBodies();
		lstLang=((OpaqueExpression)eObject).getLanguages();
		Iterator it=lst.iterator();
		Iterator itLang=lstLang.iterator();
		// Bodies and languages are paired by position, and pairing stops at the shorter list, so 3
		// bodies with 2 languages yield 2 details. Null entries become "".
		while (it.hasNext() && itLang.hasNext())
		{

			String language = (String)itLang.next();
			String body = (String)it.next();
			if (language==null) language="";
			if (body==null) body="";
			aOut.add(new ExpressionDetail(language,body));
		}

		
		return aOut.iterator();
	}
	
   
    
}
