/*
 * Opens the online task information dialog for a selected project, devices or PLC resources.
 * selectionChanged records which kind was selected, keeps the selected objects and enables the
 * action, and run later relies on that state. In run, if online activity is found the action
 * stops; otherwise, when the current project is active, LED watch subscriptions are dropped and a
 * tool privilege check is done if the selection holds safe data. It then syncs the local runtime,
 * gathers out-of-sync pre-R13 device names and opens the dialog only when it reports tasks.
 */
package com.dravera.pas.network.online.taskinfo.action;

import com.dravera.pas.network.online.runtimeinterface.ledstates.util.LedStatesProcessManager;
import com.dravera.pas.network.online.runtimeinterface.ledstates.variwatch.LEDStatesVariableWatchProcess;
import com.dravera.pas.network.online.taskinfo.ui.OnlineTaskInfoDialog;
import com.dravera.pas.network.online.taskinfo.utils.UIUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.gui.util.ProjectSyncUtil;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.fslogin.ProjectSafeDataChecker;
import com.dravera.pas.platform.logic.internal.resources.PasProject;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.online.logic.projectsync.IOnlineStatusManager;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;
import com.dravera.pas.services.core.model.services.IPasDevice;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IActionDelegate;

/**
 * This class invokes Online Task Information dialog for an {@link IPasProject},
 * {@link IPasDevice} and {@link PLCResource}.
 * 
 * 
 */
public class ShowTaskInfoAction implements IActionDelegate {

	/**
	 * Holds one of the enum names ("project", "device" or "resource") and picks the branch in each
	 * of run's three selection chains.
	 */
	private String currentSelection;
	private List<IPasDevice> _selectedDevices;
	/**
	 * Computed in run just before the dialog is built and passed to every dialog constructor.
	 */
	private List<String> _nonSyncPreR13Devices;
	private List<PLCResource> _selectedResources;

	/**
	 * The names are what currentSelection is compared against with equals, so they must stay
	 * distinct.
	 */
	public enum OnlineTaskInfoSelections {
		PASPROJECT("project"), PASDEVICE("device"), PASRESOURCE("resource");

		private final String name;

		private OnlineTaskInfoSelections(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}
	};

	private static Logger logger = null;

	/**
	 * Created lazily on first call and cached in the static field.
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(ShowTaskInfoAction.class);
		}
		return logger;
	}

	public ShowTaskInfoAction() {
	}

	/**
	 * @see IActionDelegate#run(IAction)
	 */
	@Override
	public void run(IAction action) {
		PlatformCorePlugin.getUserActionsLogger().log(
				Level.toLevel("USER_ACTION"),
				"Showing online task information for " + currentSelection + ".");

		// Any detected online activity ends the action before logging in, syncing or opening the
		// dialog.
		if (UIUtils.checkForOnlineActivity() == true) {
			return;
		}
		// The safe-data login check runs only for an active current project; otherwise run goes
		// straight to the runtime sync.
		if ((PlatformLogicPlugin.getProjectManager().getCurrentPasProject())
				.isActive()) {
			LEDStatesVariableWatchProcess ledProcess = LedStatesProcessManager
					.instance().getCurrentLEDVariWatchProcess();
			if (ledProcess != null) {
				ledProcess.unsubscribeAll();
			}

			// Start of FS login code to verify login
			IAuthenticationService authenticationService = (IAuthenticationService) PASServicePlugin
					.getPASService(IAuthenticationService.class.getName());

			// Device and resource selections check safe data and privilege only for their first
			// element, not for the whole selection.
			boolean doesContainSafeData = false;
			if (currentSelection.equals(OnlineTaskInfoSelections.PASPROJECT
					.getName())) {
				doesContainSafeData = ProjectSafeDataChecker
						.doesProjectContainSafeData();
				if (doesContainSafeData) {
					IPasProject pasProject = PlatformLogicPlugin
							.getProjectManager().getCurrentPasProject();
					boolean isEnable = authenticationService
							.evaluateToolPrivilege(pasProject, 1004, true);
					// A denied privilege ends the action, so neither sync nor dialog happens.
					if (!isEnable) {
						return;
					}
				}
			} else if (currentSelection
					.equals(OnlineTaskInfoSelections.PASDEVICE.getName())) {
				doesContainSafeData = DeviceSafeDataChecker
						.doesDeviceContainSafeData(_selectedDevices.get(0));
				if (doesContainSafeData) {
					IPasProject pasProject = PlatformLogicPlugin
							.getProjectManager().getPasProject(
									(EObject) _selectedDevices.get(0));
					boolean isEnable = authenticationService
							.evaluateToolPrivilege(pasProject, 1004, true);
					if (!isEnable) {
						return;
					}
				}
			} else if (currentSelection
					.equals(OnlineTaskInfoSelections.PASRESOURCE.getName())) {
				doesContainSafeData = ResourceSafeDataChecker
						.doesResourceContainSafeData(_selectedResources.get(0));
				if (doesContainSafeData) {
					IPasProject pasProject = _selectedResources.get(0)
							.getPasProject();
					boolean isEnable = authenticationService
							.evaluateToolPrivilege(pasProject, 1004, true);
					if (!isEnable) {
						return;
					}
				}
			}
			// End of FS login code
		}
		
		// A false result from the sync stops the action before any dialog is built.
		boolean isSync = ProjectSyncUtil.syncLocalRuntimeIfNecessary(
				true, true, false);
		if (!isSync) {
			return;
		}

		if (currentSelection.equals(OnlineTaskInfoSelections.PASPROJECT
				.getName())) {
			// Project and resource selections check every device known to the online status
			// manager, while the device branch checks only the names of the selected devices.
			Iterable<String> allDevices = IOnlineStatusManager.SingleTon.get().getAllDevices();
			_nonSyncPreR13Devices = TaskInfoOnlineChangeUtils
					.findNonSyncPreR13Devices(allDevices);
		} else if (currentSelection.equals(OnlineTaskInfoSelections.PASDEVICE
				.getName())) {
			_nonSyncPreR13Devices = TaskInfoOnlineChangeUtils
					.findNonSyncPreR13Devices(getSelectedDevcieNames());
		} else if (currentSelection
				.equals(OnlineTaskInfoSelections.PASRESOURCE.getName())) {
			Iterable<String> allDevices = IOnlineStatusManager.SingleTon.get().getAllDevices();
			_nonSyncPreR13Devices = TaskInfoOnlineChangeUtils
					.findNonSyncPreR13Devices(allDevices);
		}

		OnlineTaskInfoDialog onlineTaskInfoDlg = null;
		// Each selection kind uses a different dialog constructor: project passes no objects,
		// device passes the device list, and resource passes the list plus its first element.
		if (currentSelection.equals(OnlineTaskInfoSelections.PASPROJECT
				.getName())) {
			onlineTaskInfoDlg = new OnlineTaskInfoDialog(Display.getDefault()
					.getActiveShell(), OnlineTaskInfoSelections.PASPROJECT
					.getName(), _nonSyncPreR13Devices);
		} else if (currentSelection.equals(OnlineTaskInfoSelections.PASDEVICE
				.getName())) {
			onlineTaskInfoDlg = new OnlineTaskInfoDialog(Display.getDefault()
					.getActiveShell(), OnlineTaskInfoSelections.PASDEVICE
					.getName(), _selectedDevices, _nonSyncPreR13Devices);
		} else if (currentSelection
				.equals(OnlineTaskInfoSelections.PASRESOURCE.getName())) {
			onlineTaskInfoDlg = new OnlineTaskInfoDialog(Display.getDefault()
					.getActiveShell(), OnlineTaskInfoSelections.PASRESOURCE
					.getName(), _selectedResources, _selectedResources.get(0),
					_nonSyncPreR13Devices);
		}
		if (onlineTaskInfoDlg != null) {
			boolean isTaskAvailablePresent = onlineTaskInfoDlg
					.getTaskAvailable();
			// The dialog is built in every case but shown only when it reports an available task.
			if (isTaskAvailablePresent) {
				onlineTaskInfoDlg.open();
			}
		}
	}

	/**
	 * @see IActionDelegate#selectionChanged(IAction, ISelection)
	 */
	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		try {
			if (selection instanceof IStructuredSelection) {
				StructuredSelection structuredSel = (StructuredSelection) selection;
				if (structuredSel.getFirstElement() instanceof PasProject) {
					PasProject pasProj = (PasProject) structuredSel
							.getFirstElement();
					// The project branch enables or disables the action but always records the
					// project selection before returning.
					if (pasProj != null && pasProj.isActive()
							&& !pasProj.isProjectCorruptOnDisk()) {
						action.setEnabled(true);
					} else {
						action.setEnabled(false);
					}
					currentSelection = OnlineTaskInfoSelections.PASPROJECT
							.getName();
					return;
				} else if (structuredSel.getFirstElement() instanceof IPasDevice) {
					// The list is stored before the checks, so it changes even when the action
					// ends up disabled.
					_selectedDevices = structuredSel.toList();
					for (IPasDevice currDevice : _selectedDevices) {
						IPasProject currPasProject = PlatformLogicPlugin.getProjectManager().getPasProject((EObject) currDevice);
						// One device in an inactive project disables the action, and
						// currentSelection then keeps its previous value.
						if (currPasProject.isActive() == false) {
							action.setEnabled(false);
							return;
						}
					}
					action.setEnabled(true);
					currentSelection = OnlineTaskInfoSelections.PASDEVICE
							.getName();
					return;
				} else if (structuredSel.getFirstElement() instanceof PLCResource) {
					_selectedResources = structuredSel.toList();
					for (PLCResource resource : _selectedResources) {
						IPasProject currProject = resource.getPasProject();
						if (currProject.isActive() == false) {
							action.setEnabled(false);
							return;
						}
						// A resource counts as non-empty if any of its tasks has a deployed leaf
						// link in the IEC1131 or MULTI domain; one empty resource disables the
						// whole selection.
						boolean taskEmpty = true;
						List<Task> resourceTasks = resource.getTasks();
						for (Task currTask : resourceTasks) {
							List<Link> deployed1131Links = DeploymentUtilities
									.getDeployedLeafLinks(currTask,
											Link.Domain.IEC1131);
							List<Link> deployedMultiLinks = DeploymentUtilities
									.getDeployedLeafLinks(currTask,
											Link.Domain.MULTI);
							if (deployed1131Links.size() > 0
									|| deployedMultiLinks.size() > 0) {
								taskEmpty = false;
							}
						}
						if (taskEmpty == true) {
							action.setEnabled(false);
							return;
						}

					}
					action.setEnabled(true);
					currentSelection = OnlineTaskInfoSelections.PASRESOURCE
							.getName();
					return;
				}
			}
		} catch (Exception ex) {
			// Exceptions are logged and swallowed, so the action keeps whatever enabled state and
			// selection it had before.
			ExceptionLogger.logException(ex);
		}
	}

	/**
	 * Maps each selected device to the name of its adapted device, keeping selection order; used
	 * only for the device branch in run.
	 */
	private List<String> getSelectedDevcieNames() {
		List<String> deviceNames = new ArrayList<String>();
		ISSPDeviceService service = (ISSPDeviceService) PASServicePlugin
				.getPASService(ISSPDeviceService.class);
		for (IPasDevice device : _selectedDevices) {
			ISSPDevice sspDev = service.adaptWithAssertion(device);
			deviceNames.add(sspDev.getName());
		}
		return deviceNames;
	}
}
