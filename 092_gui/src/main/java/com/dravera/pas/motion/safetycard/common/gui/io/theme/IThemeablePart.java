package com.dravera.pas.motion.safetycard.common.gui.io.theme;

/**
 * Interface applied to blocks and workspaces to indicate that the part utilises a theme.
 */
public interface IThemeablePart 
{
	/**
	 * Parts ask for the theme when they paint, so the theme decides the colours, fonts and styles
	 * used.
	 */
	public ITheme getTheme();
}
