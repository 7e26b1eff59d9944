/*
 * Measures and draws one navigation bar item at a time, always with the same order of parts:
 * image, then text, then the drop down arrow, spaced by MARGIN. computeSize and paint must stay in
 * step, because NavigationBar places items by the widths computeSize returns and paint then draws
 * into those bounds.
 */
package com.dravera.pas.pmulti.diagram.custom.gui.navigation;

import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditorPlugin;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Display;

/**
 * Draws a navigation bar: its items side by side, the left ones from the left, the right ones to
 * the right; a drop down item gets a small arrow, a disabled one grey text.
 */
public class NavigationBarRenderer {

	/** The image of the item that opens the page in the online (power flow) editor. */
	public static final Image OPEN_ONLINE_EDITOR = PmultiDiagramEditorPlugin.getInstance()
			.getBundledImage("icons/pf_and_menus/online_editor.gif"); //$NON-NLS-1$

	/** Space around an item's contents. */
	static final int MARGIN = 4;

	/** Width of the arrow of a drop down item. */
	static final int ARROW = 8;

	private final Display display;

	public NavigationBarRenderer(Display display) {
		this.display = display;
	}

	/**
	 * @return the size of the item's contents with its margins
	 */
	public Point computeSize(GC gc, NavigationBarItem item) {
		// Width starts with a margin on each side, and each part adds its own width; for example,
		// a 16 pixel image and text 40 wide on a drop down item give 8 + 20 + 40 + 12 = 80.
		int width = 2 * MARGIN;
		int height = 0;
		if (item.getImage() != null) {
			Rectangle bounds = item.getImage().getBounds();
			width += bounds.width + MARGIN;
			height = bounds.height;
		}
		if (item.getText() != null && !item.getText().isEmpty()) {
			Point extent = gc.textExtent(item.getText());
			width += extent.x;
			height = Math.max(height, extent.y);
		}
		if (item.isSimpleDropDown()) {
			width += ARROW + MARGIN;
		}
		// Height is the taller of the image and the text, plus a margin above and below;
		// NavigationBar still gives every item the full bar height.
		return new Point(width, height + 2 * MARGIN);
	}

	/**
	 * Draws the item in its bounds.
	 */
	public void paint(GC gc, NavigationBarItem item, Rectangle bounds) {
		int x = bounds.x + MARGIN;
		if (item.getImage() != null) {
			Rectangle image = item.getImage().getBounds();
			// The image and the text are each centred vertically in the given bounds.
			gc.drawImage(item.getImage(), x, bounds.y + (bounds.height - image.height) / 2);
			x += image.width + MARGIN;
		}
		if (item.getText() != null && !item.getText().isEmpty()) {
			// Disabled text is dark grey, and enabled text uses the widget foreground colour.
			gc.setForeground(display.getSystemColor(item.isEnabled() ? SWT.COLOR_WIDGET_FOREGROUND : SWT.COLOR_DARK_GRAY));
			Point extent = gc.textExtent(item.getText());
			gc.drawText(item.getText(), x, bounds.y + (bounds.height - extent.y) / 2, true);
			x += extent.x + MARGIN;
		}
		if (item.isSimpleDropDown()) {
			// The arrow is a downward triangle ARROW wide and ARROW / 2 high, starting 2 pixels
			// above the middle so that it is centred on it.
			int y = bounds.y + bounds.height / 2 - 2;
			gc.setBackground(display.getSystemColor(SWT.COLOR_WIDGET_FOREGROUND));
			gc.fillPolygon(new int[] { x, y, x + ARROW, y, x + ARROW / 2, y + ARROW / 2 });
		}
	}
}
