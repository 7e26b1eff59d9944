/*
 * Assigns x positions to the proxy nodes of a directed graph, placing each node just to the right
 * of its rightmost predecessor. The size map and the position map must be set before
 * generateCoords, which runs a depth-first walk from the source with this object as the visitor.
 * inVertex reads the node's size and writes its rectangle into the shared position map; outVertex
 * does nothing. The walk's filter only enters a vertex once all its predecessors report visited,
 * so their rectangles are already in the map when inVertex reads them.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.layouts.jung;

import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.JDepthFirstIterator;
import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.JVertexVisitor;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxyNode;
import com.dravera.pas.iec1131.gui.editor.ld.layout.ILayoutManager;

import edu.uci.ics.jung.graph.DirectedGraph;

import java.util.Collection;
import java.util.Map;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;

public class PNXCoordGenerator implements JVertexVisitor<ProxyNode> {

  /**
   * Jung Graph representation of the whole graph
   */
  protected DirectedGraph<ProxyNode, String> _graph;

  /**
   * Source node of the graph
   */
  private ProxyNode _source;

  /**
   * Map of proxy objects and their size
   */
  protected Map<ProxyNode, Dimension> _nodeToSizeMap;

  /**
   * Position map of created nodes
   */
  protected Map<ProxyNode, Rectangle> _nodeToPositionMap;

  /**
   * Horizontal spacing between two blocks
   */
  protected int _horizontalSpacing;

  /**
   * Current Layout Manager
   */
  protected ILayoutManager _layoutManager;

  public PNXCoordGenerator(DirectedGraph<ProxyNode, String> graph,
      ProxyNode source) {
    super();
    _graph = graph;
    _source = source;
    _horizontalSpacing = 0;
  }

  /**
   * Sets the size map
   * 
   * @param childrenSizes
   */
  public void setProxyNodeSizeMap(Map<ProxyNode, Dimension> childrenSizes) {
    _nodeToSizeMap = childrenSizes;
  }

  public void setProxyNodeToPositionMap(Map<ProxyNode, Rectangle> nodeToPositionMap) {
    _nodeToPositionMap = nodeToPositionMap;
  }

  public void setLayoutManager(ILayoutManager layoutManager) {
    this._layoutManager = layoutManager;
  }

  public Map<ProxyNode, Rectangle> getNodeToPositionMap() {
    return _nodeToPositionMap;
  }

  public void setHorizontalSpacing(int value) {
    _horizontalSpacing = value;
  }

  public void dispose() {

    _nodeToSizeMap = null;
    _nodeToPositionMap = null;
    _graph = null;
    _source = null;
  }

  public void generateCoords() {

    JDepthFirstIterator.IDFSFilter<ProxyNode> filter = new JDepthFirstIterator.IDFSFilter<ProxyNode>() {

      @Override
      public boolean acceptAdjacentUnvisitedVertex(ProxyNode v) {

        Collection<ProxyNode> preds = _graph.getPredecessors(v);
        for (ProxyNode p : preds) {
          if (!p.isVisited()) {
            // not all predecessors have been processed
            return false;
          }
        }
        return true;
      }
    };
    JDepthFirstIterator<ProxyNode, String> jdfs =
        new JDepthFirstIterator<ProxyNode, String>(_source, _graph, this);
    jdfs.setDFSFilter(filter);
    jdfs.apply();
  }

  @Override
  public void inVertex(ProxyNode v) {

    Dimension preferredSize = _nodeToSizeMap.get(v);
    // Starts at 0, so a node without predecessors, such as the source, lands at x = 0. Example:
    // predecessors at x 0 with width 40 and at x 60 with width 30 give max(40, 90) = 90, and with
    // a spacing of 10 the node is placed at 100.
    int largestPredecessorX = 0;

    Collection<ProxyNode> preds = _graph.getPredecessors(v);
    for (ProxyNode p : preds) {

      // predecessor's bounds
      Rectangle r = _nodeToPositionMap.get(p);

      // directly above position of current element
      largestPredecessorX = Math.max(largestPredecessorX, r.x + r.width);
    }

    // The source gets no gap before it; every other node is shifted right by the spacing.
    if (!v.equals(_source)) {
      largestPredecessorX += _horizontalSpacing;
    }

    // Only x is derived here; y is -1, and the width and height come from the size map.
    Rectangle position = new Rectangle(new Point(largestPredecessorX, -1),
        preferredSize);
    _nodeToPositionMap.put(v, position);
  }

  @Override
  public void outVertex(ProxyNode v) {

    // do nothing
  }

}
