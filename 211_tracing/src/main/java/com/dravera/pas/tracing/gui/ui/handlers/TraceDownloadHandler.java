/*
 * Offers a download dialog for the trace rules of the PLC resources chosen in the project view. A
 * selected resource is taken directly; a selected device adds all resources of the deployment
 * target with the device's name. downloadToResources fetches the trace rules of each resource and
 * drops rules that carry error markers or have no variables. It wraps the rest as TraceRuleData
 * with the device name, the FS flag and the task name, then opens a DownloadDialog. isEnabled
 * allows the command only for a non-empty selection made up solely of resources and devices, each
 * in an active project on a device that supports tracing, and only if the user has online
 * privileges. Subclasses reuse downloadToResources with resources they collect themselves.
 */
package com.dravera.pas.tracing.gui.ui.handlers;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.deployment2.logic.AbstractDeploymentTarget;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.tracing.control.TRController;
import com.dravera.pas.tracing.control.errorhandling.TRMarkerUtil;
import com.dravera.pas.tracing.gui.dialogs.DownloadDialog;
import com.dravera.pas.tracing.logic.TraceLogicUtils;
import com.dravera.pas.tracing.logic.online.TraceOnlineOperationController;
import com.dravera.pas.tracing.logic.online.TraceRuleData;
import com.dravera.pas.tracing.model.TRModelPlugin;
import com.dravera.pas.tracing.model.TraceRule;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * A handler for offering a {@link DownloadDialog} to download trace rules to a device, which have been changed but
 * not yet been downloaded.
 * 
 * 
 */
public class TraceDownloadHandler
    extends AbstractHandler
{

    @Override
    public Object execute(ExecutionEvent event)
        throws ExecutionException
    {
        // A set, so a resource that is selected and also reached through its device is handled
        // once, as far as equality allows.
        final Set<PLCResource> resources = new HashSet<PLCResource>();
        final IStructuredSelection selection =
            (IStructuredSelection)ProjectViewManager.getCommonViewer().getSelection();

        // Elements of other types are skipped here; isEnabled already lets the command run only
        // when every element is a resource or a device.
        for(final Object elem : selection.toList())
        {
            if(elem instanceof PLCResource)
            {
                resources.add((PLCResource)elem);
            }
            else if(elem instanceof Device)
            {
                final Device device = (Device)elem;
                final Project project = device.getProject();
                final IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(project);
                // The deployment target is found by the device name within the device's own
                // project.
                final AbstractDeploymentTarget deployedDevice =
                    DeploymentUtilities.findDeploymentTarget(pasProject, device.getName());
                final List<PLCResource> deviceResources = deployedDevice.getResources();

                resources.addAll(deviceResources);
            }

        }

        downloadToResources(resources);

        return null;
    }


    /**
     * Helper method for opening a download dialog for the given set of resources.
     * 
     * @param resources The set of resources.
     */
    protected void downloadToResources(final Collection<PLCResource> resources)
    {
        final TraceOnlineOperationController trController = new TraceOnlineOperationController();
        // The project of the first resource is used for all rule lookups, error checks and the
        // dialog. The collection must therefore not be empty, and its resources are treated as one
        // project.
        final IPasProject pasProject = resources.iterator().next().getPasProject();
        final Shell shell = Display.getDefault().getActiveShell();
        final Collection<TraceRuleData> traceRuleData = new ArrayList<TraceRuleData>();
        // The order of rows follows the iteration order of the collection, which for the sets
        // built in this package is not defined.
        for(final PLCResource resource : resources)
        {
            final Collection<TraceRule> unfilteredResourceTraceRules =
                trController.getTraceRulesForResource(pasProject, resource.getDevice().getName(), resource.isFS());
            // A resource with no rules at all adds nothing to the dialog.
            if(unfilteredResourceTraceRules.isEmpty())
            {
                continue;
            }
            // If a resource has three rules, one with an error marker and one with no variables,
            // only one rule is kept.
            final List<TraceRule> resourceTraceRules = unfilteredResourceTraceRules.stream()
                .filter(rule -> !TRMarkerUtil.containsError(pasProject, rule))
                .filter(rule -> !rule.getTrVariables().isEmpty()).collect(Collectors.toList());

            traceRuleData.addAll(createTraceRuleData(pasProject, resource.getDevice().getName(), resourceTraceRules,
                resource.isFS()));
        }
        // The dialog is opened even if every rule was filtered out and traceRuleData is empty.
        final DownloadDialog confirmTraceConfigDownloadDialog = new DownloadDialog(shell, traceRuleData, pasProject);
        confirmTraceConfigDownloadDialog.open();
    }


    /**
     * Creates the trace rule data for the given set of rules.
     * 
     * @param pasProject The PAS project which contains the rules.
     * @param deviceName The name of the device for which the trace rules are relevant.
     * @param traceRules The list of trace rules.
     * 
     * @param isFSResource if True, the rules are relevant for the FS Part, otherwise for the Std Part.
     * @return The trace rule data for every specified trace rule.
     */
    private List<TraceRuleData> createTraceRuleData(final IPasProject pasProject, final String deviceName,
        final List<TraceRule> traceRules, final Boolean isFSResource)
    {
        // The controller is looked up per project and gives the task name each rule is assigned
        // to.
        final TRController trController = TRModelPlugin.getDefault().getTRController(pasProject);
        final List<TraceRuleData> traceRulesDataList = new ArrayList<TraceRuleData>();
        for(final TraceRule traceRule : traceRules)
        {
            String taskName = trController.getTaskName(traceRule);
            traceRulesDataList.add(new TraceRuleData(deviceName, isFSResource, taskName, traceRule));
        }
        return traceRulesDataList;
    }

    @Override
    public boolean isEnabled()
    {
        final IStructuredSelection selection =
            (IStructuredSelection)ProjectViewManager.getCommonViewer().getSelection();
        final List<?> myList = selection.toList();
        if(myList.isEmpty())
        {
            return false;
        }
        // check if the selected elements are of type PLCResource or Device
        final boolean matchTraceRule = myList.stream().allMatch(p -> p instanceof PLCResource || p instanceof Device);
        if(!matchTraceRule)
        {
            return false;
        }
        IPasProject pasProject = null;
        String deviceName;
        for(final Object elem : selection.toList())
        {
            if(elem instanceof PLCResource)
            {
                PLCResource plcResource = (PLCResource)elem;
                pasProject = plcResource.getPasProject();
                deviceName = plcResource.getDevice().getName();
            }
            else
            // elem is device
            {
                final Device device = (Device)elem;
                final Project project = device.getProject();
                pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(project);
                deviceName = device.getName();
            }

            // Every element is checked separately, so one element from an inactive project or a
            // device without tracing disables the command for the whole selection.
            if(!pasProject.isActive())
            {
                return false;
            }
            if(!TraceOnlineOperationController.doesDeviceSupportsTracing(pasProject, deviceName))
            {
                return false;
            }
        }

        // Privileges are checked once, for the project of the last element in the selection.
        if(!checkPrivileges(pasProject))
        {
            return false;
        }
        return true;
    }


    private boolean checkPrivileges(final IPasProject pasProject)
    {
        return TraceLogicUtils.userHasOnlinePrivileges(pasProject);
    }

}
