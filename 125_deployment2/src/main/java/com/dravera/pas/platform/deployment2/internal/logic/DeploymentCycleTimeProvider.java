/*
 * Supplies cycle-time entries by flattening the tasks of every deployment target in the project
 * into CycleTimeInfo records. Each record carries the task's device name, a resource label built
 * from a localized prefix, '.', and the resource name, the task name, its cycle time and the task
 * itself.
 */
package com.dravera.pas.platform.deployment2.internal.logic;

import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.deployment2.logic.Messages;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.cycletimes.CycleTimeInfo;
import com.dravera.pas.services.core.logic.cycletimes.ICycleTimeProvider;

import java.util.Collection;
import java.util.stream.Collectors;

import org.eclipse.jdt.annotation.NonNull;

public class DeploymentCycleTimeProvider implements ICycleTimeProvider
{
  
  @Override
  public @NonNull Collection<@NonNull CycleTimeInfo> getCycleTimeInfos(final @NonNull IPasProject pasProject)
  {
    return DeploymentUtilities.getAllDeploymentTargets(pasProject).stream()
    .map(e -> e.getAllTasks())
    .flatMap(Collection::stream)
    .map(t -> new CycleTimeInfo(pasProject,
         t.getDevice().getName(),
         Messages.DeploymentCycleTimeProvider_SystemPart + '.' + t.getResource().getName(),
         t.getName(),
         t.getCycleTime(),
         t))
    .collect(Collectors.toList());
  }
  
}
