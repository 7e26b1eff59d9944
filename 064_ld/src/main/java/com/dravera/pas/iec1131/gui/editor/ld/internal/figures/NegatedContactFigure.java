/*
 * Contact figure variant that keeps the standard contact middle figure and adds a diagonal stroke
 * over it, drawn at the contact's line thickness with antialiasing.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.figures;

import com.dravera.pas.iec1131.gui.editor.ld.UIContext;

import org.eclipse.draw2d.PolylineShape;
import org.eclipse.draw2d.StackLayout;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.swt.SWT;

public class NegatedContactFigure extends ContactFigure {

    public NegatedContactFigure() {
        this(UIContext.EDITOR);
    }

    public NegatedContactFigure(UIContext uiContext) {
        super(uiContext);
    }

    @Override
    public IToolTipable createMiddleFigure() {
        IToolTipable figure = super.createMiddleFigure();
        PolylineShape shape = new PolylineShape();
        shape.setLineWidth(getLineThickness());
        shape.setAntialias(SWT.ON);
        shape.addPoint(new Point(10, 24));
        // The stroke runs from (10,24) to (17,6), which is 7 pixels right and 18 up, so it is
        // steeper than the negated coil's 12-by-18 stroke.
        shape.addPoint(new Point(17, 6));

        // This layout replaces the one set by super.createMiddleFigure(), and the stroke then
        // covers the whole client area.
        StackLayout layout = new StackLayout();
        figure.setLayoutManager(layout);
        figure.add(shape);

        return figure;
    }

}
