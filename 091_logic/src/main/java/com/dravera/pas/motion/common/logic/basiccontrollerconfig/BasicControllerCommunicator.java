package com.dravera.pas.motion.common.logic.basiccontrollerconfig;

import com.dravera.pas.motion.common.logic.listeners.SimpleMissionListener;
import com.dravera.pas.motion.common.logic.tabcontrollers.MotionEditorTabController;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.common.model.basiccontrollerconfiguration.BasicControllerConfiguration;

import java.util.List;

/**
 * Communication class.
 */
public class BasicControllerCommunicator extends MotionEditorTabController {

	/**
	 * Default constructor.
	 * @param device selected motion device.
	 */
	public BasicControllerCommunicator(final MotionDevice device) {
		super(device);
	}

	/**
	 * Upload configuration on Basic Controller.
	 * @param config storing all configuration keys and values.
	 * @return mission result
	 * @throws InterruptedException on interruption 
	 */
	public PMCMissionEvent doUploadBasicConfig(final BasicControllerConfiguration config) throws InterruptedException {
		PMCMissionEvent result = null;
		if (isOnline()) {
			// Nothing is sent when offline; the caller then gets null instead of a mission event.
			UploadConfigMission mission = new UploadConfigMission(_tabDevice, config);
			SimpleMissionListener missionListener = _missionHelper.runDeviceMission(mission);
			result = _missionHelper.waitAndCleanUp(missionListener);
			// The uploaded configuration is attached so listeners of the event can reach the
			// parsed data.
			result.setEventObject(config);
		}
		return result;
	}
	
	/**
	 * Download configuration from Basic Controller.
	 * @param commands storing all commands for connected Basic Controller.
	 * @return mission result
	 * @throws InterruptedException on interruption 
	 */
	public PMCMissionEvent doDownloadBasicConfigComplex(final List<CDData> commands) throws InterruptedException {
		PMCMissionEvent result = null;
		if (isOnline()) {
			// Each download variant differs only in the mission class; all return null when the
			// device is offline.
			DownloadConfigMissionComplex mission = new DownloadConfigMissionComplex(_tabDevice, commands);
			SimpleMissionListener missionListener = _missionHelper.runDeviceMission(mission);
			result = _missionHelper.waitAndCleanUp(missionListener);
		}
		return result;
	}

	/**
	 * Download configuration to Basic Controller with simple commands.
	 * @param commands storing all commands for connected Basic Controller.
	 * @return mission result
	 * @throws InterruptedException on interruption
	 */
	public PMCMissionEvent doDownloadBasicConfigSimple(final List<CDData> commands) throws InterruptedException {
		PMCMissionEvent result = null;
		if (isOnline()) {
			// The simple variant takes the same command list but runs it through a different
			// mission.
			DownloadConfigMissionSimple mission = new DownloadConfigMissionSimple(_tabDevice, commands);
			SimpleMissionListener missionListener = _missionHelper.runDeviceMission(mission);
			result = _missionHelper.waitAndCleanUp(missionListener);
		}
		return result;
	}

	/**
	 * Download softKeys from basic controller.
	 * @param commands storing all commands for connected Basic Controller.
	 * @param config configuration providing the language id.
	 * @return mission result
	 * @throws InterruptedException on interruption
	 */
	public PMCMissionEvent doDownloadSoftKeys(final List<CDData> commands, final BasicControllerConfiguration config) throws InterruptedException {
		PMCMissionEvent result = null;
		if (isOnline()) {
			DownloadSoftKeysMission mission;
			// The language id is read from the configuration here, so config must not be null even
			// though only commands are sent.
			mission = new DownloadSoftKeysMission(_tabDevice, commands,config.getLangID());
			SimpleMissionListener missionListener = _missionHelper.runDeviceMission(mission);
			result = _missionHelper.waitAndCleanUp(missionListener);
		}
		return result;
	}
}
