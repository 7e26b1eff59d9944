/*
 * Connects a device editor's tabs to the device's live connection and to its model. The online
 * state and the communication logic are looked up on MotionCoreLogic on every call rather than
 * cached, so connecting or disconnecting the device shows on the next call. Reset, clear fault and
 * save start a mission and return at once, while disable, hall phase, help text, parameter sending
 * and the CAN switch run through MissionHelper and block until the mission's end event. The
 * polling task and the observer registrations are tracked, so stopPolling and stopObserving undo
 * only what this controller set up.
 */
package com.dravera.pas.motion.common.logic.tabcontrollers;

import com.dravera.pas.motion.common.logic.commlogic.IMissionCommunicationLogic;
import com.dravera.pas.motion.common.logic.commlogic.MotionCoreLogic;
import com.dravera.pas.motion.common.logic.device.DeviceWrapperFactory;
import com.dravera.pas.motion.common.logic.drivestatus.DriveStatusDecoder;
import com.dravera.pas.motion.common.logic.drivestatus.IDriveStatus;
import com.dravera.pas.motion.common.logic.firmware.FirmwareParameterSupport;
import com.dravera.pas.motion.common.logic.firmware.FirmwareVersions;
import com.dravera.pas.motion.common.logic.listeners.SimpleMissionListener;
import com.dravera.pas.motion.common.logic.missions.CalcHPMission;
import com.dravera.pas.motion.common.logic.missions.ClearFaultMission;
import com.dravera.pas.motion.common.logic.missions.EnableMission;
import com.dravera.pas.motion.common.logic.missions.HSaveMission;
import com.dravera.pas.motion.common.logic.missions.HelpMission;
import com.dravera.pas.motion.common.logic.missions.ResetDriveMission;
import com.dravera.pas.motion.common.logic.missions.ResynchDriveConfigurationMission;
import com.dravera.pas.motion.common.logic.missions.SendDriveParameterMission;
import com.dravera.pas.motion.common.logic.missions.SwitchCANCommunicationMission;
import com.dravera.pas.motion.common.logic.model.DriveMotionCapabilityHelper;
import com.dravera.pas.motion.common.logic.model.MotionDeviceWrapper;
import com.dravera.pas.motion.common.logic.observe.IMotionObserver;
import com.dravera.pas.motion.common.logic.observe.MotionModelObservationManager;
import com.dravera.pas.motion.common.logic.primonetwork.PrimoNetworkRedirector;
import com.dravera.pas.motion.common.logic.profinet.CaseRestriction;
import com.dravera.pas.motion.common.logic.profinet.ProfinetPNSERNOType;
import com.dravera.pas.motion.common.logic.terminal.APMCMission;
import com.dravera.pas.motion.common.logic.terminal.ICommConstants;
import com.dravera.pas.motion.common.logic.terminal.IPMCMission;
import com.dravera.pas.motion.common.logic.terminal.OperationController;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent;
import com.dravera.pas.motion.common.logic.terminal.commontasks.polling.IPollingTask;
import com.dravera.pas.motion.common.model.DriveMotionCapability;
import com.dravera.pas.motion.common.model.FirmwareVersion;
import com.dravera.pas.motion.common.model.MotionDevice;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;

/**
 * Controller behind the tabs of a device editor. It knows whether the device is online, runs the
 * drive commands the tabs offer (reset, clear fault, save, disable, ...) as missions on the
 * device's communication logic, hands the tabs' polling tasks to the connection, and registers the
 * tabs as observers of the device model.
 */
public class MotionEditorTabController {

	/** The device the tabs show. */
	protected MotionDevice _tabDevice;

	/** Runs missions on the device and waits for their result. */
	protected MissionHelper _missionHelper;

	/** The observers registered by {@link #startObserving(IMotionObserver)}. */
	private final MotionModelObservationManager _observationManager = new MotionModelObservationManager();

	/** The polling task this controller attached to the connection, null if none. */
	private IPollingTask _pollingTask;

	/**
	 * Created on first use by getMotionDeviceWrapper and then kept. It is separate from the
	 * wrapper inside _missionHelper, which comes from DeviceWrapperFactory.
	 */
	private MotionDeviceWrapper _motionDeviceWrapper;

	/**
	 * @param device the device the tabs show
	 */
	public MotionEditorTabController(MotionDevice device) {
		_tabDevice = device;
		// The factory wrapper is created once here and stays bound to this device for the
		// controller's lifetime.
		_missionHelper = new MissionHelper(DeviceWrapperFactory.getInstance().createDeviceWrapper(device));
	}

	/**
	 * @return the device the tabs show
	 */
	public MotionDevice getDevice() {
		return _tabDevice;
	}

	/**
	 * @return a wrapper of the device, created on first use
	 */
	public MotionDeviceWrapper getMotionDeviceWrapper() {
		// Created once and kept, so the status and parameter reads below all go through the same
		// wrapper.
		if (_motionDeviceWrapper == null) {
			_motionDeviceWrapper = new MotionDeviceWrapper(_tabDevice);
		}
		return _motionDeviceWrapper;
	}

	/**
	 * @return the communication logic the device is registered with, null while offline
	 */
	public IMissionCommunicationLogic getDriveCoreLogic() {
		// Not cached: each call asks MotionCoreLogic, so a change in the connection is seen on the
		// next call.
		return MotionCoreLogic.getInstance().getCommunicationLogic(_tabDevice);
	}

	/**
	 * @return true if the device is registered with a connected communication logic
	 */
	public boolean isOnline() {
		return MotionCoreLogic.getInstance().isDeviceConnected(_tabDevice);
	}

	/**
	 * Reads the software enable flag from the drive status held in the model; the status is kept
	 * up to date by polling.
	 * 
	 * @return true if the drive reported software enable as set
	 */
	public boolean isSoftwareEnabled() {
		// Only FlagState.TRUE counts, so any other state, including one that polling has not
		// reported yet, gives false.
		return DriveStatusDecoder.getInstance().getSoftwareEnableSet(getMotionDeviceWrapper()) == IDriveStatus.FlagState.TRUE;
	}

	/**
	 * Hands the polling task to the device's connection, which runs it between missions.
	 * 
	 * @param pollingTask the task polling the values the tab shows
	 */
	public void setPollingTask(IPollingTask pollingTask) {
		IMissionCommunicationLogic logic = getDriveCoreLogic();
		// The task is remembered only when the connection accepts it. A refused task leaves
		// _pollingTask as it was, and while offline the call does nothing.
		if (logic != null && pollingTask != null && logic.setPollingTask(pollingTask, true)) {
			_pollingTask = pollingTask;
		}
	}

	/**
	 * Stops the polling task this controller attached, if the connection still runs it.
	 */
	public void stopPolling() {
		IMissionCommunicationLogic logic = getDriveCoreLogic();
		if (logic != null && _pollingTask != null) {
			OperationController controller = logic.getOperationController();
			// The identity check keeps this controller from stopping a task that another tab has
			// installed since.
			if (controller != null && controller.getPollingTask() == _pollingTask) {
				logic.setPollingTask(null, false);
			}
		}
		// Cleared in every case, so a later call does nothing, even if the device went offline in
		// between.
		_pollingTask = null;
	}

	/**
	 * Registers the observer for changes of the model objects it names.
	 * 
	 * @param observer a tab or control showing model data
	 */
	public void startObserving(IMotionObserver observer) {
		// The observer itself names the objects it watches.
		_observationManager.addObserver(observer, observer.getModelObjectsToObserve());
	}

	/**
	 * Removes the registrations for the model objects the observer names.
	 * 
	 * @param observer an observer registered with {@link #startObserving(IMotionObserver)}
	 */
	public void stopObserving(IMotionObserver observer) {
		// An observer that names no objects has nothing to remove.
		if (observer.getModelObjectsToObserve() != null) {
			for (org.eclipse.emf.ecore.EObject modelObject : observer.getModelObjectsToObserve()) {
				_observationManager.removeObserver(modelObject);
			}
		}
	}

	/**
	 * Removes all registrations made by this controller.
	 */
	public void stopObserving() {
		// Unlike stopObserving(observer), this does not depend on which objects the observers name
		// at the time of the call.
		_observationManager.stopObserveringEverything();
	}

	/**
	 * Removes the parameters the drive's firmware cannot report from a list of parameters to poll.
	 * 
	 * @param parameterNames the parameters the tab would like to poll
	 * @return the parameters the drive supports, in the given order
	 */
	public List<String> filterUnsupportedPollingParamaters(List<String> parameterNames) {
		// The unsupported list depends on the device type and on the firmware number taken from
		// the model, so it follows the firmware the drive last reported.
		List<String> unsupported = FirmwareParameterSupport.getUnsupportedParameters(_tabDevice.getDeviceType(), getDriveFirmwareVersion());

		List<String> supported = new ArrayList<String>();
		// Order and duplicates of the input are kept. Matching ignores case, so "VBUS" is dropped
		// when "vbus" is unsupported.
		for (String name : parameterNames) {
			if (!containsIgnoreCase(unsupported, name)) {
				supported.add(name);
			}
		}
		return supported;
	}

	/**
	 * @return the drive firmware version as number, for example 5.1 for version 5.1; unknown if
	 *         the model holds no valid drive firmware version
	 */
	private double getDriveFirmwareVersion() {
		// UNKOWN is kept when the capability, its firmware version or either version part is
		// missing.
		double version = FirmwareVersions.UNKOWN;
		DriveMotionCapability capability = _tabDevice.getDriveMotionCapability();
		FirmwareVersion firmwareVersion = capability == null ? null : capability.getFirmwareVersion();
		if (firmwareVersion != null && firmwareVersion.getMainversion() != null && firmwareVersion.getSubversion() != null) {
			try {
				// Main "5" and sub "1" give the text "5.1" and the number 5.1. A non-numeric part
				// such as sub "1b" throws, and the result stays unknown.
				version = Double.parseDouble(firmwareVersion.getMainversion() + "." + firmwareVersion.getSubversion()); //$NON-NLS-1$
			} catch (NumberFormatException e) {
				version = FirmwareVersions.UNKOWN;
			}
		}
		return version;
	}

	private static boolean containsIgnoreCase(List<String> names, String name) {
		for (String n : names) {
			if (n.equalsIgnoreCase(name)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Sets a drive parameter in the model of the device.
	 * 
	 * @param parameterName the parameter
	 * @param parameterValue the new value
	 * @throws ExecutionException if the model could not be changed
	 */
	public void setDriveParamater(String parameterName, String parameterValue) throws ExecutionException {
		// Only the model changes; nothing is sent to the drive.
		new DriveMotionCapabilityHelper(_tabDevice).setDriveParameter(parameterName, parameterValue);
	}

	/**
	 * Makes a drive parameter take a new value. While the device is online, the value is sent to
	 * the drive and read back into the model, so the model shows what the drive accepted; offline,
	 * only the model is changed.
	 * 
	 * @param parameterName the parameter
	 * @param parameterValue the new value
	 * @param resynchronise true to read the whole drive configuration into the model afterwards,
	 *            for parameters that change others
	 * @return the end event of the sending mission; null while offline or if the mission could not
	 *         be started
	 * @throws ExecutionException if the model could not be changed
	 * @throws InterruptedException if interrupted while waiting for the drive
	 */
	public PMCMissionEvent manageParameterUpdated(String parameterName, String parameterValue, boolean resynchronise)
			throws ExecutionException, InterruptedException {
		PMCMissionEvent event = null;
		// The online and offline paths exclude each other: offline, the model is changed and the
		// event stays null, so a null result does not tell offline apart from a mission that could
		// not be started.
		if (isOnline()) {
			// The resynchronisation is passed into the send mission rather than started here, so
			// only one mission is awaited.
			IPMCMission resync = resynchronise ? new ResynchDriveConfigurationMission(_tabDevice) : null;
			event = runMissionAndWait(new SendDriveParameterMission(_tabDevice, parameterName, parameterValue, true, resync));
		} else {
			setDriveParamater(parameterName, parameterValue);
		}
		return event;
	}

	/**
	 * Asks the drive for its help text on a parameter.
	 * 
	 * @param parameterName the parameter
	 * @return the help text; null while offline or if the drive gave none
	 * @throws InterruptedException if interrupted while waiting for the drive
	 */
	public String getTooltipText(String parameterName) throws InterruptedException {
		String text = null;
		if (isOnline()) {
			// Blocks until the help mission ends. Only an END_OK event with a String payload
			// counts, and every other outcome gives null.
			PMCMissionEvent event = runMissionAndWait(new HelpMission(_tabDevice, parameterName));
			if (event != null && event.getEventType() == PMCMissionEvent.PMCMissionEventType.END_OK
					&& event.getEventObject() instanceof String) {
				text = (String) event.getEventObject();
			}
		}
		return text;
	}

	/**
	 * Reads one part of the PROFINET identification the drive reports in PNSERNO. The parts are
	 * separated by blanks, in the order order number, serial number, hardware version, firmware
	 * version.
	 * 
	 * @param type the part to read
	 * @return the part, or null if the drive has not reported it
	 */
	public String getProfinetVersion(ProfinetPNSERNOType type) {
		String result = null;
		// Read from the parameter value cached in the model, not from the drive, so the result is
		// only as current as the last read of PNSERNO.
		String value = getMotionDeviceWrapper().getParamaterValue(ICommConstants.DRIVE_CMD_PNSERNO);
		if (value != null && type != null) {
			// Trimming first keeps a leading blank from producing an empty first part, and runs of
			// whitespace count as one separator: "A 12  B" gives "A", "12" and "B".
			String[] parts = value.trim().split("\\s+"); //$NON-NLS-1$
			// The enum ordinal serves as the index, so the order of the ProfinetPNSERNOType
			// constants must match the order of the parts; a type beyond the reported parts gives
			// null.
			if (type.ordinal() < parts.length && !parts[type.ordinal()].isEmpty()) {
				result = parts[type.ordinal()];
			}
		}
		return result;
	}

	/**
	 * @param value the value to check, may be null
	 * @param restriction the case the letters of the value must have
	 * @return true if the value has a letter of the other case
	 */
	public boolean containsInvalidCase(String value, CaseRestriction restriction) {
		boolean invalid = false;
		if (value != null && restriction != null) {
			// Only letters have a case, so digits and symbols never make a value invalid: "AB1-c"
			// fails UPPERCASEONLY at 'c'. Any other restriction value leaves the result false.
			for (char c : value.toCharArray()) {
				if ((restriction == CaseRestriction.UPPERCASEONLY && Character.isLowerCase(c))
						|| (restriction == CaseRestriction.LOWERCASEONLY && Character.isUpperCase(c))) {
					invalid = true;
					break;
				}
			}
		}
		return invalid;
	}

	/**
	 * @return true if the device is reached through a controller's CAN channel, which has to be
	 *         switched to the device before it can be polled
	 */
	public boolean needToSwitchCAN() {
		// Only MODE_REDIR_PRIMO needs a switch; every other mode gives false.
		return new PrimoNetworkRedirector(_tabDevice).getDriveCommunicationMode() == ICommConstants.DriveCommunicationMode.MODE_REDIR_PRIMO;
	}

	/**
	 * Switches the controller's CAN channel to the device and waits until this is done.
	 * 
	 * @throws InterruptedException if interrupted while waiting
	 */
	public void switchCANCommunication() throws InterruptedException {
		// The end event is dropped, so the caller does not learn whether the switch succeeded.
		runMissionAndWait(new SwitchCANCommunicationMission(_tabDevice));
	}

	/**
	 * Disables the drive and waits for the result.
	 * 
	 * @return true if the drive was disabled
	 * @throws InterruptedException if interrupted while waiting
	 */
	public boolean doDisable() throws InterruptedException {
		// A mission that could not be started gives null and so false, the same as one that
		// failed.
		PMCMissionEvent event = runMissionAndWait(new EnableMission(_tabDevice, true));
		return event != null && event.getEventType() == PMCMissionEvent.PMCMissionEventType.END_OK;
	}

	/**
	 * Lets the drive calculate its hall phase and waits for the result.
	 * 
	 * @param monitor shows the progress
	 * @param rpm the speed to turn the motor with
	 * @param degree the angle
	 * @return the end event of the mission; null if it could not be started
	 * @throws InterruptedException if interrupted while waiting
	 */
	public PMCMissionEvent doCalcHP(IProgressMonitor monitor, String rpm, String degree) throws InterruptedException {
		// rpm and degree are passed on as text, with no range check here.
		return runMissionAndWait(new CalcHPMission(_tabDevice, monitor, rpm, degree));
	}

	/**
	 * Starts a reset of the drive (disable, cold start, status). Does not wait; the mission runs
	 * on the device's communication logic.
	 * 
	 * @param resynchronise true to read the drive configuration into the model after the reset
	 * @return true if the mission was started
	 */
	public boolean doReset(boolean resynchronise) {
		// The resynchronisation is chained as the successor rather than started here, because this
		// method returns before the reset ends.
		IPMCMission successor = resynchronise ? new ResynchDriveConfigurationMission(_tabDevice) : null;
		return startMission(new ResetDriveMission(_tabDevice, successor));
	}

	/**
	 * Starts clearing the drive's faults. Does not wait.
	 * 
	 * @return true if the mission was started
	 */
	public boolean doClearFault() {
		return startMission(new ClearFaultMission(_tabDevice));
	}

	/**
	 * Starts saving the drive's parameters in its non-volatile memory. Does not wait.
	 * 
	 * @return true if the mission was started
	 */
	public boolean doSave() {
		// A NullProgressMonitor is passed because nothing shows the progress of this save.
		return startMission(new HSaveMission(_tabDevice, new NullProgressMonitor()));
	}

	/**
	 * @return true if the mission was started on the device's communication logic
	 */
	private boolean startMission(IPMCMission mission) {
		IMissionCommunicationLogic logic = getDriveCoreLogic();
		// While offline the mission is never handed over, and false is returned.
		return logic != null && logic.runCommunicationMission(mission);
	}

	/**
	 * @return the end event of the mission; null if it could not be started
	 */
	private PMCMissionEvent runMissionAndWait(APMCMission mission) throws InterruptedException {
		// Unlike startMission, this goes through MissionHelper; waitAndCleanUp blocks until the
		// listener has received the end event or gives null.
		SimpleMissionListener listener = _missionHelper.runDeviceMission(mission);
		return _missionHelper.waitAndCleanUp(listener);
	}
}
