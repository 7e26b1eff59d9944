/*
 * Sends a CheckMeTask with the given rotations and current to a motion device. When the device is
 * in Primo redirect mode, a QDTask runs first. The finish step then sends an escape before ending
 * with END_OK. progressCount grows as steps run and is reported as the maximum step progress.
 */
package com.dravera.pas.motion.common.logic.missions;

import com.dravera.pas.motion.common.logic.checkme.CheckMeTask;
import com.dravera.pas.motion.common.logic.checkme.QDTask;
import com.dravera.pas.motion.common.logic.primonetwork.PrimoNetworkRedirector;
import com.dravera.pas.motion.common.logic.terminal.APMCDeviceMission;
import com.dravera.pas.motion.common.logic.terminal.APMCMission;
import com.dravera.pas.motion.common.logic.terminal.ICommConstants;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent;
import com.dravera.pas.motion.common.logic.terminal.commontasks.SimpleSendTask;
import com.dravera.pas.motion.common.model.MotionDevice;

public class CheckMeMission extends APMCDeviceMission {

	/**
	 * Counter returned by getMaxMissionStepProgress; it is increased by step visits rather than
	 * set from the step enum.
	 */
	private int progressCount = 0;
	private final String rotations;
	private final String current;

	public CheckMeMission(MotionDevice motionDevice, String rotations, String current) {
		super(motionDevice);
		this.rotations = rotations;
		this.current = current;
		_currentStep = CheckMeStep.INIT_MISSION;
	}

	private enum CheckMeStep implements APMCMission.IPMCMissionStep {
		INIT_MISSION, REDIRECT_THROUGH_PRIMO, WAIT_FOR_QD, SEND_CHECKME, WAIT_CHECKME, FINISH_MISSION
	}

	@Override
	protected void doRun() {
		switch ((CheckMeStep) _currentStep) {
		case INIT_MISSION:
			// Decides whether the QD redirect steps run; the step itself does not wait for
			// anything.
			checkRedirectThroughPrimo();
			progressCount++;
			break;
		case REDIRECT_THROUGH_PRIMO:
			// A QDTask is needed before CHECKME only in redirect mode; if it cannot start, the
			// step repeats.
			if (startCommunicationTask(new QDTask(getMotionDevice()), this, true)) {
				setNextStep(CheckMeStep.WAIT_FOR_QD, true);
			}
			break;
		case WAIT_FOR_QD:
			if (_oCDone) {
				setNextStep(CheckMeStep.SEND_CHECKME, false);
			}
			break;
		case SEND_CHECKME:
			if (startCommunicationTask(new CheckMeTask(getMotionDevice(), rotations, current), this, true)) {
				setNextStep(CheckMeStep.WAIT_CHECKME, true);
			}
			// Increments on every visit, even when the task fails to start and the step repeats,
			// so retries inflate the count.
			progressCount++;
			break;
		case WAIT_CHECKME:
			if (_oCDone) {
				setNextStep(CheckMeStep.FINISH_MISSION, false);
				progressCount++;
			}
			break;
		case FINISH_MISSION:
			// The communication mode is queried again here through a new redirector, so the escape
			// depends on the mode at finish time.
			if (isRedirectThroughPrimo()) {
				sendEscape();
			}
			finishMission(PMCMissionEvent.PMCMissionEventType.END_OK, "", null); //$NON-NLS-1$
			progressCount++;
			break;
		default:
			break;
		}
	}

	private void sendEscape() {
		// A bare SimpleSendTask carrying only ICommConstants.ESCAPE, run with this mission as
		// listener.
		SimpleSendTask task = new SimpleSendTask();
		task.setTextToSend(ICommConstants.ESCAPE);
		startCommunicationTask(task, this, true);
	}

	@Override
	protected int getMaxMissionStepProgress() {
		// Without redirect and with no retries, INIT, SEND_CHECKME, WAIT_CHECKME done and FINISH
		// each add one, giving 4.
		return progressCount;
	}

	private void checkRedirectThroughPrimo() {
		if (isRedirectThroughPrimo()) {
			setNextStep(CheckMeStep.REDIRECT_THROUGH_PRIMO, false);
		} else {
			setNextStep(CheckMeStep.SEND_CHECKME, false);
		}
	}

	@SuppressWarnings("unused")
	private boolean isRedirectThroughPrimo() {
		int i = 0;
		// Builds a new redirector on each call and compares the device's drive communication mode
		// with MODE_REDIR_PRIMO.
		PrimoNetworkRedirector redirector = new PrimoNetworkRedirector(getMotionDevice());
		return redirector.getDriveCommunicationMode() == ICommConstants.DriveCommunicationMode.MODE_REDIR_PRIMO;
	}

}
