/*
 * Walks the ladder model depth-first from a start node, taking each node's output nodes as its
 * children and beginning with the start node itself. visitOnce drives the walk and calls the
 * visitor once per distinct node. When a node comes up again through another path it is pruned, so
 * its outputs are not walked a second time.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.model;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.eclipse.emf.common.util.AbstractTreeIterator;

public class DepthFirstIterator extends AbstractTreeIterator<INode> {

  class EmptyIterator implements Iterator<INode> {

    @Override
    public boolean hasNext() {

      return false;
    }

    @Override
    public INode next() {

      return null;
    }

    @Override
    public void remove() {
    }
  }

  /**
   * A VISITOR
   */

  public interface IVistor {

    void accept(INode node);

  }

  private static final long serialVersionUID = 1L;

  public DepthFirstIterator(INode object) {

    super(object);
  }

  @SuppressWarnings("unchecked")
  protected Iterator<? extends INode> getChildren(Object object) {

    if (object instanceof INode) {
      INode pm = (INode) object;
      return LadderModelUtil.getOutputNodes(pm).iterator();
    }

    // Anything that is not an INode has no children.
    return new EmptyIterator();
  }

  public void visitOnce(IVistor visitor) {

    Set<INode> visited = new HashSet<INode>();
    while (hasNext()) {
      INode pm = next();
      if (pm != null) {

        if (visited.contains(pm)) {
          prune();
          continue;
        }

        visitor.accept(pm);
        visited.add(pm);
      }
    }
  }
}
