/*
 * Navigates from a diagram edge to the view at either end, returning each as an iterator over zero
 * or one elements.
 */
package com.ibm.uspm.cda.adapter.rsa;

import java.util.Iterator;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.View;

public class DiagramEdge 
{
	
	public DiagramEdge() throws Exception 
	{ super();	
	}

	public Iterator getSource( EObject edge )
	{
		View diagramElement = null;
		// An argument that is not an Edge, or an end that is not a View, gives an empty iterator;
		// getTarget applies the same rule.
		if (edge instanceof Edge)
		{
			EObject element = ((Edge)edge).getSource();
			if(element instanceof View){
				diagramElement = (View)element;
			}
		}
		return new SingleEObjectIterator(diagramElement);
	}

	public Iterator getTarget( EObject edge )
	{
		View diagramElement = null;
		if (edge instanceof Edge)
		{
			EObject element = ((Edge) edge).getTarget();
			if(element instanceof View){	
				diagramElement = (View)element;	
			}
		}
		return new SingleEObjectIterator(diagramElement);
	}
}
