/*
 * Coil figure variant that keeps the standard coil middle figure and adds a diagonal stroke over
 * it, drawn at the coil's line thickness with antialiasing.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.figures;

import com.dravera.pas.iec1131.gui.editor.ld.UIContext;

import org.eclipse.draw2d.PolylineShape;
import org.eclipse.draw2d.StackLayout;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.swt.SWT;

public class NegatedCoilFigure extends CoilFigure {

    public NegatedCoilFigure() {
        this(UIContext.EDITOR);
    }

    public NegatedCoilFigure(UIContext uiContext) {
        super(uiContext);
    }

    @Override
    protected CoilMiddleFigure createMiddleFigure() {
        CoilMiddleFigure figure = super.createMiddleFigure();
        PolylineShape shape = new PolylineShape();
        shape.setLineWidth(getLineThickness());
        shape.setAntialias(SWT.ON);
        // The stroke runs from (14,24) to (26,6), which is 12 pixels right and 18 up, so it leans
        // to the right like a slash.
        shape.addPoint(new Point(14, 24));
        shape.addPoint(new Point(26, 6));

        // Setting a StackLayout replaces whatever layout the base middle figure had, so the stroke
        // is laid out over the figure's full client area.
        StackLayout layout = new StackLayout();
        figure.setLayoutManager(layout);
        figure.add(shape);
        return figure;
    }

}
