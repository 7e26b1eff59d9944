package com.dravera.pas.ethip.gui;

import com.dravera.pas.ethip.gui.provider.EthipDocumentProvider;

import org.eclipse.gmf.runtime.diagram.ui.resources.editor.document.IDocumentProvider;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * Plug-in activator. The shared instance is only available between start and stop.
 */
public class Activator extends AbstractUIPlugin
{

	// The plug-in ID
	public static final String PLUGIN_ID = "com.dravera.pas.ethip.ui"; //$NON-NLS-1$

	// The plug-in instance
	private static Activator plugin;

	public static final String ST_INPUT_MODULE_IMAGE = "icons/standard-input.gif";
	public static final String ST_OUTPUT_MODULE_IMAGE = "icons/standard-output.gif";
	public static final String IOPOINT_IMAGE = "icons/point.gif";
	public static final String STINPUT_IMAGE = "icons/standardinput.gif";
	public static final String STOUTPUT_IMAGE = "icons/standardoutput.gif";
 	/** Inactive Ethip icon path **/
 	public static final String IMG_INACTIVE_ICON = "/icons/full/obj16/InactiveEthipConfiguration.gif"; //$NON-NLS-1$

 	/** Active Ethip icon path **/
 	public static final String IMG_ACTIVE_ICON = "/icons/full/obj16/EthipModelFile.gif"; //$NON-NLS-1$

 	/** The document provider for Ethip **/
 	private EthipDocumentProvider documentProvider;

	/**
	 * The constructor
	 */
	public Activator() {
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// Set after super.start so getDefault never hands out a plug-in that has not finished
		// starting.
		plugin = this;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext context) throws Exception {
		// Cleared before super.stop, so callers during shutdown get null instead of a stopping
		// plug-in.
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
	 * Returns an image descriptor for the image file at the given
	 * plug-in relative path
	 *
	 * @param path the path
	 * @return the image descriptor
	 */
	public static ImageDescriptor getImageDescriptor(String path) {
		return imageDescriptorFromPlugin(PLUGIN_ID, path);
	}

	/**
	 * Returns an Image for the plug-ins image registry.
	 *
	 * @param path the plug-in relative path to an image file
	 * @return the Image or Null
	 */
	public Image getImageFromRegistry(String path) {
		// Images are cached in the plug-in image registry under their path. The registry owns
		// them, so callers must not dispose them. Returns null when no descriptor exists for the
		// path.
		Image image = getImageRegistry().get(path);
		if (image == null) {
			if (getImageDescriptor(path) != null) {
				getImageRegistry().put(path, getImageDescriptor(path));
				image = getImageRegistry().get(path);
			}
		}
		return image;
	}

	/**
	 * Returns the document provider for the graphical Ethip editor
	 * @return The document provider
	 */
	public IDocumentProvider getDocumentProvider(){
		// Created on first request and reused on every later call.
		if (documentProvider == null){
			documentProvider = new EthipDocumentProvider();
		}
		return documentProvider;
	}

}
