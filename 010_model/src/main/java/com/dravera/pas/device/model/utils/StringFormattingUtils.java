/*
 * Strips a trailing label colon so that a label text can be reused inside other messages.
 */
package com.dravera.pas.device.model.utils;

/**
 * Helpers to reuse UI labels in other texts.
 */
public final class StringFormattingUtils {

	private StringFormattingUtils() {
	}

	/**
	 * Removes the colon (and blanks) that ends a label, e.g. "Port: " gives "Port".
	 */
	public static String deleteColon(String label) {
		if (label == null) {
			return null;
		}
		String result = label.trim();
		// Loops for repeated colons: "Port : :" trims to "Port :" and then to "Port".
		while (result.endsWith(":")) { //$NON-NLS-1$
			result = result.substring(0, result.length() - 1).trim();
		}
		return result;
	}
}
