/*
 * Navigates from a diagram view to its diagram, its semantic element and its edges. Single results
 * are wrapped in SingleEObjectIterator, and edge lists are copied into new ArrayLists.
 */
package com.ibm.uspm.cda.adapter.rsa;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.uml2.uml.NamedElement;

public class DiagramElement {
	
	public DiagramElement() throws Exception 
	{	super();
	}

	public Iterator getDiagram( EObject eObject )
	{
		// Casts without a check, so a non-View argument throws ClassCastException, whereas the
		// other getters return an empty iterator for it.
		View view = (View) eObject;
		Diagram diagram = view.getDiagram();
		return new SingleEObjectIterator(diagram);
	}
	
	private NamedElement getSemanticElement( EObject view )
	{
		// Stays null unless the view's semantic element is a NamedElement, and a null makes
		// getElement return an empty iterator.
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
	
	public Iterator getElement( EObject eObject )
	{
		NamedElement namedElement = getSemanticElement(eObject);
		return new SingleEObjectIterator(namedElement);
	}
	
	public Iterator getEdges( EObject eObject )
	{
		List results = new ArrayList();
		if (eObject instanceof View)
		{
			View view = (View)eObject;
			List edges = view.getSourceEdges();
			// Outgoing edges come before incoming ones, and a self-loop edge appears in both
			// lists, so it is returned twice.
			results.addAll(edges);
			edges = view.getTargetEdges();
			results.addAll(edges);
		}
		return results.iterator() ;
	}
	
	public Iterator getSourceEdges( EObject eObject )
	{
		List results = new ArrayList();
		if (eObject instanceof View)
		{
			View view = (View)eObject;
			List edges = view.getSourceEdges();
			results.addAll(edges);
		}
		return results.iterator() ;
	}

	public Iterator getTargetEdges( EObject eObject )
	{
		List results = new ArrayList();
		if (eObject instanceof View)
		{
			View view = (View)eObject;
			List edges = view.getTargetEdges();
			results.addAll(edges);
		}
		return results.iterator() ;
	}
	
}
