package com.dravera.pas.iec1131.aparameters.control.filter;

import com.dravera.pas.iec1131.aparameters.model.ApplicationParameter;
import com.dravera.pas.iec1131.aparameters.model.IParameterContainer;

import java.util.function.Predicate;

/**
 * Defines a predicate to test for an application parameter is contained in a
 * specific container.
 */
public class IsContainedPredicate implements Predicate<ApplicationParameter> {

  /**
   * Never null. The constructor enforces this so that test can call equals on it.
   */
  private IParameterContainer _container;


  /**
   * Creates a new {@link IsContainedPredicate} and initializes it with the
   * specified parameter container.
   *
   * @param container
   *          The container which is used for the predicate, may not be
   *          <code>null</code>.
   */
  public IsContainedPredicate(IParameterContainer container) {
    if (container == null) {
      throw new IllegalArgumentException("The specified container must not be NULL."); //$NON-NLS-1$
    }
    _container= container;
  }


  /**
   * The parameter matches only when its direct EMF container is this container. Parameters nested
   * deeper do not match.
   */
  @Override
  public boolean test(ApplicationParameter p) {
    return _container.equals(p.eContainer());
  }

}
