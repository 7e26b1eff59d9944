/*
 * Scans a CAN network through ScanMotionDeviceAction, using a ScanCANListener tied to the progress
 * monitor to follow the scan mission. executeScanProgress must run first; until then the getters
 * return null, null and false. Afterwards they hand out the network, mission result and
 * unknown-root flag taken from the listener and action.
 */
package com.dravera.pas.motion.common.logic.connections.network;

import com.dravera.pas.motion.common.logic.actions.ScanMotionDeviceAction;
import com.dravera.pas.motion.common.logic.listeners.ScanCANListener;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.terminal.ConnectionSettings;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent;
import com.dravera.pas.motion.common.model.NetworkNode;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.IProgressMonitor;

public class CANNetworkScanner {
	private ConnectionSettings connectionSettings;
	protected NetworkNode _network;
	private PMCMissionEvent.PMCMissionEventType missionResult;
	private boolean deviceUnknownButHasReturnedData = false;

	public CANNetworkScanner(ConnectionSettings connectionSettings) {
		this.connectionSettings = connectionSettings;
	}

	public void executeScanProgress(IProgressMonitor monitor)
			throws InterruptedException, InvocationTargetException {
		
		ScanMotionDeviceAction action = new ScanMotionDeviceAction();
		ScanCANListener listener = new ScanCANListener(monitor);
		try {
			if (action.scanDevice(monitor, listener, connectionSettings)) {
				// Two waits follow, each polling every 10 ms: up to 5 seconds for the listener's
				// first mission event, then up to 30 seconds for that event to report the mission
				// finished or for a cancel.
				long startTime = System.currentTimeMillis();
				boolean mTimeout = false;
				while (listener.getLastMissionEvent() == null) {
					if (System.currentTimeMillis() - startTime > 5000) {
						MotionLogger.logWarning("Timed out waiting for ScanMission. See: "+CANNetworkScanner.class.getSimpleName());
						mTimeout = true;
						break;
					} else {
						Thread.sleep(10);
					}
				}
				if (!mTimeout) {
					startTime = System.currentTimeMillis();
					mTimeout = false;
					while (!listener.getLastMissionEvent().isMissionFinished()
							&& !monitor
							.isCanceled()) {

						if (System.currentTimeMillis() - startTime > 30000) {
							mTimeout = true;
							break;
						} else {
							Thread.sleep(10);
						}
					}
				}
				else{
					// Reached when no mission event arrived within the first 5 seconds.
					MotionLogger.logWarning("Mission failed after connection.");
				}
			}
			// Results are taken even if scanDevice returned false or a wait timed out.
			_network = listener.getNetwork();
			missionResult = listener.getMissionResult();
			deviceUnknownButHasReturnedData = action.isDeviceUnknownButHasReturnedData();

		} catch (Exception e) {
			// Any exception, including an InterruptedException from the sleeps, leaves wrapped in
			// InvocationTargetException.
			throw new InvocationTargetException(e);
		}
	}

	public NetworkNode getNetwork() {
		return _network;
	}

	public PMCMissionEvent.PMCMissionEventType getMissionResult() {
		return missionResult;
	}

	public boolean isRootDeviceUnknownButHasReturnedData() {
		return deviceUnknownButHasReturnedData;
	}
}
