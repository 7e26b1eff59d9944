package com.dravera.pas.iec1131.gui.editor.ld.navigation;

import com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelA.jung.graphgen.TTSPGenerator;
import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.EEdge;
import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.EVertex;
import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.JDepthFirstIterator;
import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.JLDGraphUtil;
import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.JVertexVisitor;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PLadderObject;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.PathDepthFirstIterator;

import edu.uci.ics.jung.graph.DirectedGraph;

import java.util.Collection;
import java.util.Comparator;
import java.util.Optional;

import org.eclipse.draw2d.PositionConstants;

/**
 * Manager that has the level of intimacy (knowledge) to be able to perform the
 * intra-rung navigation operations e.g navigate Up, Down, Left, Right from a
 * particular node.
 */
public class IntraRungNavigationManager {

    /**
     * The LD-graph that represents a rung.
     */
    private DirectedGraph<EVertex, EEdge> _graph;

    /**
     * The rung currently targeted by this manager.
     */
    private Rung _rung;

    /**
     * Constructs a new manager for the given rung.
     *
     * @param rung The rung to which this manager is initially tied to
     */
    public IntraRungNavigationManager(final Rung rung) {
        _rung = rung;
    }

    /**
     * Gets the {@link DirectedGraph} graph representation of the LD-graph of the targeted rung.
     *
     * @return the LD-graph of the targeted rung.
     */
    public DirectedGraph<EVertex, EEdge> getGraph() {
        return _graph;
    }

    /**
     * Constructs the {@link DirectedGraph} representation of the {@link Rung} that
     * this manager is targeting and update all the coordinates of the nodes of the graph.
     */
    public void generateGraphWithCoordinates() {
        /* Generate the graph */
        final TTSPGenerator<PLadderObject> ttspGen = new TTSPGenerator<PLadderObject>();
        // The ground rail is included in the graph, so it also receives coordinates and can appear
        // among the vertices.
        ttspGen.setGroundRailInclusion(true);
        _graph = ttspGen.getGraph();

        /* Iterate over all the objects in the graph */
        final PathDepthFirstIterator iter = new PathDepthFirstIterator(_rung);
        // The rung must be visited into the generator before the y coordinates are generated, or
        // the graph is empty.
        iter.visitOnce(ttspGen);

        /* Generate u-coordinates (i.e GRID_Y) */
        ttspGen.generateYCoordinates();

        /* Update the y and x coordinate based on the layout of the graph */
        updateXAndYCoordinates(ttspGen);
    }

    /**
     * Find the appropriate {@link INode} to be selected when the user
     * presses in the direction indicated by the supplied constant (e.g "UP" or "DOWN").
     *
     * @param direction   the direction of the navigation
     * @param currentNode the node currently selected
     * @return an {@link INode} that is the candidate for selection
     */
    public Optional<INode> findSelectionCandidate(final int direction, final INode currentNode) {
        Optional<INode> selectionCandidate = Optional.empty();
        Optional<EVertex> candidate = Optional.empty();
        // An unknown current node yields an empty result for any direction.
        final EVertex v = JLDGraphUtil.findVertexForEObject(_graph, currentNode);
        if (v != null) {
            switch (direction) {
                // Up means the nearest vertex above in the same column, that is, the largest y
                // below the current y.
                case PositionConstants.NORTH:
                    candidate = _graph.getVertices().stream()
                            .filter((n) -> n.getXPos() == v.getXPos() && n.getYPos() < v.getYPos())
                            .max(Comparator.comparingInt((n) -> n.getYPos()));
                    if (candidate.isPresent())
                        selectionCandidate = Optional.of((INode) candidate.get().getEObject());
                    break;
                // Down means the nearest vertex below in the same column, that is, the smallest y
                // above the current y.
                case PositionConstants.SOUTH:
                    candidate = _graph.getVertices().stream()
                            .filter((n) -> n.getXPos() == v.getXPos() && n.getYPos() > v.getYPos())
                            .min(Comparator.comparingInt((n) -> n.getYPos()));
                    if (candidate.isPresent())
                        selectionCandidate = Optional.of((INode) candidate.get().getEObject());
                    break;
                case PositionConstants.WEST:
                case PositionConstants.EAST:

                    /* Find the highest N[y] <= N[current y] among the neighbours */
                    final Collection<EVertex> Ln = (direction == PositionConstants.EAST
                            ? _graph.getSuccessors(v) : _graph.getPredecessors(v));
                    // Starting at -1 accepts a neighbour in row 0. Neighbours below the current
                    // row are never chosen, so the result may be empty.
                    int currentClosestYCoordinate = -1;
                    for (EVertex n : Ln) {
                        if (n.getYPos() <= v.getYPos() &&
                                n.getYPos() > currentClosestYCoordinate) {
                            currentClosestYCoordinate = n.getYPos();
                            selectionCandidate = Optional.of((INode) n.getEObject());

                            // An exact row match cannot be beaten, so the search stops early.
                            if (n.getYPos() == v.getYPos()) {
                                break; /* we found the one that we wanted */
                            }
                        }
                    }
                    // Any other direction value leaves the result empty.
                    break;
            }
        }

        return selectionCandidate;
    }

    /**
     * Updates the grid coordinates of the vertices of the graph
     * based on the layout of the graph.
     *
     * @param ttspGen The TTSP graph generator algorithm
     */
    private void updateXAndYCoordinates(final TTSPGenerator<PLadderObject> ttspGen) {
        /* Setup the coordinate generator */
        final DirectedGraph<EVertex, EEdge> graph = ttspGen.getGraph();
        final EVertex source = ttspGen.getSource();
        GridCoordinatesGenerator coordinateGenerator =
                new GridCoordinatesGenerator(graph, source);
        // This step overwrites the coordinates assigned by generateYCoordinates with normalised y
        // values and column x values.
        coordinateGenerator.normaliseYPositions();
    }

    /**
     * Internal method used to print the contents of the graph to the standard output.
     */
    @SuppressWarnings("unused")
    private void printGraph() {
        final StringBuilder graphAsString = new StringBuilder();

        // A print visitor object that prints the graph
        final JVertexVisitor<EVertex> printer = new JVertexVisitor<EVertex>() {
            @Override
            public void outVertex(EVertex v) {
            }

            @Override
            public void inVertex(EVertex v) {
                graphAsString.append(v.toString())
                        .append("(").append(v.getXPos()).append(",").append(v.getYPos()).append(")")
                        .append("\n");
            }
        };

        final JDepthFirstIterator<EVertex, EEdge> jdfs =
                new JDepthFirstIterator(JLDGraphUtil.findSource(_graph), _graph, printer);
        graphAsString.append("Graph: ");
        graphAsString.append("{").append("\n");
        jdfs.apply();
        graphAsString.append("}");

        System.out.println(graphAsString.toString());
    }
}
