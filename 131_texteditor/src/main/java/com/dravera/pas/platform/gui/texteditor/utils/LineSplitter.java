/*
 * Wraps each line on its own and keeps existing line breaks.
 */
package com.dravera.pas.platform.gui.texteditor.utils;

/**
 * Breaks a hover text into lines of at most a given number of characters, at spaces where it can.
 */
public final class LineSplitter {

	private LineSplitter() {
	}

	public static String split(String text, int width) {
		// null, or a width of 0 or less, returns the text unchanged.
		if (text == null || width <= 0) {
			return text;
		}
		StringBuilder result = new StringBuilder();
		// The -1 limit keeps trailing empty lines.
		String[] lines = text.split("\n", -1);
		for (int l = 0; l < lines.length; l++) {
			String line = lines[l];
			while (line.length() > width) {
				// For "alpha beta gamma" with width 10, the space at 10 gives "alpha beta", and
				// the rest is trimmed to "gamma". With no space after position 0, the line is cut
				// hard at width.
				int cut = line.lastIndexOf(' ', width);
				if (cut <= 0) {
					cut = width;
				}
				result.append(line, 0, cut).append('\n');
				line = line.substring(cut).trim();
			}
			result.append(line);
			if (l < lines.length - 1) {
				result.append('\n');
			}
		}
		return result.toString();
	}
}
