package com.dravera.pas.profisafe.ui.compare;

/**
 * Enumeration used to map compare items to tab in the profibus editor to focus the element.
 * 
 */
public enum ProfibusEditorGoToLocation {

	/**
	 * Each constant names the editor tab that the compare item should focus.
	 */
	Virtual,
	FModules,
	Other,
}
