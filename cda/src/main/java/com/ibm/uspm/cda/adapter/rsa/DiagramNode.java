/*
 * Wraps one diagram view with x and y values supplied by the caller, and exposes the view's named
 * semantic element and both coordinates as strings.
 */
package com.ibm.uspm.cda.adapter.rsa;

import com.ibm.uspm.cda.kernel.adapterprotocol.emf.interfaces.IEMFCustomization;

import java.util.Iterator;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.uml2.uml.NamedElement;

public class DiagramNode implements IEMFCustomization {

	private EObject thisView = null ;
	private static String BLANK = "";
	/**
	 * These are not read from the view; both stay 0 until SetX or SetY is called.
	 */
	private int X;
	private int Y;

	public DiagramNode( EObject viewObject )
	{
		thisView = viewObject ;
	}
	
	public void SetX( int x )
	{
		X = x;
	}

	public void SetY( int y )
	{
		Y = y;
	}
	
	private NamedElement getSemanticElement( EObject view )
	{
		NamedElement semanticElement = null ;
		if ( view instanceof View )
		{
			EObject element = ((View) view).getElement() ;
			if ( element instanceof NamedElement )
			{
				semanticElement = (NamedElement) element ;
			}			
		}
		return semanticElement ;
	}
	
	public Iterator getElement( EObject ignoredObject )
	{
		// Uses the view given to the constructor, not the argument; if no NamedElement lies behind
		// that view, the iterator is empty.
		NamedElement namedElement = getSemanticElement(thisView);
		return new SingleEObjectIterator(namedElement);
	}
	
	public String getX( EObject ignoredObject )
	{
		// Formats the stored int in decimal, e.g. -12 becomes "-12".
		String sX = (new Integer(X)).toString();
		return sX;
	}
	
	public String getY( EObject ignoredObject )
	{
		String sY = (new Integer(Y)).toString();
		return sY;
	}

	public org.eclipse.emf.ecore.EObject getEObject() 
	{ return null ;	}
	public void setEObject( org.eclipse.emf.ecore.EObject thisObject)
	{ }
}
