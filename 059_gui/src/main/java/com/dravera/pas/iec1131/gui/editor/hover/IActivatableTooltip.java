package com.dravera.pas.iec1131.gui.editor.hover;

/**
 * 
 * Interface for Activatable Tootip
 *
 */
public interface IActivatableTooltip {

	/**
	 * Called when the tooltip has been displayed and the user clicks on
	 * the tooltip with the mouse.
	 */
	public void activate();
	
	/**
	 * Called when the Window containing the tooltip wants to hide the
	 * tooltip content.  For performance reasons and to save memory the
	 * tooltip should reduce it's state to as low a footprint as possible.
	 */
	public void deactivate();
	
}
