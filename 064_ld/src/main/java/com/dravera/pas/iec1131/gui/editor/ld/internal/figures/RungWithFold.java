package com.dravera.pas.iec1131.gui.editor.ld.internal.figures;

import com.dravera.pas.iec1131.gui.editor.ld.enablement.ICanBeDisabled;
import com.dravera.pas.iec1131.gui.utilities.SWTConstants;

import org.eclipse.draw2d.BorderLayout;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.ImageFigure;

/**
 * This contains the {@link RungFigure} plus an indicator of whether a rung is
 * folded or not.
 */
public class RungWithFold extends Figure implements ICanBeDisabled {

    /**
     * The left column holds the fold button, the fold icon and the info icon.
     */
    private LadderLeftColumnFigure _left;
    private RungFigure _rung;

    /**
     * This sets the layout up with the central rung, and the LHS
     * {@link LadderLeftColumnFigure} which contains the fold indicator and a
     * fold button. The fold button is disabled when
     * <code>isDraggable</code> is <code>false</code>.
     * 
     * @param isDraggable
     *            whether the fold button is enabled
     */
    public RungWithFold(boolean isDraggable) {
        // configure the RungWithFold with BorderLayout to maintain the size of
        // the RungFigure
        this.setLayoutManager(new BorderLayout());

        // Opaque so the background colours from highlight and performDisable are actually painted.
        this.setOpaque(true);
        // The cast holds because createLeftBarFigure always builds a LadderLeftColumnFigure.
        _left = (LadderLeftColumnFigure) this.createLeftBarFigure(isDraggable);
        _left.setBackgroundColor(ColorConstants.white);
        _left.getFoldButton().setBackgroundColor(ColorConstants.white);

        this.add(_left, BorderLayout.LEFT);

        // The info icon starts with no image.
        _left.getInfoIcon().setImage(null);
        // The flag sets both the column's construction and the button's enabled state, so the two
        // always agree.
        _left.getFoldButton().setEnabled(isDraggable);

        // The rung is added after the left column, so it takes BorderLayout.CENTER.
        addRungFigure();
    }

    /**
     * Get the left figure which contains the fold button.
     * 
     * @return the left column.
     */
    public LadderLeftColumnFigure getLeft() {
        return _left;
    }

    /**
     * Highlight the rung with the selection colour.
     *
     * @param value
     *            <code>true</code> to highlight, <code>false</code> to restore the white background
     */
    public void highlight(boolean value) {
        if (value) {
            // Only the outer figure changes colour; the left column keeps its own white
            // background.
            this.setBackgroundColor(SWTConstants.RUNG_SELECTION_COLOR);
        } else {
            this.setBackgroundColor(ColorConstants.white);
        }
    }

    private Figure createLeftBarFigure(boolean enableButton) {
        // define the left figure
        Figure leftBar = new LadderLeftColumnFigure(enableButton);
        return leftBar;
    }

    private void addRungFigure() {
        // add the RungFigure to the RungWithFold
        _rung = new RungFigure();
        this.add(_rung, BorderLayout.CENTER);
    }

    /**
     * @return the {@link RungFigure} associated with this
     *         {@link RungWithFold}.
     */
    public RungFigure getRungFigure() {
        return _rung;
    }

    public FoldButton getFoldButton() {
        // Same button as getLeft().getFoldButton().
        return _left.getFoldButton();
    }

    /**
     * @return the icon which shows whether a rung is folded.
     * */
    public ImageFigure getFoldIcon() {
        return _left.getFoldIcon();
    }

    @Override
    public void performDisable() {
        _rung.setBackgroundColor(ColorConstants.lightGray);
        this.setBackgroundColor(ColorConstants.lightGray);
        _left.getFoldButton().setBackgroundColor(ColorConstants.lightGray);
    }

    @Override
    public void performEnable() {
        // Puts back the white backgrounds that performDisable replaced.
        _rung.setBackgroundColor(ColorConstants.white);
        this.setBackgroundColor(ColorConstants.white);
        _left.getFoldButton().setBackgroundColor(ColorConstants.white);
    }

}
