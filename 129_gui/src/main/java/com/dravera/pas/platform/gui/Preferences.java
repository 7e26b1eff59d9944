package com.dravera.pas.platform.gui;

import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.preferences.IPreferencesService;

/**
 *         Access Methods to the Preference Values
 *         some Values can be defind over the code, but it is better and "independent"
 *         to use the UI to change these
 *         This Class is intended for reading the prefs only
 */
public class Preferences
{
  /**
   * Should all supported Tool Languages be included in the wizzards?
   * This value should be used for non-production Projects only!
   */
  static public boolean showAllToolLanguages()
  {
    // Defaults to false when the preference has never been set.
    return getBoolPref("showAllToolLanguages", false);
  }

  private static Logger logger = null;

  private static Logger getLogger()
  {
    if (logger == null)
    {
      // Created lazily so the core plugin is only asked for a logger on first use.
      logger = PlatformCorePlugin.getLogger(Preferences.class);
    }
    return logger;
  }

  /**
   * get the specified Boolean Pref
   * @param att the preference key
   * @param defaultVal the value used when the preference is not set
   * @return the current preferences value
   */
  private static boolean getBoolPref(String att, boolean defaultVal)
  {
    IPreferencesService service = Platform.getPreferencesService();
    // Preferences are looked up under this class's package name as the qualifier, across all
    // default scopes (null lookup order).
    boolean val = service.getBoolean(Preferences.class.getPackage().getName(), att, defaultVal, null);

    // Every read is logged at debug level as "class/key = value".
    getLogger().debug(Preferences.class.getName() + "/" + att + " = " + val);
    return val;
  }

}
