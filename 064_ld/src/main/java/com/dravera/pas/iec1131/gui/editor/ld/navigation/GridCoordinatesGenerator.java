package com.dravera.pas.iec1131.gui.editor.ld.navigation;

import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.EEdge;
import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.EVertex;
import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.connection.YPosNormaliser;

import edu.uci.ics.jung.graph.DirectedGraph;

import java.util.Collection;

/**
 * Specifically for every node, the x-coordinate is set to one more than the
 * largest x-coordinate among its predecessors (0 if it has no predecessor).
 * The y-coordinate is normalised by the superclass.
 */
public class GridCoordinatesGenerator extends YPosNormaliser {

    public GridCoordinatesGenerator(final DirectedGraph<EVertex, EEdge> graph,
                                    final EVertex source) {
        super(graph, source);
    }

    @Override
    public void inVertex(EVertex v) {

        /**
         * Normalise the y position first. The y-position is inherited from the parents
         * and normalised appropriately.
         */
        super.inVertex(v);

        /*
         * Set the u-pos of the vertex (in u,v grid coordinates)
         */
        int largestPredecessorX = -1;
        // Predecessors must already have their x set when this runs, which the traversal order of
        // the superclass has to guarantee.
        Collection<EVertex> preds = _graph.getPredecessors(v);

        for (EVertex p : preds) {
            largestPredecessorX = Math.max(largestPredecessorX, p.getXPos());
        }
        // Starting from -1 gives x = 0 to a vertex with no predecessor. For predecessors at x 2
        // and 5, the vertex gets 6, one column right of the furthest.
        v.setXPos(largestPredecessorX + 1);
    }
}
