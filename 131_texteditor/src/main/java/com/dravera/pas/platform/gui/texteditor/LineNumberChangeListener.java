package com.dravera.pas.platform.gui.texteditor;

/**
 * Told the line number the code section starts with, when the declaration section in front of it
 * changes its length, so that its line numbers continue those of the declaration section.
 */
public interface LineNumberChangeListener {

	/**
	 * @param num the number of the first line
	 */
	void lineNumberChanged(int num);
}
