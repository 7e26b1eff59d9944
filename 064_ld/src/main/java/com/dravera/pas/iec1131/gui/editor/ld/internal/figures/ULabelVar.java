/*
 * Fits a variable name into the label's client width. When the full name is too wide,
 * getSubStringText drops characters from the end until the remaining prefix plus the ellipsis
 * fits. getSubStrTextWidth measures that shortened text.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.figures;

import org.eclipse.draw2d.TextUtilities;
import org.eclipse.swt.graphics.Font;

/**
 * The variable name label of a contact or coil. A name wider than the label is shown cut, ending
 * with "..."; the tooltip shows it whole.
 */
public class ULabelVar extends ULabel {

	private static final String ELLIPSIS = "..."; //$NON-NLS-1$

	public ULabelVar() {
		super(true);
	}

	@Override
	public String getSubStringText() {
		String text = getText();
		Font font = getFont();
		int available = getClientArea().width;
		// Without a font, or with no width yet (e.g. 0 before the first layout), the full text is
		// returned unchanged.
		if (font == null || available <= 0 || width(text, font) <= available) {
			return text;
		}
		int n = text.length();
		// Shortens one character at a time. If not even the ellipsis alone fits, n reaches 0 and
		// only "..." is returned.
		while (n > 0 && width(text.substring(0, n) + ELLIPSIS, font) > available) {
			n--;
		}
		return text.substring(0, n) + ELLIPSIS;
	}

	@Override
	protected int getSubStrTextWidth() {
		return getFont() == null ? 0 : width(getSubStringText(), getFont());
	}

	private static int width(String s, Font font) {
		return TextUtilities.INSTANCE.getStringExtents(s, font).width;
	}
}
