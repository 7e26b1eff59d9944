package com.dravera.pas.pmulti.migration;

import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.ui.EclipseUIPlugin;
import org.eclipse.emf.common.util.ResourceLocator;

/**
 * EMF plug-in facade. INSTANCE exists from class load, but its resource locator is only set once
 * Eclipse creates the Implementation.
 */
public class MigrationPlugin extends EMFPlugin {

	// The plug-in ID
	public static final String PLUGIN_ID = "com.dravera.pas.pmulti.migration";

	// preference key for the testMode
	public static final String PREF_TEST_MODE = "test.mode";

	/** Debug option for the debugging api */
	public static final String CRC_DEBUG_OPTION = PLUGIN_ID + "/debug/crc";

	/**
	 * The model extension.
	 * 
	 */
	public static final String MODEL_EXTENSION = "migration";

	public final static MigrationPlugin INSTANCE = new MigrationPlugin();

	/**
	 * The singleton instance of the plug-in.
	 * 
	 */
	private static Implementation plugin;

	/**
	 * Creates an instance.
	 * 
	 */
	public MigrationPlugin() {
		super(new ResourceLocator[] {});
	}

	/**
	 * Returns the singleton instance of the Eclipse plugin.
	 * 
	 * @return the singleton instance.
	 * 
	 */
	@Override
	public ResourceLocator getPluginResourceLocator() {
		// Returns null until Eclipse has instantiated Implementation.
		return plugin;
	}

	/**
	 * Returns the singleton instance of the Eclipse plugin.
	 * 
	 * @return the singleton instance.
	 * 
	 */
	public static Implementation getPlugin() {
		return plugin;
	}

	/**
	 * The UI plugin class.
	 * 
	 */
	public static class Implementation extends EclipseUIPlugin {

		/**
		 * Creates an instance.
		 */
		public Implementation() {
			super();
			// Publishing this in the constructor is what makes getPlugin and
			// getPluginResourceLocator non-null.
			MigrationPlugin.plugin = this;
		}

		/**
		 * Check if the debugging option is enabled.
		 * 
		 * @return flag, if the debugging option is enabled.
		 */
		public boolean isCrcDebugging() {
			// Needs both the plug-in debug flag and the option set to "true" in any case; an
			// absent option yields false.
			if (isDebugging()) {
				String crcOption = Platform.getDebugOption(CRC_DEBUG_OPTION);
				return "true".equalsIgnoreCase(crcOption) ? true : false;
			} else {
				return false;
			}
		}

	}

}
