// Stand-in for the modeling tool's rich text control helper: turns rich (HTML-like) text into
// plain text by dropping markup and decoding entities. No text control is created.
package com.ibm.xtools.uml.ui.internal.textcontrol;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextControlUtil {

	private static final Pattern TAG = Pattern.compile("<[^<>]*>");
	private static final Pattern LINE_BREAK = Pattern.compile(
			"(?i)<br\\s*/?>|</(p|div|li|tr|h[1-6])\\s*>");
	private static final Pattern HIDDEN = Pattern.compile("(?is)<(head|script|style)\\b.*?</\\1\\s*>");
	private static final Pattern ENTITY = Pattern.compile("&(#[0-9]{1,7}|#[xX][0-9a-fA-F]{1,6}|[a-zA-Z]+);");
	private static final Map<String, String> NAMED = Map.of(
			"lt", "<", "gt", ">", "amp", "&", "quot", "\"", "apos", "'", "nbsp", " ");

	/**
	 * The plain text of richText: text without markup is only entity-decoded; otherwise the
	 * tags are removed (line breaks and block ends become newlines), entities decoded and the
	 * result trimmed. null gives "".
	 */
	public String getPlainText(String richText) {
		if (richText == null) {
			return "";
		}
		if (!TAG.matcher(richText).find()) {
			return decodeEntities(richText);
		}
		String text = HIDDEN.matcher(richText).replaceAll("");
		text = LINE_BREAK.matcher(text).replaceAll("\n");
		text = TAG.matcher(text).replaceAll("");
		return decodeEntities(text).strip();
	}

	/** Nothing to release here. */
	public void dispose() {
	}

	private static String decodeEntities(String text) {
		Matcher matcher = ENTITY.matcher(text);
		StringBuilder result = new StringBuilder();
		while (matcher.find()) {
			String name = matcher.group(1);
			String decoded = NAMED.getOrDefault(name, matcher.group());
			if (name.startsWith("#")) {
				boolean hex = name.length() > 1 && (name.charAt(1) == 'x' || name.charAt(1) == 'X');
				int codePoint = Integer.parseInt(name.substring(hex ? 2 : 1), hex ? 16 : 10);
				if (Character.isValidCodePoint(codePoint)) {
					decoded = Character.toString(codePoint);
				}
			}
			matcher.appendReplacement(result, Matcher.quoteReplacement(decoded));
		}
		matcher.appendTail(result);
		return result.toString();
	}
}
