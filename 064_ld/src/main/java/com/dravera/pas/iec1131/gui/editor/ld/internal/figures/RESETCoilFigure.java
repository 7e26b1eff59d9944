/*
 * Coil figure variant that shows the letter R, in the bigger font, in the centre of the coil's
 * border area. Only createBorderFigure differs from CoilFigure.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.figures;

import com.dravera.pas.iec1131.gui.editor.ld.UIContext;
import com.dravera.pas.iec1131.gui.utilities.SWTConstants;

import org.eclipse.draw2d.BorderLayout;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.RectangleFigure;
import org.eclipse.draw2d.StackLayout;

public class RESETCoilFigure extends CoilFigure {

    private static final String LETTER_R = "R";

    public RESETCoilFigure() {
        // Without an argument the figure uses the editor context.
        this(UIContext.EDITOR);
    }

    public RESETCoilFigure(UIContext uiContext) {
        super(uiContext);
    }

    @Override
    protected Figure createBorderFigure(int leftBorder, int rightBorder) {
        // Zeros are passed first and third, rightBorder second and leftBorder fourth, and the body
        // is added under the CENTER constraint.
        Figure parent = createMarginFigure(0, rightBorder, 0, leftBorder);
        Figure borderFigure = new Figure();
        StackLayout layout = new StackLayout();
        // The stack puts both children in the same area, so the letter is drawn over the
        // rectangle, which has no outline and shows only its fill.
        borderFigure.setLayoutManager(layout);

        RectangleFigure child1 = new RectangleFigure();
        child1.setOutline(false);
        borderFigure.add(child1);

        Label child = new Label();
        child.setText(LETTER_R);
        child.setFont(SWTConstants.BIGGER_FONT);
        borderFigure.add(child);
        parent.add(borderFigure, BorderLayout.CENTER);

        return parent;
    }

}
