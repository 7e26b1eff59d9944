package com.dravera.pas.iec1131.gui.editor.ld.internal.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.common.util.AbstractTreeIterator;

public class ProxyDepthFirstIterator extends AbstractTreeIterator<ProxyNode> {

  class EmptyIterator implements Iterator<ProxyNode> {

    @Override
    public boolean hasNext() {

      return false;
    }

    @Override
    public ProxyNode next() {

      return null;
    }

    @Override
    public void remove() {
    }
  }

  public interface IFilter<T> {

    /**
     * Accepts a node. Return true, if it should be added to the result set.
     */
    boolean accept(T object);

    /**
     * Return false in order to continue with the DFS by considering other nodes
     * from the queue, even if the current node is rejected.
     */
    boolean stopOnRejected();

  }

  class SocketsIterator implements Iterator<ProxyNode> {

    private Iterator<ProxyNode> _iterator;

    public SocketsIterator(List<ProxySocket> outputSockets) {

      // avoid duplicates and keep order (no reason for
      // SortedSet). We remove duplicates by using sets.
      Set<ProxyNode> nodes = new LinkedHashSet<ProxyNode>();
      for (ProxySocket s : outputSockets) {
        nodes.addAll(extractParents(s.getConnectedSockets()));
        // When set, only the first output socket's connections are followed.
        if (_useFirstOutputSocketOnly) {
          break;
        }
      }
      _iterator = nodes.iterator();

    }

    private Collection<? extends ProxyNode> extractParents(
        List<ProxySocket> connectedSockets) {

      List<ProxyNode> parents = new ArrayList<ProxyNode>();
      for (ProxySocket ps : connectedSockets) {
        parents.add((ProxyNode) ps.getParent());
      }
      return parents;
    }

    @Override
    public boolean hasNext() {

      return _iterator.hasNext();
    }

    @Override
    public ProxyNode next() {

      return _iterator.next();
    }

    @Override
    public void remove() {

      _iterator.remove();
    }
  }

  private static final long serialVersionUID = 1L;

  private HashSet<ProxyNode> _visitedNodes;
  private List<ProxyNode> _rejectedNodes;

  private boolean _useFirstOutputSocketOnly = false;

  public ProxyDepthFirstIterator(ProxyNode object) {

    super(object);

    _visitedNodes = new HashSet<ProxyNode>();
    _rejectedNodes = new ArrayList<ProxyNode>();

  }

  public void setUseFirstOutputSocketOnly(boolean useFirstOutputSocketOnly) {

    _useFirstOutputSocketOnly = useFirstOutputSocketOnly;
  }

  /**
   * Primarities are reset and can be reused. Note that this won't change the
   * starting proxy node.
   */
  public void reset() {

    // reset primitives
    _visitedNodes.clear();
    _rejectedNodes.clear();
    // The first-socket flag also goes back to false, so callers must set it again after a reset.
    _useFirstOutputSocketOnly = false;
  }

  public HashSet<ProxyNode> getVisitedNodes() {

    return _visitedNodes;
  }

  public List<ProxyNode> getRejectedNodes() {

    return _rejectedNodes;
  }

  public List<ProxyNode> filter(IFilter<ProxyNode> filter)  {

    List<ProxyNode> acceptedNodes = new ArrayList<ProxyNode>();
    while (hasNext()) {
      ProxyNode pm = next();

      // A node already visited is pruned so its subtree is not walked twice and cycles end.
      if (_visitedNodes.contains(pm)) {
        prune();
        continue;
      }

      _visitedNodes.add(pm);
      if (filter.accept(pm)) {
        acceptedNodes.add(pm);
      } else {
        _rejectedNodes.add(pm);
        // When stopOnRejected is true, iteration ends at the first rejected node, which is then
        // the last entry in the rejected list.
        if (filter.stopOnRejected()) {
          break;
        }
      }
    }
    return acceptedNodes;
  }

  @SuppressWarnings("unchecked")
  protected Iterator<? extends ProxyNode> getChildren(Object object) {

    if (object instanceof ProxyNode) {
      ProxyNode pm = (ProxyNode) object;
      return new SocketsIterator(pm.getOutputSockets());
    }

    return new EmptyIterator();
  }
}
