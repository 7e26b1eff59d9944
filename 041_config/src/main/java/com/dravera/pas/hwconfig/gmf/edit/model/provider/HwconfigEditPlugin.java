// The hardware configuration model (EMF).
package com.dravera.pas.hwconfig.gmf.edit.model.provider;

import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.util.ResourceLocator;

import com.dravera.pas.platform.model.provider.FrameworkEditPlugin;

/**
 * The texts (and images) of the hardware configuration model's item providers: its
 * plugin.properties, then the platform model's.
 */
public final class HwconfigEditPlugin extends EMFPlugin {

	/**
	 * The one shared instance; its constructor chains the platform model's FrameworkEditPlugin as
	 * the delegate locator, so a key not found here is looked up there.
	 */
	public static final HwconfigEditPlugin INSTANCE = new HwconfigEditPlugin();

	/**
	 * Set only when the runtime builds Implementation; until then getPluginResourceLocator and
	 * getPlugin return null.
	 */
	private static Implementation plugin;

	public HwconfigEditPlugin() {
		super(new ResourceLocator[] { FrameworkEditPlugin.INSTANCE });
	}

	@Override
	public ResourceLocator getPluginResourceLocator() {
		return plugin;
	}

	public static Implementation getPlugin() {
		return plugin;
	}

	/** The plug-in when it runs as one. */
	public static class Implementation extends EclipsePlugin {

		public Implementation() {
			super();
			// Publishes this runtime instance as the static locator that INSTANCE returns.
			plugin = this;
		}
	}
}
