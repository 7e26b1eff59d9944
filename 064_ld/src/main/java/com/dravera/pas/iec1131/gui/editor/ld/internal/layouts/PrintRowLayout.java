package com.dravera.pas.iec1131.gui.editor.ld.internal.layouts;

import java.util.List;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.EditPartViewer;

/**
 * Custom LayoutManager to use for printing.
 * 
 * 
 */
public class PrintRowLayout extends XYLayout {
	private int _spacing = 0;
	private int _pageBreakHeight;
	private EditPartViewer _viewer;

	/**
	 * UnbreakableProvider
	 * 
	 */
	public interface UnbreakableProvider {

		Rectangle getUnbreakablePart();
	}

	/**
	 * Constructor.
	 */
	public PrintRowLayout(int pageBreakHeight) {
		this._pageBreakHeight = pageBreakHeight;
	}
	
	public void setViewer(EditPartViewer viewer) {
		this._viewer = viewer;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.draw2d.AbstractHintLayout#calculatePreferredSize(org.eclipse
	 * .draw2d.IFigure, int, int)
	 */
	@Override
	protected Dimension calculatePreferredSize(IFigure container, int wHint, int hHint) {
		return calculateChildrenSize(container.getChildren(), wHint, hHint);
	}
	
	public Dimension calcPreferredSize(IFigure container, int wHint, int hHint) {
		return calculatePreferredSize(container, wHint, hHint);
	}

	/**
	 * Calculates the maximum size.
	 * 
	 * @param children
	 *            children subject to layout
	 * @param wHint
	 *            a width hint
	 * @param hHint
	 *            a height hint
	 * @return a dimension which will use the maximum width and height encountered
	 *         among the children of the current panel
	 */
	private Dimension calculateChildrenSize(List<?> children, int wHint, int hHint) {
		int height = 0;
		int width = 0;
		for (int i = 0; i < children.size(); i++) {
			// add the spacing between different ladders
			if (i > 0) {
				height += _spacing;
			}
			IFigure child = (IFigure) children.get(i);
			Dimension childSize = child.getPreferredSize(wHint, hHint);
			// The shift is added to the height, so the preferred size matches the positions that
			// layout produces.
			int shift = calculateShift(child, childSize, height);
			height += (childSize.height + shift);
			width = Math.max(width, childSize.width);
		}
		return new Dimension(width, height);
	}

	private int calculateShift(IFigure child, Dimension childSize, int currentHeight) {
		Rectangle unbreakablePart = getUnbreakablePart(child);
		if (unbreakablePart == null) {
			// Without a constraint, the whole child is treated as unbreakable.
			unbreakablePart = new Rectangle(new Point(0, 0), childSize);
		}
		// When the unbreakable part would cross the next page break, the child is pushed down to
		// start at that break.
		if (unbreakablePart.height + currentHeight > calculatePageBreak(_pageBreakHeight, currentHeight)) {
			return (calculatePageBreak(_pageBreakHeight, currentHeight) - currentHeight);
		}
		return 0;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.draw2d.AbstractLayout#layout(org.eclipse.draw2d.IFigure)
	 */
	@Override
	public void layout(IFigure container) {
		int currentYPosition = 0;
		Rectangle clientArea = container.getClientArea();
		int wHint = clientArea.width;
		int hHint = clientArea.height;
		List<?> children = container.getChildren();
		for (int i = 0; i < children.size(); i++) {
			// add the spacing between different ladders
			if (i > 0) {
				currentYPosition += _spacing;
			}
			IFigure child = (IFigure) children.get(i);
			Dimension childSize = child.getPreferredSize(wHint, hHint);
			int shift = calculateShift(child, childSize, currentYPosition);
			// Every child is stretched to the full client width, while its height comes from its
			// preferred size.
			Rectangle newBounds = new Rectangle(0, currentYPosition + shift, wHint, childSize.height);
			if (!newBounds.equals(child.getBounds())) {
				child.setBounds(newBounds);
				if (isPrintPreviewModeActive()) {
					// The tree is invalidated only in preview mode, so the grid shown there is
					// redrawn after a move.
					child.invalidateTree();
				}
			}
			currentYPosition += (shift + childSize.height);
		}
	}

	/**
	 * Check, if the print preview mode is activated - then the snap to grid is
	 * visible.
	 * 
	 * @return true, if yes
	 */
	private boolean isPrintPreviewModeActive() {
		if (_viewer == null) {
			return false;
		}
		Boolean val = ((Boolean) _viewer.getProperty("SnapToGrid.isVisible"));
		if (val != null && val) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Calculates the unbreakable part of figure
	 * 
	 * @param figure
	 * @return
	 */
	public Rectangle getUnbreakablePart(IFigure figure) {
		Object constraint = getConstraint(figure);
		if (constraint instanceof UnbreakableProvider) {
			return ((UnbreakableProvider) constraint).getUnbreakablePart();
		}
		if (constraint instanceof Rectangle) {
			return (Rectangle) constraint;
		}
		return null;
	}

	private int calculatePageBreak(int pageBreak, int current) {
		if (pageBreak == 0) {
			// A page break of zero means there are no breaks, so no shift is ever produced.
			return Integer.MAX_VALUE;
		}
		// For example, a break of 500 with a current position of 1200 gives 1500.
		return (((current / pageBreak) + 1) * pageBreak);
	}

	/**
	 * Sets the spacing, which is provided between figures.
	 * 
	 * @param spacing
	 *            the value
	 */
	public void setSpacing(int spacing) {
		this._spacing = spacing;
	}

	/**
	 * Returns the spacing.
	 * 
	 * @return the spacing
	 */
	public int getSpacing() {
		return this._spacing;
	}

	/**
	 * @param height
	 *            the pageBreakHeight to set
	 */
	public void setPageBreak(int height) {
		this._pageBreakHeight = height;
	}

}
