/*
 * Draw2D figure with no members of its own; it behaves as a plain Figure.
 */
package com.dravera.pas.motion.safetycard.common.gui.io.figures;

import org.eclipse.draw2d.Figure;

public class ConnectorFigure extends Figure {

}
