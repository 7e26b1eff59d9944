package com.dravera.pas.motion.common.gui.handler.language;

/**
 * Command handler for changing the language to 'en'. Will
 * be enabled as long as the current language is not en. Restart of application
 * is needed.
 */
public class EnglishLanguageSwitchHandler extends ALanguageSwitchHandler{
	
	@Override
	public boolean isEnabled() {
		// The action is enabled only while the default language is not English.
		return !checkCurrentLocale(EN);
	}
	
}
