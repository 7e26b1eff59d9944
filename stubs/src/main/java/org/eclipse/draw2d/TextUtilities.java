// Stand-in for org.eclipse.draw2d.TextUtilities of Draw2d releases after 3.2 (Draw2d 3.2, the
// release on Maven Central, has none): the ladder editor's figures measure their texts with it.
package org.eclipse.draw2d;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.swt.graphics.Font;

/**
 * Measures texts in a font.
 */
public class TextUtilities {

	public static final TextUtilities INSTANCE = new TextUtilities();

	/** Size of the string on one line (tabs and line breaks not expanded). */
	public Dimension getStringExtents(String s, Font f) {
		return FigureUtilities.getStringExtents(s, f);
	}

	/** Size of the text (tabs and line breaks expanded). */
	public Dimension getTextExtents(String s, Font f) {
		return FigureUtilities.getTextExtents(s, f);
	}

	public int getAscent(Font font) {
		return FigureUtilities.getFontMetrics(font).getAscent();
	}

	public int getDescent(Font font) {
		return FigureUtilities.getFontMetrics(font).getDescent();
	}
}
