/*
 * An Eclipse UI plugin activator that publishes itself as a static shared instance between start
 * and stop, and resolves bundled images by size. Sized lookups build a path such as
 * images/16x16/name and try the images folder before the icons folder. The static descriptor
 * method adds a last fallback to an unknown_device_type image. The instance methods cache found
 * images in the plugin's image registry keyed by path. They call getPluginId, so start must have
 * run first.
 */
package com.dravera.pas.hwconfig.resources;

import com.dravera.pas.hwconfig.utils.HwconfigImageUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Logger;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

public class HwconfigResourcesPlugin extends AbstractUIPlugin {
	
	public static final String PLUGIN_ID = "com.dravera.pas.hwconfig.resources";

	public static String IMAGES_FOLDER = "images"; 
	public static String ICONS_FOLDER = "icons"; 
	
	public static String IMAGE_SIZE_16X16 = "16"; 
	public static String IMAGE_SIZE_24X24 = "24";
	public static String IMAGE_SIZE_48X48 = "48";
	public static String IMAGE_SIZE_ANY = "any";

	/** The shared instance. */
	private static HwconfigResourcesPlugin plugin;
	
	/** plugin specific log4j logger */
	private Logger _log = null;
	
	private static final String FORWARD_SLASH = "/";
	
	private final static String BY = "x";
	
	public HwconfigResourcesPlugin() {
		// The logger is fetched when the plugin is constructed, and getLogger repeats the lookup
		// if it is still null.
		_log = PlatformCorePlugin.getLogger(PLUGIN_ID);
	}

	public Logger getLogger() {
		if (_log == null) {
			_log = PlatformCorePlugin.getLogger(PLUGIN_ID);
		}
		return _log;
	}
	
	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// The instance is set only after super.start returns, so getDefault yields null before
		// start and again after stop.
		plugin = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}
	
	public static HwconfigResourcesPlugin getDefault() {
		return plugin;
	}

	public static String getPluginId(){
		// This throws NullPointerException when called outside start and stop, because getDefault
		// is then null.
		return getDefault().getBundle().getSymbolicName();
	}
	
	public static ImageDescriptor getBundledImageDescriptor(String size, String imageName) {
		ImageDescriptor iconImage = null;
		
		// The "any" size skips the size subfolder: name x.png is tried as images/x.png and then
		// icons/x.png. Size "16" gives images/16x16/x.png, then icons/16x16/x.png.
		if (IMAGE_SIZE_ANY.equals(size)) {
			// search in images folder
			iconImage = HwconfigImageUtils.getBundledImageDescriptor(PLUGIN_ID, IMAGES_FOLDER + FORWARD_SLASH + imageName);
			if (iconImage == null) {
				// try to find in icons folder
				iconImage = HwconfigImageUtils.getBundledImageDescriptor(PLUGIN_ID, ICONS_FOLDER + FORWARD_SLASH + imageName);
			}
		}
		else {
			// search in images folder
			iconImage = HwconfigImageUtils.getBundledImageDescriptor(PLUGIN_ID, IMAGES_FOLDER + FORWARD_SLASH + size + BY + size + FORWARD_SLASH + imageName);
			if (iconImage == null) {
				// try to find in icons folder
				iconImage = HwconfigImageUtils.getBundledImageDescriptor(PLUGIN_ID, ICONS_FOLDER + FORWARD_SLASH + size + BY + size + FORWARD_SLASH + imageName);
			}
		}

		// The fallback is searched only under images, with the same size folder as the request.
		if (iconImage == null) {
			// fall back to the unknown device type image
			iconImage = HwconfigImageUtils.getBundledImageDescriptor(PLUGIN_ID, 
					IMAGES_FOLDER + FORWARD_SLASH + size + BY + size + FORWARD_SLASH 
							+ "unknown_device_type");
		}
		
		return iconImage;
	}
	
	public Image getBundledImage(String size, String imageName) {
		// Unlike the static descriptor method, this has no unknown-device fallback and returns
		// null when neither folder holds the image.
		if (IMAGE_SIZE_ANY.equals(size)) {
			// search in images folder
			Image iconImage = getBundledImage(IMAGES_FOLDER + FORWARD_SLASH + imageName);
			if (iconImage == null) {
				// try to find in icons folder
				iconImage = getBundledImage(ICONS_FOLDER + FORWARD_SLASH + imageName);
			}
			return iconImage;
		}
		else {
			// try full size version
			Image iconImage;			// search in images folder
			iconImage = getBundledImage(IMAGES_FOLDER + FORWARD_SLASH + size + BY + size + FORWARD_SLASH + imageName);
			if (iconImage == null) {
				// try to find in icons folder
				iconImage = getBundledImage(ICONS_FOLDER + FORWARD_SLASH + size + BY + size + FORWARD_SLASH + imageName);
			}
			return iconImage;
		}

	}

	
	public Image getBundledImage(String path) {
		Image iconImage;
		// The registry is keyed by the full relative path, so the first call loads the image and
		// later calls reuse it.
		iconImage = getImageRegistry().get(path);
		if (iconImage == null) {
			// Only a found descriptor is registered. If none is found, the second get returns null
			// again and nothing is cached, so the lookup repeats on each call.
			if (HwconfigImageUtils.getBundledImageDescriptor(getPluginId(), path) != null) {
				// put only if found
				getImageRegistry().put(path, 
					HwconfigImageUtils.getBundledImageDescriptor(getPluginId(), path));
			}
			iconImage = getImageRegistry().get(path); 
		}
		return iconImage;
	}

}
