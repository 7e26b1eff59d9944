package com.dravera.pas.iec1131.gui.editor.ld.layout;

import com.dravera.pas.iec1131.gui.editor.ld.internal.layouts.PathNode;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxyNode;

import java.util.Map;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Rectangle;

/**
 * Interface for the algorithms that layouts an LD model.
 */
public interface ILayoutManager {
    /**
     * Layout LD model graphically.
     * @param rootNode Root of the LD model.
     * @param defaultSizes Default sized of the nodes.
     * @return Graphical constraints (coordinates, width, height) for each node.
     */
    Map<ProxyNode, Rectangle> layout(final ProxyNode rootNode,
                                     final Map<ProxyNode, Dimension> defaultSizes);

    /**
     * Process the Y coordinate of a {@link PathNode}.
     *
     * @param parent          Root of the LD model.
     * @param defaultSizes    Default sized of the nodes.
     */
    void postProcessYCoord(final PathNode parent,
                           final Map<ProxyNode, Dimension> defaultSizes);
}
