package com.dravera.pas.iec1131.aparameters.control.filter;

import com.dravera.pas.iec1131.aparameters.model.ApplicationParameter;
import com.dravera.pas.platform.logicaladdress.model.Link;

/**
 * Tests if a parameter link starts with the given link.
 */
public class StartWithLinkPredicate extends LinkPredicate {

  /**
   * Create a new {@link StartWithLinkPredicate} with the given {@link Link}.
   *
   * @param link
   *          The {@link Link} to test for.
   */
  public StartWithLinkPredicate(Link link) {
    // Matches the given link and every link beneath it.
    super(link);
  }


  /**
   * Throws if the parameter has no instance link.
   */
  @Override
  public boolean test(ApplicationParameter p) {
    return p.getInstanceLink()
            .startsWith(link);
  }

}
