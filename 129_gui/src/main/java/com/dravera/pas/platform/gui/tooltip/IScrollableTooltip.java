/*
 * Receives scroll requests in four directions from wheel or arrow-key input.
 */
package com.dravera.pas.platform.gui.tooltip;

public interface IScrollableTooltip
{
	public void handleScrollUp();
	public void handleScrollDown();
	public void handleScrollLeft();
	public void handleScrollRight();
}
