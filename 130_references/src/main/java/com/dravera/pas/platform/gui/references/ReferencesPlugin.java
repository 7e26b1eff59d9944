/*
 * The activator of the references view. It holds the shared instance and keeps two listeners
 * registered between start and stop: one on the platform notifier for project activate and close
 * events, and one on the workspace for pre-delete and pre-close changes. stop removes them in the
 * reverse order of start, then clears the shared instance.
 */
package com.dravera.pas.platform.gui.references;

import com.dravera.pas.platform.gui.references.extension.impl.ProjectNotifier;
import com.dravera.pas.platform.gui.references.listener.ProjectDeleteListener;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;

import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle of the references view.
 */
public class ReferencesPlugin extends AbstractUIPlugin {

	/** The plug-in ID */
	public static final String PLUGIN_ID = "com.dravera.pas.platform.gui.references";

	/** The shared instance */
	private static ReferencesPlugin plugin;

	/** The project events the view follows. */
	private static final String[] PROJECT_EVENTS = { "com.dravera.pas.platform.logic.project.activate",
			"com.dravera.pas.platform.logic.project.close" };

	/** Hides the view when a project is activated or closed. */
	private final ProjectNotifier projectNotifier = new ProjectNotifier();

	/** Clears the view when its project is deleted or closed in the workspace. */
	private final ProjectDeleteListener projectDeleteListener = new ProjectDeleteListener();

	public ReferencesPlugin() {
		super();
	}

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// Set after super.start, so getDefault returns null before start and again after stop.
		plugin = this;
		PasNotifier.getInstance().addListener(projectNotifier, PROJECT_EVENTS);
		// The mask limits the callbacks to the two pre-events; other workspace changes do not
		// reach the listener.
		ResourcesPlugin.getWorkspace().addResourceChangeListener(projectDeleteListener,
				IResourceChangeEvent.PRE_DELETE | IResourceChangeEvent.PRE_CLOSE);
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		ResourcesPlugin.getWorkspace().removeResourceChangeListener(projectDeleteListener);
		PasNotifier.getInstance().removeListener(projectNotifier, PROJECT_EVENTS);
		plugin = null;
		super.stop(context);
	}

	/**
	 * Returns the shared instance.
	 */
	public static ReferencesPlugin getDefault() {
		return plugin;
	}

	/**
	 * Returns an image descriptor for the image file at the given plug-in relative path.
	 */
	public static ImageDescriptor getImageDescriptor(String path) {
		// Resolves the path inside this bundle; the result is null when the image cannot be found.
		return imageDescriptorFromPlugin(PLUGIN_ID, path);
	}
}
