package com.dravera.pas.iec1131.aparameters.control.filter;

import com.dravera.pas.iec1131.aparameters.control.APController;
import com.dravera.pas.iec1131.aparameters.model.ApplicationParameter;
import com.dravera.pas.iec1131.aparameters.model.util.APModelUtil;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.function.Predicate;

/**
 * Defines a predicate to test for an application parameter if its owner is
 * deployed.
 */
public class IsDeployedPredicate implements Predicate<ApplicationParameter> {

  /**
   * Checks global parameters through their global-variable link and all other parameters through
   * their rooted POU link.
   */
  private IPasProject _pasProject;


  /**
   * Creates a new {@link IsDeployedPredicate} using the specified pasProject.
   *
   * @param pasProject
   *          The pas project.
   */
  public IsDeployedPredicate(IPasProject pasProject) {
    _pasProject= pasProject;
  }


  /**
   * The instance link must not be null, because both branches pass it on without a check.
   */
  @Override
  public boolean test(ApplicationParameter parameter) {
    boolean isDeployed= false;
    if (APController.isGlobalParameter(parameter)) {
      isDeployed= DeploymentUtilities.isGlobalVariableDeployed(_pasProject, parameter.getInstanceLink());
    }
    else {
      isDeployed= DeploymentUtilities.isDeployed(_pasProject, APModelUtil.getRootedPOULink(parameter.getInstanceLink()));
    }
    return isDeployed;
  }

}
