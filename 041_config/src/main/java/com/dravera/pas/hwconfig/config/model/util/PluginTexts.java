package com.dravera.pas.hwconfig.config.model.util;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * UI texts of this plugin, read from the property file plugin.properties.
 * 
 * See documentation of ResourceBundle for information about the translations
 * and the proper naming of property keys.
 * 
 */
public class PluginTexts {

	/**
	 * Name of the property file.
	 */
  private static final String BUNDLE_NAME = "plugin";

  /**
   * Actual ResourceBundle for interacting with the property values.
   */
  private static final ResourceBundle bundle = ResourceBundle.getBundle(BUNDLE_NAME);

  /**
	 * Get text value for a specified key.
	 * For details about the keys see class description above.
	 * @return text value from ResourceBundle
	 */
  public static String getString(String key) {
    // A missing key is logged and then rethrown as an unchecked exception, so callers get no
    // fallback text.
    try {
      return bundle.getString(key);
    } catch (MissingResourceException e) {
      ExceptionLogger.logException(e);
      throw new RuntimeException(e.getMessage(), e);
    }
  }

}
