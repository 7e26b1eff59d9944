/*
 * Deletes the system log files of each given device in turn and collects one status for each
 * device into a MultiStatus. Each device gets its own result and call object, addressed by the
 * project server ID derived from the device name. run must finish before getDeleteResults holds
 * the full outcome.
 */
package com.dravera.pas.network.online.syslog;

import com.dravera.pas.network.online.Activator;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.online.logic.JSONResult;
import com.dravera.pas.platform.online.logic.rts.services.syslog.DeleteSyslogFileCall;
import com.dravera.pas.sspbuildsystem.logic.util.SSPIDutil;

import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;

/**
 * Deletes the debug data (system log files) of devices.
 */
public class DeleteSyslogController implements Runnable {

	private final List<NetworkOnlineDeviceEntry> _devices;
	private final MultiStatus _results = new MultiStatus(Activator.PLUGIN_ID, IStatus.OK, "Deletion of debug data", null); //$NON-NLS-1$

	public DeleteSyslogController(List<NetworkOnlineDeviceEntry> devices) {
		_devices = devices;
	}

	@Override
	public void run() {
		for (NetworkOnlineDeviceEntry device : _devices) {
			String deviceName = device.getDeviceName();
			JSONResult result = new JSONResult();
			DeleteSyslogFileCall deleteCall = new DeleteSyslogFileCall(result, SSPIDutil.getProjectServerId(deviceName));
			try {
				// An exception from the call is only logged; the device's status then comes from
				// whatever state the result holds.
				deleteCall.run(new NullProgressMonitor());
			} catch (Exception e) {
				ExceptionLogger.logException(e);
			} finally {
				// The call's service is released for every device, whether the call succeeded,
				// failed or threw.
				deleteCall.releaseService();
			}
			// Any state other than SUCCESS is reported as an error, so one failing device does not
			// stop the others.
			if (result.getState() == JSONResult.State.SUCCESS) {
				_results.add(new Status(IStatus.OK, Activator.PLUGIN_ID, deviceName));
			} else {
				_results.add(new Status(IStatus.ERROR, Activator.PLUGIN_ID,
						deviceName + ": " + result.getDetailedStatus())); //$NON-NLS-1$
			}
		}
	}

	/**
	 * @return one status a device: OK, or ERROR with the detailed status of the failure
	 */
	public MultiStatus getDeleteResults() {
		return _results;
	}
}
