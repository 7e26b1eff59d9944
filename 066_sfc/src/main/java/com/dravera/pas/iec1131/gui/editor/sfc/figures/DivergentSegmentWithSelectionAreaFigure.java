package com.dravera.pas.iec1131.gui.editor.sfc.figures;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.FlowLayout;
import org.eclipse.draw2d.RectangleFigure;
import org.eclipse.swt.graphics.Color;

/**
 * <p>
 * This figure define the branch segment. This figure is composed of
 * several sub-figures: a beginning line section, the intersection
 * sub-figure and an end line section whose length can change.
 * </p>
 */
public class DivergentSegmentWithSelectionAreaFigure extends Figure {

	private RectangleFigure _beginingLineSection;

	private DivergentSegementIntersection _branchIntersectionLine;

	private RectangleFigure __endLineSection;

	/**
	 * <p>
	 * Default creator.
	 * </p>
	 */
	public DivergentSegmentWithSelectionAreaFigure() {
		super();

		// A horizontal FlowLayout with zero minor spacing places the three sections edge to edge,
		// so they read as one continuous line.
		FlowLayout branchLayout = new FlowLayout(true);
		branchLayout.setMinorSpacing(0);
		this.setLayoutManager(branchLayout);

		_beginingLineSection = new RectangleFigure();
		
		// First line length is 20.
		_beginingLineSection.setPreferredSize(20, 3);
		_beginingLineSection.setBackgroundColor(BranchSegmentFigure.BRANCH_BG_COLOR);
		this.add(_beginingLineSection);
		
		// Default length of this line is 36.
		_branchIntersectionLine = new DivergentSegementIntersection();
		_branchIntersectionLine.setPreferredSize(36, 4);
		_branchIntersectionLine.setBackgroundColor(BranchSegmentFigure.BRANCH_BG_COLOR);
		this.add(_branchIntersectionLine);

		// Length of this section is 116 but can grow up!!.
		__endLineSection = new RectangleFigure();
		__endLineSection.setPreferredSize(116, 3);
		__endLineSection.setBackgroundColor(BranchSegmentFigure.BRANCH_BG_COLOR);
		this.add(__endLineSection);
	}
	
	/**
	 * <p>
	 * Resize the end line section so that the whole segment gets the given width.
	 * </p>
	 *
	 * @param newWidth the new branch segment width.
	 */
	public void setBranchSegmentWidth(int newWidth) {
		// The begin and intersection widths are subtracted, so a width of 172 gives 172 - (20 +
		// 36) = 116, the default end length. Widths under 56 give a negative end width.
		int resizedEndLineSection =
			newWidth - (_beginingLineSection.getPreferredSize().width + _branchIntersectionLine.getPreferredSize().width);
		// Only the width changes; the end section keeps its own height of 3.
		this.__endLineSection.setPreferredSize(resizedEndLineSection, __endLineSection.getPreferredSize().height);
	}

	/**
	 * <p>
	 * Get actual fork symbol.
	 * </p>
	 *
	 * @return the actual fork symbol.
	 */
	public Figure getBranchIntersectionLine() {
		return _branchIntersectionLine;
	}

	/**
	 * <p>
	 * Set the branch segment colour.
	 * </p>
	 *
	 * @param color the branch segment colour.
	 */
	public void setColorBackground(Color color) {
		// All three sections get the same colour so the segment stays uniform.
		_beginingLineSection.setBackgroundColor(color);
		__endLineSection.setBackgroundColor(color);
		_branchIntersectionLine.setBackgroundColor(color);
	}
}
