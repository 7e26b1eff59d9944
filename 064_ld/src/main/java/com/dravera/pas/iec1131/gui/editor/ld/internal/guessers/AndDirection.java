package com.dravera.pas.iec1131.gui.editor.ld.internal.guessers;

/**
 * Whether the newly inserted AND element is placed before or after the
 * target symbol.
 */
public enum AndDirection {
	/**
	 * AFTER is the default whenever no position is computed.
	 */
	BEFORE, AFTER;
}
