/*
 * Reads and changes the size of the registry's text font for the IEC editors and records the
 * chosen size as a preference. Size changes all go through setFontSize, which clamps the size,
 * writes the preference and puts the resized font back into the registry, which announces the
 * change to its listeners.
 */
package com.dravera.pas.iec1131.gui.utilities;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.resource.FontRegistry;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.ui.PlatformUI;

/**
 * The font of the IEC 61131-3 text editors: the text font of the font registry (the editors
 * follow it), its size kept in the workbench preference store.
 */
public class FontUtilities {

	/** Preference of the editor font size (points). */
	public static final String FONT_SIZE_PREFERENCE = "iec1131EditorFontSize"; //$NON-NLS-1$

	public static final int MIN_FONT_SIZE = 6;

	public static final int MAX_FONT_SIZE = 72;

	private FontUtilities() {
	}

	/**
	 * The name under which the editor font changes are announced (font registry and preferences).
	 */
	public static String getPreferenceName() {
		return JFaceResources.TEXT_FONT;
	}

	public static int getFontSize() {
		FontData[] data = JFaceResources.getFontRegistry().getFontData(getPreferenceName());
		// 10 points when the registry holds no data for the text font.
		return data.length > 0 ? data[0].getHeight() : 10;
	}

	public static void increaseFontSize() {
		setFontSize(getFontSize() + 1);
	}

	public static void decreaseFontSize() {
		setFontSize(getFontSize() - 1);
	}

	/**
	 * Sets the size of the editor font (kept between {@link #MIN_FONT_SIZE} and {@link #MAX_FONT_SIZE})
	 * and stores it.
	 */
	public static void setFontSize(int size) {
		// Clamped, so 80 gives 72 and 3 gives 6; repeated increases or decreases stop at the
		// bounds.
		int height = Math.max(MIN_FONT_SIZE, Math.min(MAX_FONT_SIZE, size));
		FontRegistry registry = JFaceResources.getFontRegistry();
		FontData[] data = registry.getFontData(getPreferenceName());
		FontData[] changed = new FontData[data.length];
		for (int i = 0; i < data.length; i++) {
			changed[i] = new FontData(data[i].getName(), height, data[i].getStyle());
		}
		IPreferenceStore store = PlatformUI.getPreferenceStore();
		store.setValue(FONT_SIZE_PREFERENCE, height);
		// The preference is written even when there is no font data, but the registry is only
		// updated when there is a font to resize.
		if (changed.length > 0) {
			registry.put(getPreferenceName(), changed);
		}
	}
}
