/*
 * Gives the edit support one static entry point. INSTANCE is made when the class loads, but plugin
 * is set only when Implementation's constructor runs, so getPlugin and getPluginResourceLocator
 * return null until then.
 */
package com.dravera.pas.tracing.model.provider;

import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.util.ResourceLocator;

/**
 * The edit support of the tracing model: it gives the texts (plugin.properties) and images
 * (icons/) of its item providers.
 */
public final class Tracing_ruleEditPlugin extends EMFPlugin {

	public static final Tracing_ruleEditPlugin INSTANCE = new Tracing_ruleEditPlugin();

	private static Implementation plugin;

	public Tracing_ruleEditPlugin() {
		// No delegate resource locators are passed.
		super(new ResourceLocator[] {});
	}

	@Override
	public ResourceLocator getPluginResourceLocator() {
		return plugin;
	}

	public static Implementation getPlugin() {
		return plugin;
	}

	/**
	 * The actual implementation of the Eclipse <b>Plugin</b>.
	 */
	public static class Implementation extends EclipsePlugin {

		public Implementation() {
			super();
			plugin = this;
		}
	}
}
