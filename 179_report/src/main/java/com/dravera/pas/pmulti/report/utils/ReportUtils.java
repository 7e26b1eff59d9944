package com.dravera.pas.pmulti.report.utils;

import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiResourceRegistry;

import org.eclipse.draw2d.FigureUtilities;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.widgets.Display;

public class ReportUtils {
	/**
	 * Inserts a line break after every {@code wrapstringlengthIn} characters
	 * and returns the wrapped string.
	 */
	public static String wrap(String s, int wrapstringlengthIn) {
		String rString = "";
		StringBuilder wrappedString = new StringBuilder();
		int k = 0;
		for (char ch : s.toCharArray()) {
			wrappedString.append(ch);
			k++;
			// With a length of 3, "abcdefg" becomes "abc\ndef\ng"; a length of 0 throws
			// ArithmeticException.
			if (k % wrapstringlengthIn == 0) {
				wrappedString.append("\n");
			}
		}
		rString = wrappedString.toString();

		return rString;
	}

	public static String wrapWithPixels(String s,
			final int maxWidthWrapInPixel) {
		return wrapWithPixels(s, maxWidthWrapInPixel, false);
	}
	
	public static String wrapWithPixels(String s, final int maxWidthWrapInPixel, boolean isUserPrgBlock) {
		
		String rString = "";
		
		// An empty string is returned at once without touching the display or font registry; null
		// is not handled.
		if (s.isEmpty()) {
			return rString;
		}
		StringBuilder wrappedString = new StringBuilder();
		
		Font f = getFont(isUserPrgBlock);

		wrapWithPixelsRecursive(s, f, maxWidthWrapInPixel, wrappedString); // recurse

		rString = wrappedString.toString();
		return rString;
	}

	private static void wrapWithPixelsRecursive(String s, Font f,
			int maxWidthWrapInPixel,
			StringBuilder wrappedString) {
		
		int textWidth = FigureUtilities.getTextWidth(s, f);
		
		// is text too long?
		if (textWidth > maxWidthWrapInPixel && s.length() > 1) {
			String newstr = s;
			// shorten the text
			while (textWidth > maxWidthWrapInPixel && newstr.length() > 1) {
				// Drops one character at a time until the line fits; for a limit narrower than one
				// character each line keeps a single character, so the rest always shrinks.
				newstr = newstr.substring(0, newstr.length() - 1); // remove last char
				textWidth = FigureUtilities.getTextWidth(newstr, f);
			}
			// remember the "correct" text
			wrappedString.append(newstr).append("\n");
			// make everything else in another line
			String rest = s.substring(newstr.length());
			// recurse
			wrapWithPixelsRecursive(rest, f, maxWidthWrapInPixel, wrappedString);
			return;
		}

		wrappedString.append(s);
		return;

	}

	private static Font getFont(boolean isUserPrgBlock) {
		String text = isUserPrgBlock ? "reportFontBold" : "reportFont";

		// A one-element array lets the anonymous Runnable hand the font back, since captured
		// locals must be effectively final.
		final Font[] f = new Font[1];
		// the font registry has to be accessed on the UI thread
		Display.getDefault().syncExec(new Runnable()
		{
			@Override
			public void run()
			{
				f[0] = PmultiResourceRegistry.getFontRegistry().get(text);
			}
		});
		return f[0];
	}

}
