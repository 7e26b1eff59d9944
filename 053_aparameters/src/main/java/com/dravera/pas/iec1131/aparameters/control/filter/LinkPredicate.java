package com.dravera.pas.iec1131.aparameters.control.filter;

import com.dravera.pas.iec1131.aparameters.model.ApplicationParameter;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.function.Predicate;

/**
 * Tests if a parameter has the same link as the given link.
 */
public class LinkPredicate implements Predicate<ApplicationParameter> {

  /**
   * {@link Link} to test on.
   */
  protected Link link;


  /**
   * Creates a new {@link LinkPredicate} with the given {@link Link}.
   *
   * @param link
   *          The {@link Link} to test for.
   */
  public LinkPredicate(Link link) {
    // Stored as given. Subclasses may normalize the link before it is passed here.
    this.link= link;
  }


  /**
   * Exact equality, so the domain and types must also match. Throws if the parameter has no
   * instance link.
   */
  @Override
  public boolean test(ApplicationParameter p) {
    return p.getInstanceLink()
            .equals(link);
  }
}
