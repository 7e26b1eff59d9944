/*
 * Sends one reset request to the device management service for every kind of reset, all through
 * one private method. Each public method fixes the reset type string. The cold and warm resets
 * also pass a project name. Only the warm reset passes the caller's keepData; the others always
 * send false. A reset counts as done only when the call returns status 0. The device entry is then
 * marked as not to be contacted, and the caller's latch, if there is one, is counted down once.
 */
package com.dravera.pas.network.online.runtimeinterface.reset;

import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.runtimeinterface.DeviceManagementCall;
import com.dravera.pas.network.online.runtimeinterface.DeviceManagementMessages;

import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

/**
 * Resets a device on the network: a reboot (boot), a restart of its project with (cold) or without (warm) its
 * retained data, a reset for a download, to its factory or original state, of its first start-up phase, or without
 * its project. Where a latch is given, it is counted down when the device acknowledges the reset.
 */
public final class ResetDeviceService {

	/**
	 * The reset type strings, sent as the reset type parameter, one for each public method.
	 */
	public static final String BOOT = "Boot"; //$NON-NLS-1$
	public static final String COLD = "Cold"; //$NON-NLS-1$
	public static final String WARM = "Warm"; //$NON-NLS-1$
	public static final String DOWNLOAD = "Download"; //$NON-NLS-1$
	public static final String FACTORY = "Factory"; //$NON-NLS-1$
	public static final String ORIGINAL = "Original"; //$NON-NLS-1$
	public static final String PHASE_ONE = "PhaseOne"; //$NON-NLS-1$
	public static final String REMOVE_PROJECT = "RemoveProject"; //$NON-NLS-1$

	/**
	 * An eager singleton, built when the class loads; the private constructor keeps it the only
	 * instance.
	 */
	private static final ResetDeviceService INSTANCE = new ResetDeviceService();

	private ResetDeviceService() {
	}

	public static ResetDeviceService instance() {
		return INSTANCE;
	}

	public boolean performBootReset(NetworkOnlineDeviceEntry device, CountDownLatch acknowledged) {
		return reset(device, BOOT, null, false, acknowledged);
	}

	public boolean performColdReset(NetworkOnlineDeviceEntry device, String projectName, CountDownLatch acknowledged) {
		return reset(device, COLD, projectName, false, acknowledged);
	}

	/**
	 * @param keepData
	 *            true if the device keeps its retained data
	 */
	public boolean performWarmReset(NetworkOnlineDeviceEntry device, String projectName, boolean keepData) {
		// No latch is taken here, so a caller learns the outcome of a warm reset only from the
		// returned boolean.
		return reset(device, WARM, projectName, keepData, null);
	}

	public boolean performDownloadReset(NetworkOnlineDeviceEntry device) {
		return reset(device, DOWNLOAD, null, false, null);
	}

	public boolean performFactoryReset(NetworkOnlineDeviceEntry device, CountDownLatch acknowledged) {
		return reset(device, FACTORY, null, false, acknowledged);
	}

	public boolean performOriginalReset(NetworkOnlineDeviceEntry device, CountDownLatch acknowledged) {
		return reset(device, ORIGINAL, null, false, acknowledged);
	}

	public boolean performPhaseOneReset(NetworkOnlineDeviceEntry device) {
		return reset(device, PHASE_ONE, null, false, null);
	}

	public boolean performRemoveProjectReset(NetworkOnlineDeviceEntry device) {
		return reset(device, REMOVE_PROJECT, null, false, null);
	}

	/**
	 * @return true if the device acknowledged the reset
	 */
	private boolean reset(NetworkOnlineDeviceEntry device, String type, String projectName, boolean keepData,
			CountDownLatch acknowledged) {
		// A null project name is sent as an empty string, so the parameter is always present. For
		// example, performBootReset sends type Boot, an empty project name and keep data false.
		JSONObject parameters = new JSONObject().put(DeviceManagementMessages.PARAM_DEVICE_NAME, device.getDeviceName())
				.put(DeviceManagementMessages.PARAM_RESET_TYPE, type)
				.put(DeviceManagementMessages.PARAM_PROJECT_NAME, projectName == null ? "" : projectName) //$NON-NLS-1$
				.put(DeviceManagementMessages.PARAM_KEEP_DATA, keepData);
		// The call blocks for up to the service's timeout. A null status (no answer) counts as a
		// failure, just like any non-zero status.
		Integer status = DeviceManagementCall.call(DeviceManagementMessages.MSG_RESET, parameters,
				DeviceManagementMessages.TIMEOUT_SECONDS);
		boolean done = status != null && status.intValue() == 0;
		// Marking the device as not to be contacted happens only on success; a failed reset leaves
		// the entry's communication flag unchanged.
		if (done) {
			// the device restarts: it is not contacted until it is back
			device.setCommunicationAllowed(false);
			// The latch is counted down only on success, so a caller that awaits it with a timeout
			// sees a failed reset as the wait running out.
			if (acknowledged != null) {
				acknowledged.countDown();
			}
		}
		return done;
	}
}
