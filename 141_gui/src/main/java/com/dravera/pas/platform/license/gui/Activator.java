package com.dravera.pas.platform.license.gui;

import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class Activator extends AbstractUIPlugin {

	/** The plug-in ID */
	public static final String PLUGIN_ID = "com.dravera.pas.platform.license.gui";

	/** The shared instance */
	private static Activator plugin;

	// icons
	public static final String IMG_Licensed = "/icons/licensed.gif";
	/**
	 * Each icon constant is both the registry key and the bundle-relative path of the file, so
	 * renaming the file means changing the constant too.
	 */
	public static final String IMG_UnLicensed = "/icons/UnLicensed.gif";
	public static final String IMG_PasUnitAcc = "/icons/PASUnitAccount.gif";
	public static final String IMG_ProjectTrolly = "/icons/ProjectTrolley.png";
	
	/**
	 * The constructor.
	 */
	public Activator() {
		super();
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.ui.plugin.AbstractUIPlugin#start(org.osgi.framework.BundleContext)
	 */
	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// The shared instance is set only after the superclass has started, so getDefault returns
		// null before start and again after stop.
		plugin = this;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	@Override
	public void stop(BundleContext context) throws Exception {
		// Cleared before the superclass stops so that no caller picks up an instance that is being
		// shut down.
		plugin = null;
		super.stop(context);
	}

	/**
	 * Returns the shared instance.
	 *
	 * @return the shared instance
	 */
	public static Activator getDefault() {
		return plugin;
	}

  /*
   * (non-Javadoc)
   * Method declared on AbstractUIPlugin.
   */
  protected void initializeImageRegistry(ImageRegistry reg) {
      // Key and path are the same string, which lets getBundledImage find these entries by path
      // alone.
      reg.put(IMG_Licensed, imageDescriptorFromPlugin(PLUGIN_ID, IMG_Licensed));
      reg.put(IMG_UnLicensed, imageDescriptorFromPlugin(PLUGIN_ID, IMG_UnLicensed));
      reg.put(IMG_PasUnitAcc, imageDescriptorFromPlugin(PLUGIN_ID, IMG_PasUnitAcc));
      reg.put(IMG_ProjectTrolly, imageDescriptorFromPlugin(PLUGIN_ID, IMG_ProjectTrolly));
      
  }
  
  /**
   * returns the image for the provided bundled image path
   * @param pathAroundBundle - image path around the bundle
   * 
   * @return Image from the image registry
   */
  public Image getBundledImage(String pathAroundBundle) {
    // If the image is not yet registered, add it from this plug-in and look it up again
    Image image = getImageRegistry().get(pathAroundBundle);
    // A path not already in the registry is added as a descriptor from this plug-in. A path that
    // resolves to no image can still return null.
    if (image == null) {
    	getImageRegistry().put(pathAroundBundle, imageDescriptorFromPlugin(PLUGIN_ID, pathAroundBundle));
    	image = getImageRegistry().get(pathAroundBundle);
    }
    return image;
  }
	
}
