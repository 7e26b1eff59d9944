package com.dravera.pas.tracing.gui;

import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.tracing.control.errorhandling.TRReconcileTrigger;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.emf.edit.provider.ComposedImage;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.IStartup;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle.
 */
public class TracingRulesPlugin extends AbstractUIPlugin implements IStartup {

	// The plug-in ID
	public static final String PLUGIN_ID = "com.dravera.pas.tracing.gui"; //$NON-NLS-1$

	// The shared instance
	private static TracingRulesPlugin plugin;

	/** The events the trace rules' checks follow. */
	private static final String[] RECONCILE_EVENTS = new String[] {
			"com.dravera.pas.platform.logic.project.activate", //$NON-NLS-1$
			"com.dravera.pas.platform.logic.project.inactivefinalisation", //$NON-NLS-1$
			"com.dravera.pas.platform.logic.project.close", //$NON-NLS-1$
			"com.dravera.pas.tracing.control.event.trace.added", //$NON-NLS-1$
			"com.dravera.pas.tracing.control.event.trace.changed", //$NON-NLS-1$
			"com.dravera.pas.tracing.control.event.trace.removed", //$NON-NLS-1$
			"com.dravera.pas.platform.interaspect.services.logicaladdress.event.objectschangedevent", //$NON-NLS-1$
			"com.dravera.pas.platform.interaspect.services.logicaladdress.event.linksaddedevent", //$NON-NLS-1$
			"com.dravera.pas.platform.interaspect.services.logicaladdress.event.linksremovedevent" }; //$NON-NLS-1$

	private final TRReconcileTrigger _reconcileTrigger = new TRReconcileTrigger();
	
	
	public TracingRulesPlugin() {
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.ui.plugin.AbstractUIPlugin#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// The shared instance is set only after the superclass start succeeds, so getDefault()
		// returns null before start and after stop.
		plugin = this;
		TracingPreferences.initPreferences(PlatformUI.getPreferenceStore());
		// the trace rules' checks (their problem markers) follow the projects and their rules and links
		PasNotifier.getInstance().addListener(_reconcileTrigger, RECONCILE_EVENTS);
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.ui.plugin.AbstractUIPlugin#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext context) throws Exception {
		PasNotifier.getInstance().removeListener(_reconcileTrigger, RECONCILE_EVENTS);
		// Cleared before the superclass stop so no caller obtains the instance while it is being
		// shut down.
		plugin = null;
		super.stop(context);
	}

	/**
	 * Started with the workbench (org.eclipse.ui.startup), so the trace rules' checks follow the
	 * projects from the first activation on.
	 */
	@Override
	public void earlyStartup() {
	}

	/**
	 * Returns the shared instance
	 *
	 * @return the shared instance
	 */
	public static TracingRulesPlugin getDefault() {
		return plugin;
	}

	/**
	 * Returns an image descriptor for the image file at the given plug-in relative path
	 *
	 * @param path the path
	 * @return the image descriptor
	 */
	public static ImageDescriptor getImageDescriptor(String path) {
		return imageDescriptorFromPlugin(PLUGIN_ID, path);
	}

	public static ImageDescriptor getImageDescriptor() {
		return imageDescriptorFromPlugin(PLUGIN_ID, Images.TRACING_RULES_KEY._path);
	}

	
	public static Image getImage(Images imageKey) 
	{
		return getImage(imageKey.name(), imageKey._path);	
	}
	
	private static Image getImage(String imageKey, String imagePath) 
	{
		// Images are cached in the plug-in registry under the given key, so each image is created
		// once and disposed with the registry; this needs the plug-in started, since getDefault()
		// is null otherwise.
		Image image = getDefault().getImageRegistry().get(imageKey);
		if (image == null) {
			ImageDescriptor imageDescriptor = getImageDescriptor(imagePath);
			if (imageDescriptor == null) {
				// A missing icon file falls back to the platform's missing-image marker instead of
				// leaving a null image.
				imageDescriptor = ImageDescriptor.getMissingImageDescriptor();
			}
			image = imageDescriptor.createImage();
			getDefault().getImageRegistry().put(imageKey, image);
		}
		return image;
	}
	
	/**
	 * Each constant's name is its registry key and its path is relative to the plug-in root; two
	 * constants may share a path but are cached as separate images. No path holds a blank: the
	 * platform finds a plug-in's image through a platform URI, which does not find such a name.
	 */
	public enum Images {
		TRACING_RULES_KEY("icons/Rule2-1.png"), //$NON-NLS-1$
		CHECKED_IMAGE_KEY("icons/checked.gif"), //$NON-NLS-1$
		UNCHECKED_IMAGE_KEY("icons/unchecked.gif"), //$NON-NLS-1$
		TRACING_CONTAINER_KEY("icons/Tracing.png"), //$NON-NLS-1$
		TRACING_ONLINE_EDITOR_KEY("icons/Tracing_config-1.png"), //$NON-NLS-1$
		ADD_TRACING_VARIABLE("icons/add_tracing_variable.gif"), //$NON-NLS-1$
		INACTIVE_EDITOR_ICON("icons/zzz.gif"), //$NON-NLS-1$
		REMOVE_TRACING_VARIABLE("icons/remove_tracing_variable.gif"), //$NON-NLS-1$
		TRACING_ENABLED_KEY("icons/enabled.png"), //$NON-NLS-1$
		TRACING_DISABLED_KEY("icons/disabled.png"), //$NON-NLS-1$
		TRACING_ACTIVE_KEY("icons/enabled.png"), //$NON-NLS-1$
		TRACING_INACTIVE_KEY("icons/disabled.png"), //$NON-NLS-1$
		TRACING_RULES_WARNING("icons/warning.gif"), //$NON-NLS-1$
		TRACING_RULES_ERROR("icons/error.gif"), //$NON-NLS-1$
		TRACING_RULES_INFO("icons/info.gif"), //$NON-NLS-1$
		ONLINE_SWITCH_ON_KEY("icons/Go_16NEW.png"), //$NON-NLS-1$
		ONLINE_SWITCH_OFF_KEY("icons/Stop16NEW.png"), //$NON-NLS-1$
		ONLINE_DELETE_RULE_KEY("icons/delete.gif"), //$NON-NLS-1$
		ONLINE_REFRESH_KEY("icons/refresh-16.png"), //$NON-NLS-1$
		ONLINE_UPLOAD_TRACE_LOGS_KEY("icons/Upload_File.png"), //$NON-NLS-1$
		ONLINE_UPLOAD_TRACE_CONFIG_KEY("icons/Upload_Rule_Grey.png"), //$NON-NLS-1$
		ONLINE_DELETE_TRACE_LOGS_KEY("icons/delete.gif"), //$NON-NLS-1$
		ONLINE_OPEN_TRACE_LOGS_KEY("icons/LogManager16.png"); //$NON-NLS-1$

		/**
		 * Format for building a constant name from an action string, e.g. "REFRESH" gives
		 * "ONLINE_REFRESH_KEY".
		 */
		public static final String ONLINE_ACTION_STR_FORMAT = "ONLINE_%s_KEY"; //$NON-NLS-1$
		
		private Images(String path) 
		{
			this._path = path;
		}

		private final String _path;
	}

	public static Image getTracingError() {
		return getImage(Images.TRACING_RULES_ERROR);	
	}	
	public static Image getTracingWarning() {
		return getImage(Images.TRACING_RULES_WARNING);	
	}

	public static Image getTracingInfo() {
		return getImage(Images.TRACING_RULES_INFO);	
	}
	
	public static Image getTracingImage() {
		return getImage(Images.TRACING_RULES_KEY);	
	}

	public static Image getTracingContainerImage() {
		return getImage(Images.TRACING_CONTAINER_KEY);	
	}
	public static Image getEnabledStateImage(boolean isEnabled) {
		return getImage(isEnabled?Images.TRACING_ENABLED_KEY:Images.TRACING_DISABLED_KEY);	
	}
	public static Image getActiveStateImage(boolean isActive) {
		return getImage(isActive?Images.TRACING_ACTIVE_KEY:Images.TRACING_INACTIVE_KEY);	
	}
	

	@Override
	protected void initializeImageRegistry(ImageRegistry reg) {
		// Registered as descriptors, so the registry creates these two images lazily on first get.
		reg.put(Images.INACTIVE_EDITOR_ICON.name(), imageDescriptorFromPlugin(PLUGIN_ID, Images.INACTIVE_EDITOR_ICON._path));
		reg.put(Images.TRACING_RULES_KEY.name(), imageDescriptorFromPlugin(PLUGIN_ID, Images.TRACING_RULES_KEY._path));
	}


	public static Image getErrorOverlayedImage(Image image) {
		return getOverlayedImage(image, IMarker.SEVERITY_ERROR);
	}

	public static Image getWarningOverlayedImage(Image image) {
		return getOverlayedImage(image, IMarker.SEVERITY_WARNING);
	}

	private static Image getOverlayedImage(Image image, int severity) {
		// Severities below warning (info) leave the image unchanged.
		if (severity < IMarker.SEVERITY_WARNING) {
			return image;
		}
		String imageKey = (severity > IMarker.SEVERITY_WARNING) ? ISharedImages.IMG_DEC_FIELD_ERROR : ISharedImages.IMG_DEC_FIELD_WARNING;
		// The decoration is the workbench's shared image, owned and disposed by the workbench.
		Image overlayImage  = PlatformUI.getWorkbench().getSharedImages().getImage(imageKey);

		// Order matters: the base image is drawn first and the severity decoration over it.
		List<Image> images = new ArrayList<Image>(2);
		images.add(image);
		images.add(overlayImage);

		// The composed image is cached by the extended registry, so repeated calls for the same
		// pair reuse one image.
		return ExtendedImageRegistry.getInstance().getImage(new ComposedImage(images));
	}
}
