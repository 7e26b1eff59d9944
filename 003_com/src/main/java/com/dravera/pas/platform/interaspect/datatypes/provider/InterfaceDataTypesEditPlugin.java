/*
 * Singleton resource locator for the data types edit code. INSTANCE is created when the class
 * loads. The nested Implementation, once constructed as the Eclipse plugin, stores itself in a
 * static field, and both getPluginResourceLocator and getPlugin return that field.
 */
package com.dravera.pas.platform.interaspect.datatypes.provider;

import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.util.ResourceLocator;

/**
 * This is the central singleton for the InterfaceDataTypes edit plugin: the resource locator
 * (strings of plugin.properties, images) of the datatypes model, to which the edit plugins of
 * models that use the data types delegate.
 */
public final class InterfaceDataTypesEditPlugin extends EMFPlugin {
	/**
	 * Keep track of the singleton.
	 */
	public static final InterfaceDataTypesEditPlugin INSTANCE = new InterfaceDataTypesEditPlugin();

	/**
	 * Keep track of the singleton.
	 */
	private static Implementation plugin;

	/**
	 * Create the instance.
	 */
	public InterfaceDataTypesEditPlugin() {
		// The empty array means this plugin delegates lookups to no other resource locator.
		super
			(new ResourceLocator [] {
			});
	}

	/**
	 * Returns the master resource locator that will be delegated to in the
	 * {@link com.dravera.pas.platform.interaspect.datatypes.provider.InterfaceDataTypesEditPlugin#INSTANCE singleton}.
	 */
	@Override
	public ResourceLocator getPluginResourceLocator() {
		// Returns null until an Implementation has been constructed; if several are constructed,
		// the last one wins.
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
			super();

			// Remember the static instance.
			//
			plugin = this;
		}
	}

}
