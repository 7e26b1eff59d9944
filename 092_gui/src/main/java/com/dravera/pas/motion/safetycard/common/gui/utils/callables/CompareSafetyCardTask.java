package com.dravera.pas.motion.safetycard.common.gui.utils.callables;

import com.dravera.pas.motion.common.gui.connections.synch.CompareTask;
import com.dravera.pas.motion.common.logic.device.DeviceWrapperFactory;
import com.dravera.pas.motion.common.logic.device.IRawDevice;
import com.dravera.pas.motion.common.logic.formatter.ResourceStringFormatter;
import com.dravera.pas.motion.common.logic.listeners.SimpleMissionListener;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.safetyloop.SafetyLoopException;
import com.dravera.pas.motion.common.logic.tabcontrollers.MissionHelper;
import com.dravera.pas.motion.common.logic.util.SafetyCardCommandUtil;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.ddf.impl.DataDefinitionFunctionController;
import com.dravera.pas.motion.safetycard.common.logic.ddf.impl.FirmwareVersion;
import com.dravera.pas.motion.safetycard.common.logic.extension.LogicUserNotifier;
import com.dravera.pas.motion.safetycard.common.logic.mission.SerialDISMission;
import com.dravera.pas.motion.safetycard.common.logic.model.safetyloop.CRCUtil;
import com.dravera.pas.motion.safetycard.common.logic.parser.GetIdDIS3Parser;
import com.dravera.pas.motion.safetycard.common.logic.parser.GetIdInfo;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProjectManager;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.logic.validation.util.SafetyCardValidationUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis3.DIS3SafetyCard;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.IProgressMonitor;

public class CompareSafetyCardTask extends CompareTask<SafetyCard> {

	private boolean _hardwareFwVerIsSupported = true;
	private boolean _targetFwCompatible = false;
	private String _hardwareFwVer = ""; //$NON-NLS-1$
	private String _hardwareOrderNum = ""; //$NON-NLS-1$
	private SafetyCard _safetyCard;

	public CompareSafetyCardTask(IProgressMonitor monitor, SafetyCard safetyCard) {
		super(monitor, safetyCard);
		_safetyCard = safetyCard;

	}

	/**
	 * Returns true only when the offline input and the device have equal project CRCs; false when
	 * there is no input.
	 */
	public boolean waitForTaskToComplete(ExecutorService executorService) throws SafetyLoopException {
        boolean result = false;
        SafetyCard input = getInput();
		SafetyCard syncableDevice = getSyncableDevice();

        //Read online device info in any case (even if safety cards are large different)
 		//Info required to check firmware compatibility and order of notifications to user
        readOnlineDeviceInfo();
		_hardwareFwVerIsSupported = deviceFwVerIsSupported();
		
		if (_hardwareFwVerIsSupported) {
			_targetFwCompatible = checkTargetFwCompatibility(syncableDevice,_hardwareFwVer);
		}
		
		//Update status in any case before completing comparison for later use of result
		updateDeviceStatus();
		
        if(input != null) {
            result = compareSafetycards(syncableDevice, input);
        }
		
		// The user is notified after the comparison and status update, so the unsupported status
		// is already set when the blocking message appears.
		if (!_hardwareFwVerIsSupported) {
			LogicUserNotifier lun = SafetyCardProjectManager.getUserNotifierObject();
			String errMsg = ResourceStringFormatter.formatResource(
					Messages.SafetyCard_fwVerOrdNumNotSupported,
					new String[] { _hardwareFwVer, _hardwareOrderNum});
			lun.notifyUserOfFailureWithMessage(errMsg,LogicUserNotifier.BLOCKING_BEHAVIOR.SYNC,LogicUserNotifier.MSG_TYPE.ERROR);	
		}
		
        return result;
    }

	/**
	 * Compares two safety cards by their project CRC.
	 * 
	 * @param card1
	 * @param card2
	 * @return True if both project CRCs are equal.
	 * @throws SafetyLoopException
	 */
	public static boolean compareSafetycards(SafetyCard card1 ,SafetyCard card2) throws SafetyLoopException {
		return getCRC(card1).equals(getCRC(card2));
	}

    /**
     * The firmware version of the target device must be compatible with the firmware version of the offline project.
     * 
     * @param localDevice
     * @param onlineDeviceFirmwareVersion
     * @return
     */
	private boolean checkTargetFwCompatibility(SafetyCard localDevice, String onlineDeviceFirmwareVersion) {
		FirmwareVersion onlineVersion = new FirmwareVersion(onlineDeviceFirmwareVersion);
        FirmwareVersion localVersion = new FirmwareVersion(localDevice.getInformation().getVersion());
        // Compatible unless the offline version is above the device version; equal versions count
        // as compatible.
        if(localVersion.compareTo(onlineVersion) != FirmwareVersion.VERSION_ABOVE) {
            // the version of the local device is lower or equal to the target device's version
            return true;
        } else {
            // the local device's version is higher than that of the target device
            return false;
        }
	}

	private void readOnlineDeviceInfo() {
		// Blocks for up to about 60 seconds while the GETID mission runs on the associated drive.
		GetIdInfo onlineDeviceDetails = getHardwareInfo();
		_hardwareOrderNum = onlineDeviceDetails.getOrderNum();
		_hardwareFwVer = onlineDeviceDetails.getFwVer();
		_safetyCard.getOnlineStatus().setFirmwareVersion(_hardwareFwVer);
	}

	
	/**
	 * Checks whether the order number and firmware version read from the hardware
	 * are supported.
	 * 
	 * @return True if supported. False otherwise.
	 */
	private boolean deviceFwVerIsSupported() {
		boolean fwSupported = DataDefinitionFunctionController.isSupportedFirmwareVersion(_hardwareOrderNum, _hardwareFwVer);
		return fwSupported;
	}

	private GetIdInfo getHardwareInfo() {

		final SafetyCard syncabledevice = getSyncableDevice();
		MotionDevice associatedDriveForSafetyCard = SafetyCardProjectManager.getInstance()
				.getAssociatedDriveForSafetyCard(syncabledevice);
		final String commandPrefix = SafetyCardCommandUtil.prefixSafetyCardCommand("GETID");
		final GetIdDIS3Parser parser = new GetIdDIS3Parser(syncabledevice, commandPrefix);
		final SerialDISMission mission = new SerialDISMission(syncabledevice, parser);

		final IRawDevice rawDevice = DeviceWrapperFactory.getInstance()
				.createDeviceWrapper(associatedDriveForSafetyCard);
		final MissionHelper missionHelper = new MissionHelper(rawDevice);

		final SimpleMissionListener listener = missionHelper.runDeviceMission(mission);
		waitForMissionToFinish(listener);
		GetIdInfo returnValue = parser.getParsedValues();
		
		return returnValue;
	}

	/**
	 * Polls once a second; the loop ends after the counter passes 60, roughly 61 seconds. An
	 * interrupt is logged and polling continues.
	 */
	private static void waitForMissionToFinish(SimpleMissionListener listener) {
		int sleepTime = 1000;

		int missionTimeoutCounter = 0;
		int missionTimeout = 60;
		while (!listener.hasFinished()) {
			if (missionTimeoutCounter > missionTimeout) {
				break;
			}
			try {
				Thread.sleep(sleepTime);
			} catch (InterruptedException e) {
				MotionLogger.logError(e);
			}
			missionTimeoutCounter++;
		}
		// Also logs a timeout when the mission finished on exactly the 60th check.
		if (missionTimeoutCounter >= missionTimeout) {
			MotionLogger.logError(new RuntimeException("Mission Timed out"));
		}
	}

	@Override
	public boolean shouldAutoUpload(SafetyCard scard) {
		// Auto-upload is allowed only when the offline card has no passwords and the cached status
		// is not EMPTY.
		boolean offlineHasPasswordsSet = SafetyCardConfigUtil
				.hasPasswordsSet(scard);
		/*
		 * Only upload if offline has no password set and the cached device status is not empty.
		 */
		if (!offlineHasPasswordsSet && getCachedDeviceStatus() != DeviceStatus.EMPTY) {
			return true;
		}
		return false;
	}

	private static String getCRC(SafetyCard safetyCard) throws SafetyLoopException {
		String result = "";
		if(safetyCard != null) {
			result = CRCUtil.calculateProjectCRC((DIS3SafetyCard) safetyCard);
		}
		return result;
	}

	/**
	 * Status precedence: unsupported firmware overrides both statuses, then target
	 * incompatibility, then local validation errors; NOT_COMPARED becomes OK first.
	 */
	protected void updateDeviceStatus() {
		DeviceStatus cachedStatus = getCachedDeviceStatus();
		DeviceStatus localStatus = getLocalDeviceStatus();
		localStatus = localStatus == DeviceStatus.NOT_COMPARED ? DeviceStatus.OK : localStatus;
		cachedStatus = cachedStatus == DeviceStatus.NOT_COMPARED ? DeviceStatus.OK : cachedStatus;

		SafetyCard input = getInput();
		if (input == null) {
			// The inner test is always true here, so a missing input always marks the cached
			// status EMPTY.
			cachedStatus = input == null ? DeviceStatus.EMPTY : DeviceStatus.OK;
		}
		SafetyCard syncableDevice = getSyncableDevice();
		Map<Integer, List<IMarker>> markers = SafetyCardValidationUtil.getMarkers(syncableDevice);
		List<IMarker> list = markers.get(IMarker.SEVERITY_ERROR);
		
		if(!_hardwareFwVerIsSupported) {
		    //Not supported, override all as this is most important!
            localStatus = DeviceStatus.FW_ORD_UNSUP;
            cachedStatus = DeviceStatus.FW_ORD_UNSUP;
		} else if (!_targetFwCompatible) {
			//No support for offline project on target device, override local as this is more important
	        localStatus = DeviceStatus.TGT_FW_INCOMPAT;
		} else if (list != null && !list.isEmpty()) {
		    //Local device has validation errors
	        localStatus = DeviceStatus.IN_ERROR;
		}
		setCachedDeviceStatus(cachedStatus);
		setLocalDeviceStatus(localStatus);
	}

}
