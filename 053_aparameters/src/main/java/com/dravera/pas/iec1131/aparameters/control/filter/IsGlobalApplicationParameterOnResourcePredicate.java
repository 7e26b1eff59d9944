/*
 * Tests whether a global application parameter's variable is assigned to a task whose resource
 * equals the given PLC resource. The global's instance name is taken from the parameter's instance
 * link and then looked up through the project's deployment tasks.
 */
package com.dravera.pas.iec1131.aparameters.control.filter;

import com.dravera.pas.iec1131.aparameters.model.ApplicationParameter;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.function.Predicate;

/**
 * Predicate which specifies an global application parameter on a given
 * resource.
 */
public class IsGlobalApplicationParameterOnResourcePredicate implements Predicate<ApplicationParameter> {

  private final PLCResource _plcResource;


  /**
   * Creates a new {@link IsGlobalApplicationParameterOnResourcePredicate} using
   * the specified PLC resource.
   *
   * @param plcResource
   *          The specified PLC resource.
   */
  public IsGlobalApplicationParameterOnResourcePredicate(PLCResource plcResource) {
    _plcResource= plcResource;
  }


  @Override
  public boolean test(ApplicationParameter applicationParameter) {
    Link appParamLink= applicationParameter.getInstanceLink();
    Link.Domain domain= appParamLink.getDomain();
    // When the link carries a domain, the first element is dropped. One more head is then removed,
    // and the next head's instance is the global's name.
    if (domain != null) {
      appParamLink= appParamLink.removeHead();
    }

    final String globalAppParamInstance= appParamLink.removeHead()
                                                     .getHead()
                                                     .getInstance();
    // If no task is found for the global, the test returns false.
    final Task task= DeploymentUtilities.findTaskForGlobal(_plcResource.getPasProject(), globalAppParamInstance);
    return task != null
           ? task.getResource()
                 .equals(_plcResource)
           : false;
  }

}
