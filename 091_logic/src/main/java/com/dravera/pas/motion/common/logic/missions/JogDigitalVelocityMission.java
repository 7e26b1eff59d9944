/*
 * Sends the stored velocity to one motion device as the "J" parameter through a
 * SendDriveParameterTask, waits for it to finish, and ends with END_OK. SENDV stays the current
 * step until startCommunicationTask returns true, and SENDV_WAIT stays current until _oCDone is
 * set.
 */
package com.dravera.pas.motion.common.logic.missions;

import com.dravera.pas.motion.common.logic.terminal.APMCDeviceMission;
import com.dravera.pas.motion.common.logic.terminal.APMCMission;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent;
import com.dravera.pas.motion.common.logic.terminal.commontasks.SendDriveParameterTask;
import com.dravera.pas.motion.common.model.MotionDevice;

public class JogDigitalVelocityMission extends APMCDeviceMission {
	
	private enum JogDigitalVelocityMissionStep implements APMCMission.IPMCMissionStep {
		INIT_MISSION, SENDV, SENDV_WAIT, FINISH_MISSION
	}

	/**
	 * Null until setValue is called. The value is read when the task is built in SENDV, so
	 * setValue must run before that step.
	 */
	private String velocity;

	public JogDigitalVelocityMission(MotionDevice motionDevice) {
		super(motionDevice);
		setNextStep(JogDigitalVelocityMissionStep.INIT_MISSION, false);
	}

	@Override
	protected void doRun() {
		switch ((JogDigitalVelocityMissionStep) _currentStep) {
		case INIT_MISSION:
			setNextStep(JogDigitalVelocityMissionStep.SENDV, true);
			break;
		case SENDV:
			if (startCommunicationTask(new SendDriveParameterTask(getMotionDevice(), "J", velocity, false, true), this, //$NON-NLS-1$
					true)) {
				setNextStep(JogDigitalVelocityMissionStep.SENDV_WAIT, true);
			}
			break;
		case SENDV_WAIT:
			if (_oCDone) {
				setNextStep(JogDigitalVelocityMissionStep.FINISH_MISSION, true);
			}

			break;
		case FINISH_MISSION:
			finishMission(PMCMissionEvent.PMCMissionEventType.END_OK, "", null); //$NON-NLS-1$
			break;
		default:
			break;
		}
	}

	public void setValue(String value) {
		this.velocity = value;

	}

	@Override
	protected int getMaxMissionStepProgress() {
		return JogDigitalVelocityMissionStep.FINISH_MISSION.ordinal();
	}

}
