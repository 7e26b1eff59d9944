/*
 * Keeps the running plug-in in a static field: the constructor and start set it, and stop clears
 * it before the superclass stops, so getDefault returns null once the bundle has stopped. One
 * image is registered when the image registry is built.
 */
package com.dravera.pas.iec1131.gui.editor.global.rcp;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in of the global variables editor: its images (the title image of an inactive
 * project's editor).
 */
public class GlobalVarEditorPlugin extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.dravera.pas.iec1131.gui.editor.global"; //$NON-NLS-1$

	private static final String INACTIVE_POU_IMAGE = "icons/inactive_pou.gif"; //$NON-NLS-1$

	private static GlobalVarEditorPlugin plugin;

	public GlobalVarEditorPlugin() {
		plugin = this;
	}

	public static GlobalVarEditorPlugin getDefault() {
		return plugin;
	}

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	@Override
	protected void initializeImageRegistry(ImageRegistry registry) {
		// The path itself is the key, and the leading slash makes getResource look the path up
		// from the class path root, not beside this package.
		registry.put(INACTIVE_POU_IMAGE, ImageDescriptor.createFromURL(getClass().getResource("/" + INACTIVE_POU_IMAGE))); //$NON-NLS-1$
	}
}
