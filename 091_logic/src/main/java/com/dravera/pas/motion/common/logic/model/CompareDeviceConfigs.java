/*
 * Decides whether an offline and an online motion device hold the same drive configuration. It
 * first requires equal motion task counts. Then each drive parameter of the side with more
 * parameters (offline on a tie) must exist in the other device with a case-insensitively equal
 * value, except for a fixed list of ignored commands. Finally every motion task must have a
 * counterpart by number with an identical order string. The first difference found is logged with
 * a numbered reason and ends the comparison with false.
 */
package com.dravera.pas.motion.common.logic.model;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.util.MotionDeviceInspectorUtils;
import com.dravera.pas.motion.common.model.DriveMotionCapability;
import com.dravera.pas.motion.common.model.DriveParameter;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.common.model.MotionTask;

import java.util.ArrayList;
import java.util.List;

public class CompareDeviceConfigs {

	/**
	 * Command texts whose presence and value are not compared; filled once by the constructor and
	 * matched by exact string equality.
	 */
	private List<String> ignoredCommands;

	public CompareDeviceConfigs() {
		initIgnoredCommands();
	}

	public boolean compareDriveConfigs(MotionDevice offline,
			MotionDevice online) {
		DriveMotionCapability offlineConfig = offline
				.getDriveMotionCapability();
		DriveMotionCapability onlineConfig = online.getDriveMotionCapability();
		MotionDevice plugged = online;
		DriveMotionCapability version_cfg = offlineConfig;
		DriveMotionCapability plugged_cfg = onlineConfig;

		// iterate over the configuration with more drive parameters and look them up in the other device
		if (onlineConfig.getDriveParameters().size() > offlineConfig
				.getDriveParameters().size()) {
			// version_cfg is the set iterated and plugged the device searched; for example,
			// offline with 10 parameters and online with 12 swap, so the online 12 are looked up
			// in the offline device.
			plugged = offline;
			version_cfg = onlineConfig;
			plugged_cfg = offlineConfig;
		}
		// Wraps the searched device so that motion tasks are looked up in it by number below.
		DriveMotionCapabilityHelper pluggedHelper = new DriveMotionCapabilityHelper(
				plugged);

		// Checked before any parameter, so a differing task count fails without scanning
		// parameters.
		if (version_cfg.getMotionTasks().size() != plugged_cfg
				.getMotionTasks().size()) {
			MotionLogger.logInfo(
					"Online/Offline config are different #1",
					"com.dravera.pas.motion.common.logic");
			return false;
		}

		for (DriveParameter dp_a : version_cfg.getDriveParameters()) {

			DriveParameter dp_b = MotionDeviceInspectorUtils
					.getDriveParameterFromDevice(plugged, dp_a.getCommandText());
			// An ignored command may be missing from the other device; only a missing non-ignored
			// command fails here.
			if (!isIgnoredCommand(dp_a.getCommandText()) && dp_b == null) {

				MotionLogger.logInfo("Online/Offline config are different #2 ("
						+ dp_a.getCommandValue() + " is not equal to null for "
						+ dp_a.getCommandText() + ")",
						"com.dravera.pas.motion.common.logic");
				return false;
			} else if (dp_b != null) {

				String value_a = dp_a.getCommandValue();
				String value_b = dp_b.getCommandValue();
				if (!isIgnoredCommand(dp_a.getCommandText())) {
					// Values compare case-insensitively, so for example "ON" and "on" count as
					// equal.
					if (!value_a.equalsIgnoreCase(value_b)) {
						MotionLogger.logInfo(
								"Online/Offline config are different #3 (" + value_a
										+ " is not equal to " + value_b + " for "
										+ dp_a.getCommandText() + ")",
								"com.dravera.pas.motion.common.logic");
						return false;
					}
				}
			}

		}
		boolean allFlag = true;
		for (MotionTask mt_a : version_cfg.getMotionTasks()) {

			MotionTask mt_b = pluggedHelper.getMotionTask(mt_a.getNumber());

			if (mt_b == null) {
				MotionLogger.logInfo(
						"Online/Offline config are different #4",
						"com.dravera.pas.motion.common.logic");
				return false;
			} else if (!mt_a.getOrderString().equals(mt_b.getOrderString())) {
				MotionLogger.logInfo(
						"Online/Offline config are different #5",
						"com.dravera.pas.motion.common.logic");
				return false;
			}

		}

		if (allFlag) {

			return true;
		} else {
			MotionLogger.logInfo(
					"Online/Offline config are different #6",
					"com.dravera.pas.motion.common.logic");
			return false;
		}

	}

	/**
	 * Linear scan of the ignore list; each call also prints the command and the decision to
	 * standard output.
	 */
	private boolean isIgnoredCommand(String commandText) {
		boolean ignore = false;
		for (String s : ignoredCommands) {
			if (s.equals(commandText)) {
				ignore = true;
				break;
			}
		}
		System.out.println("cmd:" + commandText + " ; ignore: " + ignore);
		return ignore;
	}

	private void initIgnoredCommands() {
		ignoredCommands = new ArrayList<String>();
		ignoredCommands.add("TRUN");
		ignoredCommands.add("STATUS");
		ignoredCommands.add("STAT");
		ignoredCommands.add("STATCODE *");
		ignoredCommands.add("STATIO");
		ignoredCommands.add("ADVAL0");
		ignoredCommands.add("ADVAL8");
		ignoredCommands.add("DRVSTAT");
		ignoredCommands.add("PRD");
		ignoredCommands.add("PFB");
		ignoredCommands.add("PNSTNACT");
		ignoredCommands.add("PNIPACT");
		ignoredCommands.add("PNGWAYACT");
		ignoredCommands.add("PNNMASKACT");
		ignoredCommands.add("PNSTATE");
		ignoredCommands.add("PNSERNO");
	}

}
