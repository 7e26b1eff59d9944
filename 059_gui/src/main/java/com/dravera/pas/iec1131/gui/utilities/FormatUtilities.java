/*
 * Normalises source text before formatting without changing its line count.
 */
package com.dravera.pas.iec1131.gui.utilities;

import org.eclipse.jface.text.Document;

/**
 * Helpers of the IEC 61131-3 source formatters.
 */
public class FormatUtilities {

	private FormatUtilities() {
	}

	/**
	 * Prepares a text for formatting: tabs become spaces and the white space at the end of each
	 * line is removed. The lines stay as they are (none added or joined), so the line numbers of
	 * the POU's syntax tree still point at the same lines of the returned document.
	 *
	 * @param source the text to format
	 * @return a document holding the prepared text
	 */
	public static Document preProcess(String source) {
		// A null source gives an empty document.
		String text = source == null ? "" : source.replace('\t', ' '); //$NON-NLS-1$
		// Removes runs of spaces before any line break or the end of the text: "a\t\r\nb " becomes
		// "a\r\nb", the tab having first been turned into a space.
		text = text.replaceAll("[ ]+(?=\\r?\\n|\\r|$)", ""); //$NON-NLS-1$ //$NON-NLS-2$
		return new Document(text);
	}
}
