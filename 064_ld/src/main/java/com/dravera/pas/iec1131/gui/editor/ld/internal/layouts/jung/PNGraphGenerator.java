/*
 * Builds a JUNG directed multigraph of the proxy nodes reached from a source by a depth-first walk
 * that follows only each node's first output socket. The walk hands every node to GraphCreator,
 * which accepts all of them, adds the node as a vertex and then adds an edge for each input or
 * output neighbour already in the graph. A link therefore becomes an edge when its second endpoint
 * is processed, and links to nodes the walk never reaches are dropped.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.layouts.jung;

import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxyDepthFirstIterator;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxyNode;

import edu.uci.ics.jung.graph.DirectedGraph;
import edu.uci.ics.jung.graph.DirectedOrderedSparseMultigraph;

import java.util.Collection;
import java.util.List;

public class PNGraphGenerator {

  /*
   * Include the edges' direction of the models into the graph
   */
  private class GraphCreator implements ProxyDepthFirstIterator.IFilter<ProxyNode> {

    private static final String EDGE = "EDGE_";
    /**
     * Counter that gives each edge a distinct name within one graph, e.g. EDGE_0, then EDGE_1.
     */
    private int edgeCount = 0;
    private DirectedGraph<ProxyNode, String> _g;

    public GraphCreator() {
      _g = new DirectedOrderedSparseMultigraph<ProxyNode, String>();
    }

    public DirectedGraph<ProxyNode, String> getGraph() {
      return _g;
    }

    @Override
    public boolean accept(ProxyNode pm) {

      processNode(pm);
      return true;
    }

    @Override
    public boolean stopOnRejected() {

      return false;
    }

    private void processNode(ProxyNode pn) {

      // traverse inputs
      _g.addVertex(pn);
      List<ProxyNode> ins = pn.getInputNodes();
      Collection<ProxyNode> currentVertices = _g.getVertices();
      for (ProxyNode in : ins) {
        if (currentVertices.contains(in)) {
          _g.addEdge(EDGE + (edgeCount++), in, pn);
        }
      }

      // traverse outputs
      List<ProxyNode> outs = pn.getOutputNodes();
      for (ProxyNode out : outs) {
        if (currentVertices.contains(out)) {
          _g.addEdge(EDGE + (edgeCount++), pn, out);
        }
      }

    }

  }

  public DirectedGraph<ProxyNode, String> generateGraph(ProxyNode source) {

    ProxyDepthFirstIterator pIter = new ProxyDepthFirstIterator(source);
    pIter.setUseFirstOutputSocketOnly(true);
    GraphCreator gc = new GraphCreator();
    pIter.filter(gc);
    return gc.getGraph();
  }

}
