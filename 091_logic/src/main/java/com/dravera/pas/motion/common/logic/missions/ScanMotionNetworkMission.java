/*
 * Runs a step-by-step scan of the motion network that is driven by repeated doRun calls, with one
 * step handled per call. Steps that start a communication task advance only when the start
 * succeeds, and each following wait step polls _oCDone. The mission first connects and finds the
 * hardware, then loops over every detected drive by index. For each drive it reads several
 * parameters, plus HVER on safety-card drives, and stores serial number and firmware version. It
 * finishes with the detected network node, which getDetectedDevices also exposes. _currentDrive
 * and _getDriveParamTask carry state from a start step to its wait step.
 */
package com.dravera.pas.motion.common.logic.missions;

import com.dravera.pas.motion.common.logic.ExpansionCardMap;
import com.dravera.pas.motion.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.model.FirmwareVersionUtil;
import com.dravera.pas.motion.common.logic.model.MotionDeviceWrapper;
import com.dravera.pas.motion.common.logic.parser.DriveFirmwareLineParser;
import com.dravera.pas.motion.common.logic.terminal.APMCMission;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent;
import com.dravera.pas.motion.common.logic.terminal.commontasks.AFindHWTask;
import com.dravera.pas.motion.common.logic.terminal.commontasks.FindControllerHWTask;
import com.dravera.pas.motion.common.logic.terminal.commontasks.FindDriveHWTask;
import com.dravera.pas.motion.common.logic.terminal.commontasks.FirstConnectTask;
import com.dravera.pas.motion.common.logic.terminal.commontasks.GetDriveParameterTask;
import com.dravera.pas.motion.common.logic.terminal.commontasks.SendDriveParameterTask;
import com.dravera.pas.motion.common.logic.terminal.commontasks.SwitchCANCommunicationTask;
import com.dravera.pas.motion.common.logic.util.GenericMotionDeviceUtil;
import com.dravera.pas.motion.common.logic.util.HverDisDeviceIDSplitter;
import com.dravera.pas.motion.common.logic.util.MotionDeviceInspectorUtils;
import com.dravera.pas.motion.common.logic.util.MotionDeviceTypeHelper;
import com.dravera.pas.motion.common.logic.util.NetworkInspectorUtils;
import com.dravera.pas.motion.common.model.ConfigurationModelFactory;
import com.dravera.pas.motion.common.model.DISOnlineData;
import com.dravera.pas.motion.common.model.DeviceType;
import com.dravera.pas.motion.common.model.DriveMotionCapability;
import com.dravera.pas.motion.common.model.DriveParamaterSaveType;
import com.dravera.pas.motion.common.model.DriveParameter;
import com.dravera.pas.motion.common.model.FirmwareVersion;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.common.model.NetworkNode;

import java.util.ArrayList;
import java.util.List;

/**	This mission scans the motion network and reads all important parameters from the drives connected to the network.
 * 
 *
 */
public class ScanMotionNetworkMission extends APMCMission {
	
	//Safety cards with an ArtNo at or above this value get DIS3 online data
	private static final int artNoDis3Threshold = 680010;	
	
	/**
	 * Its result decides which hardware search runs and whether each drive needs a CAN switch.
	 * isDeviceUnknownButHasReturnedData also reads it.
	 */
	protected FirstConnectTask _firstConnectTask;
	protected AFindHWTask _findHWTask;
	/**
	 * Null until the hardware search completes or a bootloader placeholder node is built. It is
	 * passed as the result on a successful finish.
	 */
	protected NetworkNode _detectedDevices = null;
	/**
	 * Reused for most parameter reads, because the wait steps read the value from whichever read
	 * task was started last.
	 */
	protected GetDriveParameterTask _getDriveParamTask;
	/**
	 * Filled once from the detected network with DRIVE and CONTROLLER_DRIVE devices, then walked
	 * by _currentDriveIndex.
	 */
	protected List<MotionDevice> _detectedDrives = new ArrayList<MotionDevice>();
	
	/**
	 * Advanced only in DRIVE_STEPS_NEXT. It ends one past the last drive, which is why progress
	 * clamps it.
	 */
	protected int _currentDriveIndex = 0;
	protected MotionDevice _currentDrive;

	/** All the steps of this mission.
	 *
	 */
	protected enum MySteps implements IPMCMissionStep {
		/**
		 * Ordinals feed the progress math. DRIVE_STEPS_START (5) to DRIVE_STEPS_END (24) spans 19
		 * per-drive steps, and FINISH_MISSION is 25, so new per-drive steps must stay between
		 * those two.
		 */
		INIT_MISSION, FIRST_CONNECT_TASK, WAIT_FOR_FIRST_CONNECT_TASK, FIND_HARDWARE_TASK, WAIT_FOR_FIND_HARDWARE_TASK, DRIVE_STEPS_START, SWITCH_COMMUNICATION, WAIT_SWITCH_COMMUNICATION, SET_MSG, WAIT_MSG, GET_DRIVE_CMDDLY, WAIT_DRIVE_CMDDLY, GET_DRIVE_OPTION, WAIT_DRIVE_OPTION, GET_DRIVE_OPTION2, WAIT_DRIVE_OPTION2, SERIAL_OPTIONS, GET_SAFETY_CARD_SERIAL, WAIT_SAFETY_CARD_SERIAL, GET_DRIVE_SERIALNO, WAIT_DRIVE_SERIALNO, GET_DRIVE_VER, WAIT_DRIVE_VER, DRIVE_STEPS_NEXT, DRIVE_STEPS_END, FINISH_MISSION;
	}
	
	/** Create a new ScanMotionNetworkMission.
	 * 
	 */
	public ScanMotionNetworkMission() {
		// Sets the entry step so the first doRun call handles INIT_MISSION.
		setNextStep(MySteps.INIT_MISSION, false);
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.motion.common.logic.terminal.APMCMission#doRun()
	 */
	@Override
	protected void doRun() {

		// If startCommunicationTask returns false, the step is left unchanged, so the next call
		// builds and starts a fresh task for the same step.
		switch ((MySteps)_currentStep) {

			case INIT_MISSION:
				setNextStep(MySteps.FIRST_CONNECT_TASK, true);
				break;
			case FIRST_CONNECT_TASK:
				_firstConnectTask = new FirstConnectTask();
				if(startCommunicationTask(_firstConnectTask, this, true)) {
					setNextStep(MySteps.WAIT_FOR_FIRST_CONNECT_TASK, true);
				}
				break;
			case WAIT_FOR_FIRST_CONNECT_TASK:
				if(_oCDone) {
					setNextStep(MySteps.FIND_HARDWARE_TASK, true);
				}
				break;
			case FIND_HARDWARE_TASK:
				doFindHardwareTaskStep();
				break;
			case WAIT_FOR_FIND_HARDWARE_TASK:
				doWaitForFindHardwareTaskStep();
				break;
			case DRIVE_STEPS_START:
				doDriveStepsStartStep(); 
				break;
			case SWITCH_COMMUNICATION:
				SwitchCANCommunicationTask switchCommunicationTask = new SwitchCANCommunicationTask(_currentDrive);
				if(startCommunicationTask(switchCommunicationTask, this, true)) {
					setNextStep(MySteps.WAIT_SWITCH_COMMUNICATION, true);
				}
				break;
			case WAIT_SWITCH_COMMUNICATION:
				if(_oCDone) {
					setNextStep(MySteps.SET_MSG, true);
				}
				break;
			case SET_MSG:
				// MSG is set to 0 only after switching to a drive through the controller; direct
				// drive connections skip this step.
				SendDriveParameterTask sendMSGParameterTask = new SendDriveParameterTask(_currentDrive, "MSG", "0", true, true);
				if(startCommunicationTask(sendMSGParameterTask, this, true)) {
					setNextStep(MySteps.WAIT_MSG, true);
				}
				break;
			case WAIT_MSG:
				if(_oCDone) {
					setNextStep(MySteps.GET_DRIVE_CMDDLY, true);
				}
				break;
			case GET_DRIVE_CMDDLY:
				// CMDDLY is saved as NORMAL, while the later reads use COMMENT.
				_getDriveParamTask = new GetDriveParameterTask("CMDDLY", _currentDrive, DriveParamaterSaveType.NORMAL, false);
				if(startCommunicationTask(_getDriveParamTask, this, false)) {
					setNextStep(MySteps.WAIT_DRIVE_CMDDLY, true);
				}
				break;
			case WAIT_DRIVE_CMDDLY:
				if(_oCDone) {
					setNextStep(MySteps.GET_DRIVE_OPTION, true);
				}
				break;
			case GET_DRIVE_OPTION:
				_getDriveParamTask = new GetDriveParameterTask("OPTION", _currentDrive, DriveParamaterSaveType.COMMENT, false);
				if(startCommunicationTask(_getDriveParamTask, this, true)) {
					setNextStep(MySteps.WAIT_DRIVE_OPTION, true);
				}
				break;
			case WAIT_DRIVE_OPTION:
				if(_oCDone) {
					setNextStep(MySteps.GET_DRIVE_OPTION2, true);
				}
				break;
			case GET_DRIVE_OPTION2:
				// Only PMCPROTEGOD drives read OPTION2 and may get a safety-card read; other types
				// jump straight to SERIALNO.
				if(_currentDrive.getDeviceType().equals(DeviceType.PMCPROTEGOD)) {
					_getDriveParamTask = new GetDriveParameterTask("OPTION2", _currentDrive, DriveParamaterSaveType.COMMENT, false);
					if(startCommunicationTask(_getDriveParamTask, this, false)) {
						setNextStep(MySteps.WAIT_DRIVE_OPTION2, true);
					}
				}
				else {
					setNextStep(MySteps.GET_DRIVE_SERIALNO, true);
				}
				break;
			case WAIT_DRIVE_OPTION2:
				if(_oCDone) {
					setNextStep(MySteps.SERIAL_OPTIONS, true);
				}
				break;
			case SERIAL_OPTIONS:
				// Defaults to the serial-number read. The HVER read is inserted only when the
				// stored OPTION2 value maps to a SAFETYCARD expansion card.
				MySteps nextMySteps = MySteps.GET_DRIVE_SERIALNO;
				if(_currentDrive.getDeviceType().equals(DeviceType.PMCPROTEGOD)) {
					MotionDeviceWrapper driveWrapper = new MotionDeviceWrapper(_currentDrive);
					String actualOPTION2 = driveWrapper.getParamaterValue("OPTION2");				
					if(ExpansionCardMap.getExpansionCardType(actualOPTION2).equals(ExpansionCardMap.ExpansionCardType.SAFETYCARD)) {
						nextMySteps= MySteps.GET_SAFETY_CARD_SERIAL;
					}
				}
				setNextStep(nextMySteps, true);
				break;
			case GET_SAFETY_CARD_SERIAL:
				// Kept local rather than in _getDriveParamTask. applySafetyCardOnlineData reads
				// HVER back from the drive's stored parameters instead.
				GetDriveParameterTask getHVER = new GetDriveParameterTask("HVER", _currentDrive, DriveParamaterSaveType.COMMENT, false);
				if(startCommunicationTask(getHVER, this, true)) {
					setNextStep(MySteps.WAIT_SAFETY_CARD_SERIAL, true);
				}
				break;
			case WAIT_SAFETY_CARD_SERIAL:
				applySafetyCardOnlineData();
				break;
			case GET_DRIVE_SERIALNO:
				_getDriveParamTask = new GetDriveParameterTask("SERIALNO", _currentDrive, DriveParamaterSaveType.COMMENT, false);
				if(startCommunicationTask(_getDriveParamTask, this, true)) {
					setNextStep(MySteps.WAIT_DRIVE_SERIALNO, true);
				}
				break;
			case WAIT_DRIVE_SERIALNO:
				doWaitDriveSerialnoStep();
				break;
			case GET_DRIVE_VER:
				_getDriveParamTask = new GetDriveParameterTask("VER", _currentDrive, DriveParamaterSaveType.COMMENT, false);
				if(startCommunicationTask(_getDriveParamTask, this, true)) {
					setNextStep(MySteps.WAIT_DRIVE_VER, true);
				}
				break;
			case WAIT_DRIVE_VER:
				doWaitDriveVerStep();
				break;
			case DRIVE_STEPS_NEXT:
				// Moves to the next drive and loops back. DRIVE_STEPS_START decides whether
				// another drive remains.
				_currentDriveIndex++;
				setNextStep(MySteps.DRIVE_STEPS_START, false);
				break;
			case DRIVE_STEPS_END:
				setNextStep(MySteps.FINISH_MISSION, true);
				break;
			case FINISH_MISSION:
				// In the bootloader cases this passes the placeholder node built by
				// createBootloaderDevice.
				finishMission(PMCMissionEvent.PMCMissionEventType.END_OK, Messages.Mission_Scan_Finished, _detectedDevices);
				break;
			default:
				break;
		}
	}

	/**
	 * Selects the drive at the current index, or ends the loop once the index reaches the list
	 * size. A first connect made directly to a drive needs no CAN switch or MSG write, so it
	 * starts at CMDDLY.
	 */
	protected void doDriveStepsStartStep() {
		if(_currentDriveIndex < _detectedDrives.size()) {
			_currentDrive = _detectedDrives.get(_currentDriveIndex);

			if(_firstConnectTask.getFirstConnectResult() == FirstConnectTask.FirstConnectResult.DRIVE) {
				setNextStep(MySteps.GET_DRIVE_CMDDLY, true);
			} else {
				setNextStep(MySteps.SWITCH_COMMUNICATION, true);
			}
		} else {
			setNextStep(MySteps.DRIVE_STEPS_END, true);
		}
	}

	/**
	 * Parses the VER reply with DriveFirmwareLineParser. A null result aborts the whole mission
	 * with END_ERROR and an empty message, and any remaining drives are not scanned.
	 */
	protected void doWaitDriveVerStep() {
		if(_oCDone) {
			FirmwareVersion createFirmwareVersion = new FirmwareVersionUtil().createFirmwareVersion(new DriveFirmwareLineParser(), _getDriveParamTask.getParameterValue());
			if(createFirmwareVersion != null) {
				_currentDrive.getDriveMotionCapability().setFirmwareVersion(createFirmwareVersion);
				setNextStep(MySteps.DRIVE_STEPS_NEXT, true);
			} else {
				finishMission(PMCMissionEvent.PMCMissionEventType.END_ERROR, "", null);
			}
		}
	}

	/**
	 * A non-empty serial is appended to the drive name and all spaces are removed. For example,
	 * "Drive 1" with serial "12 34" becomes "Drive11234". The serial is stored on the capability
	 * even when it is empty.
	 */
	protected void doWaitDriveSerialnoStep() {
		if(_oCDone) {
			if(_getDriveParamTask.getParameterValue().length() > 0) {
				String name = "" + _currentDrive.getName() + _getDriveParamTask.getParameterValue();
				name = name.replace(" ", "");
				_currentDrive.setName(name);
			}
			_currentDrive.getDriveMotionCapability().setSerialNumber(_getDriveParamTask.getParameterValue());
			setNextStep(MySteps.GET_DRIVE_VER, true);
		}
	}

	/**
	 * A network with no devices at all ends the mission with an error. Devices present but none in
	 * a drive category finish normally with the node and skip the drive loop.
	 */
	protected void doWaitForFindHardwareTaskStep() {
		if(_oCDone) {
			_detectedDevices = _findHWTask.getDetectedDevices();


			NetworkInspectorUtils networkUtils = new NetworkInspectorUtils();
			if(networkUtils.getAllDevices(_detectedDevices).length != 0) {
				for(MotionDevice dev : networkUtils.getAllDevices(_detectedDevices)) {
					switch(MotionDeviceTypeHelper.getCategoryForMotionDevice(dev)) {
					case CONTROLLER_DRIVE:
					case DRIVE:
						_detectedDrives.add(dev);
						break;
					default:
						break;
					}
				}

				if(!_detectedDrives.isEmpty()) {
					setNextStep(MySteps.DRIVE_STEPS_START, true);
				} else {
					setNextStep(MySteps.FINISH_MISSION, true);
				}

			} else {
				finishMission(PMCMissionEvent.PMCMissionEventType.END_ERROR, "", null);
			}
		}
	}

	/**
	 * The next step is set first, so a missing capability, missing HVER, null value or failed
	 * split skips the online data silently and still continues to SERIALNO.
	 */
	private void applySafetyCardOnlineData() {
		if(_oCDone) {
			setNextStep(MySteps.GET_DRIVE_SERIALNO, true);
			DriveMotionCapability driveMotionCapability = _currentDrive.getDriveMotionCapability();
			if(driveMotionCapability != null) {
				DriveParameter hverParameter = MotionDeviceInspectorUtils.getDriveParameterFromDevice(_currentDrive, "HVER");
				if(hverParameter != null) {
					String hverValue = hverParameter.getCommandValue();
					if(hverValue != null) {
						HverDisDeviceIDSplitter hverSplitter = new HverDisDeviceIDSplitter();
						if(hverSplitter.split(hverValue)) {
							// Existing online data is reused and updated in place; a new object is
							// created only when none exists.
							DISOnlineData disOnlineData = (DISOnlineData) driveMotionCapability.getSafetyCardOnlineData();
							if(disOnlineData == null) {
								// For example, ArtNo "680010" creates DIS3 online data and
								// "680009" creates plain DIS data. A non-numeric ArtNo makes
								// parseInt throw NumberFormatException, but only on this creation
								// path.
								if(Integer.parseInt(hverSplitter.getArtNo()) >= artNoDis3Threshold){
									disOnlineData = (DISOnlineData) ConfigurationModelFactory.eINSTANCE.createDIS3OnlineData();
								}
								else{
									disOnlineData = ConfigurationModelFactory.eINSTANCE.createDISOnlineData();
								}
								
							}

							disOnlineData.setArtNo(hverSplitter.getArtNo());
							disOnlineData.setSerialNo(hverSplitter.getSerialNo());
							disOnlineData.setVersion(hverSplitter.getVersion());
							driveMotionCapability.setSafetyCardOnlineData(disOnlineData);
						}
					}
				}
			}
		}
	}

	/**
	 * Drive and controller connections start the matching hardware search, and the mission waits
	 * only if that start succeeded; otherwise the step repeats. Bootloader results skip the search
	 * and finish with a placeholder node. Any other result ends the mission with an identification
	 * error.
	 */
	protected void doFindHardwareTaskStep() {
		boolean taskStarted = false;
		switch(_firstConnectTask.getFirstConnectResult()) {
		case DRIVE:
			_findHWTask = new FindDriveHWTask();
			taskStarted = startCommunicationTask(_findHWTask, this, true);
			break;
		case PRIMO:
			_findHWTask = new FindControllerHWTask();
			taskStarted = startCommunicationTask(_findHWTask, this, true);
			break;
		case DD4_BOOTLOADER:
			createBootloaderDevice(DeviceType.PMCTENDODD4, "CMON>");
			setNextStep(MySteps.FINISH_MISSION, true);
			break;
		case DD5_PROTEGO_BOOTLOADER:
			createBootloaderDevice(DeviceType.PMCTENDODD5, "SRMON>");
			setNextStep(MySteps.FINISH_MISSION, true);
			break;
		default:
			finishMission(PMCMissionEvent.PMCMissionEventType.END_ERROR, Messages.Mission_Identification_Failed, null);
		}
		if(taskStarted) {
			setNextStep(MySteps.WAIT_FOR_FIND_HARDWARE_TASK, true);
		}
	}

	/*
	 * Creates a bootloader placeholder device with its firmwareversion
	 */
	private MotionDevice createBootloaderDevice(DeviceType deviceType, String firmwareVersion) {
		// Builds a device with capabilities so that getDriveMotionCapability can take the firmware
		// version.
		MotionDevice bootLoaderDevice = GenericMotionDeviceUtil.getInstance().createPasMotionDeviceWithCapabilities(deviceType);
		FirmwareVersionUtil versionUtil = new FirmwareVersionUtil();
		// The prompt string fills both of the first two version fields; the other three are empty.
		FirmwareVersion version = versionUtil.createFirmwareVersion(firmwareVersion, firmwareVersion, "", "", "");
		bootLoaderDevice.getDriveMotionCapability().setFirmwareVersion(version);
		// Replaces any earlier node with a new one that holds only this placeholder.
		_detectedDevices = ConfigurationModelFactory.eINSTANCE.createNetworkNode();
		_detectedDevices.setDevice(bootLoaderDevice);
		return bootLoaderDevice;
	}
	
	/**	The network node containing all detected devices.
	 * @return the detectedDevices
	 */
	public NetworkNode getDetectedDevices() {
		return _detectedDevices;
	}
	

	/* (non-Javadoc)
	 * @see com.dravera.pas.motion.common.logic.terminal.APMCMission#getMaxMissionStepProgress()
	 */
	@Override
	protected int getMaxMissionStepProgress() {		
		// Assumes one pass through the whole enum plus 19 steps for each additional drive. For
		// example, three drives give 25 + 2 × 19 = 63.
		int steps = MySteps.FINISH_MISSION.ordinal();
		if(_detectedDrives.size() > 0) {
			steps += (_detectedDrives.size() - 1) * (MySteps.DRIVE_STEPS_END.ordinal() - MySteps.DRIVE_STEPS_START.ordinal());
		}
		return steps;
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.motion.common.logic.terminal.APMCMission#getCurrentMissionStepProgress()
	 */
	@Override
	protected int getCurrentMissionStepProgress() {
		// Adds 19 for each drive already passed to the step progress from the base class.
		int steps = super.getCurrentMissionStepProgress();
		
		// Limit the index to the last drive once _currentDriveIndex has passed it
		int driveIndex = _currentDriveIndex;
		
		if(_detectedDrives.size() > 0) {
			// After the last drive, DRIVE_STEPS_NEXT leaves the index equal to the size. For
			// example, with three drives index 3 clamps to 2 and adds 38, matching the maximum
			// calculation.
			driveIndex = Math.min(_currentDriveIndex, _detectedDrives.size() - 1);
		}
		
		steps += driveIndex * (MySteps.DRIVE_STEPS_END.ordinal() - MySteps.DRIVE_STEPS_START.ordinal());
		return steps;
	}
	
	/**
	 * @return True, if the first connect task reports an unknown device that has returned data
	 */
	public boolean isDeviceUnknownButHasReturnedData(){
		// Returns false if the mission has not yet created the first connect task.
		boolean isDeviceUnknown = false;
		if(_firstConnectTask != null){
			isDeviceUnknown = _firstConnectTask.isDeviceUnknownButHasReturnedData();
		}
		return isDeviceUnknown;
	}

}
