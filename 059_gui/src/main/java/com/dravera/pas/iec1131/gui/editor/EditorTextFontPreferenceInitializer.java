/*
 * Makes the editor font size at start the default of the font size preference, then applies a
 * stored size that differs from it. The stored and shown sizes therefore agree before any editor
 * opens.
 */
package com.dravera.pas.iec1131.gui.editor;

import com.dravera.pas.iec1131.gui.utilities.FontUtilities;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.ui.PlatformUI;

/**
 * Default of the IEC 61131-3 editor font size (the size of the text font), and the stored size
 * applied to the font at start.
 */
public class EditorTextFontPreferenceInitializer extends AbstractPreferenceInitializer {

	@Override
	public void initializeDefaultPreferences() {
		IPreferenceStore store = PlatformUI.getPreferenceStore();
		int current = FontUtilities.getFontSize();
		store.setDefault(FontUtilities.FONT_SIZE_PREFERENCE, current);
		int stored = store.getInt(FontUtilities.FONT_SIZE_PREFERENCE);
		// The default was just set to the current size, so stored differs only when a user value
		// exists. A value of zero or less is never applied.
		if (stored > 0 && stored != current) {
			FontUtilities.setFontSize(stored);
		}
	}
}
