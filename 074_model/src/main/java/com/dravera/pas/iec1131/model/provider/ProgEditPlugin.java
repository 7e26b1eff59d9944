/*
 * Gives the model's item providers their texts and images, and falls back to FrameworkEditPlugin's
 * for keys it lacks.
 */
package com.dravera.pas.iec1131.model.provider;

import com.dravera.pas.platform.model.provider.FrameworkEditPlugin;

import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.util.ResourceLocator;

/**
 * The edit plug-in of the IEC 61131-3 model: the icons and texts of its item providers.
 */
public final class ProgEditPlugin extends EMFPlugin {

	public static final ProgEditPlugin INSTANCE = new ProgEditPlugin();

	/**
	 * Set only when the platform creates the Implementation activator; until then
	 * getPluginResourceLocator and getPlugin return null.
	 */
	private static Implementation plugin;

	public ProgEditPlugin() {
		super(new ResourceLocator[] { FrameworkEditPlugin.INSTANCE });
	}

	@Override
	public ResourceLocator getPluginResourceLocator() {
		return plugin;
	}

	public static Implementation getPlugin() {
		return plugin;
	}

	/**
	 * The plug-in's activator.
	 */
	public static class Implementation extends EclipsePlugin {

		public Implementation() {
			super();
			plugin = this;
		}
	}
}
