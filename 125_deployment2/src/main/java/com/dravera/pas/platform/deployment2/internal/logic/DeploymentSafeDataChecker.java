/*
 * Reports safe data when any task of the project's deployment controller is flagged FS and has at
 * least one deployed node. FS tasks with nothing deployed do not count, and an empty task list
 * gives false.
 */
package com.dravera.pas.platform.deployment2.internal.logic;

import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.logic.fslogin.IProjectSafeDataChecker;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Collection;

import org.eclipse.jdt.annotation.NonNull;

public class DeploymentSafeDataChecker implements IProjectSafeDataChecker
{
  
  @Override
  public boolean containsSafeData(final @NonNull IPasProject pasProject)
  {
    final @NonNull Collection<@NonNull Task> tasks = DeploymentController.getInstance(pasProject).getAllTasks();
    for (final @NonNull Task task : tasks)
      if (task.isIsFS() && task.getDeployedNodes().length > 0)
        return true;
    return false;
  }
  
}
