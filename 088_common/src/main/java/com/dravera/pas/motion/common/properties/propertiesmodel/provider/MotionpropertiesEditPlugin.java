/*
 * Holds the shared resource locator for the motion properties model item providers. INSTANCE
 * exists once the class loads. The static plugin field stays null until an Implementation is
 * constructed, and getPluginResourceLocator and getPlugin return that field. The empty array gives
 * the superclass no delegate locators.
 */
package com.dravera.pas.motion.common.properties.propertiesmodel.provider;

import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.util.ResourceLocator;

/**
 * This is the central singleton for the motion properties model edit plugin: the resource locator of its item
 * providers' texts (plugin.properties) and images (icons/).
 */
public final class MotionpropertiesEditPlugin extends EMFPlugin {
	/**
	 * Keep track of the singleton.
	 */
	public static final MotionpropertiesEditPlugin INSTANCE = new MotionpropertiesEditPlugin();

	/**
	 * Keep track of the singleton.
	 */
	private static Implementation plugin;

	/**
	 * Create the instance.
	 */
	public MotionpropertiesEditPlugin() {
		super(new ResourceLocator [] {
		});
	}

	/**
	 * Returns the singleton instance of the Eclipse plugin.
	 */
	@Override
	public ResourceLocator getPluginResourceLocator() {
		return plugin;
	}

	/**
	 * Returns the singleton instance of the Eclipse plugin.
	 */
	public static Implementation getPlugin() {
		return plugin;
	}

	/**
	 * The actual implementation of the Eclipse <b>Plugin</b>.
	 */
	public static class Implementation extends EclipsePlugin {
		/**
		 * Creates an instance.
		 */
		public Implementation() {
			// The superclass constructor runs before plugin is assigned, so getPlugin still
			// returns null while it runs.
			super();

			// Remember the static instance.
			//
			plugin = this;
		}
	}
}
