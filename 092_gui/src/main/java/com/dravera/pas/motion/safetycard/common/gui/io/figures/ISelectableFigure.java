package com.dravera.pas.motion.safetycard.common.gui.io.figures;

/**
 * Provides API for a figure that can show selection status.
 */

public interface ISelectableFigure {

    /**
     * Show selection.
     */
    public void showSelection();

    /**
     * Hide selection.
     */
    public void hideSelection();
}
