/*
 * Extends a JUNG ordered directed multigraph with one stored root vertex, so code using the
 * GraphWithRoot interface knows where a traversal starts.
 */
package com.dravera.pas.visu.logic.utils;

import com.dravera.pas.services.core.logic.graph.model.IEdgeNode;
import com.dravera.pas.services.core.logic.graph.model.INode;
import com.dravera.pas.services.core.logic.interfaces.GraphWithRoot;

import edu.uci.ics.jung.graph.DirectedOrderedSparseMultigraph;

public class DirectedGraphWithRoot<V extends INode, E extends IEdgeNode>
    extends
    DirectedOrderedSparseMultigraph<V, E>
    implements
    GraphWithRoot<V, E>
{
  private static final long serialVersionUID = 4345332755745214500L;

  /**
   * Stays null until setRootVertex is called; nothing here checks that the root belongs to the
   * graph.
   */
  private V                 _rootVertex;

  @Override
  public V getRootVertex()
  {
    return _rootVertex;
  }

  @Override
  public void setRootVertex(V root)
  {
    _rootVertex = root;
  }
}
