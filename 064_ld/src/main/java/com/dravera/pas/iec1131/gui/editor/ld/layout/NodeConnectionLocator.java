/*
 * Places a figure on a connection at the point draw2d's ConnectionLocator picks for the given
 * alignment, then shifts that point by a fixed horizontal and vertical offset pair given at
 * construction.
 */
package com.dravera.pas.iec1131.gui.editor.ld.layout;

import com.dravera.pas.platform.logic.util.Pair;

import org.eclipse.draw2d.Connection;
import org.eclipse.draw2d.ConnectionLocator;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PointList;

public class NodeConnectionLocator extends ConnectionLocator {

    private Pair<Integer> _offsets;

    public NodeConnectionLocator(Connection connection, int align, Pair<Integer> offsets) {
        super(connection, align);
        _offsets = offsets;
    }

    @Override
    protected Point getLocation(PointList points) {
        Point location = super.getLocation(points);
        // The first value moves the point sideways and the second vertically, so (50,20) with
        // offsets (7,-7) becomes (57,13).
        location.x += _offsets.getFirst();
        location.y += _offsets.getSecond();
        return  location;
    }
}
