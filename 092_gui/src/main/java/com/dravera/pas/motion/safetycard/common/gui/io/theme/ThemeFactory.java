package com.dravera.pas.motion.safetycard.common.gui.io.theme;

/**
 * This class is responsible for creating objects of type {@link ITheme}.
 * 
 */
public class ThemeFactory {

	public ThemeFactory() {

	}

	/**
	 * This method creates a theme.
	 * @return
	 * 		the theme to apply to the GUI
	 */
	public ITheme createTheme() {
		// Always builds the default theme, whatever other themes exist.
		return new PASmultiTheme();
	}
}
