/*
 * Command handler that opens the online tracing rules editor for devices and PLC resources
 * selected in the project tree. execute first tries to build an OnlineTracingRulesEditorInput from
 * the selection. It falls back to the superclass when nothing suitable is selected or a tracing
 * rules root container is selected. isEnabled accepts an empty selection when the current project
 * is active and the user has online privileges. Otherwise every selected element must be a device,
 * resource or root container in an active project with privileges, and each device must support
 * tracing.
 */
package com.dravera.pas.tracing.gui.ui.handlers;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.tracing.gui.editor.online.OnlineTracingRulesEditorInput;
import com.dravera.pas.tracing.logic.TraceLogicUtils;
import com.dravera.pas.tracing.logic.online.TraceOnlineOperationController;
import com.dravera.pas.tracing.model.TRRootContainer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Predicate;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.IStructuredSelection;

public class OpenOnlineTracingRulesHandler extends TargetOnlineTracingRulesHandler {
    /*
     * (non-Javadoc)
     *
     * @see org.eclipse.core.commands.IHandler#execute(org.eclipse.core.
     * commands.ExecutionEvent)
     */
    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException {

	// Requires the common viewer to return a structured selection.
	IStructuredSelection selection = (IStructuredSelection) ProjectViewManager.getCommonViewer().getSelection();
	// A false result from open means the selection was not handled here, so the superclass decides
	// what to open.
	if (selection != null && open(selection.toArray())) {
	    return null;
	}
	return super.execute(event);
    }

    /**
     * Gathers device names and resources from active projects. The project of the first accepted
     * element becomes the editor's project.
     */
    private boolean open(Object[] selections) {
	Collection<String> devices = new ArrayList<>();
	Collection<PLCResource> resources = new ArrayList<>();
	IPasProject project = null;
	for (Object classObject : selections) {
	    if (classObject instanceof Device
		    && PlatformLogicPlugin.getProjectManager().isObjectInActiveProject((Device) classObject)) {
		if (project == null) {
		    project = PlatformLogicPlugin.getProjectManager().getPasProject(((Device) classObject));
		}
		devices.add(((Device) classObject).getName());
	    } else if (classObject instanceof PLCResource) {
		PLCResource resource = (PLCResource) classObject;
		// Resources are skipped when their project is not active.
		if (resource.getPasProject().isActive()) {
		    if (project == null) {
			project = resource.getPasProject();
		    }
		    resources.add(resource);
		}
	    } else if (classObject instanceof TRRootContainer) {
		// A root container anywhere in the selection hands the whole command to the superclass,
		// even if devices were already collected.
		return false;
	    }
	}

	// resources whose device is already selected are covered by the device
	Collection<PLCResource> resourcesToRemove = new ArrayList<>();
	// For example, selecting device D1 plus resource R1 on D1 and resource R2 on D2 leaves devices
	// {D1} and resources {R2}. The comparison is by device name.
	for (PLCResource resource : resources) {
	    if (devices.contains(resource.getDevice().getName())) {
		resourcesToRemove.add(resource);
	    }
	}
	resources.removeAll(resourcesToRemove);

	// Both are empty when nothing valid was selected. The project is then still null and the
	// superclass takes over.
	if (devices.isEmpty() && resources.isEmpty()) {
	    return false;
	}

	OnlineTracingRulesEditorInput editorInput = new OnlineTracingRulesEditorInput(project, devices, resources);
	openEditor(editorInput);
	return true;
    }

    /**
     * Supplies the type check used by isEnabled: only PLC resources, devices and tracing rules
     * root containers pass.
     */
    private static class TraceStatePredicate {
	protected static Predicate<Object> isTypeValid() {
	    return p -> p instanceof PLCResource || p instanceof Device || p instanceof TRRootContainer;
	}
    }

    /*
     * (non-Javadoc)
     *
     * @see org.eclipse.core.commands.AbstractHandler#isEnabled()
     */
    @Override
    public boolean isEnabled() {
	IStructuredSelection selection = (IStructuredSelection) ProjectViewManager.getCommonViewer().getSelection();
	List<?> myList = selection.toList();
	if (myList.isEmpty()) {
	    // An empty selection is judged on project state alone. An active project must exist, and
	    // the current project must be active and grant online privileges.
	    if (PlatformLogicPlugin.getProjectManager().getActivePasProject() != null
		    && PlatformLogicPlugin.getProjectManager().getCurrentPasProject().isActive()
		    && TraceLogicUtils.userHasOnlinePrivileges(PlatformLogicPlugin.getProjectManager().getCurrentPasProject())) {
		return true;
	    }
	    return false;
	}

	// One element of any other type disables the command. After this check, getProject below
	// always reaches one of its typed branches.
	boolean matchTraceRule = myList.stream().allMatch(TraceStatePredicate.isTypeValid());
	if (!matchTraceRule) {
	    return false;
	}
	for (Object elem : selection.toList()) {
	    IPasProject pasProject = getProject(elem);
	    String deviceName = getDeviceName(elem);
	    if (!pasProject.isActive() || !TraceLogicUtils.userHasOnlinePrivileges(pasProject)) {
		return false;
	    }
	    // Root containers yield no device name, so only devices and resources are checked for
	    // tracing support.
	    if (deviceName != null) {
	    	if (!TraceOnlineOperationController.doesDeviceSupportsTracing(pasProject, deviceName)) {
	    		return false;
	    	}
	    }
	}
	return true;
    }

    /**
     * A resource reports the name of the device it belongs to.
     */
    private String getDeviceName(Object o) {

	if (o instanceof Device) {
	    return ((Device) o).getName();
	}
	if (o instanceof PLCResource) {
	    return ((PLCResource) o).getDevice().getName();
	}
	return null;
    }

    private IPasProject getProject(Object o) {
	if (o instanceof Device || o instanceof TRRootContainer) {
	    // Devices and root containers are resolved to a project through the project manager, while
	    // a resource knows its own project.
	    return PlatformLogicPlugin.getProjectManager().getPasProject((EObject) o);
	} else if (o instanceof PLCResource) {
	    return ((PLCResource) o).getPasProject();
	}
	return null;
    }
}
