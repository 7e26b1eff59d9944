/*
 * Numbering follows each id's first position in the text, and ids are replaced only as whole
 * words.
 */
package com.dravera.pas.has.builder.runtimemodel.logic.crc;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Replaces the element ids in a diagram's source text by their numbers in order of first
 * appearance, so that the CRC source of a diagram depends on its elements and connections, not
 * on the ids the editor gave them.
 */
final class CrcIds {

	private CrcIds() {
	}

	/**
	 * Ids that are null, empty, repeated or absent from source get no number; for source "a1 ->
	 * b2; a1" with ids [b2, a1] the result is "#0 -> #1; #0".
	 */
	static String numberIds(String source, Collection<String> ids) {
		List<String> present = new ArrayList<String>();
		for (String id : ids) {
			if (id != null && !id.isEmpty() && !present.contains(id) && source.contains(id)) {
				present.add(id);
			}
		}
		present.sort(Comparator.comparingInt(source::indexOf));
		String result = source;
		int number = 0;
		for (String id : present) {
			// The lookarounds keep "a1" from matching inside "a12" or "xa1".
			Matcher matcher = Pattern.compile("(?<![A-Za-z0-9_])" + Pattern.quote(id) + "(?![A-Za-z0-9_])")
					.matcher(result);
			result = matcher.replaceAll(Matcher.quoteReplacement("#" + number++));
		}
		return result;
	}
}
