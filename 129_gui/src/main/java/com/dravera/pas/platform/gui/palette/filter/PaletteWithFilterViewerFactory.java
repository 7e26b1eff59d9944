package com.dravera.pas.platform.gui.palette.filter;

import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.ui.palette.PaletteViewer;
import org.eclipse.gmf.runtime.gef.ui.palette.customize.PaletteViewerEx;
import org.eclipse.swt.events.FocusEvent;

/**
 * Factory class for creating a special {@link PaletteWithFilterViewer} and a {@link PaletteViewerEx}.
 * 
 */
public enum PaletteWithFilterViewerFactory {

    /**
     * The one and only instance.
     */
    INSTANCE;

    /**
     * Creates a new {@link PaletteViewerEx}.
     * 
     * @return the {@link PaletteViewerEx}
     */
    public PaletteViewer createPaletteViewerEx() {
        return new PaletteViewerEx() {
            protected void handleFocusGained(FocusEvent fe) {
                // Uses the shared focus handling instead of the viewer's default.
                handleFocusGainedWithFix(focusPart, (GraphicalEditPart) getFocusEditPart());
            }

        };
    }

    /**
     * Creates a new {@link PaletteWithFilterViewer}.
     * 
     * @return the {@link PaletteWithFilterViewer}
     */
    public PaletteViewer createPaletteViewer() {
        return new PaletteWithFilterViewer() {
            @Override
            protected void handleFocusGained(FocusEvent fe) {
                handleFocusGainedWithFix(focusPart, (GraphicalEditPart) getFocusEditPart());
            }
        };
    }

    /**
     * Gives the focus to the focus part, or requests the focus for the figure of the focus edit part if there
     * is no focus part.
     * 
     * @param focusPart focusPart-area of a {@link PaletteEditPart}
     * @param focusGraphicalEditPart the {@link GraphicalEditPart}
     */
    private static void handleFocusGainedWithFix(EditPart focusPart, GraphicalEditPart focusGraphicalEditPart) {
        if (focusPart != null) {
            focusPart.setFocus(true);
        }

        // Falls back to giving focus to the figure of the focus edit part; that edit part must not
        // be null here.
        if (focusPart == null) {
            IFigure fig = focusGraphicalEditPart.getFigure();
            // The figure is only asked for focus when it is attached to an event dispatcher.
            if (fig != null && fig.internalGetEventDispatcher() != null) {
                fig.internalGetEventDispatcher().requestFocus(fig);
            }

        }
    }
}
