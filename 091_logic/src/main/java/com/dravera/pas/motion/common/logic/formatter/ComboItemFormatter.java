/*
 * Builds the text of a combo entry by joining a parameter value and its description with " - ".
 */
package com.dravera.pas.motion.common.logic.formatter;

/**
 * Formats the entries of combo boxes that select a drive parameter value, so that each entry
 * starts with the value the drive takes, for example "2 - Analog input".
 */
public class ComboItemFormatter {

	/** Separates the parameter value from the text of an entry. */
	private static final String SEPARATOR = " - "; //$NON-NLS-1$

	private ComboItemFormatter() {
	}

	/**
	 * @param parameter the parameter value the entry selects
	 * @param text the description of the value
	 * @return the entry text: the value, the separator and the description
	 */
	public static String getIndexedFormattedItem(String parameter, String text) {
		// For "2" and "Analog input" this yields "2 - Analog input"; a null argument appears as
		// the text "null".
		return parameter + SEPARATOR + text;
	}
}
