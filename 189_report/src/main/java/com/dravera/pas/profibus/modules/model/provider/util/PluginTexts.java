/*
 * Looks up descriptions by key in the "plugin" resource bundle for the default locale, loaded
 * through this class's class loader. The class is used only through its static method.
 */
package com.dravera.pas.profibus.modules.model.provider.util;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The localised descriptions of the PROFIBUS module definitions, by their module definition name
 * (e.g. "ModuleDefinition_IBAn"), from the "plugin" bundle. A description is a message pattern:
 * for a module the last element index is its argument {0}; for a submodule the element count is
 * {0} and the last element index {1}.
 */
public final class PluginTexts {

	private static final String BUNDLE_NAME = "plugin"; //$NON-NLS-1$

	private PluginTexts() {
	}

	/**
	 * The description of the module definition, or its name when there is none.
	 */
	public static String getLocalisedDescription(String moduleDefinition) {
		try {
			return ResourceBundle.getBundle(BUNDLE_NAME, java.util.Locale.getDefault(), PluginTexts.class.getClassLoader())
					.getString(moduleDefinition);
		} catch (MissingResourceException e) {
			// A missing bundle and a missing key both raise MissingResourceException, so in either
			// case the key itself is returned.
			return moduleDefinition;
		}
	}
}
