/*
 * Draws a note's link as a dashed grey arrow on the layer named "Notes Layer" instead of the usual
 * connection layer. The activate and deactivate hooks add the figure to that layer and remove it
 * again, and removal also drops both anchors. The target anchor is a chopbox on the model's target
 * figure; call-instruction figures are narrowed to their call symbol outline, so the arrow stops
 * at the symbol's edge. The connection cannot be selected, though an endpoint policy is installed.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.parts.connection;

import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.CallInstructionFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.NoteConnection;

import org.eclipse.draw2d.ChopboxAnchor;
import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.PolygonDecoration;
import org.eclipse.draw2d.PolylineConnection;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.editparts.AbstractConnectionEditPart;
import org.eclipse.gef.editpolicies.ConnectionEndpointEditPolicy;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;

public class NoteConnectionEditPart extends AbstractConnectionEditPart {

    public NoteConnectionEditPart(NoteConnection noteConnection) {
        setModel(noteConnection);
    }

    @Override
    public NoteConnection getModel() {
        return (NoteConnection) super.getModel();
    }

    @Override
    protected IFigure createFigure() {
        PolylineConnection conn = new PolylineConnection();
        conn.setLineStyle(Graphics.LINE_CUSTOM);
        conn.setAntialias(SWT.ON);
        // The pattern is 5 units drawn and 5 skipped. The custom line style set above is what lets
        // the pattern apply.
        conn.setLineDash(new float[]{5, 5});
        // The grey background colour is the fill used for the arrowhead decoration.
        conn.setBackgroundColor(ARROW_COLOR);

        PolygonDecoration decoration = new PolygonDecoration();
        decoration.setTemplate(ARROWHEAD);
        decoration.setBackgroundColor(ARROW_COLOR);
        decoration.setAntialias(SWT.ON);
        conn.setTargetDecoration(decoration);

        return conn;
    }

    @Override
    protected void activateFigure() {
        getLayer("Notes Layer").add(getFigure());
    }

    @Override
    protected void deactivateFigure() {
        getLayer("Notes Layer").remove(getFigure());
        // Anchors are cleared once the figure leaves the layer, so the detached line no longer
        // tracks its owner figures.
        getConnectionFigure().setSourceAnchor(null);
        getConnectionFigure().setTargetAnchor(null);
    }

    @Override
    protected void createEditPolicies() {
        installEditPolicy(EditPolicy.CONNECTION_ENDPOINTS_ROLE, new ConnectionEndpointEditPolicy());

    }


    /**
     * Arrow line
     */
    private static final PointList ARROWHEAD;
    /**
     * The Color is created with a null device and lives in a static field, so every note
     * connection shares it.
     */
    private static final Color ARROW_COLOR = new Color(null, new RGB(100, 100, 100));

    static {
        // The template is a closed outline from the tip at (0,0) through (-1,1), (-1,0) and
        // (-1,-1) back to the tip, so the arrow points forward along the line and ends at its
        // target point.
        ARROWHEAD = new PointList();
        ARROWHEAD.addPoint(0, 0);
        ARROWHEAD.addPoint(-1, 1);
        ARROWHEAD.addPoint(-1, 0);
        ARROWHEAD.addPoint(-1, -1);
        ARROWHEAD.addPoint(0, 0);
    }

    @Override
    protected ConnectionAnchor getTargetConnectionAnchor() {
        // When the model has no target figure, GEF's default target anchor is used instead.
        IFigure targetFigure = getModel().getTargetFigure();
        if (targetFigure != null)
            return new CustomChopboxAnchor(getModel().getTargetFigure());

        return super.getTargetConnectionAnchor();

    }

    @Override
    public boolean isSelectable() {
        // Always false, so a note connection never shows a selection of its own.
        return false;
    }

    private class CustomChopboxAnchor extends ChopboxAnchor {

        public CustomChopboxAnchor(IFigure owner) {
            super(owner);
        }

        @Override
        public IFigure getOwner() {
            IFigure owner = super.getOwner();
            // A chopbox anchor clips to its owner's bounds. Returning the call symbol outline
            // makes the arrow end at that symbol's box rather than at the whole call-instruction
            // figure.
            if (owner instanceof CallInstructionFigure)
                return ((CallInstructionFigure) owner).getCallSymbolOutline();

            return owner;
        }

    }

}
