/*
 * Paints the layer's connection figures grouped by z-order rather than in plain child order.
 * paintChildren puts each child under its IZOrderedConnection value, or under 0 for other figures,
 * sorts the keys ascending and paints group by group. Within a group, child order is kept, and
 * later-painted figures appear on top. For example, children with z-orders 2, none and -1 are
 * painted in the order -1, then 0, then 2.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.parts.connection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.draw2d.ConnectionLayer;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Rectangle;

public class ZOrderedConnectionLayer extends ConnectionLayer {
    @Override
    protected void paintChildren(Graphics graphics) {
        Map<Integer, List> zOrderConnectionMap = new HashMap<Integer, List>();

        for (int i = 0; i < getChildren().size(); i++) {
            IFigure child = (IFigure) getChildren().get(i);
            if (child instanceof IZOrderedConnection) {

                int zOrder = ((IZOrderedConnection) child).getZOrder();

                updateZOrderConnectionMap(zOrderConnectionMap, child, zOrder);
            } else {
                updateZOrderConnectionMap(zOrderConnectionMap, child, 0);
            }
        }

        List<Integer> zOrders = new ArrayList<>(zOrderConnectionMap.keySet());
        Collections.sort(zOrders);

        for (Integer zOrder : zOrders) {
            List edges = zOrderConnectionMap.get(zOrder);
            paintConnections(graphics, edges);
        }
    }

    private void updateZOrderConnectionMap(Map<Integer, List> zOrderConnectionMap,
                                           IFigure child, int zOrder) {
        // The first child for a z-order creates that key's list; later children with the same
        // z-order are appended to it.
        if (zOrderConnectionMap.containsKey(zOrder)) {
            List connections = zOrderConnectionMap.get(zOrder);
            if (connections == null)
                connections = new ArrayList();
            connections.add(child);
        } else {
            List connections = new ArrayList();
            connections.add(child);
            zOrderConnectionMap.put(zOrder, connections);
        }
    }

    private void paintConnections(Graphics graphics, List connections) {
        for (int i = 0; i < connections.size(); i++) {
            IFigure child = (IFigure) connections.get(i);
            // Invisible children are skipped entirely.
            if (child.isVisible()) {
                Rectangle[] clipping = null;

                // The clipping strategy may return several rectangles. The child is painted once
                // for each one that overlaps the current clip, and with no strategy its bounds
                // serve as the only rectangle.
                if (getClippingStrategy() != null)
                    clipping = getClippingStrategy().getClip(child);
                else
                    clipping = new Rectangle[]{child.getBounds()};
                for (int j = 0; j < clipping.length; j++)

                    if (clipping[j].intersects(graphics.getClip(Rectangle.SINGLETON))) {
                        graphics.clipRect(clipping[j]);
                        child.paint(graphics);
                        graphics.restoreState();
                    }
            }
        }
    }
}
