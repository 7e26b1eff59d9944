package com.dravera.pas.iec1131.aparameters.control.filter;

import com.dravera.pas.iec1131.aparameters.control.error.APMarkerUtil;
import com.dravera.pas.iec1131.aparameters.model.APObject;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.function.Predicate;

/**
 * Predicate to test for a respective {@link APObject} is in error.
 *
 * @param <T>
 *          The specific type of the ap object.
 */
public class IsInErrorPredicate<T extends APObject> implements Predicate<T> {

  /**
   * Only reads the error markers. Parameters and groups are both accepted.
   */
  private IPasProject _pasProject;


  /**
   * Creates a new {@link IsInErrorPredicate} using the specified pasProject.
   *
   * @param pasProject
   *          The pas project.
   */
  public IsInErrorPredicate(IPasProject pasProject) {
    _pasProject= pasProject;
  }


  @Override
  public boolean test(T apObject) {
    return APMarkerUtil.containsError(_pasProject, apObject);
  }

}
