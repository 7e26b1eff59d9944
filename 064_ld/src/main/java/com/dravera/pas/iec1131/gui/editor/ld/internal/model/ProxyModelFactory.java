package com.dravera.pas.iec1131.gui.editor.ld.internal.model;

import com.dravera.pas.iec1131.gui.editor.ld.hideinterfaces.IBlockInterfaceVisibilityProvider;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;

/**
 * Implements a factory. This kind of factory creates a ProxyNoe from the object
 * from the given model
 *
 */
public class ProxyModelFactory {

  private IBlockInterfaceVisibilityProvider _unusedInterfaceVisibilityProvider;

  /**
   * Returns null for objects that are not an INode.
   */
  public ProxyNode create(Object object) {

    if (object instanceof INode) {
      INode node = (INode) object;
      return new ProxyNode(node.getInputSockets().size(), node
          .getOutputSockets().size(), node, hideUnusedInterfaces(node));
    }
    return null;
  }

  /**
   * True only when a provider is set, the node is a CallSymbol and the provider says its unused
   * interfaces are hidden.
   */
  private boolean hideUnusedInterfaces(INode node) {

    if ((_unusedInterfaceVisibilityProvider != null) && (node instanceof CallSymbol)) {
      if (!_unusedInterfaceVisibilityProvider
          .isUnusedInterfacesVisible(node.getId())) {
        return true;
      }
    }
    return false;
  }

  /**
   * Only used for the UnusedInterfacesVisiblity Feature. If not set(null), then it will be ignored
   * @param visProvider
   */
  public void setVisibilityProvider(IBlockInterfaceVisibilityProvider visProvider) {
    this._unusedInterfaceVisibilityProvider = visProvider;
  }

}
