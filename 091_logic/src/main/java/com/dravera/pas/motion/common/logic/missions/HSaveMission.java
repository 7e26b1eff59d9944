/*
 * Runs a fixed sequence on one motion device: an EnableTask, then an HSaveTask, each started and
 * then awaited before the next, with progress shown through the given monitor. Each doRun call
 * handles the current MySteps step. A start step moves on only when startCommunicationTask returns
 * true, and a wait step only once _oCDone is set; otherwise the same step runs again on the next
 * call.
 */
package com.dravera.pas.motion.common.logic.missions;

import com.dravera.pas.motion.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.terminal.ACommunicationTask;
import com.dravera.pas.motion.common.logic.terminal.APMCDeviceMission;
import com.dravera.pas.motion.common.logic.terminal.APMCMission;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent;
import com.dravera.pas.motion.common.logic.terminal.commontasks.EnableTask;
import com.dravera.pas.motion.common.logic.terminal.commontasks.HSaveTask;
import com.dravera.pas.motion.common.model.MotionDevice;

import org.eclipse.core.runtime.IProgressMonitor;

public class HSaveMission extends APMCDeviceMission {

	private ACommunicationTask disableTask;
	private ACommunicationTask saveTask;
	/**
	 * Used in the DIS, HSAVE and FINISH_MISSION steps, so it must not be null when the mission
	 * runs.
	 */
	private IProgressMonitor progressMonitor;

	/**
	 * Declaration order matters: getMaxMissionStepProgress takes FINISH_MISSION's ordinal, 5, as
	 * full progress.
	 */
	protected enum MySteps implements APMCMission.IPMCMissionStep {
		INIT_MISSION, DIS, DIS_WAIT, HSAVE, HSAVE_WAIT, FINISH_MISSION
	}

	public HSaveMission(MotionDevice motionDevice, IProgressMonitor progressMonitor) {
		super(motionDevice);
		setNextStep(MySteps.INIT_MISSION, false);
		this.progressMonitor = progressMonitor;
	}

	@Override
	protected void doRun() {
		switch ((MySteps) _currentStep) {
		case INIT_MISSION:
			setNextStep(MySteps.DIS, true);
			break;
		case DIS:
			progressMonitor.beginTask(Messages.HSAVE_Disable, IProgressMonitor.UNKNOWN);
			disableTask = new EnableTask(getMotionDevice(), true);
			if (startCommunicationTask(disableTask, this, false)) {
				setNextStep(MySteps.DIS_WAIT, true);
			}
			break;
		case DIS_WAIT:
			if (_oCDone) {
				setNextStep(MySteps.HSAVE, true);
			}

			break;
		case HSAVE:
			progressMonitor.setTaskName(Messages.HSAVE_Saving_Progress);
			saveTask = new HSaveTask(getMotionDevice());
			if (startCommunicationTask(saveTask, this, false)) {
				setNextStep(MySteps.HSAVE_WAIT, true);
			}
			break;
		case HSAVE_WAIT:
			if (_oCDone) {
				setNextStep(MySteps.FINISH_MISSION, true);
			}
			break;
		case FINISH_MISSION:
			progressMonitor.done();
			progressMonitor.setTaskName(Messages.HSAVE_Finished);

			// Blocks the calling thread for 800 ms after the finished task name is set; an
			// interrupt is only logged, and the mission still ends with END_OK.
			try {
				Thread.sleep(800);
			} catch (InterruptedException e) {
				MotionLogger.logError(e);
			}
			finishMission(PMCMissionEvent.PMCMissionEventType.END_OK, "", null); //$NON-NLS-1$
			break;
		default:
			break;
		}
	}

	@Override
	protected int getMaxMissionStepProgress() {
		return MySteps.FINISH_MISSION.ordinal();
	}

}
