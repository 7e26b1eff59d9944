// Stand-in for org.eclipse.gmf.runtime.emf.ui.properties.internal.EMFPropertiesPlugin of the GMF runtime (not on Maven Central).
package org.eclipse.gmf.runtime.emf.ui.properties.internal;

/**
 * The plug-in of GMF's EMF property pages; only its id is asked for (to find its icons).
 */
public final class EMFPropertiesPlugin {

	private static final String PLUGIN_ID = "org.eclipse.gmf.runtime.emf.ui.properties"; //$NON-NLS-1$

	private EMFPropertiesPlugin() {
	}

	/**
	 * Fixed here; GMF's plug-in gives its bundle's symbolic name.
	 */
	public static String getPluginId() {
		return PLUGIN_ID;
	}
}
