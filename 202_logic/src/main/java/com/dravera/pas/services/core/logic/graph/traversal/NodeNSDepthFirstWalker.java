package com.dravera.pas.services.core.logic.graph.traversal;

import com.dravera.pas.services.core.logic.graph.edge.ANSEdge;
import com.dravera.pas.services.core.logic.graph.vertex.ANSTypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.INSVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSDeviceVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSDomainVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSProjectVertex;

import edu.uci.ics.jung.graph.Graph;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Traverses a namespace graph in a depth-first manner and reports every
 * traversed edge to the visitor, which must be a DumpNodeData. Domain vertices
 * below a project vertex are visited in the order of their domain.
 * <p>
 * The walker can be configured so that edges needn't be considered multiple
 * times. This has been included for some performance benefits in algorithms
 * which use the walker in order to perform calculations.
 */
public class NodeNSDepthFirstWalker extends NSDepthFirstWalker {

    
    /**
     * Creates a new instance of NodeNSDepthFirstWalker.
     * @param graph Graph to traverse.
     * @param jVisitor Visitor to use.
     */
    public NodeNSDepthFirstWalker(
            Graph<INSVertex, ANSEdge> graph,
            INSVertexVisitor jVisitor) {
        super(graph, jVisitor);
    }

    /**
     * Applies the traversal algorithm to a chosen vertex.
     * @param v Vertex to start traversing from.
     */
    @Override
    public void apply(INSVertex v) {
        // This walk does not expand array elements and never checks stopGoingDeep, so those
        // settings have no effect here.
        if (_stop || ( !_visitAllPaths && _visited.contains(v) ) )
            return;
        
        _visited.add(v);
        v.applyIn(_jVisitor);
        Collection<INSVertex> successors = _graph.getSuccessors(v);
        
        // visit the domains of a project in the order of their domain
        if(v instanceof NSProjectVertex && successors.stream().allMatch(vertex -> vertex instanceof NSDomainVertex)){
                List<NSDomainVertex> domainVertexList = successors.stream().map(vertex -> (NSDomainVertex) vertex).collect(Collectors.toList());
                Collections.sort(domainVertexList, (d1, d2) -> Integer.compare(d1.getDomain().ordinal(), d2.getDomain().ordinal()));
                successors = new ArrayList<>(domainVertexList);
        }
        
        for (INSVertex s: successors){
            apply(s);
            // The edge is reported after the child's subtree has been walked, so the visitor has
            // already seen the child before the edge that leads to it.
            addEdge(v, s);
        }
        v.applyOut(_jVisitor);
    }
    
    private void addEdge(INSVertex v, INSVertex s) {
        // The visitor is cast to DumpNodeData on every edge, so any other visitor type fails with
        // a ClassCastException on the first edge. Type children are checked first, so a device
        // with a type child takes the type overload.
        if (s instanceof ANSTypeVertex) {
                ((DumpNodeData) _jVisitor).addEdge(v, (ANSTypeVertex) s);
            } else {
                if (v instanceof NSDeviceVertex) {
                    ((DumpNodeData) _jVisitor).addEdge((NSDeviceVertex) v, s);
                } else {
                    ((DumpNodeData) _jVisitor).addEdge(v, s);
                }
            }
    }

}
