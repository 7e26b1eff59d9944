package com.dravera.pas.motion.common.logic.terminal.commontasks;

import com.dravera.pas.motion.common.logic.parser.PrimoVN1DataParser;
import com.dravera.pas.motion.common.logic.parser.PrimoVNHWDataParser;
import com.dravera.pas.motion.common.logic.parser.WaitForSubstringParser;
import com.dravera.pas.motion.common.logic.primonetwork.PrimoNetworkBuilder;
import com.dravera.pas.motion.common.logic.terminal.ACommunicationTask;
import com.dravera.pas.motion.common.logic.terminal.CommunicationTaskResult;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent;
import com.dravera.pas.motion.common.model.DeviceType;
import com.dravera.pas.motion.common.model.MotionDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * This tasks evaluates the VN and HW parameters from the controller and generates a motion network structure with
 * MotionNodeDevices out of the received data.
 */
public class FindControllerHWTask extends AFindHWTask {

	/**
	 * Internal steps of communication
	 */
	protected enum MySteps implements ACommunicationTask.ICommunicationTaskStep {
		INIT_TASK,
		VN,
		PARSE_VN,
		VN1,
		PARSE_VN1,
		HW,
		PARSE_HW,
		FINISH_TASK

	}

	/**
	 * StringBuffer for holding incoming transmission.
	 */
	protected StringBuffer _dataBuffer = new StringBuffer(50);

	/**
	 * Parser that waits for a certain string.
	 */
	protected WaitForSubstringParser _waitForSubstringParser;

	/**
	 * Data for VN
	 */
	protected String _vnData;

	/**
	 * Devices for VN
	 */
	protected List<MotionDevice> _vnDevices = new ArrayList<MotionDevice>();

	/**
	 * Data for HW
	 */
	protected String _hwData;

	/**
	 * Devices for HW
	 */
	protected List<MotionDevice> _hwDevices = new ArrayList<MotionDevice>();

	/**
	 * Default constructor.
	 */
	public FindControllerHWTask() {
		// Runs VN, then VN1 only when VN lists a Primo controller, then HW, and builds the network
		// from the VN and HW device lists.
		super();
		setNextStep(MySteps.INIT_TASK, false);
		// Progress runs from 0 to FINISH_TASK's ordinal (7), so the enum order is also the
		// progress scale.
		_taskEvent.setMaxProgress(MySteps.FINISH_TASK.ordinal());
		// A final timeout of 50 s covers up to three round trips of command and reply.
		_communicationTaskSettings.setFinalTimeout(50000);
	}

	@Override
	public void parseData(String data) {
		_dataBuffer.append(data);
	}

	@Override
	protected void doRun() {

		switch ((MySteps) _communicationTaskStep) {
		case INIT_TASK:
			setNextStep(MySteps.VN, true);
			break;

		case VN:
			// The PR'<done>' suffix makes the controller print <done> after the reply, which the
			// substring parser waits for.
			String cmd = "VN;PR'<done>'\r";
			_waitForSubstringParser = new WaitForSubstringParser(cmd, "<done>");
			// Clears the buffer before each send so the parser sees only this command's reply.
			_dataBuffer.setLength(0);
			_connector.sendText(cmd);
			setNextStep(MySteps.PARSE_VN, true);
			break;

		case PARSE_VN:
			if (_waitForSubstringParser.setData(_dataBuffer.toString())) {

				_vnData = _waitForSubstringParser.getSubString();

				// Use the VN parser to parse the data string:
				PrimoVNHWDataParser vnDataParser = new PrimoVNHWDataParser();
				vnDataParser.setParseMode(PrimoVNHWDataParser.ParseMode.MATCH_FLEX);

				if (vnDataParser.setData(_vnData)) {

					_vnDevices = vnDataParser.getDevices();

					// An empty VN device list ends the task with an error, because no network can
					// be built without devices.
					if (_vnDevices.isEmpty() == false) {

						// VN was successfully executed. Look for a Primo controller:
						MotionDevice controller;
						controller = findPrimoController();
						if (controller != null) {
							setNextStep(MySteps.VN1, true);
						} else {
							// Without a Primo controller, VN1 is skipped and the CPU speed is not
							// set.
							setNextStep(MySteps.HW, true);
						}
					} else {
						// Data is empty - no devices found:
						finishTask(CommunicationTaskResult.ERROR, PMCMissionEvent.PMCMissionEventType.END_ERROR, "", null);
					}
				} else {
					// Data can't be parsed:
					finishTask(CommunicationTaskResult.ERROR, PMCMissionEvent.PMCMissionEventType.END_ERROR, "", null);
				}
			}
			break;

		case VN1:
			String vn1Cmd = "VN1;PR'<done>'\r";
			_waitForSubstringParser = new WaitForSubstringParser(vn1Cmd, "<done>");
			_dataBuffer.setLength(0);
			_connector.sendText(vn1Cmd);
			setNextStep(MySteps.PARSE_VN1, true);
			break;

		case PARSE_VN1:
			if (_waitForSubstringParser.setData(_dataBuffer.toString())) {

				String vn1Data = _waitForSubstringParser.getSubString();
				PrimoVN1DataParser vn1DataParser = new PrimoVN1DataParser();

				// The controller is looked up again in _vnDevices; null here ends with an error,
				// although PARSE_VN routes to VN1 only when one was found.
				MotionDevice controller = findPrimoController();
				if (controller != null) {
					if (vn1DataParser.setData(vn1Data)) {
						String cpuSpeed = vn1DataParser.getCPUSpeed();
						controller.getControllerMotionCapability().setCpuSpeed(cpuSpeed);
						setNextStep(MySteps.HW, true);
					} else {
						finishTask(CommunicationTaskResult.ERROR, PMCMissionEvent.PMCMissionEventType.END_ERROR, "", null);
					}
				} else {
					finishTask(CommunicationTaskResult.ERROR, PMCMissionEvent.PMCMissionEventType.END_ERROR, "", null);
				}
			}
			break;

		case HW:
			String hwCmd = "HW;PR'<done>'\r";
			_waitForSubstringParser = new WaitForSubstringParser(hwCmd, "<done>");
			_dataBuffer.setLength(0);
			_connector.sendText(hwCmd);
			setNextStep(MySteps.PARSE_HW, true);
			break;

		case PARSE_HW:
			if (_waitForSubstringParser.setData(_dataBuffer.toString())) {

				_hwData = _waitForSubstringParser.getSubString();

				// Use the HW parser to parse the data string:
				PrimoVNHWDataParser hwDataParser = new PrimoVNHWDataParser();
				hwDataParser.setParseMode(PrimoVNHWDataParser.ParseMode.MATCH_FLEX);

				if (hwDataParser.setData(_hwData)) {
					// An empty HW list is accepted here; whether a network results depends on
					// buildPrimoNetwork.
					_hwDevices = hwDataParser.getDevices();
					setNextStep(MySteps.FINISH_TASK, true);
				} else {
					// Data can't be parsed:
					finishTask(CommunicationTaskResult.ERROR, PMCMissionEvent.PMCMissionEventType.END_ERROR, "", null);
				}
			}
			break;

		case FINISH_TASK:

			// The VN and HW had been successfully executed. Now we can try to create the motion network:
			_motionNetwork = new PrimoNetworkBuilder().buildPrimoNetwork(_vnDevices, _hwDevices);

			// A null network from the builder is reported as an error.
			if (_motionNetwork != null) {
				finishTask(CommunicationTaskResult.SUCCESS, PMCMissionEvent.PMCMissionEventType.END_OK, "", null);
			} else {
				// No motion network could be built:
				finishTask(CommunicationTaskResult.ERROR, PMCMissionEvent.PMCMissionEventType.END_ERROR, "", null);
			}
			break;
		}
	}

	/**
	 * Returns the first PMCPRIMOC or PMCPRIMOMC device from the VN list, or null if there is none.
	 */
	private MotionDevice findPrimoController() {

		MotionDevice controller = null;

		for (MotionDevice md : _vnDevices) {
			DeviceType type = md.getDeviceType();
			if (type == DeviceType.PMCPRIMOC || type == DeviceType.PMCPRIMOMC) {
				// Primo controller has been detected:
				controller = md;
				break;
			}
		}
		return controller;
	}

}
