package com.dravera.pas.platform.deployment2.internal.ui.handlers;

import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.logic.IDeploymentEditorSelection;
import com.dravera.pas.platform.deployment2.ui.DeploymentUIPlugin;
import com.dravera.pas.services.core.logic.cycletimes.CycleTimeInfo;
import com.dravera.pas.services.core.logic.cycletimes.IGoToCycleTimeHandler;

/**
 * Handler for goTo functionality of cycle times. 
 * It highlights the source task of the cycle time in the deployment editor.
 *
 */
public class DeploymentGoToCycleTimeHandler implements IGoToCycleTimeHandler {

  
  /*
   * (non-Javadoc)
   * @see com.dravera.pas.services.core.logic.cycletimes.IGoToCycleTimeHandler#canHandle(com.dravera.pas.services.core.logic.cycletimes.CycleTimeInfo)
   */
  @Override
  public boolean canHandle(CycleTimeInfo cycleTime) {
    // Only task sources are accepted, because goToCycleTime casts the source object to a
    // deployment editor selection.
    return cycleTime.getSourceObject() instanceof Task;
  }

  /*
   * (non-Javadoc)
   * @see com.dravera.pas.services.core.logic.cycletimes.IGoToCycleTimeHandler#goToCycleTime(com.dravera.pas.services.core.logic.cycletimes.CycleTimeInfo)
   */
  @Override
  public void goToCycleTime(CycleTimeInfo cycleTime) {
    DeploymentUIPlugin.highlightItemInDeploymentEditor(cycleTime.getPasProject(), (IDeploymentEditorSelection) cycleTime.getSourceObject());
  }

}
