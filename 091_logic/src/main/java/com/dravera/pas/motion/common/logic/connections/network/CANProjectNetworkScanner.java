/*
 * Runs the base CAN scan and then passes the scanned network together with the project to
 * NetworkModelWorker.ensureAllNetworkDeviceNamesAreUnique.
 */
package com.dravera.pas.motion.common.logic.connections.network;

import com.dravera.pas.motion.common.logic.model.NetworkModelWorker;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.logic.terminal.ConnectionSettings;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.IProgressMonitor;

public class CANProjectNetworkScanner extends CANNetworkScanner {

	MotionProject _project;

	public CANProjectNetworkScanner(ConnectionSettings connectionSettings,
			MotionProject project) {
		super(connectionSettings);
		_project = project;
	}

	@Override
	public void executeScanProgress(IProgressMonitor monitor)
			throws InterruptedException, InvocationTargetException {
		// The scan runs first so that _network holds its result before the name check uses it.
		super.executeScanProgress(monitor);
		NetworkModelWorker.ensureAllNetworkDeviceNamesAreUnique(_network,
				_project);
	}
}
