/*
 * Creates one SWT Color per RGB value on demand and keeps it in a map. All of them are freed
 * together by dispose. Colours are made on the current display, so getColor belongs on the UI
 * thread.
 */
package com.dravera.pas.platform.gui.texteditor.utils;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;

/**
 * The colours of the source editors' syntax and variable highlighting; each colour is made once
 * and released by {@link #dispose()}.
 */
public class SSPTextEditorColorProvider {

	public static final RGB DEFAULT = new RGB(0, 0, 0);

	public static final RGB KEYWORD = new RGB(0, 0, 160);

	/**
	 * The same RGB object as KEYWORD.
	 */
	public static final RGB KEYWORD_FG_COLOR = KEYWORD;

	public static final RGB CONSTANT = new RGB(128, 0, 128);

	public static final RGB TYPE = new RGB(0, 100, 150);

	public static final RGB STRING = new RGB(42, 0, 255);

	public static final RGB SINGLE_LINE_COMMENT = new RGB(0, 128, 0);

	public static final RGB SAFE_VARIABLE = new RGB(200, 0, 0);

	public static final RGB STANDARD_VARIABLE = new RGB(0, 0, 200);

	public static final RGB INVALID_VARIABLE_FORE = new RGB(255, 255, 255);

	public static final RGB INVALID_VARIABLE_BACK = new RGB(255, 0, 0);

	/**
	 * RGB compares by value, so equal colours share one Color.
	 */
	private final Map<RGB, Color> _colors = new HashMap<RGB, Color>();

	public Color getColor(RGB rgb) {
		Color color = _colors.get(rgb);
		if (color == null) {
			// Made on the calling thread's display.
			color = new Color(Display.getCurrent(), rgb);
			_colors.put(rgb, color);
		}
		return color;
	}

	public void dispose() {
		for (Color color : _colors.values()) {
			color.dispose();
		}
		// Emptied so a later getColor makes new colours rather than returning disposed ones.
		_colors.clear();
	}
}
