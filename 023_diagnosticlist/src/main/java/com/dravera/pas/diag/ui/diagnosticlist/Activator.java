/*
 * The bundle activator of the diagnostic list. start and stop register and remove the list's
 * project close listener on the PasNotifier, and they set and clear the shared default instance.
 */
package com.dravera.pas.diag.ui.diagnosticlist;

import com.dravera.pas.platform.logic.pasevent.PasNotifier;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in of the diagnostic list; its preference store keeps the list's column widths.
 */
public class Activator extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.dravera.pas.diag.ui.diagnosticlist"; //$NON-NLS-1$

	/**
	 * Set in start and reset to null in stop, so getDefault returns null outside the bundle's
	 * active time.
	 */
	private static Activator plugin;

	/**
	 * A single closer instance lets stop remove exactly the listener that start added. The topic
	 * string must match in both calls.
	 */
	private final DiagnosticListCloser _closer = new DiagnosticListCloser();

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
		// the diagnostic list closes with its project
		PasNotifier.getInstance().addListener(_closer, "com.dravera.pas.platform.logic.project.close"); //$NON-NLS-1$
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		PasNotifier.getInstance().removeListener(_closer, "com.dravera.pas.platform.logic.project.close"); //$NON-NLS-1$
		plugin = null;
		super.stop(context);
	}

	public static Activator getDefault() {
		return plugin;
	}
}
