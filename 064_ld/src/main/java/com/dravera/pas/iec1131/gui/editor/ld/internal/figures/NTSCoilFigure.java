/*
 * Coil figure variant that shows the letter N, in the bigger font, in the middle of the coil's
 * border area. It keeps CoilFigure's UIContext handling and only replaces the figure that
 * createBorderFigure builds.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.figures;

import com.dravera.pas.iec1131.gui.editor.ld.UIContext;
import com.dravera.pas.iec1131.gui.utilities.SWTConstants;

import org.eclipse.draw2d.BorderLayout;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.RectangleFigure;
import org.eclipse.draw2d.StackLayout;

public class NTSCoilFigure extends CoilFigure {

	private static final String LETTER_N = "N";

	public NTSCoilFigure() {
		this(UIContext.EDITOR);
	}

	public NTSCoilFigure(UIContext uiContext) {
		super(uiContext);
	}

	@Override
	protected Figure createBorderFigure(int leftBorder, int rightBorder) {
		Figure parent = createMarginFigure(0, rightBorder, 0, leftBorder);
		Figure borderFigure = new Figure();
		StackLayout layout = new StackLayout();
		borderFigure.setLayoutManager(layout);

		// StackLayout gives the rectangle and the label the same area. The label, added second, is
		// painted over the rectangle, and the rectangle has no outline, so only its fill shows
		// behind the letter.
		RectangleFigure child1 = new RectangleFigure();
		child1.setOutline(false);
		borderFigure.add(child1);

		Label child = new Label();
		child.setText(LETTER_N);
		child.setFont(SWTConstants.BIGGER_FONT);
		borderFigure.add(child);
		parent.add(borderFigure, BorderLayout.CENTER);

		return parent;
	}

}
