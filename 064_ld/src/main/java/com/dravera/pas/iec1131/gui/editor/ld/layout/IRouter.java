package com.dravera.pas.iec1131.gui.editor.ld.layout;

import java.util.List;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.PolylineConnection;
import org.eclipse.draw2d.geometry.Point;

/**
 * Interface for the routers that find the port anchor coordinates for the connection figures.
 */
public interface IRouter {
    /**
     * Find the line figures.
     *
     * @param references Figures that need line figures.
     * @param bendPoints Bend points of the lines.
     * @return Coordinates of the source and target ports of all the nodes.
     */
    List<PolylineConnection> getLinesCoordinates(List<IFigure> references, List<Point> bendPoints);
}
