package com.dravera.pas.iec1131.aparameters.control.filter;

import com.dravera.pas.iec1131.aparameters.model.ApplicationParameter;

import java.util.function.Predicate;

/**
 * Defines a predicate to test for an application parameter is global.
 */
public class IsGlobalPredicate implements Predicate<ApplicationParameter> {

  /**
   * Returns false for parameters without an instance link, unlike the other link predicates, which
   * require one.
   */
  @Override
  public boolean test(ApplicationParameter p) {
    return p.getInstanceLink() == null
           ? false
           : p.getInstanceLink()
              .isGlobalVariable();
  }

}
