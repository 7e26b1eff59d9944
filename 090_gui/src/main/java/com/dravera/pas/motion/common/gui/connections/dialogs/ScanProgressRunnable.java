package com.dravera.pas.motion.common.gui.connections.dialogs;

import com.dravera.pas.motion.common.logic.connections.network.CANNetworkScanner;
import com.dravera.pas.motion.common.logic.connections.network.CANProjectNetworkScanner;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.logic.terminal.ConnectionSettings;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent;
import com.dravera.pas.motion.common.model.NetworkNode;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;

/**
 * Runs a CAN network scan for a motion project with a progress monitor and
 * provides the scanned network and the outcome of the scan.
 * 
 *
 */
public class ScanProgressRunnable implements IRunnableWithProgress {
	private CANNetworkScanner _CANScanner;

	/**
	 * The constructor for this class
	 * 
	 * @param connectionSettings
	 *            The connection settings wrapping
	 * @param mp
	 *            The motion project
	 */
	public ScanProgressRunnable(final ConnectionSettings connectionSettings,
			final MotionProject mp) {
		// The scanner is created once per runnable, so a runnable covers one scan and its results.
		_CANScanner = new CANProjectNetworkScanner(connectionSettings, mp);
	}

	@Override
	public void run(IProgressMonitor monitor)
			throws InvocationTargetException, InterruptedException {
		// Blocks for the duration of the scan; getNetwork and getMissionResult are only meaningful
		// after this returns.
		_CANScanner.executeScanProgress(monitor);
	}

	/**
	 * @return The resulting network structure that may be incorporated into a
	 *         project.
	 */
	public NetworkNode getNetwork() {
		return _CANScanner.getNetwork();
	}

	/**
	 * @return The outcome of the scanning process, that may be for instance
	 *         successful or canceled.
	 */
	public PMCMissionEvent.PMCMissionEventType getMissionResult() {
		return _CANScanner.getMissionResult();
	}

}
