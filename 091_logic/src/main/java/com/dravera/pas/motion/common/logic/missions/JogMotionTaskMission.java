/*
 * Sends two drive parameters to one motion device in order: "VJOG" carrying the stored velocity,
 * then "MJOG" with an empty value. Each goes through a SendDriveParameterTask that must report
 * done (_oCDone) before the mission moves on, and the mission then ends with END_OK. A start step
 * stays current until startCommunicationTask returns true.
 */
package com.dravera.pas.motion.common.logic.missions;

import com.dravera.pas.motion.common.logic.terminal.APMCDeviceMission;
import com.dravera.pas.motion.common.logic.terminal.APMCMission;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent;
import com.dravera.pas.motion.common.logic.terminal.commontasks.SendDriveParameterTask;
import com.dravera.pas.motion.common.model.MotionDevice;

public class JogMotionTaskMission extends APMCDeviceMission {

	private enum JogMotionTaskMissionStep implements APMCMission.IPMCMissionStep {
		INIT_MISSION, SENDVJOG, SENDVJOG_WAIT, SENDMJOG, SENDMJOG_WAIT, FINISH_MISSION
	}

	/**
	 * Read when the VJOG task is built, so setValueV must be called before SENDVJOG runs; until
	 * then it is null.
	 */
	private String velocity;

	public JogMotionTaskMission(MotionDevice motionDevice) {
		super(motionDevice);
		setNextStep(JogMotionTaskMissionStep.INIT_MISSION, false);
	}

	@Override
	protected void doRun() {
		switch ((JogMotionTaskMissionStep) _currentStep) {
		case INIT_MISSION:
			setNextStep(JogMotionTaskMissionStep.SENDVJOG, true);
			break;
		case SENDVJOG:
			if (startCommunicationTask(new SendDriveParameterTask(getMotionDevice(), "VJOG", velocity, false, true), //$NON-NLS-1$
					this, true)) {
				setNextStep(JogMotionTaskMissionStep.SENDVJOG_WAIT, true);
			}
			break;
		case SENDVJOG_WAIT:
			if (_oCDone) {
				setNextStep(JogMotionTaskMissionStep.SENDMJOG, false);
			}
			break;
		case SENDMJOG:
			// MJOG is sent only after the VJOG task has reported done, with an empty string as its
			// value.
			if (startCommunicationTask(new SendDriveParameterTask(getMotionDevice(), "MJOG", "", //$NON-NLS-1$ //$NON-NLS-2$
					false, true), this, true)) {
				setNextStep(JogMotionTaskMissionStep.SENDMJOG_WAIT, true);
			}
			break;
		case SENDMJOG_WAIT:
			if (_oCDone) {
				setNextStep(JogMotionTaskMissionStep.FINISH_MISSION, true);
			}
			break;
		case FINISH_MISSION:
			finishMission(PMCMissionEvent.PMCMissionEventType.END_OK, "", null); //$NON-NLS-1$
			break;
		default:
			break;
		}

	}

	public void setValueV(String value) {
		this.velocity = value;
	}

	@Override
	protected int getMaxMissionStepProgress() {
		return JogMotionTaskMissionStep.FINISH_MISSION.ordinal();
	}

}
