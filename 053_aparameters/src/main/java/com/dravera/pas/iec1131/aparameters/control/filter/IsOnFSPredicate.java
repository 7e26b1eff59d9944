package com.dravera.pas.iec1131.aparameters.control.filter;

import com.dravera.pas.iec1131.aparameters.control.APController;
import com.dravera.pas.iec1131.aparameters.model.ApplicationParameter;
import com.dravera.pas.iec1131.aparameters.model.util.APModelUtil;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.function.Predicate;

/**
 * Predicate to test for the specified application parameter is on FS.
 */
public class IsOnFSPredicate implements Predicate<ApplicationParameter> {

  /**
   * Global parameters are looked up by the name of the global variable, and all others by their
   * rooted POU link.
   */
  private final IPasProject _pasProject;


  /**
   * Creates a new {@link IsOnFSPredicate} using the specified pas project to
   * test the application parameters.
   *
   * @param pasProject
   *          The pas project, may not be <code>null</code>.
   */
  public IsOnFSPredicate(IPasProject pasProject) {
    _pasProject= pasProject;
  }


  /**
   * The instance link must not be null.
   */
  @Override
  public boolean test(ApplicationParameter t) {
    final Link link= t.getInstanceLink();

    // This assumes the global link has a domain head. The third element is taken as the global
    // name.
    if (APController.isGlobalParameter(t)) {
      final String name= link.removeHead()
                             .removeHead()
                             .getHead()
                             .getInstance();
      return DeploymentUtilities.isGlobalOnFS(_pasProject, name);
    }

    return DeploymentUtilities.isOnFS(_pasProject, APModelUtil.getRootedPOULink(link));
  }

}
