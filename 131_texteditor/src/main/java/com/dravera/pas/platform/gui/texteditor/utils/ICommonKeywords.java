package com.dravera.pas.platform.gui.texteditor.utils;

/**
 * Words and characters all source editors share.
 */
public interface ICommonKeywords {

	/** The line break the editors write. */
	String EOL = System.getProperty("line.separator");
}
