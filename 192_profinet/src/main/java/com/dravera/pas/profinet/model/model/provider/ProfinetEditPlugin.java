/*
 * EMF plugin singleton of the PROFINET edit layer. INSTANCE acts as resource locator, and keys it
 * lacks are looked up in the delegates given to the constructor. The static plugin field is set
 * only when the platform creates Implementation, so getPlugin and getPluginResourceLocator return
 * null until that has happened.
 */
package com.dravera.pas.profinet.model.model.provider;

import com.dravera.pas.platform.interaspect.datatypes.provider.InterfaceDataTypesEditPlugin;
import com.dravera.pas.platform.interaspect.interfaceModel.provider.InterfaceModelEditPlugin;
import com.dravera.pas.platform.model.provider.FrameworkEditPlugin;

import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.util.ResourceLocator;

/**
 * This is the central singleton for the PROFINET edit plugin: the resource locator (strings of
 * plugin.properties, images) of the PROFINET model. Keys it lacks are looked up in the platform
 * model, the interface data types and the interface model, whose features the PROFINET
 * objects inherit.
 */
public final class ProfinetEditPlugin extends EMFPlugin {
	/**
	 * Keep track of the singleton.
	 */
	public static final ProfinetEditPlugin INSTANCE = new ProfinetEditPlugin();

	/**
	 * Keep track of the singleton.
	 */
	private static Implementation plugin;

	/**
	 * Create the instance.
	 */
	public ProfinetEditPlugin() {
		// The delegates are searched in array order: framework first, then interface data types,
		// then interface model.
		super
			(new ResourceLocator [] {
				FrameworkEditPlugin.INSTANCE,
				InterfaceDataTypesEditPlugin.INSTANCE,
				InterfaceModelEditPlugin.INSTANCE,
			});
	}

	/**
	 * Returns the master resource locator that will be delegated to in the
	 * {@link com.dravera.pas.profinet.model.model.provider.ProfinetEditPlugin#INSTANCE singleton}.
	 */
	@Override
	public ResourceLocator getPluginResourceLocator() {
		// Stays null until the Implementation constructor has run, for example outside a running
		// Eclipse platform.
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
