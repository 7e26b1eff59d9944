/*
 * Builds an SWT image for a safety card by asking the first vendor display resource provider
 * registered for the vendordisplay extension point for an image path. Any failure along the way
 * ends in a null image rather than an exception.
 */
package com.dravera.pas.motion.safetycard.common.gui.utils;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.safetycard.common.gui.vendordefinition.AVendorDisplayResourceProvider;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

/**
 * Factory class for SafetyCard Images
 *
 */
public class SafetyCardImageFactory {

	public static Image createSafetyCardImage(String orderNumber) {
		Image safetyCardImage = null;
		int indexOfUnderscore = orderNumber.indexOf('_');
		// The order number is cut to start at its first underscore, which stays in the key:
		// "AB_12" becomes "_12". Without an underscore it is passed on unchanged.
		if (indexOfUnderscore != -1) {
			orderNumber = orderNumber.substring(indexOfUnderscore);
		}

		URL url = null;
		try {
			final String EXECUTABLE_EXTENSION = "safetycardVendorDisplayResourceProviderClass";
			IExtensionRegistry reg = Platform.getExtensionRegistry();

			IConfigurationElement[] configs = reg
					.getConfigurationElementsFor("com.dravera.pas.motion.safetycard.common.gui.vendordisplay");

			for (IConfigurationElement config : configs) {

				// A CoreException here leaves the loop at once, so later providers are not tried;
				// objects of other types are skipped.
				Object o = config.createExecutableExtension(EXECUTABLE_EXTENSION);
				if (o instanceof AVendorDisplayResourceProvider) {
					String safetyCardImagePath = ((AVendorDisplayResourceProvider) o)
							.getSafetyCardImagePath(orderNumber);
					url = new URL(safetyCardImagePath);
					break;
				}
			}

		} catch (MalformedURLException e) {
			MotionLogger.logError(e);
		} catch (CoreException e) {
			MotionLogger.logError(e);
			e.printStackTrace();
		}
		if (url != null) {
			ImageDescriptor desc = ImageDescriptor.createFromURL(url);
			// The image is created only if its data loads; the caller gets a new SWT image and
			// must dispose it.
			if (desc.getImageData() != null) {
				safetyCardImage = desc.createImage();
			}
		}
		return safetyCardImage;
	}

}
