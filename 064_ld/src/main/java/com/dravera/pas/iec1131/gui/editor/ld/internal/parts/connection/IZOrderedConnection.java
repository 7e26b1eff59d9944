package com.dravera.pas.iec1131.gui.editor.ld.internal.parts.connection;

/**
 * Interface for connections which want to 
 * be Z-ordered (ordered by a numeric value).
 * 
 * @see ZOrderedConnectionLayer
 */
public interface IZOrderedConnection {
	/**
	 * Higher values are drawn above lower ones; ActivatableConnectionLine gives 1 when active and
	 * 0 when inactive.
	 */
	int getZOrder();
}
