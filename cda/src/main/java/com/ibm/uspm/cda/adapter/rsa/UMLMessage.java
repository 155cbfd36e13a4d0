package com.ibm.uspm.cda.adapter.rsa;

import com.ibm.xtools.uml.core.internal.providers.parser.MessageParser;

import java.util.HashMap;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Interaction;
import org.eclipse.uml2.uml.Message;

/**
 * UMLMessage implementation
 *  
 */
public class UMLMessage {
	
	/**
	 * Get the sequence number of the Message
	 * @param object
	 * @return seq number 
	 */
	public String getSequenceNumber(EObject object){
		String sequenceNumber = "";
		if (object instanceof Message) {
			Message message = (Message) object;
			Interaction interaction = message.getInteraction();
			if (interaction != null) {
				//Messages are visited starting with the first fragment of the interaction.
				List fragments = interaction.getFragments();
				HashMap seqNumbers = new HashMap();
				//Traverse the list of Interaction Fragments to get the message sequence numbers.
				MessageParser.traverseFragments(fragments, seqNumbers, true, 0,false);
				// A message missing from the map, a message with no interaction, or a non-Message
				// input all give an empty string.
				if ( seqNumbers.containsKey(message) ){
					sequenceNumber = (String)seqNumbers.get(message);
				}
			}
		}
		return sequenceNumber;
	}
	
	/**
	 * Get the natural sequence number of the Message
	 * @param object
	 * @return seq number 
	 */
	public String getNaturalSequenceNumber(EObject object){
		String sequenceNumber = "";
		if (object instanceof Message) {
			Message message = (Message) object;
			Interaction interaction = message.getInteraction();
			if (interaction != null) {
				//Messages are visited starting with the first fragment of the interaction.
				List fragments = interaction.getFragments();
				HashMap seqNumbers = new HashMap();
				//Traverse the list of Interaction Fragments to get the message sequence numbers.
				MessageParser.traverseFragments(fragments, seqNumbers, true, 0,true);
				if ( seqNumbers.containsKey(message) ){
					sequenceNumber = (String)seqNumbers.get(message);
				}
			}
		}
		return sequenceNumber;
	}


}
