/*
 * Draws the enable-filter-time column as a checked or unchecked image, chosen from each IO's
 * filter-time flag. It shows no text. The two images are loaded from the plugin's image URLs once,
 * when each provider is constructed.
 */
package com.dravera.pas.motion.safetycard.common.gui.assignmentView;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardIO;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.swt.graphics.Image;

public class EnableFilterTimeLabelProvider extends ColumnLabelProvider {

	private static final String CHECKED_IMAGE_PATH = "platform:/plugin/com.dravera.pas.motion.safetycard.common.gui/images/checked.gif";
	private static final String UNCHECKED_IMAGE_PATH = "platform:/plugin/com.dravera.pas.motion.safetycard.common.gui/images/unchecked.gif";

	/**
	 * Created by this provider. If a URL is malformed, the error is logged and the image that was
	 * not yet created stays null.
	 */
	private Image CHECKED;
	private Image UNCHECKED;

	public EnableFilterTimeLabelProvider() {
		try {
			URL url = new URL(CHECKED_IMAGE_PATH);
			ImageDescriptor desc = ImageDescriptor.createFromURL(url);
			CHECKED = desc.createImage();
			url = new URL(UNCHECKED_IMAGE_PATH);
			desc = ImageDescriptor.createFromURL(url);
			UNCHECKED = desc.createImage();
		} catch (MalformedURLException e) {
			MotionLogger.logError(e);
		}
	}

	@Override
	public String getText(Object element) {
		// Returns null so that the cell shows only the image.
		return null;
	}

	@Override
	public Image getImage(Object element) {
		// Rows that are not SafetyCardIO show the unchecked image.
		Image image = UNCHECKED;
		if (element != null && element instanceof SafetyCardIO) {
			SafetyCardIO io = (SafetyCardIO) element;
			image = isTestActive(io) ? CHECKED : UNCHECKED;
		}
		return image;
	}

	private boolean isTestActive(SafetyCardIO io) {

		return io.isFilterTimeEnabled();
	}

}
