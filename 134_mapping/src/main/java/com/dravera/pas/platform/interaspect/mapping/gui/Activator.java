package com.dravera.pas.platform.interaspect.mapping.gui;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayRangeWrapper;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.MappingLinkNotifier;
import com.dravera.pas.platform.interaspect.services.CompleteMappingEditorConstants;
import com.dravera.pas.platform.interaspect.services.util.MappingMarkerUtil;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IMarker;
import org.eclipse.emf.edit.provider.ComposedImage;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * Bundle activator for the mapping GUI plug-in. It holds the shared instance, two shared colours
 * and image helpers that cache images in the plug-in image registry, so callers must not dispose
 * the images they get back.
 */
public class Activator extends AbstractUIPlugin {

	/** The events on which the mapping containers and markers follow the projects. */
	private static final String[] MAPPING_EVENTS = { "com.dravera.pas.platform.logic.project.activate", //$NON-NLS-1$
			"com.dravera.pas.platform.interaspect.services.logicaladdress.event.objectschangedevent", //$NON-NLS-1$
			"com.dravera.pas.platform.interaspect.services.logicaladdress.event.objectsrefactoredevent", //$NON-NLS-1$
			"com.dravera.pas.platform.interaspect.services.logicaladdress.event.linksremovedevent", //$NON-NLS-1$
			"com.dravera.pas.platform.interaspect.services.logicaladdress.event.linksaddedevent", //$NON-NLS-1$
			"com.dravera.pas.platform.logic.cleanupitemswitherrors", //$NON-NLS-1$
			"com.dravera.pas.platform.logic.util.pasconnectService.pasconnectpropertyupdateevent", //$NON-NLS-1$
			"com.dravera.pas.platform.logic.pasevent.postbuildevent" }; //$NON-NLS-1$

	private final MappingLinkNotifier mappingLinkNotifier = new MappingLinkNotifier();

	// The full-size icon for ICM_Client
	public static final String CLIENT_IMAGE = "icons/full/client_connect.png"; //$NON-NLS-1$
	// The full-size icon for ICM_Server
	public static final String SERVER_IMAGE = "icons/full/server-connect.png"; //$NON-NLS-1$
	// The full-size icon for ModbusConfig
	public static final String MODBUSCONFIG_IMAGE = "icons/full/modbusConfig.png"; //$NON-NLS-1$
	// The icon to update mappings for connections
	public static final String REGISTERCONNECTIONS = "icons/full/connections.png"; //$NON-NLS-1$
	
	// The full-size icon for ICMVariables
	public static final String ICMVARIABLE_IMAGE = "icons/full/icmvariable.gif"; //$NON-NLS-1$
	// The full-size icon for mappings
	public static final String MAPPING_IMAGE = "icons/full/mapping.png"; //$NON-NLS-1$
	// The full-size icon to apply show legend
	public static final String SHOW_LEGEND_IMAGE = "icons/full/show_legend.png"; //$NON-NLS-1$
	// The full-size icon to hide a view
	public static final String HIDE_IMAGE = "icons/full/hide.png"; //$NON-NLS-1$
	// The full-size icon for filter buttons (when on)
	public static final String FILTER_BUTTON_ON = "icons/full/filterButton_ON.png"; //$NON-NLS-1$
	// The full-size icon for filter buttons (when off)
	public static final String FILTER_BUTTON_OFF = "icons/full/filterButton_OFF.png"; //$NON-NLS-1$
	// The full-size icons for connected interfaces
	public static final String ICM_CONNECTION_ICON = "/icons/full/connectedInterface.png";  //$NON-NLS-1$
	/**
	 * Unlike most of the other constants, the two connection icon paths start with a slash. The
	 * registry key is the string as written, so the same file requested with and without the slash
	 * is cached twice.
	 */
	public static final String ICM_CONNECTION_PASCONNECT_ICON = "/icons/full/connectedInterfacePASconnect.png";  //$NON-NLS-1$
	
	// The small-size icon for ICMVariables that are data sinks
	public static final String ICMVARIABLE_SINK_IMAGE = "icons/small/sink.gif"; //$NON-NLS-1$
	// The small-size icon for ICMVariables that are data sources
	public static final String ICMVARIABLE_SOURCE_IMAGE = "icons/small/source.gif"; //$NON-NLS-1$
	// The small-size icon for mapped safe ICMVariables that are data sinks
	public static final String ICMVARIABLE_SAFE_MAPPED_SINK_IMAGE = "icons/small/sink_safe.gif"; //$NON-NLS-1$
	// The small-size icon for mapped safe ICMVariables that are data sources
	public static final String ICMVARIABLE_SAFE_MAPPED_SOURCE_IMAGE = "icons/small/source_safe.gif"; //$NON-NLS-1$
	// The small-size icon for mapped non-safe ICMVariables that are data sinks
	public static final String ICMVARIABLE_STANDARD_MAPPED_SINK_IMAGE = "icons/small/sink_standard.gif"; //$NON-NLS-1$
	// The small-size icon for mapped non-safe ICMVariables that are data sources
	public static final String ICMVARIABLE_STANDARD_MAPPED_SOURCE_IMAGE = "icons/small/source_standard.gif"; //$NON-NLS-1$
	
	// The icon for array partitions
	public static final String ARRAY_RANGE = "icons/full/arraypartition_obj.gif"; //$NON-NLS-1$
	
	// The icon for collapse button
	public static final String COLLAPSE_BUTTON = "icons/full/collapseButton.png";  //$NON-NLS-1$
	
	// The OK image in the mapping result dialog  
	public static final String MAPPING_RESULTS_DIALOG_OK_IMAGE = "icons/full/ok.png";  //$NON-NLS-1$
	
	// The warning image in the mapping result dialog  
	public static final String MAPPING_RESULTS_DIALOG_WARNING_IMAGE = "icons/full/warning.gif";  //$NON-NLS-1$
	
	// The error image in the mapping result dialog
	public static final String MAPPING_RESULTS_DIALOG_ERROR_IMAGE = "icons/full/error.gif";  //$NON-NLS-1$
	
	// The warning image triangle for erroneous items containing an erroneous child
	public static final String WARNING_INHERITED_IMAGE = "icons/small/warning_inherited.gif"; //$NON-NLS-1$
	
	// The error image triangle for erroneous items containing an erroneous child
	public static final String ERROR_INHERITED_IMAGE = "icons/small/error_inherited.gif"; //$NON-NLS-1$
	
	// The plug-in ID 
	public static final String PLUGIN_ID = "com.dravera.pas.platform.interaspect.mapping.gui"; //$NON-NLS-1$
	// The ID of the mapping editor
	public static final String EDITOR_ID = "com.dravera.pas.platform.interaspect.mapping.gui"; //$NON-NLS-1$
	
	// The shared instance
	private static Activator plugin;
	// logger
	private static Logger _log;
	
	// colors for mapped items
	public static Color MAPPED_AND_DISABLED;
	/**
	 * Both colours are null until start() runs and are disposed in stop(). Any use outside that
	 * window fails or draws with a disposed resource.
	 */
	public static Color MAPPED_AND_ENABLED;
	
	/**
	 * Returns the logger
	 */
	public static Logger getLogger(){
		// Created lazily on first use, so the logger is available even before start() has run.
		if(_log==null){
			_log = PlatformCorePlugin.getLogger(PLUGIN_ID);
		}
		return _log;
	}
	
	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// Set before the colours are created, so getDefault() works as soon as the bundle is
		// started.
		plugin = this;
		PasNotifier.getInstance().addListener(mappingLinkNotifier, MAPPING_EVENTS);
				
		// create the mapped item colors
		MAPPED_AND_DISABLED = new Color(Display.getCurrent(), 255, 128, 128); // 0xff 0x80 0x80
		// Display.getCurrent() is only non-null on a UI thread, so start() relies on being called
		// on the display thread.
		MAPPED_AND_ENABLED = new Color(Display.getCurrent(), 128, 255, 128); // 0x80 0xff 0x80	
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	@Override
	public void stop(BundleContext context) throws Exception {
		PasNotifier.getInstance().removeListener(mappingLinkNotifier, MAPPING_EVENTS);
		
		// free the mapped item colors
		MAPPED_AND_DISABLED.dispose();
		// Colours are released before the shared instance is cleared, and both happen before
		// super.stop(). Calling stop() without a matching start() would throw a
		// NullPointerException here.
		MAPPED_AND_ENABLED.dispose();
		
		plugin = null;
		super.stop(context);
	}

	/**
	 * Returns the shared instance
	 * 
	 * @return the shared instance
	 */
	public static Activator getDefault() {
		// Returns null before start() and after stop(). Every static image helper below
		// dereferences this value.
		return plugin;
	}

	/**
	 * Returns an image descriptor for the image file at the given
	 * plug-in relative path
	 * 
	 * @param path the path
	 * @return the image descriptor
	 */
	public static ImageDescriptor getImageDescriptor(String path) {
		// Paths are resolved relative to this bundle, so both "icons/..." and "/icons/..." forms
		// are passed through as given.
		return imageDescriptorFromPlugin(PLUGIN_ID, path);
	}
	
	/**
	 * Registers an image descriptor and returns the registered image like
	 * AbstractUIPlugin.getImageRegistry().get(file) would do. A keyed reference is stored
	 * for the image which is disposed and unregistered when the plugin is stopped
	 * 
	 * @param file the file
	 * @return the image
	 */
	public Image getImageFromRegistry(String file) {
		// get the image from the eclipse registry
		Image image = getImageRegistry().get(file);		
		// register image if not existent
		if (image == null && getImageDescriptor(file) != null) {
			// The descriptor is registered under the path string itself, and the registry then
			// creates and owns the Image. Re-reading it returns that owned instance.
			getImageRegistry().put(file, getImageDescriptor(file));
			image = getImageRegistry().get(file);
		}
		// Null when the file cannot be resolved to a descriptor.
		return image;
	}
	
	/**
	 * Returns the warning or error image for the specified severity,
	 * or null when the severity is below warning
	 * @param severity the severity
	 */
	public static Image getMarkerImage(int severity) {
		// Severities below warning (for example info = 0) produce no icon. Error (2) maps to the
		// error image and warning (1) to the warning image.
		if (severity < IMarker.SEVERITY_WARNING)
			return null;
		return getDefault().getImageFromRegistry(severity > IMarker.SEVERITY_WARNING ? MAPPING_RESULTS_DIALOG_ERROR_IMAGE : MAPPING_RESULTS_DIALOG_WARNING_IMAGE);
	}
	
	public static Image getConnectionImage() {
		return getDefault().getImageFromRegistry(ICM_CONNECTION_ICON);
	}
	
	public static Image getPASconnectConnectionImage() {
		return getDefault().getImageFromRegistry(ICM_CONNECTION_PASCONNECT_ICON);
	}
	
	/**
	 * Returns an image from the ICM connection icon, overlaid with a warning/error
	 * icon according the specified severity 
	 * @param severity the severity
	 * @return overlay image
	 */
	public static Image getOverlayedConnectionImage(int severity) {
		// Connection icon with a non-inherited overlay. Severity below warning returns the plain
		// icon unchanged.
		return getOverlayedImage(getConnectionImage(), severity);
	}
	
	/**
	 * Returns an image from the ICM connection icon, overlaid with a warning/error
	 * icon according the specified severity 
	 * @param severity the severity
	 * @return overlay image
	 */
	public static Image getOverlayedPASconnectConnectionImage(int severity) {
		return getOverlayedImage(getPASconnectConnectionImage(), severity);
	}
	
	/**
	 * Returns the specified image overlaid with a warning/error
	 * icon according the specified severity 
	 * @param image the image over which to overlay warning/error
	 * @param severity the severity
	 * @return overlay image
	 */
	public static Image getOverlayedImage(Image image, int severity) {
		// Non-inherited overlay, which uses the field decoration keys.
		return getOverlayedImage(image, severity, false);
	}
	
	/**
	 * Returns the specified image overlaid with a warning/error
	 * icon according the specified severity
	 * @param image the image over which to overlay warning/error
	 * @param severity the severity
	 * @param inherited indicates whether the warning/error is inherited
	 * from another element (e.g. in the logical address tree) 
	 * @return the overlay image 
	 */
	public static Image getOverlayedImage(Image image, int severity, boolean inherited) {
		// Below-warning severity returns the original image unchanged, and no composed image is
		// built.
		if (severity < IMarker.SEVERITY_WARNING)
			return image;
		
		Image overlayImage;
		if (inherited) {
			overlayImage = getDefault().getImageFromRegistry(severity > IMarker.SEVERITY_WARNING ? ERROR_INHERITED_IMAGE : WARNING_INHERITED_IMAGE);
		} else {
			// These keys are looked up in the workbench shared images, which own the returned
			// images.
			overlayImage = PlatformUI.getWorkbench().getSharedImages().getImage(severity > IMarker.SEVERITY_WARNING ? ISharedImages.IMG_DEC_FIELD_ERROR : ISharedImages.IMG_DEC_FIELD_WARNING);
		}
		
        // The order matters: the base image comes first and the overlay is drawn on top of it.
        List<Image> images = new ArrayList<Image>(2);
        images.add(image);
        images.add(overlayImage);
        ComposedImage composedImage = new ComposedImage(images);
        // The ExtendedImageRegistry caches by composed image, so repeated calls with the same base
        // and overlay return the same Image, which the caller must not dispose.
        return ExtendedImageRegistry.getInstance().getImage(composedImage);
	}
	
	/**
	 * Returns the specified image overlaid with a warning/error
	 * icon according the mapping errors obtained from the project
	 * containing the ICM interface corresponding to the supplied object
	 * @param image
	 * @param object
	 * @return
	 */
	public static Image getOverlayedImage(Image image, CompleteMappingEditorConstants.MappingType mappingType, Object object) {
		// Objects that are not interfaces, and null images, are returned untouched.
		if (image!=null && object instanceof IMInterface) {
			Project project = ((IMInterface)object).getProject();
			IPasProject pasproject = PlatformLogicPlugin.getProjectManager().getPasProject(project);
			// Array ranges are looked up by the wrapper itself, not by their link, so markers can
			// differ per partition.
			if (object instanceof ArrayRangeWrapper) {
				image = getOverlayedImage(image, pasproject, mappingType, object);
			} else {
				Link link = ((IMInterface)object).getLink();
				image = getOverlayedImage(image, pasproject, mappingType, link);
			}
		}
		return image;
	}
	
	/**
	 * Returns the specified image overlaid with a warning/error
	 * icon according the mapping errors applicable to the supplied
	 * mapping type and object in the specified project 
	 * @param image
	 * @param pasProject
	 * @param mappingType
	 * @param object
	 * @return
	 */
	public static Image getOverlayedImage(Image image, IPasProject pasProject, CompleteMappingEditorConstants.MappingType mappingType, Object object) {
		// Inactive projects never show marker overlays.
		if (!pasProject.isActive())
			return image;
		// fetch severity for specified mapping type and object (or overall severity when no mapping type is specified)
		int severity = MappingMarkerUtil.getSeverity(pasProject, (mappingType==null ? null : mappingType), object);
		// Always passes inherited=true, so project-marker overlays use the inherited triangle
		// icons.
		return getOverlayedImage(image, severity, true);
	}

}
