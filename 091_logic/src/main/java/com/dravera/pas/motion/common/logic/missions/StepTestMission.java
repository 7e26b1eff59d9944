/*
 * Runs a tuning step test as a step machine: a quality macro command, then the step command built
 * from stepParams, then a second quality macro command, then a finish that reports the last
 * parser's result. Each doRun call handles one step. Send steps advance only when
 * startCommunicationTask accepts the task, and wait steps advance only once _oCDone is set.
 */
package com.dravera.pas.motion.common.logic.missions;

import com.dravera.pas.motion.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.parser.StepCommandParser;
import com.dravera.pas.motion.common.logic.terminal.APMCMission;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent;
import com.dravera.pas.motion.common.logic.terminal.commontasks.BasicCommunicationTask;
import com.dravera.pas.motion.common.model.MotionDevice;

/**
 * Mission to execute the step test.
 * 
 */
public class StepTestMission extends ATuneMission {

	/**
	 * Passed unchanged to StepCommandParser each time the step command is sent.
	 */
	private final String[] stepParams;

	public StepTestMission(MotionDevice motionDevice, String[] stepParams) {
		super(motionDevice);
		this.stepParams = stepParams;
		_currentStep = Steps.INIT;
	}

	@Override
	protected void doRun() {
		Steps currentStep = (Steps) _currentStep;
		switch (currentStep) {
		case INIT: {
			// Progress is reported before any command goes out, and the next step is set before
			// updateListeners is called.
			_missionEvent.setEventType(PMCMissionEvent.PMCMissionEventType.PROGRESS);
			_missionEvent.setMessage(Messages.AutoTune_StepTestInProgress_Label);
			setNextStep(Steps.SEND_QUALITY_BEFORE, true);
			updateListeners();
			try {
				// Pauses 500 ms on the calling thread; an interruption is only logged and the
				// mission continues.
				Thread.sleep(500);
			} catch (InterruptedException e) {
				MotionLogger.logError(e);
			}
			break;
		}
		case SEND_QUALITY_BEFORE: {
			sendQualityMacroCommand(Steps.WAIT_QUALITY_BEFORE);
			break;
		}
		case WAIT_QUALITY_BEFORE: {
			// The three steps go to the inherited waitForQualityMacroCommand; here the second
			// leads on to the step command and the third ends the mission.
			waitForQualityMacroCommand(Steps.SEND_QUALITY_BEFORE, Steps.SEND_STEP, Steps.FINISH_MISSION);
			break;
		}
		case SEND_STEP: {
			startStepCommand();
			break;
		}
		case WAIT_STEP: {
			checkStepResponse();
			break;
		}
		case SEND_QUALITY_AFTER: {
			sendQualityMacroCommand(Steps.WAIT_QUALITY_AFTER);
			break;
		}
		case WAIT_QUALITY_AFTER: {
			// Both later targets are FINISH_MISSION, so after the step test only the first
			// argument avoids ending the mission.
			waitForQualityMacroCommand(Steps.SEND_QUALITY_AFTER, Steps.FINISH_MISSION, Steps.FINISH_MISSION);
			break;
		}
		case FINISH_MISSION: {
			finishStep();
			break;
		}
		default : {
		}
		}
	}

	/**
	 * With no parser, the mission ends END_OK with an empty message and a null result. Otherwise
	 * it returns the parser's parsed result and becomes END_ERROR when that parser's response was
	 * invalid.
	 */
	private void finishStep() {
		PMCMissionEvent.PMCMissionEventType messageType = PMCMissionEvent.PMCMissionEventType.END_OK;
		String message = "";
		Object obj = null;

		if (_currentParser != null) {
			if (!_currentParser.isValidResponse()) {
				messageType = PMCMissionEvent.PMCMissionEventType.END_ERROR;
			}
			obj = _currentParser.getParsedResult();
			message = Messages.AutoTune_StepTestInProgress_Label;
		}
		finishMission(messageType, message, obj);
	}

	private void startStepCommand() {
		// Replaces _currentParser, so finishStep reads this parser unless another one is stored
		// after it.
		_currentParser = new StepCommandParser(stepParams);
		BasicCommunicationTask task = new BasicCommunicationTask(_currentParser, this, getMotionDevice());
		// The communication timeout is 1000 and the final timeout is 2000, in whatever units the
		// task settings use.
		task.getCommunicationTaskSettings().setCommTimeout(1000);
		task.getCommunicationTaskSettings().setFinalTimeout(2000);
		if (startCommunicationTask(task, this, true)) {
			setNextStep(Steps.WAIT_STEP, true);
		}
	}

	private void checkStepResponse() {
		// An invalid step response skips the second quality command and goes straight to
		// FINISH_MISSION; until _oCDone is set, neither branch runs.
		if (_oCDone && (_currentParser != null) && !_currentParser.isValidResponse()) {
			setNextStep(Steps.FINISH_MISSION, true);
		}
		else if (_oCDone) {
			setNextStep(Steps.SEND_QUALITY_AFTER, true);
		}
	}

	@Override
	protected int getMaxMissionStepProgress() {
		// Returns 8, the number of steps, while FINISH_MISSION's ordinal is 7.
		return Steps.values().length;
	}

	protected enum Steps implements APMCMission.IPMCMissionStep {
		INIT, SEND_QUALITY_BEFORE, WAIT_QUALITY_BEFORE, SEND_STEP, WAIT_STEP, SEND_QUALITY_AFTER, WAIT_QUALITY_AFTER, FINISH_MISSION;
	}
}
