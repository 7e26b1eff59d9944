/*
 * Accepts an instance tree node only if it is an array node that has children; leaf arrays and all
 * other nodes are rejected.
 */
package com.dravera.pas.hal.instancetree.degenerated;

import java.util.List;
import java.util.function.Predicate;

public class IsArrayOfComplexTypePredicate implements Predicate<IITNode> {

  @Override
  public boolean test(IITNode iITNode) {

    if (iITNode instanceof ITArrayNode) {
      List<IITNode> children = iITNode.getChildren();
      if (children == null || children.isEmpty()) {
        // is not a complex type
        return false;
      }
      
    } else {
      return false;
    }

    return true;
  }

}
