/*
 * Coil figure variant that shows the letter P, in the bigger font, in the centre of the coil's
 * border area. Apart from the figure built by createBorderFigure, it behaves as CoilFigure for the
 * given UIContext.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.figures;

import com.dravera.pas.iec1131.gui.editor.ld.UIContext;
import com.dravera.pas.iec1131.gui.utilities.SWTConstants;

import org.eclipse.draw2d.BorderLayout;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.RectangleFigure;
import org.eclipse.draw2d.StackLayout;

/**
 * This has a P in the centre
 */
public class PTSCoilFigure extends CoilFigure {
    private static final String LETTER_P = "P";

    public PTSCoilFigure() {
        // Without an argument the figure uses the editor context.
        this(UIContext.EDITOR);
    }

    public PTSCoilFigure(UIContext uiContext) {
        super(uiContext);
    }

    @Override
    protected Figure createBorderFigure(int leftBorder, int rightBorder) {
        // Zeros are passed first and third, rightBorder second and leftBorder fourth, and the
        // stacked body is added under the CENTER constraint.
        Figure parent = createMarginFigure(0, rightBorder, 0, leftBorder);
        Figure borderFigure = new Figure();
        StackLayout layout = new StackLayout();
        // With StackLayout the label, added after the outline-less rectangle, is painted on top of
        // its fill in the same area.
        borderFigure.setLayoutManager(layout);

        RectangleFigure child1 = new RectangleFigure();
        child1.setOutline(false);
        borderFigure.add(child1);

        Label child = new Label();
        child.setText(LETTER_P);
        child.setFont(SWTConstants.BIGGER_FONT);
        borderFigure.add(child);
        parent.add(borderFigure, BorderLayout.CENTER);

        return parent;
    }

}
