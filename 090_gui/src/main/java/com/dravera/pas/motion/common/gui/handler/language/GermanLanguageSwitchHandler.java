package com.dravera.pas.motion.common.gui.handler.language;

/**
 * Command handler for changing the language to 'de'. Will
 * be enabled as long as the current language is not de. Restart of application
 * is needed.
 */
public class GermanLanguageSwitchHandler extends ALanguageSwitchHandler{
	
	@Override
	public boolean isEnabled() {
		// The action is enabled only while the default language is not German.
		return !checkCurrentLocale(DE);
	}
	
}
