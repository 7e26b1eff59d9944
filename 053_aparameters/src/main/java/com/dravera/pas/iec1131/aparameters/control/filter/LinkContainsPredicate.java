package com.dravera.pas.iec1131.aparameters.control.filter;

import com.dravera.pas.iec1131.aparameters.model.ApplicationParameter;
import com.dravera.pas.platform.logicaladdress.model.Link;

/**
 * Tests if a parameter contains a link.
 */
public class LinkContainsPredicate extends LinkPredicate {

  /**
   * Creates a new {@link LinkContainsPredicate} with the given link.
   *
   * @param link
   *          The link to test for.
   */
  public LinkContainsPredicate(Link link) {
    // Matches when the parameter's link contains the given link.
    super(link);
  }


  /**
   * Throws if the parameter has no instance link.
   */
  @Override
  public boolean test(ApplicationParameter p) {
    return p.getInstanceLink()
            .contains(link);
  }

}
