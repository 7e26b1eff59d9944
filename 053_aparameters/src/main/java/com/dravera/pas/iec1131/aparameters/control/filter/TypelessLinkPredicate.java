package com.dravera.pas.iec1131.aparameters.control.filter;

import com.dravera.pas.iec1131.aparameters.model.ApplicationParameter;
import com.dravera.pas.platform.logicaladdress.model.Link;

/**
 * Tests if a parameter has the same link as the given link (without the types of the target and domain).
 */
public class TypelessLinkPredicate extends LinkPredicate {

  /**
   * Creates a new {@link TypelessLinkPredicate} with the given {@link Link}.
   *
   * @param link
   *          The {@link Link} to test for.
   */
  public TypelessLinkPredicate(Link link) {
    // Types in the link will be removed from the link passed to this method
    super(link.removeTailTypes());
  }


  /**
   * Both sides have their tail types removed, so links that differ only in those types compare as
   * equal.
   */
  @Override
  public boolean test(ApplicationParameter p) {
    // Types in the target of the parameter link will be removed for the test
    return p.getInstanceLink()
            .removeTailTypes()
            .equals(link);
  }
}
