package com.dravera.pas.motion.safetycard.common.gui.io.figures;

import com.dravera.pas.motion.safetycard.common.gui.io.MotionAutoRouter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import org.eclipse.draw2d.ConnectionLayer;
import org.eclipse.gef.EditPartViewer;

/**
 * The Class MotionConnectionLayer is used to set the MotionAutoRouter on the connection layer
 * of our graphical views.
 */
public class MotionConnectionLayer extends ConnectionLayer {

    /** The safety card being viewed in the diagram editor. */
    private final SafetyCard _safetyCard;

    /** The edit part viewer for the diagram editor. */
    private final EditPartViewer _editPartViewer;

    /**
     * Instantiates a new motion connection layer.
     * 
     * @param editPartViewer The edit part viewer for the diagram editor.
     * @param safetyCard The safety card being viewed in the diagram editor.
     */
    public MotionConnectionLayer(EditPartViewer editPartViewer, SafetyCard safetyCard) {
        _editPartViewer = editPartViewer;
        _safetyCard = safetyCard;
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.draw2d.Figure#validate()
     */
    @Override
    public void validate() {
        // A new router is built on every validation, so each layout pass routes against the
        // current viewer and safety card state.
        MotionAutoRouter router = new MotionAutoRouter(_editPartViewer, _safetyCard);
        setConnectionRouter(router);
        router.routeAllConnections();

        // Connections are routed before the superclass validates, so the layer lays out the
        // freshly routed connections.
        super.validate();
    }
}
