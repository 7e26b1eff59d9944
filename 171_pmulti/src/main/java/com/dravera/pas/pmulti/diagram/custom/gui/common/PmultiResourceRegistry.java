/*
 * Builds two registries on first use, one of colours and one of fonts, and returns the same
 * instance on every later call. The synchronized getters make sure only one of each is ever made.
 * Callers look colours and fonts up by the keys put in here.
 */
package com.dravera.pas.pmulti.diagram.custom.gui.common;

import org.eclipse.jface.resource.ColorRegistry;
import org.eclipse.jface.resource.FontRegistry;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;

/**
 * The colours and fonts of the multi diagram and its report, by name. The registries are made on
 * first use and must be read on the display thread.
 */
public final class PmultiResourceRegistry {

	private static ColorRegistry colorRegistry;

	private static FontRegistry fontRegistry;

	private PmultiResourceRegistry() {
	}

	/**
	 * The three colours are registered once, on the default display.
	 */
	public static synchronized ColorRegistry getColorRegistry() {
		if (colorRegistry == null) {
			colorRegistry = new ColorRegistry(Display.getDefault());
			colorRegistry.put("annotation_background", new RGB(255, 255, 225)); //$NON-NLS-1$
			colorRegistry.put("annotation_border", new RGB(128, 128, 128)); //$NON-NLS-1$
			colorRegistry.put("selection", new RGB(0, 120, 215)); //$NON-NLS-1$
		}
		return colorRegistry;
	}

	public static synchronized FontRegistry getFontRegistry() {
		if (fontRegistry == null) {
			fontRegistry = new FontRegistry(Display.getDefault());
			// Every font takes the family of the system font's first FontData and varies only size
			// and style, so the diagram follows the platform's font.
			FontData system = Display.getDefault().getSystemFont().getFontData()[0];
			String name = system.getName();
			fontRegistry.put("DefaultFontAnnotation", new FontData[] { new FontData(name, 8, SWT.NORMAL) }); //$NON-NLS-1$
			fontRegistry.put("defaultFontSmallBold", new FontData[] { new FontData(name, 7, SWT.BOLD) }); //$NON-NLS-1$
			fontRegistry.put("defaultFontLargeBold", new FontData[] { new FontData(name, 12, SWT.BOLD) }); //$NON-NLS-1$
			fontRegistry.put("reportFont", new FontData[] { new FontData(name, 8, SWT.NORMAL) }); //$NON-NLS-1$
			fontRegistry.put("reportFontBold", new FontData[] { new FontData(name, 8, SWT.BOLD) }); //$NON-NLS-1$
		}
		return fontRegistry;
	}
}
