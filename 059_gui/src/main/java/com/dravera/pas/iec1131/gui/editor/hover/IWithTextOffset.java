package com.dravera.pas.iec1131.gui.editor.hover;

import org.eclipse.draw2d.geometry.Point;

/**
 * 
 * Interface for TooltipSource with Text Offset for the ActivatableToolTipHelper. This is needed,
 * if the tooltip has to be displayed on the Text Offset coordinates.
 * 
 */
public interface IWithTextOffset {
    /**
     * Replaces the x and y of getBounds(), so it must use the same coordinates.
     */
    public Point getTextOrigin();
}
