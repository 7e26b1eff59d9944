/*
 * Runs a single CalcHPTask on a motion device with the given rpm and degree strings. Progress is
 * reported through an Eclipse progress monitor. doRun walks four steps: it starts the monitor,
 * starts the task, polls _oCDone, and then finishes the mission.
 */
package com.dravera.pas.motion.common.logic.missions;

import com.dravera.pas.motion.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.terminal.ACommunicationTask;
import com.dravera.pas.motion.common.logic.terminal.APMCDeviceMission;
import com.dravera.pas.motion.common.logic.terminal.APMCMission;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent;
import com.dravera.pas.motion.common.logic.terminal.commontasks.CalcHPTask;
import com.dravera.pas.motion.common.model.MotionDevice;

import org.eclipse.core.runtime.IProgressMonitor;

public class CalcHPMission extends APMCDeviceMission {

	private ACommunicationTask task;
	private IProgressMonitor progressMonitor;
	private String rpm;
	private String degree;

	public CalcHPMission(MotionDevice device, IProgressMonitor progressMonitor, String rpm, String degree) {
		super(device);
		// Sets the first step before the fields are assigned; doRun only reads them later.
		setNextStep(MySteps.INIT_MISSION, false);
		this.progressMonitor = progressMonitor;
		this.rpm = rpm;
		this.degree = degree;
	}

	protected enum MySteps implements APMCMission.IPMCMissionStep {
		INIT_MISSION, CALCHP, CALCHP_WAIT, FINISH_MISSION,
	}

	@Override
	protected void doRun() {

		switch ((MySteps) _currentStep) {

		case INIT_MISSION: {
			// A total of -1 tells the monitor the amount of work is unknown; a null monitor would
			// throw here.
			progressMonitor.beginTask(Messages.CalcHP_Calculating, -1);
			setNextStep(MySteps.CALCHP, true);
			break;
		}
		case CALCHP: {
			task = new CalcHPTask(getMotionDevice(), rpm, degree);
			// The step stays CALCHP until the task starts, so each doRun call retries it.
			if (startCommunicationTask(task, this, true)) {
				this.setNextStep(MySteps.CALCHP_WAIT, true);
			}
			break;
		}
		case CALCHP_WAIT: {
			// The task name is set again on every poll until the task reports done.
			progressMonitor.setTaskName(Messages.CalcHP_Calculating_Wait);
			if (_oCDone) {
				setNextStep(MySteps.FINISH_MISSION, true);
			}
			break;
		}
		case FINISH_MISSION: {
			// The mission always ends with END_OK and a null result; the task's outcome is not
			// read here.
			finishMission(PMCMissionEvent.PMCMissionEventType.END_OK, "", null); //$NON-NLS-1$
			break;
		}
		}
	}

	@Override
	protected int getMaxMissionStepProgress() {
		// Always reports 0 as the maximum step progress.
		return 0;
	}

}
