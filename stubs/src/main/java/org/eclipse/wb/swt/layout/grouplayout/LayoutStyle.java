/*
 * Stand-in for WindowBuilder's SWT port of the group layout (org.eclipse.wb.swt.layout.grouplayout),
 * which Maven Central does not serve: the kinds of preferred gap between two controls.
 */
package org.eclipse.wb.swt.layout.grouplayout;

public class LayoutStyle {

	/** Two related controls (a text and its button). */
	public static final int RELATED = 0;

	/** Two unrelated controls. */
	public static final int UNRELATED = 1;

	static int gap(int placement) {
		return placement == UNRELATED ? 12 : 6;
	}
}
