package com.dravera.pas.iec1131.gui.editor.ld.layout;

import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.EEdge;
import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.EVertex;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.navigation.IntraRungNavigationManager;

import edu.uci.ics.jung.graph.DirectedGraph;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class GridNodeOrderGenerator {

    /**
     * An {@link EVertex} comparator specifically developed to help us sort the nodes
     * of a {@link Rung} based on their position on the grid.
     */
    private class GridVertexComparator implements Comparator<EVertex> {

        /**
         * Compares its two {@link EVertex} arguments for order. Returns a negative integer,
         * zero, or a positive integer as the first argument is less than,
         * equal to, or greater than the second.
         */
        @Override
        public int compare(final EVertex v1, final EVertex v2) {
            // Row first, then column, so sorting reads the grid top to bottom and left to right.
            // Plain subtraction is fine for small grid indices but would overflow near the int
            // limits.
            return (v1.getYPos() != v2.getYPos()
                    ? v1.getYPos() - v2.getYPos()
                    : v1.getXPos() - v2.getXPos());
        }
    }

    /**
     * Predicate used to exclude unwanted {@link EVertex}.
     */
    public static final Predicate<? super EVertex> CONTAINS_NOTE_PREDICATE =
            new ContainsNotePredicate();

    /**
     * Generates a map containing the {@link Rung}s and a list of ordered {@link INode}s for each rung.
     * @param rungs Collection of rungs that must be processed.
     * @param vertexFilterPredicate Predicate to exclude nodes.
     * @return Map containing the rungs and a list of ordered nodes for each rung.
     */
    public Map<Rung, List<INode>> generateOrderedNodeMap(final Collection<Rung> rungs,
                                                               final Predicate<? super EVertex> vertexFilterPredicate) {
        final LinkedHashMap<Rung, List<INode>> rungToOrderedNodesMap = new LinkedHashMap<Rung, List<INode>>();
        IntraRungNavigationManager rungNavManager = null;
        DirectedGraph<EVertex, EEdge> graph = null;
        List<EVertex> verticesOfInterest = null;

        /* Vertex comparator */
        final Comparator<EVertex> gridComparator = new GridVertexComparator();

        /* Iterate through rungs and order the nodes */
        for(final Rung r : rungs) {
            // A fresh manager per rung, so each rung's graph and coordinates are built
            // independently of the others.
            rungNavManager = new IntraRungNavigationManager(r);
            // Must run before the vertices are read, since the comparator relies on the grid
            // coordinates this step assigns.
            rungNavManager.generateGraphWithCoordinates();
            graph = rungNavManager.getGraph();

            /* get the sub-set that we are interested in */
            verticesOfInterest = (vertexFilterPredicate != null
                    ? graph.getVertices().stream()
                        .filter(vertexFilterPredicate)
                        .collect(Collectors.toList())
                    : new ArrayList<EVertex>(graph.getVertices()));

            /**
             * sort (ASCENDING ORDER) based on grid coordinates
             * Order: (leftmost, topmost), (rightmost, topmost), (leftmost, bottommost) --> rightmost, bottommost
             */
            Collections.sort(verticesOfInterest, gridComparator);

            /* grab the nodes from the vertices and add into the map */
            for(final EVertex v : verticesOfInterest) {
                // Every kept vertex is assumed to wrap an INode; any other model object fails with
                // a ClassCastException here.
                final INode n = (INode)v.getEObject();

                // The list is created lazily, so a rung whose filtered vertices are empty gets no
                // entry in the map at all.
                List<INode> orderedNodes = rungToOrderedNodesMap.get(r);
                if(orderedNodes == null) {
                    orderedNodes = new ArrayList<INode>();
                    rungToOrderedNodesMap.put(r, orderedNodes);
                }
                orderedNodes.add(n);
            }
        }

        // Insertion order follows the iteration order of the supplied rungs.
        return rungToOrderedNodesMap;
    }
}
