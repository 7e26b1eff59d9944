// Stand-in for org.eclipse.draw2d.TextUtilities of Draw2d releases after 3.2 (3.2, the release on
// Maven Central, has only FigureUtilities): the extent of a string in a font. Members its callers
// use only.
package org.eclipse.draw2d;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.swt.graphics.Font;

/**
 * Text measuring; the shared instance measures with {@link FigureUtilities}.
 */
public class TextUtilities {

	public static final TextUtilities INSTANCE = new TextUtilities();

	/**
	 * The size of the string's text in the font, without line breaks taken into account.
	 */
	public Dimension getStringExtents(String s, Font f) {
		return FigureUtilities.getStringExtents(s, f);
	}
}
