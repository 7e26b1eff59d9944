package com.dravera.pas.motion.common.gui.connections.dialogs;

import com.dravera.pas.motion.common.logic.basiccontrollerconfig.ResetControllerMission;
import com.dravera.pas.motion.common.logic.commlogic.IMissionCommunicationLogic;
import com.dravera.pas.motion.common.logic.commlogic.MotionCoreLogic;
import com.dravera.pas.motion.common.logic.listeners.MissionFinishListener;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.terminal.ConnectionSettings;
import com.dravera.pas.motion.common.logic.terminal.MissionListenable;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEventListener;
import com.dravera.pas.motion.common.model.MotionDevice;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;

/**
 * The purpose of this class is to reset the controller as a separate thread.
 * Here, a communication object is created, a new reset mission object,
 * and in the end the result of the missions is being listened.
 * 
 *
 */
public class ResetControllerRunnable implements IRunnableWithProgress {

	private MotionDevice _device;
	private String _rsParam;
	private PMCMissionEventListener _listener;

	/**
	 * Initializes the attributes for this class, which is the reset mode and
	 * listener that waits for reset results.
	 * 
	 * @param device
	 * @param rsParameter
	 * @param listener
	 */
	public ResetControllerRunnable(MotionDevice device, String rsParameter,
			PMCMissionEventListener listener) {
		this._device = device;
		this._rsParam = rsParameter;
		this._listener = listener;
	}

	/**
	 * Navigates the reset mission to the communication object for reset action.
	 * it blocks until the reset mission has finished and then removes the
	 * listeners from the mission listenable.
	 */
	public void run(IProgressMonitor monitor) throws InvocationTargetException,
			InterruptedException {
		MotionCoreLogic coreLogic = MotionCoreLogic.getInstance();
		IMissionCommunicationLogic communicationLogic = MotionCoreLogic
				.getInstance().getCommunicationLogic(_device);

		ConnectionSettings connectionSettings = communicationLogic
				.getOperationController().getConnectionSettings();

		// A separate communication logic is created from the device's current settings, so the
		// reset runs on its own connection rather than the existing one.
		IMissionCommunicationLogic missionLogic = coreLogic.createCommLogic(
				connectionSettings, null);

		MissionFinishListener missionFinishListener = new MissionFinishListener(
				monitor, "");

		MissionListenable missionListenable = missionLogic
				.getMissionListenable();
		// The listeners are registered before the mission starts so an early finish event is not
		// missed.
		missionListenable.addListener(missionFinishListener);
		missionListenable.addListener(_listener);

		StringBuilder sb = new StringBuilder();
		// The command is "RS" followed directly by the parameter, e.g. parameter "1" gives "RS1";
		// a null parameter gives "RSnull".
		sb.append("RS"); //$NON-NLS-1$
		sb.append(_rsParam);

		String sendCommand = sb.toString();
		ResetControllerMission mission = new ResetControllerMission(_device,
				sendCommand, monitor);

		missionLogic.runCommunicationMission(mission);

		// Polls every 500 ms until the mission finishes. An interrupt is only logged and the loop
		// continues, so cancelling cannot end the wait unless the mission finishes.
		while (!missionFinishListener.isMissionFinished()) {
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
				MotionLogger.logError(e);
			}
		}
		// Both listeners are removed after the mission ends so later missions on this listenable
		// do not notify them.
		missionListenable.deleteListener(missionFinishListener);
		missionListenable.deleteListener(_listener);
	}
}
