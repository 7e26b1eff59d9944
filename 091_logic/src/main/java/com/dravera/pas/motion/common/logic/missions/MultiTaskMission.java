/*
 * Runs a list of communication tasks one after another, not bound to a single device. INIT resets
 * the index, and INIT_TASK picks the task at taskIndex or moves to FINISH when none remain.
 * START_TASK starts that task, WAIT_TASK waits for _oCDone, and TASK_DONE advances the index and
 * loops back. Progress is scaled by the number of tasks, so it spans the whole list.
 */
package com.dravera.pas.motion.common.logic.missions;

import com.dravera.pas.motion.common.logic.terminal.ACommunicationTask;
import com.dravera.pas.motion.common.logic.terminal.APMCMission;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent;

import java.util.ArrayList;
import java.util.List;

public class MultiTaskMission extends APMCMission {

	private List<ACommunicationTask> tasks;
	private int taskIndex = 0;
	private ACommunicationTask currentTask;

	private enum MultiTaskMissionStep implements APMCMission.IPMCMissionStep {
		INIT, INIT_TASK, START_TASK, WAIT_TASK, TASK_DONE, FINISH
	}

	public MultiTaskMission(List<ACommunicationTask> communicationTasks) {
		setTasks(communicationTasks);
		setNextStep(MultiTaskMissionStep.INIT, false);
	}

	/**
	 * A null list is replaced by an empty one, so the mission then goes straight from INIT_TASK to
	 * FINISH.
	 */
	private void setTasks(List<ACommunicationTask> tasks) {
		if (tasks != null) {
			this.tasks = tasks;
		} else {
			this.tasks = new ArrayList<ACommunicationTask>();
		}
	}

	@Override
	protected void doRun() {
		switch ((MultiTaskMissionStep) _currentStep) {
		case INIT:
			taskIndex = 0;
			setNextStep(MultiTaskMissionStep.INIT_TASK, true);
			break;
		case INIT_TASK:
			if (taskIndex < tasks.size()) {
				currentTask = tasks.get(taskIndex);
				setNextStep(MultiTaskMissionStep.START_TASK, true);
			} else {
				// No more tasks.
				setNextStep(MultiTaskMissionStep.FINISH, true);
			}
			break;
		case START_TASK:
			startCommunicationTask(currentTask, this, true);
			setNextStep(MultiTaskMissionStep.WAIT_TASK, true);
			break;
		case WAIT_TASK:
			if (_oCDone) {
				setNextStep(MultiTaskMissionStep.TASK_DONE, true);
			}
			break;
		case TASK_DONE:
			taskIndex++;
			setNextStep(MultiTaskMissionStep.INIT_TASK, true);
			break;
		case FINISH:
			finishMission(PMCMissionEvent.PMCMissionEventType.END_OK, "", null); //$NON-NLS-1$
			break;
		default:
			break;
		}
	}


	@Override
	protected int getMaxMissionStepProgress() {
		return ScanMotionNetworkMission.MySteps.FINISH_MISSION.ordinal()
				+ (tasks.size() - 1) * (MultiTaskMissionStep.TASK_DONE.ordinal() - MultiTaskMissionStep.INIT_TASK
						.ordinal());
	}

	@Override
	protected int getCurrentMissionStepProgress() {
		// Each finished task adds TASK_DONE minus INIT_TASK, 4 - 1 = 3, to the base progress. With
		// three tasks, taskIndex 2 adds 6, and the min keeps it at 6 once taskIndex reaches 3
		// after the last task.
		return super.getCurrentMissionStepProgress()
				+ Math.min(taskIndex, tasks.size() - 1)
				* (MultiTaskMissionStep.TASK_DONE.ordinal() - MultiTaskMissionStep.INIT_TASK.ordinal());
	}

}
