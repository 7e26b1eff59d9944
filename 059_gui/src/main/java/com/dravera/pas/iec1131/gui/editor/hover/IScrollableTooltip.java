package com.dravera.pas.iec1131.gui.editor.hover;

/**
 * 
 * Interface for Tooltip with scrollable content. 
 */
public interface IScrollableTooltip {

	/**
	 * Called to indicate that the user has scrolled upward.
	 */
	public void handleScrollUp();

	/**
	 * Called to indicate that the user has scrolled downward.
	 */
	public void handleScrollDown();
}
