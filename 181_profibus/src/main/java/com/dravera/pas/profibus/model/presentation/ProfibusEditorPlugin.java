/*
 * An EMF plugin whose INSTANCE looks up texts in this plugin's resources first, then in the
 * PROFIBUS edit plugin's. getPluginResourceLocator and getPlugin both return the Implementation
 * instance. That instance stores itself in the static field when the platform constructs it, so
 * both return null until then.
 */
package com.dravera.pas.profibus.model.presentation;

import com.dravera.pas.profibus.model.provider.ProfibusEditPlugin;

import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.util.ResourceLocator;

/**
 * This is the central singleton for the PROFIBUS editor plugin: the resource locator of the
 * editor's texts (plugin.properties), falling back to those of the PROFIBUS model's edit plugin.
 */
public final class ProfibusEditorPlugin extends EMFPlugin {
	/**
	 * Keep track of the singleton.
	 */
	public static final ProfibusEditorPlugin INSTANCE = new ProfibusEditorPlugin();

	/**
	 * Keep track of the singleton.
	 */
	private static Implementation plugin;

	/**
	 * Create the instance.
	 */
	public ProfibusEditorPlugin() {
		// The delegate array sets the lookup order: keys this plugin lacks are searched in
		// ProfibusEditPlugin.INSTANCE.
		super(new ResourceLocator[] { ProfibusEditPlugin.INSTANCE, });
	}

	/**
	 * Returns the master resource locator that will be delegated to in the
	 * {@link com.dravera.pas.profibus.model.presentation.ProfibusEditorPlugin#INSTANCE singleton}.
	 */
	@Override
	public ResourceLocator getPluginResourceLocator() {
		// Null until an Implementation has been constructed.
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
