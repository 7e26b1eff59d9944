/*
 * Serves the texts and images of the library element edit support: INSTANCE resolves resources
 * through the Eclipse plug-in object, which stores itself in a static field when the platform
 * creates it.
 */
package com.dravera.pas.librarymanagement.provider;

import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.util.ResourceLocator;

/**
 * The plug-in of the edit support of the library elements: it gives their texts and images
 * (plugin.properties of this bundle).
 */
public final class LibraryManagementEditPlugin extends EMFPlugin {

	public static final LibraryManagementEditPlugin INSTANCE = new LibraryManagementEditPlugin();

	/**
	 * Null until the platform constructs Implementation; until then getPluginResourceLocator and
	 * getPlugin return null.
	 */
	private static Implementation plugin;

	public LibraryManagementEditPlugin() {
		// An empty delegate array, so no other bundle's resources are searched.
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
