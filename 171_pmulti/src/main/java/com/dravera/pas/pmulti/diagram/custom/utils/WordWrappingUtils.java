/*
 * Wrapping is measured in pixels through draw2d text extents of the given font, so the result
 * depends on that font; the class holds no state.
 */
package com.dravera.pas.pmulti.diagram.custom.utils;

import org.eclipse.draw2d.FigureUtilities;
import org.eclipse.swt.graphics.Font;

/**
 * Breaks a text into lines no wider than a given width in a given font: at spaces where it can,
 * inside a word only where a single word is wider than the line. Existing line breaks are kept.
 */
public final class WordWrappingUtils {

	private WordWrappingUtils() {
	}

	public static String wrap(String text, Font font, int width) {
		// Null text gives an empty string; empty text, or a width of zero or less, is returned
		// unchanged.
		if (text == null || text.isEmpty() || width <= 0) {
			return text == null ? "" : text; //$NON-NLS-1$
		}
		StringBuilder result = new StringBuilder();
		String[] paragraphs = text.split("\r\n|\r|\n", -1); //$NON-NLS-1$
		for (int p = 0; p < paragraphs.length; p++) {
			if (p > 0) {
				result.append('\n');
			}
			StringBuilder line = new StringBuilder();
			// The limit -1 keeps empty words, so runs of spaces survive wherever they fit.
			for (String word : paragraphs[p].split(" ", -1)) { //$NON-NLS-1$
				String candidate = line.length() == 0 ? word : line + " " + word; //$NON-NLS-1$
				if (textWidth(candidate, font) <= width) {
					line.setLength(0);
					line.append(candidate);
					continue;
				}
				if (line.length() > 0) {
					result.append(line).append('\n');
					line.setLength(0);
				}
				// a word wider than the line is cut where it no longer fits
				String rest = word;
				while (rest.length() > 1 && textWidth(rest, font) > width) {
					int cut = rest.length() - 1;
					// The cut shrinks until the prefix fits, but never below one character, so
					// each pass makes progress: if three characters fit, ABCDEFG yields the lines
					// ABC and DEF and leaves G on the current line.
					while (cut > 1 && textWidth(rest.substring(0, cut), font) > width) {
						cut--;
					}
					result.append(rest, 0, cut).append('\n');
					rest = rest.substring(cut);
				}
				line.append(rest);
			}
			result.append(line);
		}
		return result.toString();
	}

	private static int textWidth(String text, Font font) {
		return FigureUtilities.getTextExtents(text, font).width;
	}
}
