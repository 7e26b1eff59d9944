/*
 * Static helpers between the watch list GUI and the control/force logic. The start methods run
 * checks on the caller's thread first: blocking online activity, prepared value present, sync, the
 * start pre-check and the logon. Only then do they hand the real control or force to a new thread,
 * so failures before the start reach the caller as a VariableForceStateException. The force-list
 * helpers read the active jobs per device of the active project, and match them to watched
 * variables by their links.
 */
package com.dravera.pas.iec1131.debug.gui.controlforce;

import com.dravera.pas.hal.debug.adapter.model.common.JobItem;
import com.dravera.pas.hal.debug.adapter.model.force.ForceJob;
import com.dravera.pas.hal.debug.core.gns.GlobalNameService;
import com.dravera.pas.iec1131.debug.gui.common.DebugGUIUtilities;
import com.dravera.pas.iec1131.debug.gui.controlforce.dialogs.ForceGUIUtilities;
import com.dravera.pas.iec1131.debug.gui.controlforce.dialogs.LogonUtilities;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.logic.common.ForceControlLogicUtilities;
import com.dravera.pas.iec1131.debug.logic.controlforce.ForceControlManager;
import com.dravera.pas.iec1131.debug.logic.controlforce.ForceRefreshInfoContainer;
import com.dravera.pas.iec1131.debug.logic.controlforce.VariableControlFactory;
import com.dravera.pas.iec1131.debug.logic.controlforce.VariableForceFactory;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchLogicControl;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;
import com.dravera.pas.platform.deployment2.logic.AbstractDeploymentTarget;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The control and force operations of the watch list view, the force list and the API commands:
 * the checks before a start (blocking online activities, sync with the online program, logon of
 * the safety or standard side) and the force jobs active on the project's devices.
 */
public final class ForceControlUtils {

	private ForceControlUtils() {
	}

	/**
	 * Reads the force jobs active on each device of the active project.
	 * 
	 * @return one item per device with force jobs (empty if none or no project is active)
	 */
	public static List<ForceListItem> getForceItems() {
		List<ForceListItem> items = new ArrayList<ForceListItem>();
		IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		if (project == null) {
			return items;
		}
		String projectName = project.getModel().getName();
		// One ForceListItem is made per deployment target. The jobs of all its resources are
		// merged into it.
		for (AbstractDeploymentTarget target : DeploymentController.getInstance(project).getDeploymentTargets(false)) {
			ForceListItem item = new ForceListItem(target.getName());
			for (PLCResource resource : target.getResources()) {
				String gatewayId = GlobalNameService.getGatewayIdFromResource(projectName, target.getName(),
						resource.getInterfaceName());
				// A resource without a gateway id in the name service has no jobs to read and is
				// skipped.
				if (gatewayId == null) {
					continue;
				}
				List<ForceJob> jobs = VariableForceFactory.getInstance().getForceJobsForDevice(gatewayId,
						target.getOrderNumber(), target.getReleaseCycleNumber());
				if (jobs != null) {
					item.getChildren().addAll(jobs);
				}
			}
			// Devices without active jobs are left out, so an empty result means no job anywhere,
			// not no devices.
			if (!item.getChildren().isEmpty()) {
				items.add(item);
			}
		}
		return items;
	}

	/**
	 * Matches the watched variables (nested ones included) with the force jobs active on the
	 * devices, for VariableForceFactory.refreshAllForcedVariables.
	 * 
	 * @return the matched variables and the job of each
	 */
	public static ForceRefreshInfoContainer getForceRefreshItems() {
		ForceRefreshInfoContainer container = new ForceRefreshInfoContainer();
		Map<WatchedVariable, ForceJob> variableToJobs = new HashMap<WatchedVariable, ForceJob>();
		List<WatchedVariable> matched = new ArrayList<WatchedVariable>();
		List<WatchedVariable> watched = VariableWatchLogicControl.getInstance().getAllWatchedVariablesIncludingNestedVariables();
		// Every job is tested against every watched variable, so the cost grows with jobs times
		// variables.
		for (ForceListItem item : getForceItems()) {
			for (ForceJob job : item.getChildren()) {
				for (WatchedVariable var : watched) {
					// The containsKey test keeps only the first job found for a variable, in
					// device and job order. matched therefore never holds a variable twice.
					if (var.getLink() != null && !variableToJobs.containsKey(var)
							&& ForceControlLogicUtilities.getJobItem(var.getLink(), job.getJob().values()) != null) {
						variableToJobs.put(var, job);
						matched.add(var);
					}
				}
			}
		}
		container.setMatchedVars(matched);
		container.setVariableToJobs(variableToJobs);
		return container;
	}

	/**
	 * @return the watched variables (nested ones included) that stand for the job item's variable
	 */
	public static List<WatchedVariable> findMatchingVars(JobItem jobItem) {
		List<WatchedVariable> found = new ArrayList<WatchedVariable>();
		if (jobItem.getLink() == null) {
			return found;
		}
		// Links are compared as text, ignoring case. One job item can match several watched
		// entries of the same variable, nested ones included.
		String link = jobItem.getLink().toString();
		for (WatchedVariable var : VariableWatchLogicControl.getInstance().getAllWatchedVariablesIncludingNestedVariables()) {
			if (var.getLink() != null && var.getLink().toString().equalsIgnoreCase(link)) {
				found.add(var);
			}
		}
		return found;
	}

	/**
	 * Controls the given variables with their prepared values (once, the values are written).
	 * 
	 * @throws VariableForceStateException if another online activity blocks it, the project is not
	 *           in sync with the devices or the user cancels the logon
	 */
	public static void startControllingVariables(List<WatchedVariable> variables) throws VariableForceStateException {
		if (DebugGUIUtilities.isBlockingOnlineActionRunning(ResourceMessages.VW_CANNOT_CONTROL_msg)) {
			throw new VariableForceStateException(VariableForceStateException.StartForceErrorType.START_NOT_ALLOWED);
		}
		// prepare may open logon dialogs, so it runs on the calling thread. It throws before any
		// thread is started.
		final List<WatchedVariable> toControl = prepare(variables, com.dravera.pas.iec1131.debug.model.ServicesSupported.CONTROL,
				ResourceMessages.MSG_FS_LOGON_REQUIRED_FOR_CONTROL, ResourceMessages.MSG_ST_LOGON_REQUIRED_FOR_CONTROL);
		// The flag is reset before each start, so an error dialog can be shown again for this run.
		VariableControlFactory.getInstance().setErrorDialogAlreadyShown(false);
		// The control runs on its own thread. Errors there no longer reach this caller as
		// exceptions.
		new Thread(() -> VariableControlFactory.getInstance().startControllingVariables(toControl)).start();
	}

	/**
	 * Forces the given variables with their prepared values.
	 * 
	 * @param variables the variables to force
	 * @param delayMillis the time in ms to wait before the force is requested (0: at once)
	 * @throws VariableForceStateException if another online activity blocks it, the project is not
	 *           in sync with the devices or the user cancels the logon
	 */
	public static void startForcingVariables(List<WatchedVariable> variables, final long delayMillis)
			throws VariableForceStateException {
		if (DebugGUIUtilities.isBlockingOnlineActionRunning(ResourceMessages.VW_CANNOT_FORCE_msg)) {
			throw new VariableForceStateException(VariableForceStateException.StartForceErrorType.START_NOT_ALLOWED);
		}
		final List<WatchedVariable> toForce = prepare(variables, com.dravera.pas.iec1131.debug.model.ServicesSupported.FORCE,
				ResourceMessages.MSG_FS_LOGON_REQUIRED_FOR_FORCE, ResourceMessages.MSG_ST_LOGON_REQUIRED_FOR_FORCE);
		VariableForceFactory.getInstance().setErrorDialogAlreadyShown(false);
		new Thread(() -> {
			// The wait runs on the new thread, so the caller returns at once. With a delay of
			// 1500, the force is requested about 1.5 s later.
			if (delayMillis > 0) {
				try {
					Thread.sleep(delayMillis);
				} catch (InterruptedException e) {
					// An interrupt during the wait restores the interrupt flag and skips the force
					// entirely.
					Thread.currentThread().interrupt();
					return;
				}
			}
			VariableForceFactory.getInstance().startForcingVariables(toForce);
		}).start();
	}

	/**
	 * Stops the force of the given variables (after the logon the stop needs).
	 * 
	 * @return the variables whose stop was requested, null if the user cancelled the logon
	 */
	public static List<WatchedVariable> stopForcingVariables(List<WatchedVariable> variables) {
		// A new list is passed on, so removing non-forceable entries never touches the caller's
		// list.
		List<WatchedVariable> forceable = ForceGUIUtilities.removeNonForceableVars(new ArrayList<WatchedVariable>(variables));
		final List<WatchedVariable> toStop = LogonUtilities.handleLogon(forceable,
				ResourceMessages.MSG_FS_LOGON_REQUIRED_FOR_STOP_FORCE, ResourceMessages.MSG_ST_LOGON_REQUIRED_FOR_STOP_FORCE);
		if (toStop == null) {
			return null;
		}
		// An empty list after logon makes no stop request. It is still returned non-null, which
		// stopForcing treats as a requested stop.
		if (!toStop.isEmpty()) {
			VariableForceFactory.getInstance().stopForcingVariables(toStop);
		}
		return toStop;
	}

	/**
	 * The variables with a prepared value that support the service, after the sync check and the
	 * logon.
	 */
	private static List<WatchedVariable> prepare(List<WatchedVariable> variables,
			com.dravera.pas.iec1131.debug.model.ServicesSupported service, String fsLogonMessage, String stLogonMessage) {
		List<WatchedVariable> selected = new ArrayList<WatchedVariable>();
		for (WatchedVariable var : variables) {
			// Each given variable adds to selected the variables that support the service, as
			// ForceControlLogicUtilities finds them.
			ForceControlLogicUtilities.getControllableOrForcableVariables(var, selected, service);
		}
		List<WatchedVariable> prepared = new ArrayList<WatchedVariable>();
		for (WatchedVariable var : selected) {
			// Example: of three selected variables, one with an empty prepared value and one out
			// of sync, only the third goes on to the pre-check.
			if (var.getControlForcePrepareVal() != null && !var.getControlForcePrepareVal().isEmpty()
					&& !var.isOutOfSync()) {
				prepared.add(var);
			}
		}
		// Nothing left to start and a failed pre-check give the same START_NOT_ALLOWED.
		if (prepared.isEmpty() || !ForceControlManager.performStartPreCheck(prepared)) {
			throw new VariableForceStateException(VariableForceStateException.StartForceErrorType.START_NOT_ALLOWED);
		}
		List<WatchedVariable> loggedOn = LogonUtilities.handleLogon(prepared, fsLogonMessage, stLogonMessage);
		// An empty result after logon counts as a cancelled logon, like null.
		if (loggedOn == null || loggedOn.isEmpty()) {
			throw new VariableForceStateException(VariableForceStateException.StartForceErrorType.LOGON_CANCELLED);
		}
		return loggedOn;
	}
}
