package com.ibm.uspm.cda.adapter.rsa;

import com.ibm.xtools.umlnotation.UMLDiagramKind;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.CombinedFragment;
import org.eclipse.uml2.uml.Interaction;
import org.eclipse.uml2.uml.InteractionFragment;
import org.eclipse.uml2.uml.InteractionOperand;
import org.eclipse.uml2.uml.Message;
import org.eclipse.uml2.uml.MessageOccurrenceSpecification;

/**
 * UMLInteraction implementation
 */
public class UMLInteraction
{
    /**
     * Returns the Interaction's diagrams
     *         
     * @param eObject this interaction 
     *         
     * @return Iterator 
     */
    public Iterator getDiagrams( EObject eObject) {
        return UMLDiagram.getDiagrams(eObject);
    }
    
    
	/** 
	 * Returns the Interaction's sequence diagrams
	 *         
	 * @param eObject this interaction 
	 *         
	 * @return Iterator 
	 */
	public Iterator getSequenceDiagrams( EObject eObject) {
	    return UMLDiagram.getDiagramsOfType(eObject, UMLDiagramKind.SEQUENCE_LITERAL );
	}
	    
	
	/** 
	 * Returns the Interaction's communication diagrams
	 *         
	 * @param eObject this interaction 
	 *         
	 * @return Iterator 
	 */
	public Iterator getCommunicationDiagrams( EObject eObject) {
	    return UMLDiagram.getDiagramsOfType(eObject, UMLDiagramKind.COMMUNICATION_LITERAL );
	}
	
	
  /** 
   * Returns the Interaction's messages in sequence
   *         
   * @param eObject this interaction 
   *         
   * @return Iterator 
   */
	public Iterator getOrderedMessages( EObject eObject ) {
		List messages = new ArrayList();
		// Input that is not an Interaction gives an empty iterator.
		if ( eObject instanceof Interaction ){
			Interaction interaction = (Interaction)eObject;
		    List fragments = interaction.getFragments();
		    parseFragmentsForMessages(fragments,messages);
		}    
		return messages.iterator();
	  }

  /** 
   * Collects the messages from the fragments, descending into combined fragments
   *         
   * @param fragments the fragments to search 
   * @param messages the list the messages are added to 
   */
	private void parseFragmentsForMessages(List fragments, List messages) {
		// Fragments are visited in list order, and the operands of a combined fragment are visited
		// in place. Messages inside an alt or loop therefore keep their position in the sequence.
		Iterator iter = fragments.iterator();
		while ( iter.hasNext() ){
			InteractionFragment fragment = (InteractionFragment)iter.next();
			// Fragment kinds other than these two are skipped.
			if ( fragment instanceof CombinedFragment ){
				 CombinedFragment combinedFragment = (CombinedFragment)fragment;
				 for ( int i=0; i<combinedFragment.getOperands().size(); i++ ){
					 InteractionOperand operand = (InteractionOperand)combinedFragment.getOperands().get(i);
					 parseFragmentsForMessages(operand.getFragments(),messages);
				 }
			}
			else if ( fragment instanceof MessageOccurrenceSpecification ){
				MessageOccurrenceSpecification messageSpec = (MessageOccurrenceSpecification)fragment;
				Message message = messageSpec.getMessage();
				// A message has a send end and a receive end, and both point to it. The contains
				// check keeps only the first end met, so that end fixes the message's position.
				if ( message != null && !messages.contains(message) ) {
					messages.add(message);
				}
			}
		}	
	}
}
