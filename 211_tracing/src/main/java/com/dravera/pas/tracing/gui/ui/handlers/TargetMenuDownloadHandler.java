/*
 * Downloads trace rules to the resources of all deployment targets of the active project, not just
 * the selected elements. It collects the resources of each target and passes them to the inherited
 * downloadToResources, which opens the download dialog. The command is enabled only when there is
 * an active project, the user has online privileges, and at least one deployment target exists.
 */
package com.dravera.pas.tracing.gui.ui.handlers;

import com.dravera.pas.platform.deployment2.logic.AbstractDeploymentTarget;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.tracing.logic.TraceLogicUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

/**
 * A handler for the position of the trace rule download in the context menu of a selected {@link IPasProject}
 * 
 * 
 */
public class TargetMenuDownloadHandler
    extends TraceDownloadHandler
{

    @Override
    public Object execute(ExecutionEvent event)
        throws ExecutionException
    {
        final IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
        // A set keeps a resource that equals another one already collected from a target from
        // being added twice.
        final Set<PLCResource> resources = new HashSet<PLCResource>();
        final List<AbstractDeploymentTarget> targets = DeploymentUtilities.getAllDeploymentTargets(pasProject);

        // Flattens the resource lists of all targets into one set, so two targets with two
        // resources each give at most four entries.
        targets.stream().forEach(t -> resources.addAll(t.getResources()));

        // Targets may exist without resources; downloadToResources reads the first resource of
        // the collection.
        if(resources.isEmpty())
        {
            return null;
        }
        downloadToResources(resources);

        return null;
    }

    @Override
    public boolean isEnabled()
    {
        final IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
        if(project == null)
        {
            return false;
        }
        if(!TraceLogicUtils.userHasOnlinePrivileges(project))
        {
            return false;
        }
        // Only the targets are counted here, not their resources, so the command can be enabled
        // while execute still returns early with no dialog.
        return !DeploymentUtilities.getAllDeploymentTargets(project).isEmpty();
    }

}
