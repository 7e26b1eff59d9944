/*
 * Answers the variable watch's questions about the pmulti program of the active project. The
 * instance tree comes from MultiInstanceTreeService and the watched variables from
 * PmultiVwController. Device and safety type both go through getTaskForLink, which finds the
 * deployed task by shortening the link. The lookups return null when no project is active or
 * nothing on the link's path is deployed.
 */
package com.dravera.pas.pmulti.diagram.custom.variablewatch.logic;

import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.pmulti.logic.instancetree.MultiFunctionInterfaceVariableFilter;
import com.dravera.pas.pmulti.logic.instancetree.MultiInstanceTreeService;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;
import com.dravera.pas.services.core.logic.interfaces.IVariableWatchService;

import java.util.List;

import org.eclipse.jface.viewers.ViewerFilter;

/**
 * The variable watch's view of the pmulti program of the active project: its instance tree, the
 * watched variables of its block and interface instances, and the task, device and safety type of
 * the block instance a pmulti link lies in (through the deployment of the block instance).
 */
public class MultiVariableWatchService implements IVariableWatchService {

	@Override
	public IPlatformInstanceTreeNode getInstanceTree(boolean showNestedUDLEPOUs) {
		IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		// Without an active project there is no tree; otherwise the service's refreshed tree for
		// the project is returned.
		return project == null ? null : MultiInstanceTreeService.getInstance().getRefreshedTree(project);
	}

	/**
	 * The pmulti instance tree holds block and interface instances only, no array groups.
	 */
	@Override
	public boolean isArrayGroupNode(IPlatformInstanceTreeNode node) {
		return false;
	}

	@Override
	public ViewerFilter createWatchedInterfaceVariableFilter(IPasProject project) {
		// A new filter is created on each call; the project argument is not used.
		return new MultiFunctionInterfaceVariableFilter();
	}

	@Override
	public List<PBaseObject> createWatchedVariable(Link link) {
		return PmultiVwController.getInstance().createWatchedVariable(link);
	}

	/**
	 * No code generator for pmulti programs is in this program, so their variables have no
	 * runtime name.
	 */
	@Override
	public String getFullyQualifiedVariableName(Link link) {
		return null;
	}

	@Override
	public ISSPDevice getDeviceForInstancePath(Link link) {
		Task task = getTaskForLink(link);
		if (task == null) {
			return null;
		}
		ISSPDeviceService devices = PASServicePlugin.getPASService(ISSPDeviceService.class);
		// The device is looked up in the active project by the name of the task's device; without
		// the device service the result is null.
		return devices == null ? null
				: devices.getSSPDevice(PlatformLogicPlugin.getProjectManager().getActivePasProject(), task.getDevice().getName());
	}

	/**
	 * @return the task the block instance that holds the link is deployed to
	 */
	@Override
	public Task getTaskForLink(Link link) {
		IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		Link part = link;
		// The link is shortened one tail at a time until a deployed task is found: for a/b/c with
		// only a/b deployed to T, a/b/c gives nothing and a/b gives T.
		while (project != null && part != null) {
			Task task = DeploymentUtilities.getDeployedLeafTask(project, part);
			// When removing the tail no longer changes the link, the root has been reached and the
			// walk ends, returning null if nothing was deployed.
			if (task != null || part.equals(part.removeTail())) {
				return task;
			}
			part = part.removeTail();
		}
		return null;
	}

	@Override
	public Safetytype getSafetytypeForInstancePath(Link link) {
		Task task = getTaskForLink(link);
		// A task whose isIsFS is true gives SAFE, any other task gives STANDARD, and no task gives
		// null.
		return task == null ? null : task.isIsFS() ? Safetytype.SAFE : Safetytype.STANDARD;
	}
}
