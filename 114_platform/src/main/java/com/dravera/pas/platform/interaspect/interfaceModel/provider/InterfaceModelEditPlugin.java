/*
 * Provides the EMF resource locator for the interface model edit code through one shared
 * singleton. The constructor hands two other edit plugins to EMFPlugin as delegates. The static
 * plugin field stays null until an Implementation is constructed, so the plugin-backed locator
 * exists only from then on.
 */
package com.dravera.pas.platform.interaspect.interfaceModel.provider;

import com.dravera.pas.platform.interaspect.datatypes.provider.InterfaceDataTypesEditPlugin;
import com.dravera.pas.platform.model.provider.FrameworkEditPlugin;

import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.util.ResourceLocator;

/**
 * This is the central singleton for the InterfaceModel edit plugin: the resource locator (strings
 * of plugin.properties, images) of the interface model. Keys it lacks are looked up in the
 * platform model and the interface data types, whose item providers the interface model reuses.
 */
public final class InterfaceModelEditPlugin extends EMFPlugin {
	/**
	 * Keep track of the singleton.
	 */
	public static final InterfaceModelEditPlugin INSTANCE = new InterfaceModelEditPlugin();

	/**
	 * Keep track of the singleton.
	 */
	private static Implementation plugin;

	/**
	 * Create the instance.
	 */
	public InterfaceModelEditPlugin() {
		// Delegates are consulted in array order, so for a missing key the framework plugin is
		// asked before the interface data types plugin.
		super
			(new ResourceLocator [] {
				FrameworkEditPlugin.INSTANCE,
				InterfaceDataTypesEditPlugin.INSTANCE,
			});
	}

	/**
	 * Returns the master resource locator that will be delegated to in the
	 * {@link com.dravera.pas.platform.interaspect.interfaceModel.provider.InterfaceModelEditPlugin#INSTANCE singleton}.
	 */
	@Override
	public ResourceLocator getPluginResourceLocator() {
		return plugin;
	}

	/**
	 * Returns the singleton instance of the Eclipse plugin.
	 */
	public static Implementation getPlugin() {
		// Returns null until an Implementation has been constructed; each later construction
		// replaces the stored instance.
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
