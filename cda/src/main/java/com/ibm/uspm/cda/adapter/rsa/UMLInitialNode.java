package com.ibm.uspm.cda.adapter.rsa;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.emf.core.util.EObjectUtil;
import org.eclipse.uml2.uml.ActivityEdge;
import org.eclipse.uml2.uml.ActivityNode;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.InitialNode;

/**
 * Walks an activity depth-first from its initial node, following outgoing edges, and lists each
 * node once.
 */
public class UMLInitialNode {

	/**
	 * Because there are decision nodes in the activity diagrams that may cause loops we have to
	 * prevent such nodes from being visited multiple times. A loop will occur if A has a link to B and
	 * B has a link tp E and E loops back to A. 
	 * @param Nodes
	 * @param aN
	 * @return true if the node already exists in the list
	 */
	private boolean IsNodeAlreadyVisited(List Nodes, ActivityNode aN){
		// This is a linear scan, so walking n nodes costs about n squared comparisons.
		Iterator iter = Nodes.iterator();
		while (iter.hasNext()){
			ActivityNode aN1 = (ActivityNode)iter.next();
			if (aN1 instanceof Element && aN instanceof Element){
				// Nodes are matched by model id rather than object identity, so two objects for
				// the same element count as one.
				if (EObjectUtil.getID((Element)aN1).compareTo(EObjectUtil.getID((Element)aN))==0){
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Setup the nodes in the correct order. Method is recursive
	 * @param aN
	 * @param Nodes
	 */
	private void AddNodes(ActivityNode aN, List Nodes){
		// Now visit all this nodes outgoing nodes
		EList eL = aN.getOutgoings();
		Iterator iter = eL.iterator();
		// The check comes before the add and the recursion, so a loop such as A to B to A stops at
		// the second A.
		if (IsNodeAlreadyVisited(Nodes, aN)){	// don't add or search this node if it's been visited before
			return;
		}
		// A node is added before its successors, which gives a pre-order listing.
		Nodes.add(aN);
		while (iter.hasNext()){
			ActivityEdge e = (ActivityEdge)iter.next();
			ActivityNode aN1 = e.getTarget();
			AddNodes(aN1, Nodes);
		}
	}
	/**
 * This methods sole purpose is to return the nodes of the ActivityDiagram in the order
 * decided by their associations. The reason for this is that when there are branches etc. 
 * in the diagram things tend to fall apart and we can no longer assume that all nodes are in the 
 * first level of the package tree.
 * @param eObject
 * @return
 */
	public Iterator getOrderedNodes(EObject eObject){
		List Nodes = new ArrayList();
		if (eObject instanceof InitialNode){
			InitialNode initNode = (InitialNode)eObject;
			// Initial node has a directed connection to one other node ( I assume )
			// Now visit all this nodes outgoing nodes
			EList eL = initNode.getOutgoings();
			Iterator iter = eL.iterator();
			// The initial node is listed first without a visited check. An edge that loops back to
			// it is still caught, because it is already in the list.
			Nodes.add(initNode);
			while (iter.hasNext()){
				ActivityEdge e = (ActivityEdge)iter.next();
				ActivityNode aN = e.getTarget();
				AddNodes(aN, Nodes);
			}
		}
		// Input that is not an InitialNode gives an empty iterator.
		return Nodes.iterator();
	}
	
}
