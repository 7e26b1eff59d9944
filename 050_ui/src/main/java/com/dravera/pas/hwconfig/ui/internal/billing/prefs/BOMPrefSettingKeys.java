package com.dravera.pas.hwconfig.ui.internal.billing.prefs;

/**
 * <h4>Keys used to Store Output Info</h4>
 *
 */
public class BOMPrefSettingKeys {
	
	/**
	 * Preference store key names; each value equals its constant name, and
	 * PartListLocationPrefPage repeats the directory key as a literal.
	 */
	public static final String PREF_BOM_KEY_OUTPUT_TYPE = "PREF_BOM_KEY_OUTPUT_TYPE";
	public static final String PREF_BOM_KEY_DEFAULT_DIRECTORY = "PREF_BOM_KEY_DEFAULT_DIRECTORY";
	public static final String PREF_BOM_KEY_EMAIL_DIRECTIVE = "PREF_BOM_KEY_EMAIL_DIRECTIVE";
	public static final String PREF_BOM_KEY_EMAIL_ADDRESS = "PREF_BOM_KEY_EMAIL_ADDRESS";
	
	//Private constructor to prevent instantiation . . .
	private BOMPrefSettingKeys() {}
}
