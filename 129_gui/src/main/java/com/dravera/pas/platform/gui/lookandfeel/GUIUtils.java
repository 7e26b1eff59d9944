/*
 * A static helper that returns the display bound to the calling thread, or else the default
 * display.
 */
package com.dravera.pas.platform.gui.lookandfeel;

import org.eclipse.swt.widgets.Display;

/**
 * Helpers of the look and feel classes.
 */
public final class GUIUtils {

	private GUIUtils() {
	}

	/**
	 * Returns the display of the calling UI thread, or the default display when called from
	 * another thread.
	 */
	public static Display getDisplay() {
		Display display = Display.getCurrent();
		// getCurrent is null on a thread that is not a UI thread; getDefault may then create the
		// default display.
		if (display == null) {
			display = Display.getDefault();
		}
		return display;
	}
}
