// Stand-in for the modeling tool's message parser, only its numbering of the messages of an
// interaction. No message label is parsed here.
package com.ibm.xtools.uml.core.internal.providers.parser;

import java.util.List;
import java.util.Map;

import org.eclipse.uml2.uml.CombinedFragment;
import org.eclipse.uml2.uml.InteractionOperand;
import org.eclipse.uml2.uml.Message;
import org.eclipse.uml2.uml.MessageEnd;

public final class MessageParser {

	private MessageParser() {
	}

	/**
	 * Numbers the messages met in fragments, in fragment order, putting Message -> number
	 * (a String) into numbers. A message is numbered at the first of its ends (message
	 * occurrence specifications) found among the fragments, and only once.
	 *
	 * @param fragments interaction fragments, e.g. Interaction.getFragments()
	 * @param numbers filled with Message keys and String values
	 * @param enterOperands whether the operands of combined fragments are walked too
	 * @param count how many numbers this level has handed out already; the next one is count + 1
	 * @param flat true for one running sequence 1, 2, 3 through combined fragments as well;
	 *             false to give a combined fragment the next number n and number the messages
	 *             in its operands n.1, n.2, ... (continuing from one operand to the next)
	 * @return the count at this level after the fragments
	 */
	public static int traverseFragments(List<?> fragments, Map<Message, String> numbers, boolean enterOperands,
			int count, boolean flat) {
		return traverse(fragments, numbers, enterOperands, count, flat, "");
	}

	private static int traverse(List<?> fragments, Map<Message, String> numbers, boolean enterOperands, int count,
			boolean flat, String prefix) {
		for (Object fragment : fragments) {
			if (fragment instanceof MessageEnd end) {
				Message message = end.getMessage();
				if (message != null && !numbers.containsKey(message)) {
					numbers.put(message, prefix + (++count));
				}
			} else if (fragment instanceof CombinedFragment combined && enterOperands) {
				if (flat) {
					for (InteractionOperand operand : combined.getOperands()) {
						count = traverse(operand.getFragments(), numbers, true, count, true, prefix);
					}
				} else {
					String nestedPrefix = prefix + (++count) + ".";
					int nestedCount = 0;
					for (InteractionOperand operand : combined.getOperands()) {
						nestedCount = traverse(operand.getFragments(), numbers, true, nestedCount, false, nestedPrefix);
					}
				}
			}
		}
		return count;
	}
}
