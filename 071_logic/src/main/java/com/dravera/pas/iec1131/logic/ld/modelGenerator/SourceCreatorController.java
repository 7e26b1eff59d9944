/*
 * Accumulates generated source in one StringBuilder with CR LF line ends: append writes a whole
 * line, while appendNoCR and appendCR let callers build one line in pieces.
 */
package com.dravera.pas.iec1131.logic.ld.modelGenerator;

/**
 * Collects the text the LD source generator writes: whole lines, or pieces of a line that a
 * line break closes.
 */
public class SourceCreatorController {

	private static final String LINE_BREAK = "\r\n"; //$NON-NLS-1$

	private final StringBuilder _source = new StringBuilder();

	/**
	 * Appends the text as a line of its own.
	 */
	public void append(String text) {
		_source.append(text).append(LINE_BREAK);
	}

	/**
	 * Appends the text to the current line.
	 */
	public void appendNoCR(String text) {
		_source.append(text);
	}

	/**
	 * Ends the current line.
	 */
	public void appendCR() {
		_source.append(LINE_BREAK);
	}

	public String getSource() {
		return _source.toString();
	}
}
