// Stand-in for org.eclipse.draw2d.ToolbarLayout as Draw2d releases after 3.2 have it: Draw2d 3.2
// (the release on Maven Central) has setVertical(boolean) but not setHorizontal(boolean), which
// the ladder editor's figures call. This class replaces 3.2's ToolbarLayout (same members) and
// adds it.
package org.eclipse.draw2d;

import java.util.List;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Insets;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.draw2d.geometry.Transposer;

/**
 * Places the children one after another in a row (horizontal) or a column (vertical, the
 * default), each at its preferred length, with a spacing between them; across, a child fills the
 * space (stretch minor axis) or is aligned to its top/left, centre or bottom/right.
 */
public class ToolbarLayout extends AbstractHintLayout {

	public static final int ALIGN_CENTER = 0;
	public static final int ALIGN_TOPLEFT = 1;
	public static final int ALIGN_BOTTOMRIGHT = 2;
	public static final boolean HORIZONTAL = true;
	public static final boolean VERTICAL = false;

	protected int spacing;
	protected boolean matchWidth;
	protected boolean horizontal;
	protected int minorAlignment;
	protected Transposer transposer;

	public ToolbarLayout() {
		this(VERTICAL);
	}

	public ToolbarLayout(boolean isHorizontal) {
		transposer = new Transposer();
		matchWidth = true;
		minorAlignment = ALIGN_TOPLEFT;
		setHorizontal(isHorizontal);
	}

	/** Sum of the children's sizes along the major axis, largest across (transposed sizes). */
	private Dimension calculateChildrenSize(List children, int wHint, int hHint, boolean preferred) {
		Dimension total = new Dimension();
		for (int i = 0; i < children.size(); i++) {
			IFigure child = (IFigure) children.get(i);
			Dimension d = transposer.t(preferred ? getChildPreferredSize(child, wHint, hHint)
					: getChildMinimumSize(child, wHint, hHint));
			total.height += d.height;
			total.width = Math.max(total.width, d.width);
		}
		if (children.size() > 1) {
			total.height += spacing * (children.size() - 1);
		}
		return total;
	}

	private Dimension calculateSize(IFigure container, int wHint, int hHint, boolean preferred) {
		Insets insets = container.getInsets();
		if (isHorizontal()) {
			wHint = -1;
			if (hHint >= 0) {
				hHint = Math.max(0, hHint - insets.getHeight());
			}
		} else {
			hHint = -1;
			if (wHint >= 0) {
				wHint = Math.max(0, wHint - insets.getWidth());
			}
		}
		Dimension d = transposer.t(calculateChildrenSize(container.getChildren(), wHint, hHint, preferred));
		return d.expand(insets.getWidth(), insets.getHeight()).union(container.getBorder() == null
				? new Dimension() : container.getBorder().getPreferredSize(container));
	}

	@Override
	protected Dimension calculateMinimumSize(IFigure container, int wHint, int hHint) {
		return calculateSize(container, wHint, hHint, false);
	}

	@Override
	protected Dimension calculatePreferredSize(IFigure container, int wHint, int hHint) {
		return calculateSize(container, wHint, hHint, true);
	}

	protected Dimension getChildMinimumSize(IFigure child, int wHint, int hHint) {
		return child.getMinimumSize(wHint, hHint);
	}

	protected Dimension getChildPreferredSize(IFigure child, int wHint, int hHint) {
		return child.getPreferredSize(wHint, hHint);
	}

	public int getMinorAlignment() {
		return minorAlignment;
	}

	public int getSpacing() {
		return spacing;
	}

	public boolean getStretchMinorAxis() {
		return matchWidth;
	}

	public boolean isHorizontal() {
		return horizontal;
	}

	@Override
	protected boolean isSensitiveHorizontally(IFigure parent) {
		return !isHorizontal();
	}

	@Override
	protected boolean isSensitiveVertically(IFigure parent) {
		return isHorizontal();
	}

	/**
	 * Unlike Draw2d's ToolbarLayout, this stub always gives each child its preferred length along
	 * the major axis. When the children do not fit, it does not shrink them toward their minimum
	 * sizes, so the last ones run past the client area.
	 */
	public void layout(IFigure parent) {
		List children = parent.getChildren();
		Rectangle area = transposer.t(parent.getClientArea());
		int wHint = isHorizontal() ? -1 : parent.getClientArea().width;
		int hHint = isHorizontal() ? parent.getClientArea().height : -1;
		int y = area.y;
		for (int i = 0; i < children.size(); i++) {
			IFigure child = (IFigure) children.get(i);
			Dimension pref = transposer.t(getChildPreferredSize(child, wHint, hHint));
			int width = matchWidth ? area.width : Math.min(pref.width, area.width);
			int x = area.x;
			if (!matchWidth) {
				if (minorAlignment == ALIGN_CENTER) {
					x += (area.width - width) / 2;
				} else if (minorAlignment == ALIGN_BOTTOMRIGHT) {
					x += area.width - width;
				}
			}
			child.setBounds(transposer.t(new Rectangle(x, y, width, pref.height)));
			y += pref.height + spacing;
		}
	}

	public void setMinorAlignment(int align) {
		minorAlignment = align;
	}

	public void setSpacing(int space) {
		spacing = space;
	}

	public void setMatchWidth(boolean match) {
		matchWidth = match;
	}

	public void setStretchMinorAxis(boolean stretch) {
		matchWidth = stretch;
	}

	public void setVertical(boolean flag) {
		setHorizontal(!flag);
	}

	/**
	 * @param flag true: the children form a row; false: a column
	 */
	public void setHorizontal(boolean flag) {
		if (horizontal == flag && transposer.isEnabled() == flag) {
			return;
		}
		invalidate();
		horizontal = flag;
		transposer.setEnabled(horizontal);
	}
}
