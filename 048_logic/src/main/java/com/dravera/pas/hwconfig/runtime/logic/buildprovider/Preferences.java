/*
 * Reads the build step's settings from the platform preferences of this bundle.
 */
package com.dravera.pas.hwconfig.runtime.logic.buildprovider;

import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.preferences.IPreferencesService;

/**
 * The settings of the hardware configuration's build step (this bundle's preferences).
 */
public final class Preferences {

	/**
	 * The preference qualifier; it must equal the bundle's symbolic name so stored values are
	 * found.
	 */
	public static final String BUNDLE_ID = "com.dravera.pas.hwconfig.runtime.logic"; //$NON-NLS-1$

	/** Whether a build goes on with a hardware configuration that fails its checks (off unless set). */
	public static final String ALLOW_BUILD_WITH_HWCONFIG_ERRORS = "allowBuildWithHwconfigErrors"; //$NON-NLS-1$

	private Preferences() {
	}

	public static boolean allowBuildWithHwconfigErrors() {
		IPreferencesService service = Platform.getPreferencesService();
		// With no preferences service the answer is false. Otherwise an unset key also gives
		// false, and null contexts let the service search its default scopes.
		return service != null && service.getBoolean(BUNDLE_ID, ALLOW_BUILD_WITH_HWCONFIG_ERRORS, false, null);
	}
}
