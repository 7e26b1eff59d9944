// Stand-in for org.eclipse.draw2d.Label as Draw2d releases after 3.2 have it: Draw2d 3.2 (the
// release on Maven Central) has no getLabelAlignment(), which the ladder editor's labels and cell
// editor locator call. This class replaces 3.2's Label (same members) and adds it.
package org.eclipse.draw2d;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Insets;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;

/**
 * A figure showing a text and/or an icon. The text is placed beside the icon (textPlacement), both
 * are aligned inside the label (labelAlignment) and to each other (text and icon alignment). A text
 * that does not fit is cut and ends with "...".
 */
public class Label extends Figure implements PositionConstants {

	private static String ELLIPSIS = "..."; //$NON-NLS-1$

	private Image icon;
	private String text = ""; //$NON-NLS-1$
	private String subStringText;
	private Dimension textSize;
	private Dimension subStringTextSize;
	private Dimension iconSize = new Dimension(0, 0);
	private Point iconLocation;
	private Point textLocation;
	private int textAlignment = CENTER;
	private int iconAlignment = CENTER;
	private int labelAlignment = CENTER;
	private int textPlacement = EAST;
	private int iconTextGap = 3;

	public Label() {
	}

	public Label(String s) {
		setText(s);
	}

	public Label(Image i) {
		setIcon(i);
	}

	public Label(String s, Image i) {
		setText(s);
		setIcon(i);
	}

	private boolean textBesideIcon() {
		return textPlacement == EAST || textPlacement == WEST;
	}

	private int gap() {
		return icon == null || text.length() == 0 ? 0 : iconTextGap;
	}

	/**
	 * Size of icon and text (the given text size) together, with the gap between them.
	 */
	protected Dimension calculateLabelSize(Dimension txtSize) {
		Dimension ic = getIconSize();
		if (textBesideIcon()) {
			return new Dimension(ic.width + gap() + txtSize.width, Math.max(ic.height, txtSize.height));
		}
		return new Dimension(Math.max(ic.width, txtSize.width), ic.height + gap() + txtSize.height);
	}

	private Dimension getIconSize() {
		return icon == null ? new Dimension(0, 0) : iconSize;
	}

	private void calculateLocations() {
		// set first: insets that depend on the text bounds (the palette's title label) read them
		textLocation = new Point();
		iconLocation = new Point();
		Rectangle area = getClientArea(new Rectangle());
		Dimension ic = getIconSize();
		Dimension txt = getSubStringTextSize();
		Dimension whole = calculateLabelSize(txt);
		int x = align(labelAlignment, true, area.width, whole.width);
		int y = align(labelAlignment, false, area.height, whole.height);
		if (textBesideIcon()) {
			int iconY = y + align(iconAlignment, false, whole.height, ic.height);
			int textY = y + align(textAlignment, false, whole.height, txt.height);
			if (textPlacement == EAST) {
				iconLocation = new Point(x, iconY);
				textLocation = new Point(x + ic.width + gap(), textY);
			} else {
				textLocation = new Point(x, textY);
				iconLocation = new Point(x + txt.width + gap(), iconY);
			}
		} else {
			int iconX = x + align(iconAlignment, true, whole.width, ic.width);
			int textX = x + align(textAlignment, true, whole.width, txt.width);
			if (textPlacement == SOUTH) {
				iconLocation = new Point(iconX, y);
				textLocation = new Point(textX, y + ic.height + gap());
			} else {
				textLocation = new Point(textX, y);
				iconLocation = new Point(iconX, y + txt.height + gap());
			}
		}
	}

	/** Offset of a part of the given size inside the space along one axis. */
	private static int align(int alignment, boolean horizontal, int space, int size) {
		int start = horizontal ? LEFT : TOP;
		int end = horizontal ? RIGHT : BOTTOM;
		if ((alignment & start) != 0) {
			return 0;
		}
		if ((alignment & end) != 0) {
			return space - size;
		}
		return (space - size) / 2;
	}

	/**
	 * Size of the text as shown (cut with an ellipsis when it does not fit).
	 */
	protected Dimension calculateSubStringTextSize() {
		return FigureUtilities.getTextExtents(getSubStringText(), getFont());
	}

	/**
	 * Size of the whole text.
	 */
	protected Dimension calculateTextSize() {
		return FigureUtilities.getTextExtents(getText(), getFont());
	}

	private void clearLocations() {
		iconLocation = null;
		textLocation = null;
	}

	public Image getIcon() {
		return icon;
	}

	public int getIconAlignment() {
		return iconAlignment;
	}

	public Rectangle getIconBounds() {
		Rectangle bounds = getBounds();
		return new Rectangle(bounds.getLocation().translate(getIconLocation()), getIconSize());
	}

	protected Point getIconLocation() {
		if (iconLocation == null) {
			calculateLocations();
		}
		return iconLocation;
	}

	public int getIconTextGap() {
		return iconTextGap;
	}

	/**
	 * Where icon and text together are placed inside the label (PositionConstants).
	 */
	public int getLabelAlignment() {
		return labelAlignment;
	}

	/**
	 * Unlike Draw2d's Label, this stub never stores the result in minSize, so it is worked out
	 * anew on every call. It also never unions in the layout manager's minimum size. Only the
	 * text's or the ellipsis's extent, whichever is smaller, plus the icon, gap and insets count.
	 */
	@Override
	public Dimension getMinimumSize(int wHint, int hHint) {
		if (minSize != null) {
			return minSize;
		}
		Dimension d = new Dimension();
		Font f = getFont();
		Dimension ellipsis = f == null ? new Dimension() : FigureUtilities.getTextExtents(ELLIPSIS, f);
		Dimension txt = getTextSize();
		d.width = Math.min(txt.width, ellipsis.width);
		d.height = Math.min(txt.height, ellipsis.height);
		Dimension whole = calculateLabelSize(d);
		Insets insets = getInsets();
		return whole.expand(insets.getWidth(), insets.getHeight());
	}

	@Override
	public Dimension getPreferredSize(int wHint, int hHint) {
		if (prefSize == null) {
			Dimension d = calculateLabelSize(getTextSize());
			Insets insets = getInsets();
			prefSize = d.expand(insets.getWidth(), insets.getHeight());
			if (getLayoutManager() != null) {
				prefSize.union(getLayoutManager().getPreferredSize(this, wHint, hHint));
			}
		}
		if (wHint >= 0 && wHint < prefSize.width) {
			Dimension min = getMinimumSize(wHint, hHint);
			return new Dimension(Math.max(wHint, min.width), prefSize.height);
		}
		return prefSize;
	}

	/**
	 * The text as it fits into the label: the whole text, or its longest start that fits followed
	 * by "...".
	 */
	public String getSubStringText() {
		if (subStringText != null) {
			return subStringText;
		}
		subStringText = text;
		Font f = getFont();
		if (f == null || text.length() == 0) {
			return subStringText;
		}
		int available = getClientArea(new Rectangle()).width;
		if (textBesideIcon()) {
			available -= getIconSize().width + gap();
		}
		if (getTextSize().width <= available) {
			return subStringText;
		}
		int ellipsisWidth = FigureUtilities.getTextExtents(ELLIPSIS, f).width;
		int n = text.length();
		while (n > 0 && FigureUtilities.getTextExtents(text.substring(0, n), f).width + ellipsisWidth > available) {
			n--;
		}
		subStringText = text.substring(0, n) + ELLIPSIS;
		return subStringText;
	}

	protected Dimension getSubStringTextSize() {
		if (subStringTextSize == null) {
			subStringTextSize = getFont() == null ? new Dimension() : calculateSubStringTextSize();
		}
		return subStringTextSize;
	}

	public String getText() {
		return text;
	}

	public int getTextAlignment() {
		return textAlignment;
	}

	public Rectangle getTextBounds() {
		Rectangle bounds = getBounds();
		return new Rectangle(bounds.getLocation().translate(getTextLocation()), getTextSize());
	}

	protected Point getTextLocation() {
		if (textLocation == null) {
			calculateLocations();
		}
		return textLocation;
	}

	public int getTextPlacement() {
		return textPlacement;
	}

	protected Dimension getTextSize() {
		if (textSize == null) {
			textSize = getFont() == null ? new Dimension() : calculateTextSize();
		}
		return textSize;
	}

	@Override
	public void invalidate() {
		prefSize = null;
		minSize = null;
		clearLocations();
		textSize = null;
		subStringText = null;
		subStringTextSize = null;
		super.invalidate();
	}

	public boolean isTextTruncated() {
		return !getSubStringText().equals(getText());
	}

	@Override
	protected void paintFigure(Graphics graphics) {
		if (isOpaque()) {
			super.paintFigure(graphics);
		}
		Rectangle bounds = getBounds();
		graphics.translate(bounds.x, bounds.y);
		if (icon != null) {
			graphics.drawImage(icon, getIconLocation());
		}
		if (!isEnabled()) {
			graphics.translate(1, 1);
			graphics.setForegroundColor(ColorConstants.buttonLightest);
			graphics.drawText(getSubStringText(), getTextLocation());
			graphics.translate(-1, -1);
			graphics.setForegroundColor(ColorConstants.buttonDarker);
		}
		graphics.drawText(getSubStringText(), getTextLocation());
		graphics.translate(-bounds.x, -bounds.y);
	}

	public void setIcon(Image image) {
		if (icon == image) {
			return;
		}
		icon = image;
		iconSize = image == null ? new Dimension(0, 0) : new Dimension(image);
		revalidate();
		repaint();
	}

	public void setIconAlignment(int align) {
		if (iconAlignment != align) {
			iconAlignment = align;
			clearLocations();
			repaint();
		}
	}

	public void setIconDimension(Dimension d) {
		if (!d.equals(iconSize)) {
			iconSize = d;
			revalidate();
		}
	}

	public void setIconTextGap(int gap) {
		if (iconTextGap != gap) {
			iconTextGap = gap;
			repaint();
			revalidate();
		}
	}

	public void setLabelAlignment(int align) {
		if (labelAlignment != align) {
			labelAlignment = align;
			clearLocations();
			repaint();
		}
	}

	public void setText(String s) {
		if (s == null) {
			s = ""; //$NON-NLS-1$
		}
		if (text.equals(s)) {
			return;
		}
		text = s;
		revalidate();
		repaint();
	}

	public void setTextAlignment(int align) {
		if (textAlignment != align) {
			textAlignment = align;
			clearLocations();
			repaint();
		}
	}

	public void setTextPlacement(int where) {
		if (textPlacement != where) {
			textPlacement = where;
			revalidate();
			repaint();
		}
	}
}
