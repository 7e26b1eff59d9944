package com.dravera.pas.services.core.logic.graph.traversal;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.controller.NamespaceRetrievalService;
import com.dravera.pas.services.core.logic.graph.edge.ANSEdge;
import com.dravera.pas.services.core.logic.graph.enums.NSDomain;
import com.dravera.pas.services.core.logic.graph.vertex.INSVertex;
import com.dravera.pas.services.core.logic.graph.vertex.ITypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSArrayTypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSBlockTypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSConstantVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSDeviceVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSDomainVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSGlobalRootVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSProgramVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSProjectVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSResourceVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSSimpleTypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSStructTypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSTaskVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSVariableVertex;
import com.dravera.pas.services.core.logic.interfaces.INamespaceInfoResolver;

import edu.uci.ics.jung.graph.Graph;

import java.util.Collections;
import java.util.Map;
import java.util.Stack;

import org.apache.commons.collections15.Predicate;

/**
 * Notifies observers to inform them of leaf type vertices of the graph. This
 * class keeps track of all vertices of the current hierarchy of the namespace
 * vertex of the current leaf vertex. The information provided is sufficient in
 * order to establish the fqvn of a location.
 *
 */
public class NSLeafVertexNotifier implements INSVertexVisitor {

    /**
     * The project used for resolving types in this visitor,
     */
    protected final IPasProject _project;
    /**
     * The graph to traverse.
     */
    protected Graph<INSVertex, ANSEdge> _graph;
    /**
     * Keeps track of the vertices to the current location.
     */
    protected Stack<INSVertex> _vertexStack;
    /**
     * Visitor used to inform observers.
     */
    protected INSLeafVisitor _leafVisitor;
    /**
     * The walker used to traverse namespace vertices.
     */
    protected NSDepthFirstWalker _walker;
    /**
     * The currently entered domain vertex.
     */
    protected NSDomain _currentDomain;

    /**
     * A predicate which can be used to filter out vertices when visiting them.
     */
    protected Predicate<INSVertex> _predicateFilter;

    /**
     * Saves all namespace info resolvers for the domains being traversed. This
     * is required in order to correctly identify the resources from which any
     * variable's data is retrieved.
     */
    protected Map<NSDomain, INamespaceInfoResolver> _resolversMap;

    /**
     * Creates a new instance of NSLeafVertexNotifier.
     *
     * @param project the project to operate on
     * @param graph Graph to traverse.
     * @param leafVisitor Visitor to use.
     */
    public NSLeafVertexNotifier(
            IPasProject project,
            Graph<INSVertex, ANSEdge> graph,
            INSLeafVisitor leafVisitor) {
        // The resolvers for each domain are taken from the graph itself when no map is given.
        this(project, graph, leafVisitor, NamespaceRetrievalService.getNamespaceResolvers(graph));
    }

    /**
     * Creates a new instance of NSLeafVertexNotifier.
     *
     * @param project the project to operate on
     * @param graph Graph to traverse.
     * @param leafVisitor Visitor to use.
     * @param resolversMap The namespace resolvers for each domain.
     */
    public NSLeafVertexNotifier(
            IPasProject project,
            Graph<INSVertex, ANSEdge> graph,
            INSLeafVisitor leafVisitor,
            Map<NSDomain, INamespaceInfoResolver> resolversMap) {
        _project = project;
        _vertexStack = new Stack<INSVertex>();
        _graph = graph;
        _leafVisitor = leafVisitor;
        // This notifier is its own vertex visitor, so the walker calls back into the in and out
        // methods below as it descends.
        _walker = new NSDepthFirstWalker(graph, this);
        // All paths are visited by default so that a type vertex shared by several variables is
        // reported once for each variable.
        _walker.setVisitAllPaths(true);
        _currentDomain = null;
        _resolversMap = resolversMap;
    }

    /**
     * Whether to generate multi-dimensional array paths for location
     * indentification.
     *
     * @param generateArraysPathsWithIndices Whether multi-dimensional array
     * paths will be generated.
     */
    public void setArrayIndexedPathVisitation(boolean generateArraysPathsWithIndices) {
        _walker.setArrayIndexedPathVisitation(generateArraysPathsWithIndices);
    }

    /**
     * Sets the predicate which decides, for the predecessor of a leaf, whether
     * the leaf is reported to the observer.
     *
     * @param predicateFilter The filter, or null to report every leaf.
     */
    public void setVertexPredicateFilter(Predicate<INSVertex> predicateFilter) {
        _predicateFilter = predicateFilter;
    }

    /**
     * Whether to visit every edge in the namespace graph once or more. Must be
     * set to true if the same vertex could be reached via different paths.
     *
     * @param visitAllPaths If all paths need to be visited more than once
     */
    public void setVisitAllPaths(boolean visitAllPaths) {
        _walker.setVisitAllPaths(visitAllPaths);
    }

    //<editor-fold defaultstate="collapsed" desc="Visitor methods">
    /**
     * @see INSVertexVisitor
     */
    @Override
    public void inProjectVertex(NSProjectVertex v) {
        // Each in method pushes and the matching out method pops, so the stack always holds the
        // path from the start vertex to the current one. That path is what lets a leaf's fqvn be
        // built.
        _vertexStack.push(v);
    }

    /**
     * @see INSVertexVisitor
     */
    @Override
    public void outProjectVertex(NSProjectVertex v) {
        _vertexStack.pop();
    }

    /**
     * @see INSVertexVisitor
     */
    @Override
    public void inDomainVertex(NSDomainVertex v) {
        _vertexStack.push(v);
        // Only one domain is tracked at a time. It is reset to null on leaving, so a leaf reached
        // outside any domain is looked up in the resolver map under a null key.
        _currentDomain = v.getDomain();
    }

    /**
     * @see INSVertexVisitor
     */
    @Override
    public void outDomainVertex(NSDomainVertex v) {
        _vertexStack.pop();
        _currentDomain = null;
    }

    /**
     * @see INSVertexVisitor
     */
    @Override
    public void inDeviceVertex(NSDeviceVertex v) {
        _vertexStack.push(v);
    }

    /**
     * @see INSVertexVisitor
     */
    @Override
    public void outDeviceVertex(NSDeviceVertex v) {
        _vertexStack.pop();
    }

    /**
     * @see INSVertexVisitor
     */
    @Override
    public void inResourceVertex(NSResourceVertex v) {
        _vertexStack.push(v);
    }

    /**
     * @see INSVertexVisitor
     */
    @Override
    public void outResourceVertex(NSResourceVertex v) {
        _vertexStack.pop();
    }

    /**
     * @see INSVertexVisitor
     */
    @Override
    public void inGlobalRootVertex(NSGlobalRootVertex v) {
        _vertexStack.push(v);
    }

    /**
     * @see INSVertexVisitor
     */
    @Override
    public void outGlobalRootVertex(NSGlobalRootVertex v) {
        _vertexStack.pop();
    }

    /**
     * @see INSVertexVisitor
     */
    @Override
    public void inTaskVertex(NSTaskVertex v) {
        _vertexStack.push(v);
    }

    /**
     * @see INSVertexVisitor
     */
    @Override
    public void outTaskVertex(NSTaskVertex v) {
        _vertexStack.pop();
    }

    /**
     * @see INSVertexVisitor
     */
    @Override
    public void inProgramVertex(NSProgramVertex v) {
        _vertexStack.push(v);
    }

    /**
     * @see INSVertexVisitor
     */
    @Override
    public void outProgramVertex(NSProgramVertex v) {
        _vertexStack.pop();
    }

    /**
     * @see INSVertexVisitor
     */
    @Override
    public void inVariableVertex(NSVariableVertex v) {
        _vertexStack.push(v);
    }

    /**
     * @see INSVertexVisitor
     */
    @Override
    public void outVariableVertex(NSVariableVertex v) {
        _vertexStack.pop();
    }

    /**
     * @see INSVertexVisitor
     */
    @Override
    public void inSimpleTypeVertex(NSSimpleTypeVertex v) {
        // Type vertices go through processTypeVertex, which pushes them only after checking for a
        // leaf, so the leaf is passed separately and is not yet on the stack.
        processTypeVertex(v);

    }

    /**
     * @see INSVertexVisitor
     */
    @Override
    public void outSimpleTypeVertex(NSSimpleTypeVertex v) {
        _vertexStack.pop();
    }

    /**
     * @see INSVertexVisitor
     */
    @Override
    public void inArrayTypeVertex(NSArrayTypeVertex v) {
        processTypeVertex(v);

    }

    /**
     * @see INSVertexVisitor
     */
    @Override
    public void outArrayTypeVertex(NSArrayTypeVertex v) {
        _vertexStack.pop();
    }

    /**
     * @see INSVertexVisitor
     */
    @Override
    public void inStructTypeVertex(NSStructTypeVertex v) {
        processTypeVertex(v);

    }

    /**
     * @see INSVertexVisitor
     */
    @Override
    public void outStructTypeVertex(NSStructTypeVertex v) {
        _vertexStack.pop();
    }

    /**
     * @see INSVertexVisitor
     */
    @Override
    public void inBlockTypeVertex(NSBlockTypeVertex v) {
        processTypeVertex(v);
    }

    /**
     * @see INSVertexVisitor
     */
    @Override
    public void outBlockTypeVertex(NSBlockTypeVertex v) {
        _vertexStack.pop();
    }

    /**
     * @see INSVertexVisitor
     */
    @Override
    public void inConstantVertex(NSConstantVertex v) {
        _vertexStack.push(v);
    }

    /**
     * @see INSVertexVisitor
     */
    @Override
    public void outConstantVertex(NSConstantVertex v) {
        _vertexStack.pop();
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Private stack maintenance algorithms">
    protected void processTypeVertex(ITypeVertex typeVertex) {
        // With no leaf visitor, type vertices are only pushed and the graph checks below are
        // skipped.
        if (_leafVisitor != null) {
            // if we have found a leaf type vertex
            if (_graph.outDegree(typeVertex) == 0) {
                // the leaf vertex must correspond to a PRIMITIVE type!
                if (typeVertex instanceof NSSimpleTypeVertex) {
                    // the immediate predecessor must correspond to either an array, or a 
                    // variable vertex
                    INSVertex predecessorVertex = _vertexStack.peek();
                    // The vertex directly above the leaf decides what may be reported; any other
                    // kind of vertex there is treated as a corrupt graph.
                    if (predecessorVertex instanceof NSVariableVertex
                            || predecessorVertex instanceof NSArrayTypeVertex) {
                        // notify the observer of the current located leaf
                        if (_predicateFilter == null
                                || _predicateFilter.evaluate(predecessorVertex)) {
                            // get the currect resolver for the current domain
                            INamespaceInfoResolver nsResolver = _resolversMap.get(_currentDomain);
                            // The observer gets a read-only view of the live stack. It changes as
                            // the walk continues, so it must be copied if it is needed after this
                            // call returns.
                            boolean continueVisiting = _leafVisitor.visitLeafVariableVertex(
                                    _project,
                                    Collections.unmodifiableList(_vertexStack),
                                    typeVertex,
                                    nsResolver);
                            // Stopping the walker ends the remaining traversal, but the out
                            // methods still run for vertices already entered, so the stack unwinds
                            // evenly.
                            if (!continueVisiting) {
                                // the observer requests no more visiting
                                _walker.stop();
                            }
                        }
                    } else // invalid state reached
                    {
                        throw new IllegalStateException(
                                "The namespace graph was in an illegal "
                                + "state! A type vertex was found which did not "
                                + "have a predecessor which is an instance of a "
                                + "either variable vertex, or an array type vertex.");
                    }
                } else // invalid state reached
                {
                    throw new IllegalStateException(
                            "A leaf vertex in the Namespace Graph did not correspond to"
                            + " a primitive type, and therefore the graph is in an illegal"
                            + " state. The type vertex was: " + typeVertex);
                }
            }
        }
        // The push happens for every type vertex, leaf or not, to pair with the pop in its out
        // method.
        _vertexStack.push(typeVertex);
    }
    //</editor-fold>

    /**
     * Begins the algorithm to notify observers of all leaf data vertices.
     *
     * @param source Namespace vertex to start traversing from.
     */
    public void apply(INSVertex source) {
        // The walker keeps its visited set and stop flag between calls, so a second apply may
        // visit less than the first.
        _walker.apply(source);
    }
}
