/*
 * Coil figure variant that shows the letter S, in the bigger font, in the centre of the coil's
 * border area. It keeps CoilFigure's UIContext handling and only replaces the figure built by
 * createBorderFigure.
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
 * This has a S in the centre
 */
public class SETCoilFigure extends CoilFigure {

    private static final String LETTER_S = "S";

    public SETCoilFigure() {
        // Without an argument the figure uses the editor context.
        this(UIContext.EDITOR);
    }

    public SETCoilFigure(UIContext uiContext) {
        super(uiContext);
    }

    @Override
    protected Figure createBorderFigure(int leftBorder, int rightBorder) {
        // Zeros are passed first and third, rightBorder second and leftBorder fourth, and the
        // stacked body is added under the CENTER constraint.
        Figure parent = createMarginFigure(0, rightBorder, 0, leftBorder);
        Figure borderFigure = new Figure();
        StackLayout layout = new StackLayout();
        // StackLayout gives both children the same area, and the label, added last, is painted
        // over the outline-less rectangle's fill.
        borderFigure.setLayoutManager(layout);

        RectangleFigure child1 = new RectangleFigure();
        child1.setOutline(false);
        borderFigure.add(child1);

        Label child = new Label();
        child.setText(LETTER_S);
        child.setFont(SWTConstants.BIGGER_FONT);
        borderFigure.add(child);
        parent.add(borderFigure, BorderLayout.CENTER);

        return parent;
    }

}
