/*
 * Static getters that each read one string key from the Eclipse preferences service, with this
 * class's package name as qualifier and null as default. A key that is not set, or a platform
 * without a preferences service, yields null.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic.internal;

import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.preferences.IPreferencesService;

/**
 * The settings of the HAL builder, read from the preferences service under this class's package
 * name as qualifier (plugin_customization.ini: com.dravera.pas.hal.builder.runtimemodel.logic.internal/KEY=...):
 * where the compilers and build tools of the safety program live. An unset directory gives null.
 */
public class Preferences {

	/** The folder of the GCC cross compilers (m68k-elf, arm-elf). */
	public static String pilzGccDir() {
		return getStringPref("pilzGccDir", null);
	}

	/** The folder of clang (its bin folder holds the compiler). */
	public static String getPilzClangDir() {
		return getStringPref("pilzClangDir", null);
	}

	/** The folder holding the ninja build tool. */
	public static String getPilzNinjaDir() {
		return getStringPref("pilzNinjaDir", null);
	}

	/** The folder of the runtime (its tool adapter and configuration). */
	public static String pilzRtDir() {
		return getStringPref("pilzRtDir", null);
	}

	private static String getStringPref(String name, String defaultValue) {
		IPreferencesService service = Platform.getPreferencesService();
		// Without a preferences service no look-up is possible, so the default is returned instead
		// of failing.
		if (service == null) {
			return defaultValue;
		}
		// Null scope contexts make the service search its default scope order.
		return service.getString(Preferences.class.getPackage().getName(), name, defaultValue, null);
	}
}
