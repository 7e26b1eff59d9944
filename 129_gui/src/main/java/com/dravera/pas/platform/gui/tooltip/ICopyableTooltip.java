package com.dravera.pas.platform.gui.tooltip;

/**
 * Used only when the tip also implements IScrollableTooltip.
 */
public interface ICopyableTooltip
{
	// When the CTRL + C combination keys are pressed whilst the tooltip is shown, this method is called.
	// The implementor does not need to worry about creating the clipboard.
	// The string returned by this method will be copied to clipboard automatically.
	public String getCopyText();
}
