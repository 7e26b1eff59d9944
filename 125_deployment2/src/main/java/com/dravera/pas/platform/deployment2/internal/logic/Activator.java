/*
 * Ties the deployment logic bundle into the Eclipse plug-in life cycle. The constructor stores the
 * shared instance and a logger. start subscribes one project listener and one link listener to
 * PasNotifier, each for its own list of event ids, and stop clears the shared instance. The image
 * registry maps the key constants below to image files inside this bundle.
 */
package com.dravera.pas.platform.deployment2.internal.logic;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;

import org.apache.log4j.Logger;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class Activator extends AbstractUIPlugin {
	/**
	 * Set in the constructor and cleared in stop, so getDefault returns null before the plug-in is
	 * constructed and after it has stopped.
	 */
	private static Activator plugin;

	// The plug-in ID
	public static final String PLUGIN_ID = "com.dravera.pas.platform.deployment2.logic";

	/**
	 * Keys into the image registry, not file paths: each key is paired with a slash-separated path
	 * only in initializeImageRegistry.
	 */
	public static final String DEVICE_IMAGE = "images.obj16.device.png";

	public static final String TASK_EXCLUSIVE = "images.obj16.Task_Exclusive.gif";

	public static final String TASK = "images.obj16.Task.gif";

	public static final String FOLDER = "images.obj16.folder.gif";

	public static final String GLOBAL_VAR = "images.global_editor.gif";

	public static final String FS_RESOURCE = "images.obj16.FS_Resource.gif";

	public static final String ST_RESOURCE = "images.obj16.ST_Resource.gif";

	public static final String DETACHED_DEVICE = "images.obj16.device.gif";

	public static final String HARDWARE_IMAGE = "images.obj16.DeviceContainer.gif";

	/**
	 * Filled in the constructor; getLogger asks PlatformCorePlugin again if it is still null.
	 */
	private Logger _log = null;

	/**
	 * Project life-cycle event ids that start hands to a ProjectNotifier, so the deployment
	 * controllers follow projects being closed, activated or deleted.
	 */
	private static final String[] PROJECT_EVENTS = { "com.dravera.pas.platform.logic.project.close", //$NON-NLS-1$
			"com.dravera.pas.platform.logic.project.activate", //$NON-NLS-1$
			"com.dravera.pas.platform.logic.project.inactivefinalisation", //$NON-NLS-1$
			"com.dravera.pas.platform.logic.project.predelete", //$NON-NLS-1$
			"com.dravera.pas.platform.logic.project.postdelete" }; //$NON-NLS-1$

	/**
	 * Event ids about changed, added, refactored or removed linkable objects, which start hands to
	 * a DeploymentLinkNotifier.
	 */
	private static final String[] LINK_EVENTS = {
			"com.dravera.pas.platform.interaspect.services.logicaladdress.event.objectschangedevent", //$NON-NLS-1$
			"com.dravera.pas.iec1131.aparameters.control.event.ap.object.added", //$NON-NLS-1$
			"com.dravera.pas.platform.interaspect.services.logicaladdress.event.objectsrefactoredevent", //$NON-NLS-1$
			"com.dravera.pas.platform.interaspect.services.logicaladdress.event.linksremovedevent", //$NON-NLS-1$
			"com.dravera.pas.iec1131.aparameters.control.event.ap.object.removed", //$NON-NLS-1$
			"com.dravera.pas.platform.logic.cleanupitemswitherrors" }; //$NON-NLS-1$

	/**
	 * The constructor
	 */
	public Activator() {
		plugin = this;
		_log = PlatformCorePlugin.getLogger(PLUGIN_ID);
	}

	/**
	 * A lazy fallback that gives callers a logger even if the constructor's lookup returned null.
	 */
	public Logger getLogger() {
		if (_log == null) {
			_log = PlatformCorePlugin.getLogger(PLUGIN_ID);
		}
		return _log;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	@Override
	public void start(final BundleContext context) throws Exception {
		super.start(context);
		// the deployment controllers follow the projects and the changes of what can be deployed
		PasNotifier.getInstance().addListener(new ProjectNotifier(), PROJECT_EVENTS);
		PasNotifier.getInstance().addListener(new DeploymentLinkNotifier(), LINK_EVENTS);
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	@Override
	public void stop(final BundleContext context) throws Exception {
		// The instance is cleared before the superclass stops, so getDefault already returns null
		// during the rest of the shutdown.
		plugin = null;
		super.stop(context);
	}

	/**
	 * Returns the shared instance
	 * 
	 * @return the shared instance
	 */
	public static Activator getDefault() {
		return plugin;
	}

	/**
	 * AbstractUIPlugin calls this once, when getImageRegistry is first used. Each key is given a
	 * descriptor for a path relative to this bundle's root.
	 */
	@Override
	protected void initializeImageRegistry(final ImageRegistry registry) {
		registry.put(DETACHED_DEVICE, imageDescriptorFromPlugin(PLUGIN_ID, "images/obj16/device.gif"));
		registry.put(TASK_EXCLUSIVE, imageDescriptorFromPlugin(PLUGIN_ID, "images/obj16/Task_Exclusive.gif"));
		registry.put(TASK, imageDescriptorFromPlugin(PLUGIN_ID, "images/obj16/Task.gif"));
		registry.put(FOLDER, imageDescriptorFromPlugin(PLUGIN_ID, "images/obj16/folder.gif"));
		registry.put(FS_RESOURCE, imageDescriptorFromPlugin(PLUGIN_ID, "images/obj16/FS_Resource.gif"));
		registry.put(ST_RESOURCE, imageDescriptorFromPlugin(PLUGIN_ID, "images/obj16/ST_Resource.gif"));
		registry.put(HARDWARE_IMAGE, imageDescriptorFromPlugin(PLUGIN_ID, "images/obj16/DeviceContainer.gif"));
		registry.put(GLOBAL_VAR, imageDescriptorFromPlugin(PLUGIN_ID, "images/obj16/global_editor.gif"));
	}
}
