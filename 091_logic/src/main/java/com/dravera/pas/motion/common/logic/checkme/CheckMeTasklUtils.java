package com.dravera.pas.motion.common.logic.checkme;

/**
 * Utility methods for the Checkme logic
 *
 */

public class CheckMeTasklUtils {

	/**
	 * Utility to split a string into multiple lines
	 *
	 * @param source the string the be split
	 * @return the string array
	 */
	protected static String[] splitString(String source) {
		String[] responseLines = new String[0];
		// Null or empty input returns the empty array below, so callers can loop over the result
		// without a null check.
		if ((source != null) && (!source.isEmpty())) {
			//sanitize the response and remove carriage return symbols
			source = source.replaceAll("\r", "");
			//lines are separated by the newline character
			responseLines = source.split("\\n");
		}
		// Never null; a trailing newline adds no empty final element.
		return responseLines;
	}

}
