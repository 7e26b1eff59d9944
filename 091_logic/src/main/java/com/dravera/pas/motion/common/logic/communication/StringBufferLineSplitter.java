package com.dravera.pas.motion.common.logic.communication;

import java.util.ArrayList;
import java.util.List;

public class StringBufferLineSplitter {

	private StringBuffer buffer;
	private boolean lastLineComplete = false;

	public StringBufferLineSplitter(StringBuffer sb) {
		this.buffer = sb;
	}

	/**
	 * Will split this buffer on carriage return characters.
	 * <p>
	 * Empty lines can be removed from the result if required.
	 * <p>
	 * Said buffer will be updated with complete lines removed if flag is set.
	 *
	 * @param removeCompleteLines    a flag to indicate if it wishes the underlying buffer to be emptied of complete lines
	 * @param doNotReturnEmptyLines  a flag to indicate if the result is to have empty values removed
	 *                               <p>
	 * @return the resulting lines
	 */
	public List<String> split(boolean removeCompleteLines, boolean doNotReturnEmptyLines) {
		List<String> lines = new ArrayList<String>();

		lastLineComplete = false;

		String value = this.buffer.toString();

		// A trailing '\n' also counts as complete, although splitting happens only on '\r'.
		if (value.endsWith("\r") || value.endsWith("\n"))
			lastLineComplete = true;

		// String.split drops trailing empty strings, so "a\r" gives ["a"] and an empty buffer
		// gives [""], never an empty array.
		String[] arrLines = value.split("\\r");

		if (removeCompleteLines) {
			// The buffer is cleared and only an unterminated tail is put back, so the next call
			// continues that line once more data arrives.
			this.buffer.setLength(0);

			if (!this.lastLineComplete)
				buffer.append(arrLines[arrLines.length - 1]); //keeps the incomplete last line
		}

		for (int i = 0; i < arrLines.length; i++) {
			// Stray '\n' characters are removed from each piece, so "a\r\nb" yields "a" and "b".
			arrLines[i] = removeLineBreaks(arrLines[i]);

			if (!arrLines[i].isEmpty() || !doNotReturnEmptyLines)
				lines.add(arrLines[i]);
		}

		return lines;
	}

	/**
	 * @param line the line we are stripping line breaks from
	 * @return the same string but with line breaks removed from it
	 */
	private String removeLineBreaks(String line) {
		return line.replaceAll("[\\r\\n]", "");
	}

	public boolean wasLastLineComplete() {
		return this.lastLineComplete;
	}

	public StringBuffer getStringBuffer() {
		return buffer;
	}
}
