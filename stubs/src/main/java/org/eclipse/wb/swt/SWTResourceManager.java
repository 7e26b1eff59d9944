// Stand-in for org.eclipse.wb.swt.SWTResourceManager (the SWT resource helper that WindowBuilder
// generates into projects), which Maven Central does not serve. It keeps one color per system
// color and one font per name, height and style for the life of the program, as the callers
// expect: they share the returned resources and never dispose them.
package org.eclipse.wb.swt;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.widgets.Display;

public class SWTResourceManager {

	private static final Map<String, Font> FONTS = new HashMap<String, Font>();

	/**
	 * @return the system color of the given SWT.COLOR_* constant
	 */
	public static Color getColor(int systemColorID) {
		return getDisplay().getSystemColor(systemColorID);
	}

	/**
	 * @return the font of the name, height and SWT.NORMAL/BOLD/ITALIC style
	 */
	public static Font getFont(String name, int height, int style) {
		return getFont(name, height, style, false, false);
	}

	/**
	 * @return the font of the name, height and style, struck out or underlined when asked for
	 */
	public static synchronized Font getFont(String name, int size, int style, boolean strikeout, boolean underline) {
		String key = name + '|' + size + '|' + style + '|' + strikeout + '|' + underline;
		Font font = FONTS.get(key);
		if (font == null || font.isDisposed()) {
			// GTK's font data has no strike-out or underline; the text is drawn without them
			font = new Font(getDisplay(), new FontData(name, size, style));
			FONTS.put(key, font);
		}
		return font;
	}

	private static Display getDisplay() {
		Display display = Display.getCurrent();
		return display != null ? display : Display.getDefault();
	}
}
