/*
 * Preference page field for the editor font size. It reads from and writes to the platform
 * preference store, but shows the live font size and applies changes straight to the font through
 * the font utilities.
 */
package com.dravera.pas.iec1131.gui.editor;

import com.dravera.pas.iec1131.gui.utilities.FontUtilities;

import org.eclipse.jface.preference.IntegerFieldEditor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;

/**
 * Field of the editor preference page for the size of the IEC 61131-3 editor font.
 */
public class FontSizeFieldEditor extends IntegerFieldEditor {

	public FontSizeFieldEditor(String labelText, Composite parent) {
		// The last argument is the width of the text field in characters, which is enough for a
		// two-digit size.
		super(FontUtilities.FONT_SIZE_PREFERENCE, labelText, parent, 2);
		// Values outside the font utilities' minimum and maximum make the field invalid, so they
		// never reach doStore.
		setValidRange(FontUtilities.MIN_FONT_SIZE, FontUtilities.MAX_FONT_SIZE);
		setPreferenceStore(PlatformUI.getPreferenceStore());
		// Loading here fills the field at once, because the store is set only after the superclass
		// constructor ran.
		load();
	}

	@Override
	protected void doLoad() {
		super.doLoad();
		if (getTextControl() != null) {
			// Overrides the value just loaded with the size actually in use, so the field shows
			// the size applied at start even where the store holds something else.
			getTextControl().setText(Integer.toString(FontUtilities.getFontSize()));
		}
	}

	@Override
	protected void doStore() {
		// An invalid entry, such as text or an out-of-range number, is silently dropped and the
		// font is left as it was.
		if (isValid()) {
			FontUtilities.setFontSize(getIntValue());
		}
	}
}
