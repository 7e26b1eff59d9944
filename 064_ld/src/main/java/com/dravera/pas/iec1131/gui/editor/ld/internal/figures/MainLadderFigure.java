/*
 * Top-level ladder figure that lays out its rungs with PrintRowLayout, 10 pixels apart, and
 * reports 75 extra pixels of preferred height below them.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.figures;

import com.dravera.pas.iec1131.gui.editor.ld.internal.layouts.PrintRowLayout;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.gef.EditPartViewer;

public class MainLadderFigure extends Figure {

	private static final int SPACING_BETWEEN_RUNGS = 10;

	public MainLadderFigure() {
		this(null);
	}
	
	public MainLadderFigure(EditPartViewer viewer){
		super();
		PrintRowLayout layout = new PrintRowLayout(0);
		layout.setViewer(viewer);
		setLayoutManager(layout);

		layout.setSpacing(SPACING_BETWEEN_RUNGS);
	}

	@Override
	public Dimension getPreferredSize(int wHint, int hHint) {
		Dimension newDim = super.getPreferredSize(wHint, hHint);
		
		// For example, a layout height of 400 is reported as 475.
		newDim.setHeight(newDim.height + 75);
		
		return newDim;
	}
}
