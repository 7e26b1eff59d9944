package com.dravera.pas.services.core.logic.graph.traversal;

import com.dravera.pas.services.core.logic.graph.edge.ANSEdge;
import com.dravera.pas.services.core.logic.graph.vertex.INSVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSArrayTypeVertex;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;

import edu.uci.ics.jung.graph.Graph;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * Traverses a namespace graph in a depth-first manner. Derived classes exist
 * which perform special operations depending on the result data required after
 * traversing the graph.
 * <p>
 * The walker can be configured so that edges needn't be considered multiple
 * times. This has been included for some performance benefits in algorithms
 * which use the walker in order to perform calculations.
 */
public class NSDepthFirstWalker implements IStoppable {

    /**
     * The graph to traverse.
     */
    protected Graph<INSVertex, ANSEdge> _graph;
    /**
     * The visitor used to perform operations on the nodes.
     */
    protected INSVertexVisitor _jVisitor;
    /**
     * Keeps track of vertices already visited. Only consulted if _visitAllPaths
     * is false.
     */
    protected Set<INSVertex> _visited;
    /**
     * Indicate whether each edge of the graph needs to be walked once or more.
     */
    protected boolean _visitAllPaths;
    /**
     * Flag used to stop the traversal entirely.
     */
    protected boolean _stop;

    /**
     * Flag used to dictate when the walker should start "walking back up" the
     * graph structure.
     */
    protected boolean _stopGoingDeep = false;

    /**
     * Creates a new instance of NSDepthFirstWalker.
     * @param graph Graph to traverse.
     * @param jVisitor Visitor to use.
     */
    public NSDepthFirstWalker(
            Graph<INSVertex, ANSEdge> graph,
            INSVertexVisitor jVisitor) {
        _graph = graph;
        _jVisitor = jVisitor;
        _visited = new HashSet<INSVertex>();
        _visitAllPaths = false;
        _generateArraysPathsWithIndices = false;
        _stop = false;
    }

    /**
     * Set whether a location will be visited once or multiple times.
     * @param visitAllPaths If true, the walker will visit every edge once or
     * more. Otherwise, every edge will only be visited once.
     */
    public void setVisitAllPaths(boolean visitAllPaths) {
        _visitAllPaths = visitAllPaths;
    }

    /**
     * Whether to generate multi-dimensional array paths for location indentification.
     */
    private boolean _generateArraysPathsWithIndices;

    /**
     * Determines is arrays of type vertices are indexed in their graph paths.<br>
     * This is important:<br>
     * Consider an array of size 10, which is of an array type, holding
     * an instance of some struct. Each element could be treated as the same
     * location or different locations. This must be caught and handled independently
     * for the analyses which run on top of variable locations.<br>
     * Example:<br>
     * Declaration char[2] Arr2D; Implies that the type_of(Arr2D) is equal to
     * Simple(char). Therefore, the path of a location through Arr2D must be
     * final. I.e. the information that the info is found at Arr2D[0][1] etc
     * cannot be lost. Otherwise a Simple(char) will be encountered 4 times if
     * every element of this two dimensional array is considered "the same". In
     * other cases, like Simple(number), this may not be so important, but in
     * general it should be done, since otherwise, _for example_ the fqvn of a
     * start symbol of a positive edged contact could have any array index and
     * still fulfil the "equality relation" on the fqvn which is modelled with
     * the canonical hash code and canonical form.<br>
     * By default indexing is disabled. Classes which require the more fine
     * grained tracking of array elements must enable it; leaving it disabled
     * improves performance.
     * @param generateArraysPathsWithIndices Whether multi-dimensional array paths
     * will be generated.
     */
    void setArrayIndexedPathVisitation(boolean generateArraysPathsWithIndices) {
        _generateArraysPathsWithIndices = generateArraysPathsWithIndices;
    }

    /**
     * Applies the traversal algorithm to a chosen vertex.
     * @param v Vertex to start traversing from.
     */
    public void apply(INSVertex v) {
        // When visiting all paths, the visited set is still filled but never consulted, so a
        // vertex reachable by several routes is entered once per route. A stop request makes every
        // later call return without touching the visitor.
        if (!_stop && (_visitAllPaths || !_visited.contains(v))) {
            _visited.add(v);
            if (v instanceof NSArrayTypeVertex && _generateArraysPathsWithIndices) {
                NSArrayTypeVertex arrayVertex = (NSArrayTypeVertex) v;
                List<IRange> bounds = Arrays.asList(arrayVertex.getRanges());
                List<Long> childCoords = expandArrayIndexFrom(bounds);
                // childCoords holds one index per dimension for each element, flattened, so
                // stepping by the dimension count selects one element. For bounds [0..1] and
                // [0..2] that gives six pairs: (0,0) (0,1) (0,2) (1,0) (1,1) (1,2).
                for (int countElems = 0; countElems < childCoords.size(); countElems += bounds.size()) {
                    // The whole subtree below the array is walked once per element, with the
                    // vertex set to that element's indices, so visitors see a separate path for
                    // each element.
                    arrayVertex.setCurrentIndexLocation(getArrayIndices(childCoords, bounds.size(), countElems));
                    walkDown(arrayVertex);
                }
            } else {
                walkDown(v);
            }
            // Clearing here means a stopGoingDeep request cuts off only the successors of the
            // vertex being entered when it was raised, not later siblings.
            _stopGoingDeep = false;
        }
    }

    //<editor-fold defaultstate="collapsed" desc="Algorithm functions">
    private void walkDown(INSVertex v) {
        // The visitor sees the vertex before any successor, and applyOut runs after all of them,
        // so visitors can keep a stack that mirrors the current path.
        v.applyIn(_jVisitor);
        // Checked after applyIn so the visitor can call stopGoingDeep while entering the vertex
        // and have its successors skipped.
        if (!_stopGoingDeep) {
            Collection<INSVertex> successors = _graph.getSuccessors(v);
            for (INSVertex s : successors) {
                apply(s);
            }
        }
        v.applyOut(_jVisitor);
        // The current index is cleared after the walk so an array vertex reached later by another
        // path does not keep a stale element index.
        if (v instanceof NSArrayTypeVertex) {
            ((NSArrayTypeVertex) v).setCurrentIndexLocation(null);
        }
    }
    //</editor-fold>

    /**
     * @see IStoppable
     */
    @Override
    public void stop() {
        _stop = true;
    }

    /**
     * Clears the visited vertices and the stop flag.
     */
    public void reset() {
        _visited.clear();
        _stop = false;
    }

    //<editor-fold defaultstate="collapsed" desc="Array Expansion and Index Mapping">
    /**
     * @see IStoppable
     */
    @Override
    public void stopGoingDeep() {
        _stopGoingDeep = true;
    }

    /**
     * All multi-dimensional array index combinations value co-ordinates
     * algorithm.
     * @param bounds All upper and lower bounds of every range dimension for the
     * array
     * @return Every permutation of the indices possible, expanded and returned
     * in a single linear array structure
     */
    private List<Long> expandArrayIndexFrom(List<IRange> bounds) {
        // Null bounds give null; empty bounds give an empty list, which ends the recursion for the
        // last dimension.
        List<Long> indexArray = null;
        if (bounds != null) {
            indexArray = new ArrayList<Long>(bounds.size());
            if (bounds.size() != 0) {
                List<IRange> nextDims = new ArrayList<IRange>(bounds);
                nextDims.remove(0);
                long upper = bounds.get(0).upper();
                Collection<Long> nextDimArray = expandArrayIndexFrom(nextDims);
                // Bounds are inclusive at both ends. Each value of the first dimension is written
                // again before every later tuple of the remaining dimensions, so every element
                // comes out as a full tuple in row-major order.
                for (long lower = bounds.get(0).lower(); lower <= upper; lower++) {
                    indexArray.add(lower);
                    if (nextDimArray != null) {
                        int indexCount = 1;
                        for (long nextdimIndex : nextDimArray) {
                            indexArray.add(nextdimIndex);
                            if (indexCount < nextDimArray.size()) {
                                if (indexCount % nextDims.size() == 0) {
                                    indexArray.add(lower);
                                }
                            }
                            indexCount++;
                        }
                    }
                }
            } else {
                return indexArray;
            }
        } else {
            return indexArray;
        }
        return indexArray;
    }

    private List<Long> getArrayIndices(
            List<Long> childCoords,
            int dimensions,
            int countElems) {
        List<Long> indexList = new LinkedList<Long>();
        // subList throws if countElems plus dimensions runs past the end, so childCoords must hold
        // a whole number of tuples.
        for (long index : childCoords.subList(countElems, countElems + dimensions)) {
            indexList.add(index);
        }
        return indexList;
    }
    //</editor-fold>
}
